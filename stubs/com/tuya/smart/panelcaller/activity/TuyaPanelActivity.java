// Stand-in for the Tuya SDK (not served here): the screen a device's or group's control panel opens in. The panel bundles are not part of
// this app, so the screen names the panel and shows the data points as they are, with the panel's
// links: the timers page and the device's settings. A device's panel also gets the React instance
// that its host makes with the panel plug-ins (PanelPluginPackage).
package com.tuya.smart.panelcaller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtafen.react.ReactInstanceManager;
import com.obtafen.react.common.LifecycleState;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.bean.AlarmDpBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TuyaPanelActivity extends Activity {
    public static final String EXTRA_DEV_ID = "extra_panel_dev_id";
    public static final String EXTRA_GROUP_ID = "extra_panel_group_id";
    public static final String EXTRA_UI = "extra_panel_ui";
    public static final String EXTRA_TYPE = "extra_panel_type";

    private String devId;
    private long groupId;
    private LinearLayout points;
    private ITuyaDevice device;
    private ReactInstanceManager plugins;

    public static void start(Activity activity, String devId, long groupId, String ui, String type) {
        Intent intent = new Intent(activity, TuyaPanelActivity.class)
                .putExtra(EXTRA_DEV_ID, devId)
                .putExtra(EXTRA_GROUP_ID, groupId)
                .putExtra(EXTRA_UI, ui)
                .putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devId = getIntent().getStringExtra(EXTRA_DEV_ID);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, -1);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setTextSize(22);
        page.addView(title);
        TextView panel = new TextView(this);
        panel.setText("Panel " + getIntent().getStringExtra(EXTRA_UI) + " (" + getIntent().getStringExtra(EXTRA_TYPE) + ")");
        page.addView(panel);
        points = new LinearLayout(this);
        points.setOrientation(LinearLayout.VERTICAL);
        page.addView(points);
        Button timer = new Button(this);
        timer.setText("Timer");
        timer.setOnClickListener(v -> openTimers());
        page.addView(timer);
        if (devId != null) {
            Button settings = new Button(this);
            settings.setText("Settings");
            settings.setOnClickListener(v -> UrlRouter.execute(UrlRouter.makeBuilder(this, "panelMore").putString(EXTRA_DEV_ID, devId)));
            page.addView(settings);
            plugins = ReactInstanceManager.builder().setApplication(getApplication()).setCurrentActivity(this)
                    .addPackage(new PanelPluginPackage()).setInitialLifecycleState(LifecycleState.BEFORE_RESUME).build();
            plugins.createReactContextInBackground();
            device = TuyaHomeSdk.newDeviceInstance(devId);
            device.registerDevListener(new IDevListener() {
                @Override
                public void onDpUpdate(String id, String dpStr) {
                    showPoints();
                }

                @Override
                public void onRemoved(String id) {
                    finish();
                }

                @Override
                public void onStatusChanged(String id, boolean online) {
                }

                @Override
                public void onNetworkStatusChanged(String id, boolean status) {
                }

                @Override
                public void onDevInfoUpdate(String id) {
                    title.setText(name());
                }
            });
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scroll);
        title.setText(name());
        showPoints();
    }

    private String name() {
        if (devId != null) {
            DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            return bean == null ? devId : bean.getName();
        }
        GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        return group == null ? String.valueOf(groupId) : group.getName();
    }

    private JSONArray schema() {
        DeviceBean bean = devId != null ? TuyaHomeSdk.getDataInstance().getDeviceBean(devId) : null;
        if (bean == null && groupId > 0) {
            GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
            if (group != null && !group.getDeviceBeans().isEmpty()) bean = group.getDeviceBeans().get(0);
        }
        return bean == null || bean.getSchema() == null ? new JSONArray() : JSON.parseArray(bean.getSchema());
    }

    private void showPoints() {
        points.removeAllViews();
        Map<String, Object> dps = null;
        if (devId != null) {
            DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (bean != null) dps = bean.getDps();
        } else {
            GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
            if (group != null) dps = group.getDps();
        }
        if (dps == null) return;
        JSONArray schema = schema();
        for (int i = 0; i < schema.size(); i++) {
            JSONObject point = schema.getJSONObject(i);
            TextView row = new TextView(this);
            row.setText(point.getString("code") + ": " + dps.get(point.getString("id")));
            points.addView(row);
        }
    }

    /** Opens the timers page with the on/off data points as what a timer can set. */
    private void openTimers() {
        List<AlarmDpBean> beans = new ArrayList<>();
        JSONArray schema = schema();
        for (int i = 0; i < schema.size(); i++) {
            JSONObject point = schema.getJSONObject(i);
            if (!"bool".equals(point.getJSONObject("property").getString("type"))) continue;
            AlarmDpBean bean = new AlarmDpBean();
            bean.setDpId(point.getString("id"));
            bean.setDpName(point.getString("code"));
            bean.setRangeKeys(new ArrayList<>(Arrays.asList("true", "false")));
            bean.setRangeValues(new ArrayList<>(Arrays.asList("On", "Off")));
            beans.add(bean);
        }
        Bundle extras = new Bundle();
        String id = devId != null ? devId : String.valueOf(groupId);
        extras.putString("extra_devid", id);
        extras.putString("extra_gwid", id);
        extras.putLong("extra_group_id", Math.max(groupId, 0));
        extras.putString("extra_dp", JSON.toJSONString(beans));
        UrlRouter.execute(UrlRouter.makeBuilder(this, "timer", extras));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (plugins != null) plugins.onHostResume(this, null);
    }

    @Override
    protected void onPause() {
        if (plugins != null) plugins.onHostPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (plugins != null) plugins.onHostDestroy(this);
        if (device != null) device.onDestroy();
        super.onDestroy();
    }
}
