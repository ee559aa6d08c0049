package com.dorbevo.home.camera.device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;

/**
 * Shows the same layout and title as the cloud screen. Done opens CloudDeviceSelectActivity.
 */
public class DorbevoNotDeviceActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_no_cloud);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back closes this screen. Done starts the next one without finishing this one.
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnDone) {
            CloudDeviceSelectActivity.start(this);
        }
    }

    private void initView() {
        tvTitle.setText(getString(R.string.dorbevo_cloud));
    }
}
