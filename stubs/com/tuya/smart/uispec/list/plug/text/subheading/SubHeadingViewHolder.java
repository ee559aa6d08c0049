// Stand-in for the Tuya SDK (not served here): the view holder of a sub-heading.
package com.tuya.smart.uispec.list.plug.text.subheading;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.plug.text.TextViews;

public class SubHeadingViewHolder extends RecyclerView.ViewHolder {
    public SubHeadingViewHolder(View itemView) {
        super(itemView);
    }

    public void update(Context context, SubHeadingTextBean bean) {
        TextViews.setFirstText(itemView, bean.getText());
    }
}
