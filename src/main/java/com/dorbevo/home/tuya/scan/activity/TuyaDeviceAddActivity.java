/*
 * Shows the first screen of adding a device. It picks the guide text, picture, button label and
 * light hint from the add-type string passed in the launch intent. After setContentView and view
 * binding, initViewsByType reads the type and fills the views, then setupLightHint builds the
 * tappable hint line. The done button opens the Wi-Fi password screen with the same type. Tapping
 * the hint opens the reset guide in a mode that returns here when its button is pressed.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.device.activity.InputWiFiPsdActivity;
import com.dorbevo.home.widget.FButton;

public class TuyaDeviceAddActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvLightNoRight)
    TextView tvLightNoRight;
    @BindView(R.id.tvAddDeviceGuideInfo)
    TextView tvAddDeviceGuideInfo;
    @BindView(R.id.btnDone)
    FButton fButton;

    private String addType;

    /**
     * The type must not be null, because initViewsByType calls equals on it. An unrecognised type
     * still opens the screen but keeps the layout's default guide text, image and button label.
     */
    public static void start(Context context, String addType) {
        Intent intent = new Intent(context, TuyaDeviceAddActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        context.startActivity(intent);
    }

    private void setupLightHint() {
        SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder();
        String text;
        // add_lamp and add_pet_feeder get their own hint text. add_device, add_power_strip and any
        // other type fall through to the generic not-flashing text.
        if (addType.equals("add_lamp")) {
            text = getString(R.string.light_not_blue);
        } else if (addType.equals("add_pet_feeder")) {
            text = getString(R.string.key_petfeeder_light_not_flashing_slowly);
        } else {
            text = getString(R.string.light_not_flashing);
        }
        spanStringBuilder.append(text);
        // The clickable span covers the whole string, from 0 to text.length(). The
        // LinkMovementMethod set below is what lets the TextView route taps to spans.
        spanStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLightNoRight.setText(spanStringBuilder);
        spanStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLightNoRight.setMovementMethod(LinkMovementMethod.getInstance());
        // Setting the text again after the color span and movement method are attached makes the
        // shown text carry both spans.
        tvLightNoRight.setText(spanStringBuilder);
    }

    private void initViewsByType() {
        tvTitle.setText(R.string.add_device);
        ivRight.setVisibility(View.INVISIBLE);
        // This must run before setupLightHint, which branches on addType.
        addType = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
        if (addType.equals("add_device")) {
            tvAddDeviceGuideInfo.setText(R.string.make_sure_in_wifi_range);
            ivState.setImageResource(R.drawable.add_device);
            fButton.setText(R.string.start_add_device);
        } else if (addType.equals("add_power_strip")) {
            tvAddDeviceGuideInfo.setText(R.string.make_sure_powerstrip_wifi_range);
            ivState.setImageResource(R.drawable.add_power_strip);
            fButton.setText(R.string.start_add_device);
        } else if (addType.equals("add_lamp")) {
            tvAddDeviceGuideInfo.setText(R.string.add_light_tip);
            ivState.setImageResource(R.drawable.light_bulb_icon_add);
            fButton.setText(R.string.bule_light_on);
        } else if (addType.equals("add_pet_feeder")) {
            tvAddDeviceGuideInfo.setText(R.string.key_petfeeder_add_pet_feeder_tip);
            ivState.setImageResource(R.drawable.ic_illus_connect_feeder_power);
            fButton.setText(R.string.key_petfeeder_light_flashing_slowly);
        }
        setupLightHint();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_device_add);
        ButterKnife.bind(this);
        // Binding has to come first because initViewsByType writes into the bound views.
        initViewsByType();
    }

    @OnClick({R.id.ivLeft, R.id.btnDone, R.id.tvLightNoRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.btnDone:
                InputWiFiPsdActivity.start(this, 2, addType);
                break;
            case R.id.tvLightNoRight:
                // Passing true makes the reset screen's button just finish, so the user comes back
                // here instead of going straight on to Wi-Fi entry.
                TuyaDeviceResetActivity.start(this, addType, true);
                break;
            default:
                break;
        }
    }
}
