/*
 * Screen for adding a base station for a camera model passed in through launch. onCreate inflates
 * the layout, binds views with ButterKnife, reads the model from the launch intent, sizes the
 * container and then styles the "not flashing" text. Clicks on back, that text and next all reach
 * onViewClicked. It finishes the screen, shows NotFlashingBlueDialogFragment, or hands the model
 * on to InputWiFiPsdActivity. ipcModel is the only state carried from the intent to the next step.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dylanc.longan.DimensionsKt;
import com.dylanc.longan.ScreenKt;
import com.dylanc.longan.SystemBarsKt;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.device.activity.InputWiFiPsdActivity;
import com.dorbevo.home.camera.scan.hub.fragment.NotFlashingBlueDialogFragment;

public class GatewayAddActivity extends BaseActivity {
    private String ipcModel;

    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.tvNoFlashing)
    TextView tvNoFlashing;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The "IPC_MODEL" key must match the one initData reads back.
     */
    public static void launch(Context context, String ipcModel) {
        Intent intent = new Intent(context, GatewayAddActivity.class);
        intent.putExtra("IPC_MODEL", ipcModel);
        context.startActivity(intent);
    }

    private void initNotFlashingText() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String notFlashingText = getString(R.string.hub_not_flashing_blue);
        stringBuilder.append(notFlashingText);
        // The span's own onClick does nothing; the dialog is opened through the bound click on
        // tvNoFlashing in onViewClicked.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        }, 0, notFlashingText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvNoFlashing.setText(stringBuilder);

        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)), 0, notFlashingText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvNoFlashing.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again after the color span and movement method are applied, so the shown text
        // carries both.
        tvNoFlashing.setText(stringBuilder);
    }

    private void showNotFlashingBlueDialog() {
        new NotFlashingBlueDialogFragment().show(getSupportFragmentManager(), "not_flashing_blue");
    }

    private void initData() {
        // finish only schedules closing, so onCreate still goes on to run initView and
        // initNotFlashingText after this returns.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }

        // Stays null if the extra was not supplied, and the next button then passes that null on.
        ipcModel = getLaunchIntent().getStringExtra("IPC_MODEL");
    }

    private void initView() {
        tvTitle.setText(R.string.add_base_station);
        // Screen height minus 60dp minus the status bar height. For example, a 2000px screen at
        // density 3 with a 72px status bar gives 2000 - 180 - 72 = 1748px.
        int actualHeight = (int) (ScreenKt.getScreenHeight() - DimensionsKt.getDp(60) - SystemBarsKt.getStatusBarHeight());
        container.setMinimumHeight(actualHeight);
    }

    @OnClick({R.id.ivLeft, R.id.tvNoFlashing, R.id.btnNext})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.tvNoFlashing) {
            showNotFlashingBlueDialog();
        } else if (id == R.id.btnNext) {
            InputWiFiPsdActivity.startForModel(this, ipcModel, "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gateway_add);
        // Must follow setContentView, since the bound views are looked up in the inflated layout.
        ButterKnife.bind(this);

        initData();
        initView();

        initNotFlashingText();
    }
}
