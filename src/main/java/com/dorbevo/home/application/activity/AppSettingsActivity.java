/*
 * Shows the app settings screen, with links to the legal and about pages and the app's cache size,
 * which it can clear. The size is the sum of the internal and external cache folders, walked file
 * by file. Clearing asks for confirmation through a dialog, empties both folders, then measures
 * again so the label shows what remains, and shows a toast.
 */
package com.dorbevo.home.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.home.util.ToastUtil;

import java.io.File;

/**
 * App settings: legal pages, about, and the app's cache (its size, and clearing it after a
 * confirmation).
 */
public class AppSettingsActivity extends BaseActivity {
    ImageView ivLeft;
    TextView tvTitle;
    ImageView ivRight;
    TextView tvCacheSize;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AppSettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_app_settings);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.app_settings);
        // The size is measured on the main thread when the screen opens, so a large cache delays
        // the first frame.
        showCacheSize();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.containerLegal:
                LegalActivity.start(this);
                break;
            case R.id.containerAbout:
                AboutActivity.start(this);
                break;
            case R.id.containerClearCache:
                // Nothing is deleted until the user confirms; cancelling does nothing.
                DialogUtils.createConfirmDialog(this, R.string.app_settings_clear_cache_confirm, R.string.cancel, R.string.confirm,
                        new DialogUtils.OnClickConfirmButtonListener() {
                            @Override
                            public void onOkClick() {
                                clearCache();
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                break;
            default:
                break;
        }
    }

    private void clearCache() {
        deleteContents(getCacheDir());
        // getExternalCacheDir can return null when there is no external storage; deleteContents
        // then does nothing.
        deleteContents(getExternalCacheDir());
        // Measured again rather than set to zero, so files that could not be deleted still count.
        showCacheSize();
        ToastUtil.showToast(this, R.string.app_settings_cache_cleared);
    }

    private void showCacheSize() {
        // Formatter picks the unit for the total, so 1536 bytes would show as about 1.5 kB.
        tvCacheSize.setText(Formatter.formatFileSize(this, sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir())));
    }

    /**
     * Counts a file's length, or for a folder the sum over everything inside it. A null or missing
     * path counts as 0, and a folder that cannot be listed counts as 0 for its contents.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Empties dir but keeps the folder itself, so the cache folders stay in place for later use.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before the delete below, because File.delete fails on a folder
            // that still holds files. Failed deletes are ignored.
            deleteContents(child);
            child.delete();
        }
    }
}
