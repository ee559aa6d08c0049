/*
 * List delegate for EmptyBean items: isUIItemBeanYouT claims an item only when it is an EmptyBean,
 * the layout id names the view each holder wraps, and each bind passes the stored context and the
 * bean to EmptyViewHolder.update. generateOperator returns null, so this row type gets no
 * operator.
 */
package com.tuya.smart.uispec.list.plug.empty;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispecs.R;

public class EmptyDelegate extends BaseUIDelegate<EmptyBean, EmptyViewHolder>{

    /**
     * Kept from the constructor for passing to the holder on each bind.
     */
    private Context mContext;

    public EmptyDelegate(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected EmptyViewHolder generateViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    @Override
    protected void updateViewHolder(EmptyViewHolder viewHolder, EmptyBean uiItemBean) {
        viewHolder.update(mContext, uiItemBean);
    }

    @Nullable
    @Override
    protected IOperator generateOperator() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.baselist_delegate_empty;
    }

    @Override
    protected boolean isUIItemBeanYouT(IUIItemBean uiItemBean) {
        return uiItemBean instanceof EmptyBean;
    }
}
