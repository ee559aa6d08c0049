/*
 * Setter contract for a third-party item view: its name, background colour or image, a right arrow
 * icon and its visibility, and a load-more title.
 */
package com.tuya.smart.uicomponents.thirdparty.api

import androidx.annotation.ColorInt
import java.io.IOException

interface IThirdPartyView {
    fun setItemName(itemName: String)//项目名称
    fun setBackGroundColor(@ColorInt color: Int)//背景颜色
    fun setBackGroundImageURI(imageUri: String)//背景的uri
    /**
     * Only this member declares IOException, so Java callers must handle it.
     */
    @Throws(IOException::class)
    fun setArrowRightIcon(iconFontKey: String)//右侧箭头
    fun setShowArrowRightIcon(show: Boolean)//右侧箭头是否展示
    fun setMoreServiceTitle(moreServiceTitleName: String)//列表下方加载更多控件的title
}
