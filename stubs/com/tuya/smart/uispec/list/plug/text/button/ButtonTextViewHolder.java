// Stand-in for the Tuya SDK (not served here): the view holder of a text item with a button: shows the text in the item's first text view.
package com.tuya.smart.uispec.list.plug.text.button;

import android.view.View;

import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder;
import com.tuya.smart.uispec.list.plug.text.TextViews;

public class ButtonTextViewHolder extends AbsTextViewHolder<ButtonTextBean> {
    private BaseUIDelegate.HolderViewListener holderViewListener;

    public ButtonTextViewHolder(View itemView) {
        super(itemView);
    }

    public void setHoldViewInterface(BaseUIDelegate.HolderViewListener listener) {
        this.holderViewListener = listener;
    }

    @Override
    public void update(ButtonTextBean bean) {
        super.update(bean);
        TextViews.setFirstText(itemView, bean.getText());
        if (holderViewListener != null) holderViewListener.onHolderView(itemView, bean);
    }
}
