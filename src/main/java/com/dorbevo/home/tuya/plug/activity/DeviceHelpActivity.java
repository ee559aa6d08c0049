/*
 * Shows the offline help screen: a title, a support e-mail line, and a reset step whose
 * highlighted phrase opens the device reset screen for the add type passed in the launch intent.
 * onCreate binds the views, builds the text in initView, and only then reads the add type in
 * initData.
 */
package com.dorbevo.home.tuya.plug.activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.tuya.scan.activity.TuyaDeviceResetActivity;

public class DeviceHelpActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSupportEmail)
    TextView tvSupportEmail; 

    private boolean isResetting;

    private String deviceAddType;


    /**
     * The span covers the first occurrence of reset_range in the formatted step, so the step text
     * must contain it.
     */
    private void initResetText() {
        String change_content = getResources().getString(R.string.reset_range);
        String resetTip = String.format(getResources().getString(R.string.device_offline_help_step_three), change_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        tvReset.setMovementMethod(LinkMovementMethod.getInstance());
        builder.append(resetTip);
        // Click to open device reset
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // deviceAddType is read when the link is tapped, so it already holds the value
                // initData sets after this span was built.
                TuyaDeviceResetActivity.start(DeviceHelpActivity.this, deviceAddType, true);
            }
        }, resetTip.indexOf(change_content), resetTip.indexOf(change_content) + change_content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReset.setText(builder);
        //Theme color font
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_blue)), resetTip.indexOf(change_content), resetTip.indexOf(change_content) + change_content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReset.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again so that the colour span, added after the first setText, is shown.
        tvReset.setText(builder);
    }



    /**
     * The add type given here is what the reset link later forwards; DeviceActivity passes
     * "add_device".
     */
    public static void start(Context context, String deviceAddType) {
        Intent intent = new Intent(context, DeviceHelpActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", deviceAddType);
        context.startActivity(intent);
    }

    private void initView() {
        isResetting = false;
        ivRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.help);
        // The support address is inserted into the final tip through the string resource's format
        // argument.
        tvSupportEmail.setText(getString(R.string.device_offline_Help_final_tip, getString(R.string.support_email)));
        initResetText();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_help);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        // Only the back icon is bound to clicks, and it closes the screen.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    private void initData() {
        deviceAddType = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
    }

}
