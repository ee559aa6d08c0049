/*
 * Home id 0 from the intent means a new home: the title reads as an add, and saving calls
 * FamilyManager.createHome2 with the name and an empty list. Any other id prefills the name from
 * the SDK bean, and saving calls updateHome with the bean's longitude, latitude and geo name. Done
 * stays disabled until the input holds text, and names over 50 characters are refused before any
 * call. Each save ends in showNameSaved or showNameError, and both hide the loading dialog.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.family.view.INameHomeView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Names a new home (home id 0) or renames an existing one, then returns the name to the caller.
 */
public class NameHomeActivity extends BaseActivity implements INameHomeView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ipvHomeName)
    InputFrameView ipvHomeName;
    @BindView(R.id.btnDone)
    FButton btnDone;

    /**
     * 0 means create; any other value is the home to rename.
     */
    private long homeId;

    public static void launch(Activity activity, int requestCode, long homeId, String homeName) {
        Intent intent = new Intent(activity, NameHomeActivity.class);
        intent.putExtra("INTENT_KEY_HOME_ID", homeId);
        intent.putExtra("INTENT_KEY_HOME_NAME", homeName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_home);
        ButterKnife.bind(this);
        homeId = getLaunchIntent().getLongExtra("INTENT_KEY_HOME_ID", 0L);
        // The title picks add or rename from the same id test that saveName uses.
        tvTitle.setText(homeId == 0L ? R.string.dorbevo_add : R.string.rename);
        ipvHomeName.setInputTitle(getString(R.string.name))
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Re-checked after each edit, so clearing the field disables Done again.
                        btnDone.setEnabled(!TextUtils.isEmpty(ipvHomeName.getInputText()));
                    }
                });
        // Starts disabled; only the watcher above enables it.
        btnDone.setEnabled(false);
        if (homeId != 0L) {
            // A null bean leaves the field empty, because showHomeInfo checks for it.
            showHomeInfo(TuyaHomeSdk.newHomeInstance(homeId).getHomeBean());
        }
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.btnDone) {
            saveName(ipvHomeName.getInputText());
        }
    }

    private void saveName(String name) {
        // The limit counts Java chars: 50 passes, while 51 is refused with name_too_long before
        // the dialog shows.
        if (name.length() > 50) {
            showNameError(getString(R.string.name_too_long));
            return;
        }
        showLoadingDialog();
        if (homeId == 0L) {
            // The empty list is passed as createHome2's third argument.
            FamilyManager.getInstance().createHome2(name, new ArrayList<>(), new ITuyaHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    // The name from the server's bean is returned, not the typed text.
                    showNameSaved(bean.getName());
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    showNameError(errorMsg);
                }
            });
        } else {
            HomeBean home = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
            // Without a local bean there are no location fields to send, so the save stops after
            // hiding the dialog, with no message.
            if (home == null) {
                hideLoadingDialog();
                return;
            }
            // Longitude, latitude and geo name come from the stored bean and are sent unchanged
            // alongside the new name.
            TuyaHomeSdk.newHomeInstance(homeId).updateHome(name, home.getLon(), home.getLat(), home.getGeoName(), new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    showNameError(error);
                }

                @Override
                public void onSuccess() {
                    // For a rename, the typed name is returned.
                    showNameSaved(name);
                }
            });
        }
    }

    @Override
    public void showHomeInfo(HomeBean homeBean) {
        // A null bean leaves the input as it is.
        if (homeBean != null) {
            ipvHomeName.setEtInputText(homeBean.getName());
        }
    }

    @Override
    public void showNameError(String errorMsg) {
        if (isDestroyed()) return;
        // Hides the dialog that saveName showed before toasting.
        hideLoadingDialog();
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void showNameSaved(String name) {
        if (isDestroyed()) return;
        hideLoadingDialog();
        Intent intent = new Intent();
        // The caller gets the name under the same key used to launch this screen.
        intent.putExtra("INTENT_KEY_HOME_NAME", name);
        setResult(RESULT_OK, intent);
        finish();
    }
}
