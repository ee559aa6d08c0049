/*
 * Shows one authorized phone, passed as a Serializable extra, and lets the user remove it.
 * initData reads the device and creates the presenter, and initView then fills the name, model and
 * last-login fields and keeps the device's phone code. Remove sends that code to the presenter. A
 * successful reply returns RESULT_OK with true under INTENT_KEY_DATA_TYPE, which tells
 * TwoAuthActivity to reload its list.
 */
package com.dorbevo.home.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.account.presenter.ITwoAuthDeviceInfoPresenter;
import com.dorbevo.home.account.presenter.TwoAuthDeviceInfoPresenterImpl;
import com.dorbevo.home.account.view.ITwoAuthDeviceInfoView;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.network.base.bean.entity.TwoAuthDevice;

public class TwoAuthDeviceInfoActivity extends BaseActivity implements ITwoAuthDeviceInfoView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvModelName)
    TextView tvModelName;
    @BindView(R.id.tvActiveName)
    TextView tvActiveName;
    private ITwoAuthDeviceInfoPresenter presenter;
    private TwoAuthDevice device;

    public static void startDeviceInfo(Activity activity, int requestCode, TwoAuthDevice device) {
        Intent intent = new Intent(activity, TwoAuthDeviceInfoActivity.class);
        intent.putExtra("INTENT_KEY_DATA_TYPE", device);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        // A missing extra leaves device null. initView then skips the text fields, and phoneCode
        // stays null.
        device = (TwoAuthDevice) getLaunchIntent().getSerializableExtra("INTENT_KEY_DATA_TYPE");
        presenter = new TwoAuthDeviceInfoPresenterImpl(this);
    }

    private void initView() {
        tvTitle.setText(R.string.two_auth_device_info);
        if (device != null) {
            // The phone name is shown when present, and otherwise the brand.
            tvName.setText(TextUtils.isEmpty(device.getPhone_name()) ? device.getPhone_brand() : device.getPhone_name());
            tvModelName.setText(device.getPhone_model());
            // last_login_time is multiplied by 1000L to turn seconds into milliseconds in long
            // arithmetic. For example, 90 becomes 90,000 ms.
            tvActiveName.setText(DateTimeUtil.formatTime12Hour(device.getLast_login_time() * 1000L));
            phoneCode = device.getPhone_code();
            DorbevoLog.debugCaller("--->>> del mPhoneCode " + phoneCode);
        }
    }

    /**
     * Set from the device in initView and sent to deleteAuthDevice when Remove is tapped.
     */
    private String phoneCode;

    @Override
    public void showDeleteAuthDeviceResult(String status, String msg) {
        if (isDestroyed()) return;

        hideLoading();
        if ("SUCCESS".equalsIgnoreCase(status)) {
            Intent returnIntent = new Intent();
            // true under INTENT_KEY_DATA_TYPE is the value TwoAuthActivity checks before it
            // reloads the device list.
            returnIntent.putExtra("INTENT_KEY_DATA_TYPE", true);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            // On failure, the screen stays open so the user can try again.
            ErrorHandleUtil.toastRequestError(TwoAuthDeviceInfoActivity.this, msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_auth_device_info);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @OnClick({R.id.ivLeft, R.id.btnRemove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnRemove:
                // The loading view is hidden again in showDeleteAuthDeviceResult.
                if (presenter != null) {
                    showLoading();
                    presenter.deleteAuthDevice(phoneCode);
                }
                break;
        }
    }
}
