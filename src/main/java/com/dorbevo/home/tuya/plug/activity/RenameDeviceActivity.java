/*
 * Lets the user edit a device name and sends it to the rename presenter, which answers through
 * showRenameResult. The start helper packs device id, product id and current name into the intent.
 * onCreate reads them back, picks the icon from the product id and prefills the field. A save
 * click checks the length, shows a loading dialog and calls the presenter; the result hides the
 * dialog and either toasts success and closes, or shows the Tuya error.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.tuya.plug.presenter.IRenameDevicePresenter;
import com.dorbevo.home.tuya.plug.presenter.RenameDevicePresenterImpl;
import com.dorbevo.home.tuya.plug.view.IRenameDeviceView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

/**
 * Renames a Tuya device; the icon follows its product. The rename button is enabled while the name
 * is not empty.
 */
public class RenameDeviceActivity extends BaseActivity implements IRenameDeviceView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ipvDeviceName)
    InputFrameView ipvDeviceName;
    @BindView(R.id.btnRename)
    FButton btnRename;
    @BindView(R.id.ivDeviceIcon)
    ImageView ivDeviceIcon;

    private IRenameDevicePresenter presenter;
    /**
     * Read once in onCreate and sent with every rename; the product id and name extras are used
     * only during setup.
     */
    private String deviceId;

    public static void start(Activity activity, String deviceId, String productId, String deviceName) {
        Intent intent = new Intent(activity, RenameDeviceActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_PRODUCT_ID", productId);
        intent.putExtra("INTENT_KEY_DEVICE_NAME", deviceName);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename_device);
        ButterKnife.bind(this);
        presenter = new RenameDevicePresenterImpl(this);
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        tvTitle.setText(R.string.rename);
        btnRename.setText(R.string.save);
        // Feeder products get the feeder icon, all others the plug icon.
        ivDeviceIcon.setImageResource(PowerStripHelper.getInstance().isFeeder(getLaunchIntent().getStringExtra("INTENT_KEY_PRODUCT_ID"))
                ? R.drawable.pet_feeder_rename_icon : R.drawable.home_plug_icon);
        ipvDeviceName.setInputTitle(getString(R.string.name))
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        btnRename.setEnabled(!TextUtils.isEmpty(ipvDeviceName.getInputText()));
                    }
                });
        // Disabled before any prefill, so when no name extra is given the button stays off until
        // the user types something.
        btnRename.setEnabled(false);
        String deviceName = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
        if (!TextUtils.isEmpty(deviceName)) {
            ipvDeviceName.setEtInputText(deviceName);
            // Places the cursor after the last character, e.g. a 10-character name puts it at
            // position 10.
            ipvDeviceName.setEtSelection(deviceName.length());
        }
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.btnRename) {
            // Counted in UTF-16 chars: 50 passes, while 51 is refused with a toast and no request
            // is sent.
            if (ipvDeviceName.getInputText().length() > 50) {
                ToastUtil.showToast(this, getString(R.string.name_too_long));
                return;
            }
            // The dialog stays up until showRenameResult hides it.
            showLoadingDialog();
            presenter.renameDevice(deviceId, ipvDeviceName.getInputText());
        }
    }

    @Override
    public void showRenameResult(String result) {
        // The callback can land after the screen is closed; returning early avoids touching the
        // dialog or finishing a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        hideLoadingDialog();
        // Matches the presenter's literal success marker ignoring case; any other string is handed
        // on as an error to show.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            ToastUtil.showToast(this, getString(R.string.dorbevo_success));
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, result);
        }
    }
}
