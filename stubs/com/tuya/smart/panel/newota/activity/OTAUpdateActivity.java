// Stand-in for the Tuya SDK (not served here): the firmware page of a device: its firmware per module and whether an upgrade is available.
package com.tuya.smart.panel.newota.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class OTAUpdateActivity extends Activity {
    public static final String EXTRA_DEV_ID = "extra_dev_id";

    private ITuyaOta ota;
    private TextView state;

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
        setContentView(page);
        ota = TuyaHomeSdk.newOTAInstance(devId);
        check();
    }

    private void check() {
        state.setText("Checking...");
        ota.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                StringBuilder text = new StringBuilder();
                for (UpgradeInfoBean info : list) {
                    text.append(info.getType() == 0 ? "Wi-Fi module " : "MCU ").append(info.getCurrentVersion())
                            .append(info.getUpgradeStatus() == 1 ? ": version " + info.getVersion() + " available" : ": up to date").append('\n');
                }
                state.setText(text.toString().trim());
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
