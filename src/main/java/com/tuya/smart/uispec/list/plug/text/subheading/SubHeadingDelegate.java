/*
 * List delegate for SubHeadingTextBean rows shown as a plain heading: items are matched by
 * instanceof, each row wraps the subheading layout, and binding passes the stored context and the
 * bean to SubHeadingViewHolder.update. generateOperator returns null, so these rows get no
 * operator.
 */
package com.tuya.smart.uispec.list.plug.text.subheading;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispecs.R;

/**
 * 普通标签
 */
public class SubHeadingDelegate extends BaseUIDelegate<SubHeadingTextBean, SubHeadingViewHolder> {

    /**
     * Kept from the constructor only to pass to the holder on each bind.
     */
    private Context mContext;

    public SubHeadingDelegate(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected SubHeadingViewHolder generateViewHolder(View view) {
        return new SubHeadingViewHolder(view);
    }

    @Override
    protected void updateViewHolder(SubHeadingViewHolder viewHolder, SubHeadingTextBean uiItemBean) {
        viewHolder.update(mContext, uiItemBean);
    }

    @Nullable
    @Override
    protected IOperator generateOperator() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.baselist_delegate_subheading;
    }

    @Override
    protected boolean isUIItemBeanYouT(IUIItemBean uiItemBean) {
        return uiItemBean instanceof SubHeadingTextBean;
    }
}
