/*
 * Reads the home id from the intent and shows the home from the bean held by the SDK's home
 * instance. Editing the name and removing the home are enabled only for an admin. Tapping the name
 * bar opens NameHomeActivity for a result, and a RESULT_OK return re-reads the bean to show the
 * new name. Removal asks for confirmation, shows the loading dialog and calls dismissHome; errors
 * go to showHomeDeleteFailed, and success finishes with the removed flag.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.tuya.family.view.IHomeSettingView;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.widget.FButton;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.IResultCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A home's settings: its name (renamed in NameHomeActivity) and removing it. Removing returns
 * RESULT_OK with INTENT_KEY_HOME_REMOVED set.
 */
public class HomeSettingActivity extends BaseActivity implements IHomeSettingView {
    /**
     * Only this request's result is read in onActivityResult.
     */
    private static final int REQUEST_RENAME = 38;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.homeNameBar)
    View homeNameBar;
    @BindView(R.id.tvHomeName)
    TextView tvHomeName;
    @BindView(R.id.ivRightarrow)
    ImageView ivRightArrow;
    @BindView(R.id.btnHomeRemove)
    FButton btnHomeRemove;

    private long homeId;

    public static void start(Activity activity, int requestCode, long homeId) {
        Intent intent = new Intent(activity, HomeSettingActivity.class);
        intent.putExtra("INTENT_KEY_HOME_ID", homeId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_setting);
        ButterKnife.bind(this);
        homeId = getLaunchIntent().getLongExtra("INTENT_KEY_HOME_ID", 0L);
        tvTitle.setText(R.string.settings);
        showHome();
    }

    private void showHome() {
        // A null bean is treated as a home with an empty name and no admin rights.
        HomeBean home = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        boolean admin = home != null && home.isAdmin();
        tvHomeName.setText(home != null ? home.getName() : "");
        // Only the owner renames or removes the home.
        ivRightArrow.setVisibility(admin ? View.VISIBLE : View.INVISIBLE);
        btnHomeRemove.setVisibility(admin ? View.VISIBLE : View.GONE);
        // A disabled bar takes no taps, so non-admins do not reach the rename screen from it.
        homeNameBar.setEnabled(admin);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.homeNameBar) {
            // Started for a result; a RESULT_OK under REQUEST_RENAME refreshes the name.
            NameHomeActivity.launch(this, REQUEST_RENAME, homeId, tvHomeName.getText().toString());
        } else if (id == R.id.btnHomeRemove) {
            // The tip is formatted with the name as it is shown.
            DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(this, R.string.delete,
                    String.format(getString(R.string.device_remove_tip), tvHomeName.getText()),
                    R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                        @Override
                        public void onConfirm4() {
                            removeHome();
                        }

                        @Override
                        public void onCancel3() {
                        }
                    });
        }
    }

    private void removeHome() {
        showLoadingDialog();
        // The loading dialog shown above is hidden on both outcomes: in showHomeDeleteFailed or
        // before finishing.
        TuyaHomeSdk.newHomeInstance(homeId).dismissHome(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // The SDK's message, not its code, is what gets toasted.
                showHomeDeleteFailed(error);
            }

            @Override
            public void onSuccess() {
                // If the screen is already gone when the SDK answers, no result is set.
                if (isDestroyed()) return;
                hideLoadingDialog();
                Intent intent = new Intent();
                // This flag makes HomeManagerActivity drop its homeId and reload the home list.
                intent.putExtra("INTENT_KEY_HOME_REMOVED", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RENAME && resultCode == RESULT_OK) {
            // Re-reads the SDK bean rather than the name extra that NameHomeActivity returns.
            showHome();
        }
    }

    @Override
    public void showHomeNameError(String errorMsg) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    /**
     * Name and save errors are only toasted; unlike showHomeDeleteFailed, this does not hide the
     * loading dialog.
     */
    @Override
    public void showSaveFailed(String errorMsg) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void showHomeDeleteFailed(String errorMsg) {
        if (isDestroyed()) return;
        hideLoadingDialog();
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }
}
