// Stand-in for the Tuya SDK (not served here): one kind of item of a settings list: makes its view holder from its layout and binds it.
package com.tuya.smart.uispec.list.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder;

public abstract class BaseUIDelegate<T extends IUIItemBean, VH extends RecyclerView.ViewHolder> {
    /** Told of each bound item view. */
    public interface HolderViewListener {
        void onHolderView(View itemView, IUIItemBean bean);
    }

    protected Context mContext;
    protected HolderViewListener mHolderViewListener;

    public BaseUIDelegate(Context context) {
        this.mContext = context;
    }

    public void setHolderViewListener(HolderViewListener listener) {
        this.mHolderViewListener = listener;
    }

    public VH onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutResId(), parent, false);
        VH holder = generateViewHolder(view);
        if (holder instanceof AbsTextViewHolder) ((AbsTextViewHolder<?>) holder).setOperator(generateOperator());
        return holder;
    }

    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, IUIItemBean bean) {
        updateViewHolder((VH) holder, (T) bean);
    }

    public boolean isForViewType(IUIItemBean bean) {
        return isUIItemBeanYouT(bean);
    }

    protected abstract VH generateViewHolder(View view);

    protected abstract void updateViewHolder(VH viewHolder, T uiItemBean);

    protected abstract IOperator generateOperator();

    protected abstract int getLayoutResId();

    protected abstract boolean isUIItemBeanYouT(IUIItemBean uiItemBean);
}
