/*
 * Shows the wireless doorbell step before Wi-Fi credentials are entered. onCreate binds the views,
 * reads the model from the IPC_MODEL extra and sets up the title, the minimum height and the "not
 * flashing blue" text. The Done button opens InputWiFiPsdActivity for that model. Tapping the "not
 * flashing" text shows NotFlashingBlueDialogFragment, and the back button finishes. The screen has
 * no start helper, so its caller must put IPC_MODEL into the intent itself.
 */
package com.dorbevo.home.camera.scan.hub.activity;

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

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.device.activity.InputWiFiPsdActivity;
import com.dorbevo.home.camera.scan.hub.fragment.NotFlashingBlueDialogFragment;

public class DoorbellWirelessActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tvNoFlashing)
    TextView tvNoFlashing;
    /**
     * ipcModel is null when the extra is absent, and its only reader is the Done handler.
     */
    private String ipcModel;

    /**
     * The whole hub_not_flashing_blue string carries both an empty ClickableSpan and the assistant
     * text colour. Taps are handled by onViewClicked, which opens the dialog.
     */
    private void setupNoFlashingSpan() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String prefix = getString(R.string.hub_not_flashing_blue);
        stringBuilder.append(prefix);
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        }, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoFlashing.setText(stringBuilder);

        stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant)),
                0, prefix.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoFlashing.setMovementMethod(LinkMovementMethod.getInstance());
        tvNoFlashing.setText(stringBuilder);
    }

    /**
     * Each tap creates and shows a new dialog fragment under the given tag.
     */
    private void showNotFlashingDialog() {
        NotFlashingBlueDialogFragment dialogFragment = new NotFlashingBlueDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "not_flahsing_blue");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_wireless);
        ButterKnife.bind(this);
        // finish does not stop onCreate, so initView still runs after initData has finished the
        // screen. initView reads no extras, so this path only touches bound views.
        initData();
        initView();
    }

    private void initData() {
        if(null == getLaunchIntent()) {
            finish();
        } else {
            ipcModel = getLaunchIntent().getStringExtra("IPC_MODEL");
        }
    }

    private void initView() {
        tvTitle.setText(R.string.add_device);
        // For example, a short screen with 1280 - 120 - 48 = 1112 px is raised to the 1573 px
        // floor.
        int mContainerMinHeight = Math.max(1573, DisplayUtil.screenHeight - DisplayUtil.dpToPx(BaseApplication.mCtx, 60.0F) - DisplayUtil.getStatusBarHeight(BaseApplication.mCtx));
        container.setMinimumHeight(mContainerMinHeight);
        setupNoFlashingSpan();
    }

    @OnClick({R.id.ivLeft, R.id.tvNoFlashing, R.id.btnDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvNoFlashing:
                showNotFlashingDialog();
                break;
            case R.id.btnDone:
                // The model read in initData is passed on, so a missing extra reaches
                // InputWiFiPsdActivity as null.
                InputWiFiPsdActivity.startForModel(this, ipcModel, "");
                break;
        }
    }
}
