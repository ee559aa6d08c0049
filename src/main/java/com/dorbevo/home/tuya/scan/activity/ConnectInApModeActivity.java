/*
 * Walks the user through hotspot pairing in two on-screen steps, then hands over to the scan
 * screen. onCreate reads the Wi-Fi name, password and add type from the launch intent, shows the
 * first step and asks the presenter for a pairing token. The token arrives later through
 * showErrorMessage and is kept in pairToken. Back on the second step returns to the first. Done
 * passes all of this, with the AP config mode, to TuYaDeviceScanActivity.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.tuya.scan.presenter.ConnectApModePresenterImpl;
import com.dorbevo.home.tuya.scan.view.IConnectApModeView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Hotspot (AP) pairing: first how to put the device into hotspot mode, then, after Next, how to
 * join its hotspot. Done starts the AP search with the Wi-Fi the user entered and the pairing token
 * fetched for the current home.
 */
public class ConnectInApModeActivity extends BaseActivity implements IConnectApModeView {
    /**
     * The config-mode value that TuYaDeviceScanActivity receives for this flow.
     */
    private static final int CONFIG_MODE_AP = 1;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.svApModeFirst)
    ScrollView svApModeFirst;
    @BindView(R.id.svApModeNext)
    ScrollView svApModeNext;
    @BindView(R.id.ivStateStep2)
    ImageView ivStateStep2;
    @BindView(R.id.ivStateStep3)
    ImageView ivStateStep3;
    @BindView(R.id.ivStateStep4)
    ImageView ivStateStep4;
    @BindView(R.id.tvApModeStep2)
    TextView tvApModeStep2;
    @BindView(R.id.tvApModeStep3)
    TextView tvApModeStep3;
    @BindView(R.id.tvApModeStep4)
    TextView tvApModeStep4;
    @BindView(R.id.tvlampSpeed1)
    TextView tvlampSpeed1;
    @BindView(R.id.tvlampSpeed2)
    TextView tvlampSpeed2;

    private String wifiSsid;
    private String wifiPassword;
    private String addType;
    /**
     * Stays null until the presenter delivers the token, so a Done tap before then passes null on.
     */
    private String pairToken;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void start(Context context, String wifiSsid, String wifiPassword, String addType) {
        Intent intent = new Intent(context, ConnectInApModeActivity.class);
        intent.putExtra("INTENT_KEY_SSID", wifiSsid);
        intent.putExtra("INTENT_KEY_PSW", wifiPassword);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_in_ap_mode);
        ButterKnife.bind(this);
        wifiSsid = getLaunchIntent().getStringExtra("INTENT_KEY_SSID");
        wifiPassword = getLaunchIntent().getStringExtra("INTENT_KEY_PSW");
        addType = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
        tvTitle.setText(R.string.key_confignet_smart_pair_mode_ap_title);
        ivRight.setVisibility(View.GONE);
        tvApModeStep2.setText(R.string.pairing_mode_step1);
        tvApModeStep3.setText(R.string.pairing_mode_step2);
        tvApModeStep4.setText(R.string.key_confignet_pair_mode_hot_spot_content);
        // Lamps blink quickly first; the speed notes apply to them only.
        int lampOnly = "add_lamp".equals(addType) ? View.VISIBLE : View.GONE;
        tvlampSpeed1.setVisibility(lampOnly);
        tvlampSpeed2.setVisibility(lampOnly);
        showStep(true);
        // The request starts when the screen opens, so it runs while the user reads the steps.
        new ConnectApModePresenterImpl(this).fetchActivatorToken();
    }

    /** The presenter hands the pairing token over here. */
    @Override
    public void showErrorMessage(String token) {
        pairToken = token;
    }

    /**
     * Exactly one of the two step panes is visible at a time, and onViewClicked checks which one
     * to decide what Back does.
     */
    private void showStep(boolean first) {
        svApModeFirst.setVisibility(first ? View.VISIBLE : View.GONE);
        svApModeNext.setVisibility(first ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            if (svApModeNext.getVisibility() == View.VISIBLE) {
                showStep(true);
            } else {
                finish();
            }
        } else if (id == R.id.btnNext) {
            showStep(false);
        } else if (id == R.id.btnDone) {
            // Finishing after the launch removes this screen, so Back from the scan screen skips
            // the pairing instructions.
            TuYaDeviceScanActivity.launch(this, wifiSsid, wifiPassword, CONFIG_MODE_AP, pairToken, addType);
            finish();
        }
    }
}
