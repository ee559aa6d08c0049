/*
 * Lists router setup links as underlined text rows and hands a tapped link to the listener held in
 * the base adapter's extra field. Items and row inflation come from BaseAdapter; this class only
 * binds title and click.
 */
package com.dorbevo.home.camera.device.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.adapter.BaseAdapter;
import com.dorbevo.home.bean.RouterConfigureLink;
import com.dorbevo.home.common.listener.RouterConfigureLinkListener;

public class RouterConfigureLinkAdapter extends BaseAdapter<RouterConfigureLink, RouterConfigureLinkListener, RouterConfigureLinkAdapter.RouterConfigureLinkVH> {

    @Override
    public void onBindViewHolder(@NonNull RouterConfigureLinkVH holder, int position) {
        final RouterConfigureLink link = (RouterConfigureLink) this.items.get(position);
        holder.tvRouterLink.setText(link.getTitle());
        // setFlags replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing has to be switched back on in the next line.
        holder.tvRouterLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.tvRouterLink.getPaint().setAntiAlias(true);
        holder.vRouterLinkContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set the tap is ignored; the link passed is the one captured
                // when this row was bound.
                if(extra != null) {
                    ((RouterConfigureLinkListener) extra).onItemClick(link);
                }
            }
        });
    }

    @NonNull
    @Override
    public RouterConfigureLinkVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RouterConfigureLinkVH(inflateItemView(R.layout.item_router_configure_link, parent));
    }

    public static class RouterConfigureLinkVH extends RecyclerView.ViewHolder {

        @BindView(R.id.vRouterLinkContainer)
        View vRouterLinkContainer;

        @BindView(R.id.tvRouterLink)
        TextView tvRouterLink;

        public RouterConfigureLinkVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
