/*
 * List delegate for ClickableTextBean rows: it claims items by instanceof, inflates the
 * clickable-text layout and binds by handing the bean to ClickableTextViewHolder.update. Clicks go
 * through a per-delegate Clickable, which produces the operator and receives the item click
 * listener.
 */
package com.tuya.smart.uispec.list.plug.text.clickable;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.tuya.smart.uispecs.R;

public class ClickableTextUIDelegate extends BaseUIDelegate<ClickableTextBean, ClickableTextViewHolder> {

    private IClickAble mClickable = new Clickable();

    public ClickableTextUIDelegate(Context context) {
        super(context);
    }

    @Override
    protected ClickableTextViewHolder generateViewHolder(View view) {
        return new ClickableTextViewHolder(view);
    }

    @Override
    protected void updateViewHolder(ClickableTextViewHolder viewHolder, ClickableTextBean uiItemBean) {
        // Unlike the button delegate, no holder-view listener is attached here; the holder only
        // receives the bean.
        viewHolder.update(uiItemBean);
    }

    @Nullable
    @Override
    protected IOperator generateOperator() {
        return mClickable.generateOperator();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.baselist_delegate_text_clickable;
    }

    @Override
    protected boolean isUIItemBeanYouT(IUIItemBean uiItemBean) {
        return uiItemBean instanceof ClickableTextBean;
    }

    /**
     * Forwards to the same Clickable that generateOperator takes its operator from.
     */
    public void setOnTextItemClickListener(OnTextItemClickListener listener) {
        mClickable.setOnTextItemClickListener(listener);
    }
}
