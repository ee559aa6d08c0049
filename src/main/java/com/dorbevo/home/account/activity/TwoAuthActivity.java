/*
 * Screen that turns two-step sign-in on or off and lists the phones authorized for it. The caller
 * passes the current state in INTENT_KEY_DATA_TYPE, and that state sets the switch silently and
 * decides whether the device section is shown and loaded. Each user toggle sends an open or close
 * request to the presenter. The reply either updates twoAuthState or flips the switch back without
 * firing its listener. Tapping a listed phone opens TwoAuthDeviceInfoActivity with request code
 * 123, and a removal there reloads the list. Going back returns the final state through setResult.
 */
package com.dorbevo.home.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.account.adapter.TwoAuthDeviceAdapter;
import com.dorbevo.home.account.presenter.ITwoAuthPresenter;
import com.dorbevo.home.account.presenter.TwoAuthPresenterImpl;
import com.dorbevo.home.account.view.ITwoAuthView;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.base.bean.entity.TwoAuthDevice;
import com.dorbevo.home.util.SwitchButtonUtil;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class TwoAuthActivity extends BaseActivity implements ITwoAuthView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.switchTwoAuth)
    SwitchButton switchTwoAuth;
    @BindView(R.id.containerTwoAuthOpen)
    ConstraintLayout containerTwoAuthOpen;
    @BindView(R.id.tvCurrentDeviceName)
    TextView tvCurrentDeviceName;
    @BindView(R.id.rcvDevice)
    RecyclerView rcvDevice;
    private ITwoAuthPresenter presenter;
    private TwoAuthDeviceAdapter deviceAdapter;
    /**
     * This phone's own code, used to pick it out of the device list and sent with the open
     * request.
     */
    private String phoneCode;
    private List<TwoAuthDevice> deviceList = new ArrayList<>();
    /**
     * 1 means the switch is on and the device section is shown, and 0 means off. goBack returns
     * this value to the caller.
     */
    private int twoAuthState;

    private void initDeviceList() {
        deviceAdapter = new TwoAuthDeviceAdapter();
        rcvDevice.setLayoutManager(new LinearLayoutManager(this));
        rcvDevice.setAdapter(deviceAdapter);
        deviceAdapter.setListener(new TwoAuthDeviceAdapter.DeviceSelecterListener() {
            @Override
            public void onDeviceSelected(TwoAuthDevice device) {
                // Request code 123 is what onActivityResult checks before reloading the list.
                TwoAuthDeviceInfoActivity.startDeviceInfo(TwoAuthActivity.this, 123, device);

            }
        });
    }

    public static void startTwoAuthActivity(Activity activity, int twoAuthState, int requestCode) {
        Intent intent = new Intent(activity, TwoAuthActivity.class);
        intent.putExtra("INTENT_KEY_DATA_TYPE", twoAuthState);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The result reuses INTENT_KEY_DATA_TYPE to carry the current twoAuthState, so the caller
     * learns about any change made here.
     */
    private void goBack() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("INTENT_KEY_DATA_TYPE", twoAuthState);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * A missing launch intent finishes the screen. A missing state extra reads as 0, which means
     * off.
     */
    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        twoAuthState = getLaunchIntent().getIntExtra("INTENT_KEY_DATA_TYPE", 0);
        presenter = new TwoAuthPresenterImpl(this);
        phoneCode = GlobalPrefs.getInstance(BaseApplication.mCtx).getPhoneCode();
        DorbevoLog.debugCaller("---->>> mPhoneCode " + phoneCode);

    }

    private void initView() {
        tvTitle.setText(getString(R.string.two_auth_tilte));

        // The switch is brought in line with the state without firing the listener. For example,
        // state 1 with an unchecked switch is toggled on silently, so no request is sent.
        if ((twoAuthState == 0 && switchTwoAuth.isChecked())
                || (twoAuthState == 1 && !switchTwoAuth.isChecked())) {
            SwitchButtonUtil.toggleNoCallback(switchTwoAuth);
        }
        containerTwoAuthOpen.setVisibility(twoAuthState == 1 ? View.VISIBLE : View.GONE);
        switchTwoAuth.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Every user toggle sends a request and shows loading. The reply comes to
                // showTwoAuthOpenResult or showTwoAuthCloseResult.
                if (presenter != null && isChecked) {
                    showLoading();
                    presenter.twoAuthOpen(phoneCode, CommonUtil.getModel(), CommonUtil.getBrand(), null);
                } else if (presenter != null && !isChecked) {
                    showLoading();
                    presenter.twoAuthClose();
                }
            }
        });
        initDeviceList();
        // The device list is fetched only when two-step sign-in is already on. The result arrives
        // in showAuthDevices, which hides the loading view.
        if (twoAuthState == 1 && presenter != null) {
            showLoading();
            presenter.twoAuthDeviceList();
        }
    }

    @Override
    public void showTwoAuthOpenResult(String status, String msg) {
        if (isDestroyed()) return;

        // On success, the loading view stays up because the device-list request follows, and
        // showAuthDevices hides it.
        if("SUCCESS".equalsIgnoreCase(status)) {
            twoAuthState = 1;
            containerTwoAuthOpen.setVisibility(View.VISIBLE);
            presenter.twoAuthDeviceList();
        } else {
            hideLoading();
            ErrorHandleUtil.toastRequestError(this, msg);
            if (switchTwoAuth != null) {
                // On failure, the switch is flipped back silently so that it matches the unchanged
                // twoAuthState.
                SwitchButtonUtil.toggleNoCallback(switchTwoAuth);
            }
        }
    }

    @Override
    public void showTwoAuthCloseResult(String status, String msg) {
        if (isDestroyed()) return;

        hideLoading();
        // Success turns the state off and hides the device section. Failure shows a toast and
        // silently restores the switch.
        if(status.equalsIgnoreCase("SUCCESS")) {
            twoAuthState = 0;
            containerTwoAuthOpen.setVisibility(View.GONE);
        } else {
            ToastUtil.showToast(this, getString(R.string.dorbevo_fail));
            if (switchTwoAuth != null) {
                SwitchButtonUtil.toggleNoCallback(switchTwoAuth);
            }
        }
    }

    @Override
    public void showAuthDevices(String status, String msg, List<TwoAuthDevice> results) {
        if (isDestroyed()) return;

        hideLoading();
        if("SUCCESS".equalsIgnoreCase(status)) {
            // The list is rebuilt from scratch on each reply, so a reload after a removal drops
            // the removed phone.
            deviceList.clear();
            for (TwoAuthDevice device : CollectionUtil.safeFor(results)) {
                // The entry whose phone_code matches this phone, ignoring case, is shown as the
                // current device, using its name or else its brand. It is left out of the list
                // that can be removed.
                if (phoneCode.equalsIgnoreCase(device.getPhone_code())) {
                    tvCurrentDeviceName.setText(TextUtils.isEmpty(device.getPhone_name()) ? device.getPhone_brand() : device.getPhone_name());
                } else {
                    deviceList.add(device);
                }
            }
            // The remaining devices are sorted by last login time before the adapter shows them.
            deviceAdapter.setData(DorbevoDeviceHelper.sortByLastLoginTime((deviceList)));
        } else {
            ErrorHandleUtil.toastRequestError(this, msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 123) {
            // refresh list
            if (data != null && data.getBooleanExtra("INTENT_KEY_DATA_TYPE", false) && presenter != null) {
                showLoading();
                presenter.twoAuthDeviceList();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // goBack sets the result and finishes before super.onBackPressed runs.
        goBack();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_auth);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    public void onSlideBack() {
        super.onSlideBack();
        // A slide-back also goes through onBackPressed, so the state result is set on that path
        // too.
        onBackPressed();
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
        }
    }
}
