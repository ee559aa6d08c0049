package com.dorbevo.home.camera.scan.hub.activity;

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
import com.dorbevo.home.camera.scan.hub.fragment.NotFlashingBlueDialogFragment;

/**
 * Setup screen for the wired doorbell path. It passes the model on to DoorbellAPActivity in
 * BELL_CONNECT_WIRE mode.
 */
public class DoorBellWireActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.tvNoFlashing)
    TextView tvNoFlashing;
    private String ipcModel;

    private void setupHintText() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String hintText = getString(R.string.hub_not_flashing_blue);
        stringBuilder.append(hintText);
        // The whole hint is a ClickableSpan so LinkMovementMethod treats it as a link.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        };
        stringBuilder.setSpan(clickableSpan, 0, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoFlashing.setText(stringBuilder);
        // This color span is added after the first setText, so the text is set again below to show
        // it.
        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, (R.color.dorbevo_text_assistant))), 0, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, a ClickableSpan in a TextView receives no touches.
        tvNoFlashing.setMovementMethod(LinkMovementMethod.getInstance());
        tvNoFlashing.setText(stringBuilder);
    }

    private void showNotFlashingBlueDialog() {
        NotFlashingBlueDialogFragment dialog = new NotFlashingBlueDialogFragment();
        dialog.show(getSupportFragmentManager(), "not_flahsing_blue");
    }

    /**
     * "IPC_MODEL" must match the key read in initData.
     */
    public static void start(Context context, String ipcModel) {
        Intent intent = new Intent(context, DoorBellWireActivity.class);
        intent.putExtra("IPC_MODEL", ipcModel);
        context.startActivity(intent);
    }

    private void initData() {
        // finish() does not stop onCreate, so initView still runs with ipcModel left null.
        if (getLaunchIntent() == null) {
            finish();
        } else {
            ipcModel = getLaunchIntent().getStringExtra("IPC_MODEL");
        }
    }

    private void initView() {
        tvTitle.setText(R.string.add_base_station);
        // Screen height minus 60dp and the status bar. For example, 2400px - 180px (60dp at
        // density 3) - 72px = 2148px.
        int h = (int) (ScreenKt.getScreenHeight() - DimensionsKt.getDp(60) - SystemBarsKt.getStatusBarHeight());
        container.setMinimumHeight(h);
        setupHintText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_wire);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.tvNoFlashing) {
            showNotFlashingBlueDialog();
        } else if (id == R.id.btnDone) {
            // The SSID and password are empty here. "BELL_CONNECT_WIRE" makes DoorbellAPActivity
            // hide its tip and use the base station title.
            DoorbellAPActivity.start(this, "", "", ipcModel, "BELL_CONNECT_WIRE");
        }
    }
}
