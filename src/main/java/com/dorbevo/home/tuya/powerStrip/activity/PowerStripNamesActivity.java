/*
 * Shows the plug naming layout with a fixed title and loads no device data. The views are bound
 * right after setContentView because initView writes to the bound title field.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;

public class PowerStripNamesActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_strip_names);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText("Name Your Plugs");
    }
}
