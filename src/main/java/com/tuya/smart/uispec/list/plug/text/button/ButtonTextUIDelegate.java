/*
 * List delegate for ButtonTextBean rows whose click handling comes from its own Clickable
 * instance: generateOperator asks it for the operator, and setOnTextItemClickListener hands the
 * listener to it. Each bind gives the holder the inherited holder-view listener and then the bean.
 */
package com.tuya.smart.uispec.list.plug.text.button;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.tuya.smart.uispec.list.plug.text.clickable.Clickable;
import com.tuya.smart.uispec.list.plug.text.clickable.IClickAble;
import com.tuya.smart.uispecs.R;

public class ButtonTextUIDelegate extends BaseUIDelegate<ButtonTextBean, ButtonTextViewHolder> {

    /**
     * One instance per delegate, so listeners set on separate delegates stay separate.
     */
    private IClickAble mClickAble = new Clickable();

    public ButtonTextUIDelegate(Context context) {
        super(context);
    }

    @Override
    protected ButtonTextViewHolder generateViewHolder(View view) {
        return new ButtonTextViewHolder(view);
    }

    @Override
    protected void updateViewHolder(ButtonTextViewHolder viewHolder, ButtonTextBean uiItemBean) {
        // Set on every bind, before update, so a reused holder always carries this delegate's
        // current listener.
        viewHolder.setHoldViewInterface(mHolderViewListener);
        viewHolder.update(uiItemBean);
    }

    @Nullable
    @Override
    protected IOperator generateOperator() {
        return mClickAble.generateOperator();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.baselist_delegate_text_button;
    }

    @Override
    protected boolean isUIItemBeanYouT(IUIItemBean uiItemBean) {
        return uiItemBean instanceof ButtonTextBean;
    }

    public void setOnTextItemClickListener(OnTextItemClickListener listener) {
        mClickAble.setOnTextItemClickListener(listener);
    }
}
