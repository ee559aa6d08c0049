/*
 * Shows four router brands in a list and opens RouterConfigureActivity for the tapped one. The
 * activity is also the adapter's click listener, so onItemClick receives the tapped
 * RouterConfigureLink and forwards its title and type. The back arrow finishes the screen.
 */
package com.dorbevo.home.camera.device.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.RouterConfigureLink;
import com.dorbevo.home.camera.device.adapter.RouterConfigureLinkAdapter;
import com.dorbevo.home.common.listener.RouterConfigureLinkListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Router set-up help: lists router brands; a brand opens its steps for a 2.4 GHz network.
 */
public class RouterSettingActivity extends BaseActivity implements RouterConfigureLinkListener {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rcvRouterConfigure)
    RecyclerView rcvRouterConfigure;

    /**
     * Also called with the application context from the service bus, which needs a new task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RouterSettingActivity.class);
        // An Activity context keeps the new screen in the caller's task. Any other context, such
        // as the application context, gets FLAG_ACTIVITY_NEW_TASK, because Android refuses to
        // start an activity from a non-Activity context without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_setting);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.key_confignet_router_setting_title);
        RouterConfigureLinkAdapter adapter = new RouterConfigureLinkAdapter();
        // Hands this activity, a RouterConfigureLinkListener, to the adapter as its extra. Taps on
        // a row arrive through onItemClick below.
        adapter.setExtra(this);
        rcvRouterConfigure.setLayoutManager(new LinearLayoutManager(this));
        rcvRouterConfigure.setAdapter(adapter);
        adapter.setData(createRouterConfigureLinks());
    }

    /**
     * The type codes 1 to 4 follow the display order. Each code is passed unchanged to
     * RouterConfigureActivity as the brand type, so a new brand needs a new code that
     * RouterConfigureActivity understands.
     */
    private List<RouterConfigureLink> createRouterConfigureLinks() {
        List<RouterConfigureLink> links = new ArrayList<>();
        links.add(new RouterConfigureLink(getString(R.string.key_confignet_router_setting_netgear), 1));
        links.add(new RouterConfigureLink(getString(R.string.key_confignet_router_setting_asus), 2));
        links.add(new RouterConfigureLink(getString(R.string.key_confignet_router_setting_d_link), 3));
        links.add(new RouterConfigureLink(getString(R.string.key_confignet_router_setting_tp_link), 4));
        return links;
    }

    @Override
    public void onItemClick(Object item) {
        // The cast assumes the adapter only reports RouterConfigureLink items; any other item type
        // would throw ClassCastException here.
        RouterConfigureLink link = (RouterConfigureLink) item;
        RouterConfigureActivity.start(this, link.getTitle(), link.getType());
    }

    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        // The id check keeps any other view later bound to this handler from closing the screen.
        if (view.getId() == R.id.ivLeft) {
            finish();
        }
    }
}
