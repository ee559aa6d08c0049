/*
 * List delegate for IconTitleBean rows that reuses the clickable-text holder type:
 * generateViewHolder builds an IconTitleViewHolder with the base class's context, while binding
 * goes through ClickableTextViewHolder's update. Click handling comes from its own Clickable,
 * which supplies the operator and takes the item click listener.
 */
package com.tuya.smart.uispec.list.plug.text.icontitle;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.tuya.smart.uispec.list.plug.text.clickable.Clickable;
import com.tuya.smart.uispec.list.plug.text.clickable.ClickableTextViewHolder;
import com.tuya.smart.uispec.list.plug.text.clickable.IClickAble;
import com.tuya.smart.uispecs.R;

public class IconTitleUIDelegate extends BaseUIDelegate<IconTitleBean, ClickableTextViewHolder> {

    private IClickAble mClickable = new Clickable();

    public IconTitleUIDelegate(Context context) {
        super(context);
    }

    @Override
    protected IconTitleViewHolder generateViewHolder(View view) {
        return new IconTitleViewHolder(mContext, view);
    }

    @Override
    protected void updateViewHolder(ClickableTextViewHolder viewHolder, IconTitleBean uiItemBean) {
        viewHolder.update(uiItemBean);
    }

    @Nullable
    @Override
    protected IOperator generateOperator() {
        return mClickable.generateOperator();
    }

    @Override
    protected int getLayoutResId() {
        // Image-plus-text layout, unlike the plain clickable-text delegate's.
        return R.layout.baselist_delegate_text_image_click;
    }

    @Override
    protected boolean isUIItemBeanYouT(IUIItemBean uiItemBean) {
        return uiItemBean instanceof IconTitleBean;
    }

    public void setOnTextItemClickListener(OnTextItemClickListener listener) {
        mClickable.setOnTextItemClickListener(listener);
    }
}
