/*
 * Renames either a whole power strip or one outlet, chosen by the type extra, and broadcasts the
 * new name once the rename succeeds. onCreate restores device id, data point id, type and current
 * name from the intent and prefills the field. A save click validates the length, keeps the text
 * in newName and calls the presenter's strip or outlet rename. onRenameResult closes the dialog
 * and, on success, posts the event with the data point id and saved name before finishing.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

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
import com.dorbevo.home.bean.eventBus.PlugRenameEvent;
import com.dorbevo.home.tuya.powerStrip.presenter.IPowerStripRenamePresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PowerStripRenamePresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripRenameView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

import org.greenrobot.eventbus.EventBus;

/**
 * Renames a power strip (type 0) or one of its outlets (type 1, by data point id). A saved name is
 * announced with a PlugRenameEvent, which the strip and its settings screen reload on.
 */
public class PowerStripRenameActivity extends BaseActivity implements IPowerStripRenameView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ipvDeviceName)
    InputFrameView ipvDeviceName;
    @BindView(R.id.btnRename)
    FButton btnRename;

    private IPowerStripRenamePresenter presenter;
    private String deviceId;
    private String dpId;
    /**
     * 0 selects the strip rename and strip icon; any other value is treated as an outlet.
     */
    private int type;
    /**
     * Kept from click to result because the result carries only a status, and the event needs the
     * name that was sent.
     */
    private String newName;

    /**
     * dpId is "" for the strip itself, or an outlet's data point id.
     */
    public static void start(Activity activity, String deviceId, String name, String dpId, int type) {
        Intent intent = new Intent(activity, PowerStripRenameActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_NAME", name);
        intent.putExtra("INTENT_KEY_DP_ID", dpId);
        intent.putExtra("INTENT_KEY_TYPE", type);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_strip_rename);
        ButterKnife.bind(this);
        presenter = new PowerStripRenamePresenterImpl(this);
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        dpId = getLaunchIntent().getStringExtra("INTENT_KEY_DP_ID");
        // A missing type extra falls back to 0, so the screen then renames the strip itself.
        type = getLaunchIntent().getIntExtra("INTENT_KEY_TYPE", 0);
        String name = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
        tvTitle.setText(R.string.rename);
        // The old name stays shown in tvName while the field below is edited.
        tvName.setText(name);
        btnRename.setText(R.string.save);
        ivIcon.setImageResource(type == 0 ? R.drawable.power_strip_name : R.drawable.home_plug_icon);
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
        // Starts disabled so a missing or empty name extra leaves nothing to save until the user
        // types.
        btnRename.setEnabled(false);
        if (!TextUtils.isEmpty(name)) {
            ipvDeviceName.setEtInputText(name);
            ipvDeviceName.setEtSelection(name.length());
        }
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.btnRename) {
            newName = ipvDeviceName.getInputText();
            // Same 50-char limit as the plug rename screen: 51 characters toast and send nothing.
            if (newName.length() > 50) {
                ToastUtil.showToast(this, getString(R.string.name_too_long));
                return;
            }
            showLoadingDialog();
            // Only exactly 0 goes to updateDeviceName; for example type 1 sends deviceId, dpId and
            // the new name to the data point rename.
            if (type == 0) {
                presenter.updateDeviceName(deviceId, newName);
            } else {
                presenter.renameDevice(deviceId, dpId, newName);
            }
        }
    }

    @Override
    public void onRenameResult(String result) {
        // A result arriving after the screen is destroyed is dropped, so no event is posted in
        // that case.
        if (isDestroyed()) {
            return;
        }
        hideLoadingDialog();
        if ("SUCCESS".equalsIgnoreCase(result)) {
            // Posted only on success and before finish; subscribers get dpId and the name captured
            // at click time.
            EventBus.getDefault().post(new PlugRenameEvent(true, dpId, newName));
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, result);
        }
    }
}
