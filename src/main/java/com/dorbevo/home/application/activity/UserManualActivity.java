package com.dorbevo.home.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.application.adapter.DeviceManualAdapter;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.UserManualBean;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists device user manuals and opens the chosen one in WebViewActivity. It is opened through
 * start(), which passes no extras because the list is fixed in initData.
 */
public class UserManualActivity extends BaseActivity {
    @BindView(R.id.rcvDeviceManual)
    RecyclerView rcvDeviceManual;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private DeviceManualAdapter manualAdapter;
    private boolean useRegionalManuals;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manual);
        // Binding must come after setContentView, because the views are found in the inflated
        // layout. It must also come before initView and initData, which use tvTitle and
        // rcvDeviceManual.
        ButterKnife.bind(this);
        initView();
        initData();

    }

    /**
     * Creates a new adapter and layout manager on every call, so each call replaces the shown list
     * instead of appending to it.
     */
    public void setManualList(List<UserManualBean> userManualBeans) {
        manualAdapter = new DeviceManualAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvDeviceManual.setLayoutManager(manager);
        rcvDeviceManual.setAdapter(manualAdapter);
        manualAdapter.setData(userManualBeans);
        manualAdapter.setOnItemClickListener(new DeviceManualAdapter.OnManualItemClickListener() {
            @Override
            public void onItemClick(UserManualBean userManualBean) {
                // The page URL comes from the model, not from the URL stored in the bean. The
                // device alias becomes the page title.
                openManualPage(userManualBean.getModel(), userManualBean.getDeviceAlias());
            }
        });
    }

    public void initData() {
        useRegionalManuals = false;
        // 8 is only the starting capacity; the list grows to hold the nine entries added below.
        List<UserManualBean> userManualBeans = new ArrayList<>(8);
        if (useRegionalManuals) {
            userManualBeans.add(new UserManualBean(IpcType.IPC_1080.getType(), getResources().getString(R.string.help_dorbevo_cam_indoor_1080P),    "http://www.vendor.example/app-user-manual-1080"));
            userManualBeans.add(new UserManualBean(IpcType.IPC_100.getType(), getResources().getString(R.string.help_nooir_cam_360),    "http://www.vendor.example/app-user-manual-360-zh"));
        } else {
            // Each entry holds an IpcType value, a localized display name and a URL.
            userManualBeans.add(new UserManualBean(IpcType.IPC_PLUG.getType(), getResources().getString(R.string.help_dorbevo_smart_plug),        "https://www.vendor.example/user-manual-smartplug"));
            userManualBeans.add(new UserManualBean(IpcType.IPC_POWER_STRIP.getType(), getResources().getString(R.string.help_dorbevo_smart_power_strip),        "https://www.vendor.example/user-manual-powerstrip"));
            userManualBeans.add(new UserManualBean(IpcType.IPC_LAMP.getType(), getResources().getString(R.string.help_dorbevo_smart_light_bulb), "https://www.vendor.example/user-manual-lightbulb"));
            userManualBeans.add(new UserManualBean(IpcType.IPC_720.getType(), getResources().getString(R.string.help_dorbevo_cam_indoor_720P),    "http://www.vendor.example/app-user-manual-720"));
            userManualBeans.add(new UserManualBean(IpcType.IPC_1080.getType(), getResources().getString(R.string.help_dorbevo_cam_indoor_1080P),    "http://www.vendor.example/app-user-manual-1080"));
            userManualBeans.add(new UserManualBean(IpcType.IPC_100.getType(), getResources().getString(R.string.help_nooir_cam_360),    "http://www.vendor.example/app-user-manual-360"));
            userManualBeans.add(new UserManualBean(IpcType.IPC_200.getType(), getResources().getString(R.string.help_dorbevo_cam_outdoor),    "http://www.vendor.example/user-manual-outdoor"));
            userManualBeans.add(new UserManualBean(IpcType.IPC300_CAM.getType(), getResources().getString(R.string.help_dorbevo_cam_doorbell),    "http://www.vendor.example/user-manual-doorbell"));
            userManualBeans.add(new UserManualBean(IpcType.IPC500_CAM.getType(), getResources().getString(R.string.help_dorbevo_cam_pro),    "http://www.vendor.example/user-manual-cam-pro"));
        }
        setManualList(userManualBeans);
    }

    @OnClick
    public void onViewClick(View view) {
        // Only ivLeft is handled; any other id routed here does nothing.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserManualActivity.class);
        context.startActivity(intent);
    }


    /**
     * If getUserManualUrl returns null or empty, WebViewActivity finishes at once without loading
     * anything.
     */
    private void openManualPage(String model, String title) {
        String userManualUrl = CommonUtil.getUserManualUrl(model);
        WebViewActivity.startWithDefaults(this, userManualUrl, title);
    }

    public void initView() {
        tvTitle.setText(R.string.help_user_manual);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
