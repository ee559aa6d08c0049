// Stand-in for the Tuya SDK (not served here): the firmware page of a device: its firmware per module, whether an upgrade is available, and the upgrade.
package com.tuya.smart.panel.newota.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

import java.util.List;

public class OTAUpdateActivity extends Activity {
    public static final String EXTRA_DEV_ID = "extra_dev_id";

    private ITuyaOta ota;
    private TextView state;
    private Button upgrade;

    public static void gotoOTAActivity(Context context, String devId, boolean autoUpgrade) {
        Intent intent = new Intent(context, OTAUpdateActivity.class).putExtra(EXTRA_DEV_ID, devId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String devId = getIntent().getStringExtra(EXTRA_DEV_ID);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setTextSize(22);
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        title.setText("Firmware: " + (device == null ? devId : device.getName()));
        page.addView(title);
        state = new TextView(this);
        page.addView(state);
        Button check = new Button(this);
        check.setText("Check for updates");
        check.setOnClickListener(v -> check());
        page.addView(check);
        upgrade = new Button(this);
        upgrade.setText("Upgrade");
        upgrade.setVisibility(View.GONE);
        upgrade.setOnClickListener(v -> {
            upgrade.setVisibility(View.GONE);
            state.setText("Upgrading...");
            ota.startOta();
        });
        page.addView(upgrade);
        setContentView(page);
        ota = TuyaHomeSdk.newOTAInstance(devId);
        ota.setOtaListener(new IOtaListener() {
            @Override
            public void onSuccess(int otaType) {
                check();
            }

            @Override
            public void onFailure(int otaType, String code, String error) {
                state.setText(error);
            }

            @Override
            public void onFailureWithText(int otaType, String code, OTAErrorMessageBean messageBean) {
            }

            @Override
            public void onProgress(int otaType, int progress) {
                state.setText("Upgrading... " + progress + "%");
            }

            @Override
            public void onTimeout(int otaType) {
            }

            @Override
            public void onStatusChanged(int otaStatus, int otaType) {
            }
        });
        check();
    }

    private void check() {
        state.setText("Checking...");
        ota.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                StringBuilder text = new StringBuilder();
                boolean available = false;
                for (UpgradeInfoBean info : list) {
                    available |= info.getUpgradeStatus() == 1;
                    text.append(info.getType() == 0 ? "Wi-Fi module " : "MCU ").append(info.getCurrentVersion())
                            .append(info.getUpgradeStatus() == 1 ? ": version " + info.getVersion() + " available" : ": up to date").append('\n');
                }
                state.setText(text.toString().trim());
                upgrade.setVisibility(available ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String code, String error) {
                state.setText(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        ota.onDestroy();
        super.onDestroy();
    }
}
