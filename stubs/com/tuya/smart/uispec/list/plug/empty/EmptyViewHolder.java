// Stand-in for the Tuya SDK (not served here): the view holder of an empty row.
package com.tuya.smart.uispec.list.plug.empty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.plug.text.TextViews;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    public void update(Context context, EmptyBean bean) {
        if (bean.getText() != null) TextViews.setFirstText(itemView, bean.getText());
    }
}
