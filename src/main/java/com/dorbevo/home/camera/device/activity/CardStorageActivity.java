/*
 * Opens a screen titled with the storage settings name. Its only content is the no-SD-card tip,
 * added as a plain TextView to the layout's container, and the back arrow closes it. No data is
 * read or passed in.
 */
package com.dorbevo.home.camera.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.databinding.ActivityCardStorageBinding;

/**
 * What recording to an SD card needs, opened from the live view's storage dialog.
 */
public class CardStorageActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CardStorageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCardStorageBinding binding = ActivityCardStorageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.menuBar.tvTitle.setText(R.string.camera_settings_storage);
        binding.menuBar.ivLeft.setOnClickListener(v -> finish());
        // The tip view is created in code, so addView gives it the container's default layout
        // parameters.
        TextView info = new TextView(this);
        info.setText(R.string.storage_no_sdcard_tip);
        binding.containerLayout.addView(info);
    }
}
