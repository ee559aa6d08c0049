/*
 * Settings screen for one gateway, keyed by a device id passed in the fragment arguments. At view
 * creation it reads the gateway once from GatewayDeviceCache to fix the online flag, which enables
 * or greys out the ringtone, volume, sync-time, storage and reset controls. User actions go
 * through confirm dialogs to the presenter, which answers through the IGatewaySettingView
 * callbacks; each callback checks the fragment is still alive, hides the loading indicator and
 * reports the result. An upgrading flag, updated from GatewayUpdateEvent on the EventBus, blocks
 * actions while it is set.
 */
package com.dorbevo.home.camera.hub.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.data.DataHelper;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.Fragment.BaseFragment;
import com.dorbevo.home.bean.eventBus.GatewayUpdateEvent;
import com.dorbevo.home.camera.hub.presenter.GatewaySettingPresenterImpl;
import com.dorbevo.home.camera.hub.presenter.IGatewaySettingPresenter;
import com.dorbevo.home.camera.hub.view.IGatewaySettingView;
import com.dorbevo.home.camera.setting.doorbell.activity.ChimeRingtoneActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoStorageActivity;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.LabelTextArrowItemView;
import com.dorbevo.home.widget.LabelTextItemView;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GatewaySettingFragment extends BaseFragment implements IGatewaySettingView {

    private static final String TAG = GatewaySettingFragment.class.getSimpleName();

    @BindView(R.id.livStorage)
    LabelTextArrowItemView livStorage;

    @BindView(R.id.tvRingtoneVolume)
    TextView tvRingtoneVolume;
    @BindView(R.id.brightBar)
    SeekBar brightBar;

    @BindView(R.id.livRingtone)
    LabelTextArrowItemView livRingtone;

    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.livSyncTime)
    LabelTextItemView livSyncTime;

    /**
     * Each dialog field holds the currently shown dialog of its kind. The show methods dismiss the
     * previous one first, and onDestroyView dismisses them all.
     */
    private AlertDialog resetDialog;

    private AlertDialog removeDialog;
    private AlertDialog syncTimeDialog;
    private AlertDialog successDialog;

    private IGatewaySettingPresenter presenter;
    private String deviceId;
    /**
     * Snapshot taken from the cache at view creation; it is not refreshed while the view lives.
     */
    private boolean deviceOnline;
    private Unbinder unbinder;
    /**
     * Stays false until the first GatewayUpdateEvent arrives, and is checked at every user action.
     */
    private boolean upgrading = false;

    /**
     * Null when the arguments or the cache entry are missing, in which case the gateway counts as
     * offline.
     */
    private GatewayDevice gatewayDevice;

    private void setupResetText() {

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // The phrase must occur in the formatted string, because indexOf returns -1 otherwise and
        // setSpan then throws. For example, if the phrase starts at character 9 and is 16 long,
        // both spans cover 9..25.
        String factorySettings = getResources().getString(R.string.camera_settings_factory_settings);
        String resetString = String.format(getResources().getString(R.string.camera_settings_reset_to), factorySettings);

        ssb.append(resetString);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Even when the phrase is clicked, reset is refused with a toast while an upgrade
                // is in progress.
                if (upgrading) {
                    ToastUtil.showToast(getActivity(), getString(R.string.camera_setting_base_station_upgrading_tip));
                    return;
                }
                showResetDialog();

            }

        }, resetString.indexOf(factorySettings), resetString.indexOf(factorySettings) + factorySettings.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReset.setText(ssb);

        // The colour depends on deviceOnline, so initData has to run before this method.
        int color = ContextCompat.getColor(getActivity(), deviceOnline ? R.color.dorbevo_text_theme : R.color.dorbevo_text_assistant27);
        ssb.setSpan(new ForegroundColorSpan(color), resetString.indexOf(factorySettings), resetString.indexOf(factorySettings) + factorySettings.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers touches to the ClickableSpan; without it the phrase
        // would not respond.
        tvReset.setMovementMethod(LinkMovementMethod.getInstance());
        tvReset.setText(ssb);
    }

    private void showRemoveDialog() {
        dismissRemoveDialog();

        // The gateway is looked up when the dialog opens, so the message uses the current cache
        // entry. If there is no entry, the name is an empty string.
        GatewayDevice cachedBaseStationDevice = (GatewayDevice) GatewayDeviceCache.getInstance().get(deviceId);
        removeDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(getActivity(), getResources().getString(R.string.remove_base_station),
                String.format(getResources().getString(R.string.remove_base_station_info), cachedBaseStationDevice == null ? "" : cachedBaseStationDevice.getName()),
                R.string.camera_settings_no_remove, R.string.camera_settings_remove,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        if (presenter != null) {
                            showLoading();
                            // Online state comes from the gateway object fetched when the dialog
                            // opened, read at the moment of confirming rather than from
                            // deviceOnline.
                            boolean isOnline = cachedBaseStationDevice != null && cachedBaseStationDevice.getOnline() == 1;
                            presenter.unbindGateway(deviceId, userId, userAccount, isOnline);
                        }
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    private void showResetDialog() {
        dismissResetDialog();
        resetDialog = DialogNewStyleUtil.showConfirmDialogWithTitleRes(getActivity(), R.string.camera_settings_reset, R.string.camera_settings_reset_info,
                R.string.cancel_upper_case, R.string.confirm_upper,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        if (presenter != null) {
                            showLoading();
                            presenter.factoryReset(deviceId);
                        }
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    private void showSyncTimeDialog() {
        dismissSyncTimeDialog();

        syncTimeDialog = DialogNewStyleUtil.showConfirmDialogWithTitleRes(getActivity(), R.string.cam_setting_sync_time_title,
                R.string.cam_setting_sync_time_content, R.string.cancel_upper_case, R.string.ok,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        if (presenter != null) {
                            try {
                                // An unparseable zone becomes 0. The offset is converted from
                                // milliseconds to whole seconds, so 3600000 becomes 3600.
                                float timezone = DataHelper.parseFloatOrZero(CountryUtil.getCurrentTimeZone());
                                int timeoffset = (int) (CountryUtil.getCurrentTimeOffsetMillis() / 1000);
                                DorbevoLog.debugCaller("-->> debug GatewaySettingFragment showSyncTimeDialog timeZone=" + timezone + " timeoffset= " + timeoffset);
                                showLoading();
                                presenter.setTime(deviceId, 1, timezone, timeoffset);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    private void showSyncTimeSuccessDialog() {
        dismissSuccessDialog();
        // Shown by onSetTimeResult only after a successful time sync.
        successDialog = DialogNewStyleUtil.showSingleButtonDialogResButton(getActivity(), getResources().getString(R.string.restart_camera),
                getResources().getString(R.string.cam_setting_sync_time_content_success), R.string.ok, false,
                new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {

                    }
                });
    }

    private void onSyncTimeClick() {
        if (upgrading) {
            ToastUtil.showToast(getActivity(), getString(R.string.camera_setting_base_station_upgrading_tip));
            return;
        }
        showSyncTimeDialog();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            deviceId = bundle.getString("INTENT_KEY_DEVICE_ID");
            gatewayDevice = (GatewayDevice) GatewayDeviceCache.getInstance().get(deviceId);
        }

        // Only an online value of 1 counts as online, and a missing gateway counts as offline.
        deviceOnline = gatewayDevice != null && gatewayDevice.getOnline() == 1;

        // The presenter is created with this fragment as its view. The dialogs and the resume
        // check test it for null before use.
        presenter = new GatewaySettingPresenterImpl(this);
    }

    private void dismissRemoveDialog() {
        if (removeDialog != null) {
            removeDialog.dismiss();
            removeDialog = null;
        }
    }

    private void dismissResetDialog() {
        if (resetDialog != null) {
            resetDialog.dismiss();
            resetDialog = null;
        }
    }

    private void dismissSyncTimeDialog() {
        if (syncTimeDialog != null) {
            syncTimeDialog.dismiss();
            syncTimeDialog = null;
        }
    }

    private void dismissSuccessDialog() {
        if (successDialog != null) {
            successDialog.dismiss();
        }
    }

    private void updateViewState() {
        // Each control gets its enabled state and its theme or greyed colour from deviceOnline.
        livRingtone.setEnabled(deviceOnline);
        livRingtone.setLabelTitleColor(deviceOnline ? getActivity().getResources().getColor(R.color.dorbevo_text_theme) : getActivity().getResources().getColor(R.color.dorbevo_text_assistant27));
        livRingtone.setArrowRes(deviceOnline ? R.drawable.right_arrow_gray : R.drawable.right_arrow_disable);
        tvRingtoneVolume.setTextColor(deviceOnline ? getActivity().getResources().getColor(R.color.dorbevo_text_theme) : getActivity().getResources().getColor(R.color.dorbevo_text_assistant27));
        brightBar.setEnabled(deviceOnline);
        tvReset.setEnabled(deviceOnline);
        livSyncTime.setEnabled(deviceOnline);
        livSyncTime.setLabelTitleColor(deviceOnline ? getActivity().getResources().getColor(R.color.dorbevo_text_theme) : getActivity().getResources().getColor(R.color.dorbevo_text_assistant27));
        livSyncTime.setLabelRightEnable(deviceOnline);
        livStorage.setEnabled(deviceOnline);
        livStorage.setLabelTitleColor(deviceOnline ? getActivity().getResources().getColor(R.color.dorbevo_text_theme) : getActivity().getResources().getColor(R.color.dorbevo_text_assistant27));
        livStorage.setArrowRes(!deviceOnline ? R.drawable.right_arrow_disable: R.drawable.right_arrow_gray);
        // When offline, tints the third layer of the progress drawable and the thumb. This
        // requires the progress drawable to be a LayerDrawable with at least three layers.
        if (!deviceOnline) {
            ((LayerDrawable) brightBar.getProgressDrawable()).getDrawable(2).setColorFilter(Color.parseColor("#3f000000"), PorterDuff.Mode.SRC);
            brightBar.getThumb().setColorFilter(Color.parseColor("#3f000000"),PorterDuff.Mode.SRC);
            brightBar.invalidate();
        }
        brightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Only warns; the drag still proceeds, but onStopTrackingTouch will not send the
                // value.
                if (upgrading) {
                    ToastUtil.showToast(getActivity(), getString(R.string.camera_setting_base_station_upgrading_tip));
                    return;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The volume is sent once on release, using the bar's final progress, rather than
                // on every change.
                if (presenter != null && !upgrading) {
                    showLoading();
                    presenter.setRingtoneVolume(deviceId, seekBar.getProgress());
                }
            }
        });
    }

    /**
     * The key must match the one read in initData.
     */
    public static Fragment newInstance(String deviceId) {
        Fragment fragment = new GatewaySettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY_DEVICE_ID", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSetTimeResult(String status) {
        // Callbacks can arrive after the view is gone, and this guard keeps them from touching
        // cleared views.
        if (isDestroyed2()) {
            return;
        }

        hideLoading();

        // Compared case-insensitively with "SUCCESS", so null or any other string counts as
        // failure.
        if ("SUCCESS".equalsIgnoreCase(status)) {
            showSyncTimeSuccessDialog();
            ToastUtil.showToast(getActivity(), R.string.dorbevo_success);
        } else {
            ToastUtil.showToast(getActivity(), R.string.dorbevo_fail);
        }
    }

    @Override
    public void onSetRingtoneVolumeResult(String result) {
        if (isDestroyed2()) {
            return;
        }

        hideLoading();

        // Success needs no message; only failure is reported.
        if ("SUCCESS".equalsIgnoreCase(result)) {
        } else {
            ToastUtil.showToast(getActivity(), R.string.dorbevo_fail);
        }
    }

    @Override
    public void onGetRingtoneVolumeResult(String result, int volume) {
        if (isDestroyed2()) {
            return;
        }

        hideLoading();

        // On failure the bar keeps its previous position and no message is shown.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            brightBar.setProgress(volume);
        }
    }

    @Override
    public void onDeleteGatewayResult(String result) {
        if (isDestroyed2()) {
            return;
        }

        hideLoading();

        if ("SUCCESS".equalsIgnoreCase(result)) {
           // Success closes the hosting activity.
           if (getActivity() != null) getActivity().finish();
        } else {
            ToastUtil.showToast(getActivity(), R.string.dorbevo_fail);
        }
    }

    @Override
    public void onFactoryResetResult(String result) {
        if (isDestroyed2()) {
            return;
        }

        hideLoading();

        if ("SUCCESS".equalsIgnoreCase(result)) {
            // Clears the stored child commands for this gateway. gatewayDevice is the cached
            // object from initData and may be null.
            DorbevoDeviceHelper.clearGatewayChildCmds(userAccount, gatewayDevice);
            ToastUtil.showToast(getActivity(), R.string.dorbevo_success);
        } else {
            ToastUtil.showToast(getActivity(), R.string.dorbevo_fail);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_gateway_setting, container, false);
        // Order matters: views are bound first, then initData sets deviceId and deviceOnline,
        // which updateViewState and setupResetText read.
        unbinder = ButterKnife.bind(this, view);
        initData();
        updateViewState();
        setupResetText();
        setupSyncTimeListener();
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so each view creation must be matched by a destroy.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            // Clears the bound view fields, so later callbacks rely on the isDestroyed2 checks
            // before touching views.
            unbinder.unbind();
        }

        dismissResetDialog();
        dismissRemoveDialog();
        dismissSyncTimeDialog();
        dismissSuccessDialog();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGatewayUpdateEvent(GatewayUpdateEvent event) {
        if (this.isDestroyed2()) {
            return;
        }

        if (event == null) {
            return;
        }

        // Only the volume bar is re-enabled or disabled here. The other controls check the flag
        // when they are tapped.
        upgrading = DorbevoDeviceHelper.isValidConnState(event.getUpdateStatus());
        brightBar.setEnabled(deviceOnline && !upgrading);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the volume on every resume, for example after returning from the ringtone
        // screen. It is skipped when offline, so no request goes to an unreachable gateway.
        if (presenter != null && deviceOnline) {
            showLoading();
            presenter.getRingtoneVolume(deviceId);
        }
    }

    @OnClick({R.id.btnRemove, R.id.livRingtone, R.id.livStorage})
    public void onViewClicked(View view) {
        // The upgrade check applies to all three click targets before dispatch.
        if (upgrading) {
            ToastUtil.showToast(getActivity(), getString(R.string.camera_setting_base_station_upgrading_tip));
            return;
        }
        int id = view.getId();
        if (id == R.id.btnRemove) {
            showRemoveDialog();
        } else if (id == R.id.livRingtone) {
            ChimeRingtoneActivity.launch(getActivity(), deviceId);
        } else if (id == R.id.livStorage) {
            DorbevoStorageActivity.start(getActivity(), "", deviceId,true, true);
        }
    }

    private void setupSyncTimeListener() {
        // A tap on the right-hand part goes through onSyncTimeClick, which also applies the
        // upgrade check.
        livSyncTime.setOnRightChangeListener(new LabelTextItemView.OnClickChangeListener() {
            @Override
            public void onRightClick() {
                onSyncTimeClick();
            }
        });
    }

}
