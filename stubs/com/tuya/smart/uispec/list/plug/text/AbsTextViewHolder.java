// Stand-in for the Tuya SDK (not served here): the view holder of a text item; tapping the item runs its operator.
package com.tuya.smart.uispec.list.plug.text;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.operate.IOperator;

public abstract class AbsTextViewHolder<T extends TextBean> extends RecyclerView.ViewHolder {
    private IOperator operator;

    public AbsTextViewHolder(View itemView) {
        super(itemView);
    }

    public void setOperator(IOperator operator) {
        this.operator = operator;
    }

    public void update(T bean) {
        itemView.setOnClickListener(v -> {
            if (operator != null) operator.operate(bean);
        });
    }
}
