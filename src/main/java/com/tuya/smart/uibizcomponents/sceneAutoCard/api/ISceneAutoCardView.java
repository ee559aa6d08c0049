package com.tuya.smart.uibizcomponents.sceneAutoCard.api;

import android.view.View;

import com.tuya.smart.uibizcomponents.sceneAutoCard.bean.AutoCardSceneIcon;
import com.tuya.smart.uibizcomponents.sceneAutoCard.bean.SceneAutoCardViewFeatureBean;

import java.io.IOException;
import java.util.List;

/**
 * View contract for a scene automation card. Setting the switch state or the device icons can
 * throw IOException, so callers of those two methods must handle it.
 */
public interface ISceneAutoCardView {

    /**
     * 设置标题
     * @param text 标题文本
     *
     */
    void setTitle(String text);

    /**
     * 设置二级标题
     * @param text 二级标题
     */
    void setSubTitle(String text);

    /**
     * 右上方箭头点击事件监听
     * @param listener
     */
    void setRightTopArrowClickListener(View.OnClickListener listener);


    /**
     * 获取当前样式特征实体
     * @return
     */
    SceneAutoCardViewFeatureBean getFeature();

    /**
     * 设置开关点击事件
     * @param listener
     */
    void setSwitchIconClickListener(View.OnClickListener listener);

    /**
     * 设置开关状态
     * @param on 开关的开关状态 true：开 false：关
     */
    void setSwitchState(boolean on) throws IOException;

    /**
     * Reads the switch state. It is the getter paired with setSwitchState.
     */
    boolean getSwitchState();

    /**
     * 设置设备
     * @param items
     */
    void setDeviceIcons(List<AutoCardSceneIcon> items) throws IOException;

    /**
     * 显示场景失效icon
     * @param show
     */
    void showInvalidIcon(boolean show);
}
