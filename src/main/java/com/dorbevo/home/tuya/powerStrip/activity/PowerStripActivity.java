/*
 * Shows one power strip: four outlet switches and a USB switch, their labels, an offline tip and
 * the device title. onCreate binds the views and wires the switch listeners. It then reads the
 * device id, registers a live device listener and creates the presenter, which loads the device
 * bean and dp state. Results come back through showDeviceInfo, showPlugList, onDeviceChanged and
 * showError, while the listener pushes dp and online changes. Both paths write the shared dps map
 * and isOnline flag, which updateSwitchStates and updateOnlineState render; switch toggles and row
 * taps act only while isOnline is true.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.PlugRenameEvent;
import com.dorbevo.home.bean.tuya.PowerStripName;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceHelpActivity;
import com.dorbevo.home.tuya.powerStrip.presenter.IPowerStripPresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PowerStripPresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripView;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.SwitchButtonUtil;
import com.suke.widget.SwitchButton;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PowerStripActivity extends BaseActivity implements IPowerStripView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.btnPlugSwitch1)
    SwitchButton btnPlugSwitch1;
    @BindView(R.id.btnPlugSwitch2)
    SwitchButton btnPlugSwitch2;
    @BindView(R.id.btnPlugSwitch3)
    SwitchButton btnPlugSwitch3;
    @BindView(R.id.btnPlugSwitch4)
    SwitchButton btnPlugSwitch4;
    @BindView(R.id.btnPlugSwitchUsb)
    SwitchButton btnPlugSwitchUsb;
    @BindView(R.id.tvOffline)
    TextView tvOffline;
    @BindView(R.id.tvUsb)
    TextView tvUsb;
    @BindView(R.id.tvPlug1)
    TextView tvPlug1;
    @BindView(R.id.tvPlug2)
    TextView tvPlug2;
    @BindView(R.id.tvPlug3)
    TextView tvPlug3;
    @BindView(R.id.tvPlug4)
    TextView tvPlug4;

    /**
     * PowerStripName entries kept by showPlugList; updatePlugNames reads them for the labels, and
     * the menu button hands them to the settings screen.
     */
    private List plugNames = new ArrayList();
    private String deviceId;
    /**
     * Starts false, so switch toggles and row taps do nothing until showDeviceInfo or
     * onStatusChanged reports the device online.
     */
    private boolean isOnline;
    private boolean isShare;
    private ITuyaDevice tuyaDevice;
    private Dialog privacyDialog;
    /**
     * Last known dp map: updateDeviceInfo replaces it whole, onDpUpdate merges into it key by key,
     * and updateSwitchStates reads it.
     */
    private Map dps;

    /**
     * The device id travels under the same extra key that initData reads back.
     */
    public static void start(Activity activity, String devId) {
        Intent intent = new Intent(activity, PowerStripActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", devId);
        activity.startActivity(intent);
    }

    /**
     * Created in initData after initDevice; it stays null when the activity finishes for lack of a
     * launch intent, hence the null check in onDestroy.
     */
    private IPowerStripPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_strip);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; rename events then reload the device through
        // onPlugRenameEvent.
        EventBus.getDefault().register(this);

        // initView runs first so the switch listeners exist before any device data arrives; with
        // isOnline still false, controlPlug sends nothing.
        initView();
        initData();
    }

    private void initData() {
        // Without a launch intent there is no device id, so the screen closes before the device
        // instance or presenter is created.
        if(getLaunchIntent() == null) {
            finish();
            return;
        }

        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");

        initDevice();

        presenter = new PowerStripPresenterImpl(this, deviceId);
        // Loads the bean and then asks for dp state; the answers come back through the
        // IPowerStripView callbacks.
        presenter.loadDeviceBean(deviceId);
        presenter.requestDpState(deviceId);
    }

    private void initView() {
        tvTitle.setText(R.string.power_strip);
        ivRight.setImageResource(R.drawable.menu_setting_icon_state_list);

        initSwitchListeners();

        setupOfflineTip();
    }

    private void initDevice() {
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId);
        tuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String s) {
                // parseDps turns the pushed string into a map; when it yields null the previous
                // dps is kept and still rendered below.
                Map<String, Object> inputDps = DeviceHelper.getInstance().parseDps(s);
                if(inputDps != null) {
                    if(dps == null) {
                        dps = inputDps;
                    } else {
                        // Only keys already known are updated
                        for (Map.Entry<String, Object> entry : inputDps.entrySet()) {
                            // Keys missing from dps are dropped: pushing {1:true, 99:5} onto
                            // {1:false} leaves {1:true}. A push that arrives before any map exists
                            // becomes the whole map instead.
                            if(dps.containsKey(entry.getKey())) {
                                dps.put(entry.getKey(), inputDps.get(entry.getKey()));
                            }
                        }
                    }
                }
                // Runs even when this push parsed to null, as long as an earlier map exists.
                if(dps != null) {
                    updateSwitchStates();
                }
            }

            @Override
            public void onRemoved(String devId) {
                // The home screen is told a device was removed so it refreshes, and this screen
                // then closes.
                HomeActivity.startHomeWithRefresh(PowerStripActivity.this, "TYPE_REMOVE_DEVICE");
                finish();
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                // The flag is stored before the refresh, which reads it.
                isOnline = online;
                updateOnlineState();
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {
                presenter.onDevInfoUpdate(devId);
            }
        });
    }

    private void updateOnlineState() {
        // Offline shows the tip and disables all five switches; online hides the tip and enables
        // them.
        tvOffline.setVisibility(isOnline ? View.GONE : View.VISIBLE);

        btnPlugSwitch1.setEnabled(isOnline);
        btnPlugSwitch2.setEnabled(isOnline);
        btnPlugSwitch3.setEnabled(isOnline);
        btnPlugSwitch4.setEnabled(isOnline);
        btnPlugSwitchUsb.setEnabled(isOnline);
    }

    private void updatePlugNames() {
        // Matches each entry's code case-insensitively against the helper's codes; entries that
        // match none are ignored. An empty name falls back to a fixed label, so a plug1 entry with
        // an empty name shows plug1.
        for (PowerStripName powerStripName : (List<PowerStripName>)plugNames) {
            if(powerStripName.getCode().equalsIgnoreCase(PowerStripHelper.getInstance().getUsbCode())) {
                tvUsb.setText(TextUtils.isEmpty(powerStripName.getName()) ? "USB" : powerStripName.getName());
            } else if(powerStripName.getCode().equalsIgnoreCase(PowerStripHelper.getInstance().getPlug1Code())) {
                tvPlug1.setText(TextUtils.isEmpty(powerStripName.getName()) ? "plug1" : powerStripName.getName());
            } else if(powerStripName.getCode().equalsIgnoreCase(PowerStripHelper.getInstance().getPlug2Code())) {
                tvPlug2.setText(TextUtils.isEmpty(powerStripName.getName()) ? "plug2" : powerStripName.getName());
            } else if(powerStripName.getCode().equalsIgnoreCase(PowerStripHelper.getInstance().getPlug3Code())) {
                tvPlug3.setText(TextUtils.isEmpty(powerStripName.getName()) ? "plug3" : powerStripName.getName());
            } else if(powerStripName.getCode().equalsIgnoreCase(PowerStripHelper.getInstance().getPlug4Code())) {
                tvPlug4.setText(TextUtils.isEmpty(powerStripName.getName()) ? "plug4" : powerStripName.getName());
            }
        }
    }

    private void initSwitchListeners() {
        // Each switch sends its own dp id. updateSwitchStates flips switches with
        // setChecked with the effect off, so these handlers react to user changes and never echo device state
        // back.
        btnPlugSwitch1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                controlPlug(PowerStripHelper.getInstance().getPlug1DpId(), isChecked);
            }
        });

        btnPlugSwitch2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                controlPlug(PowerStripHelper.getInstance().getPlug2DpId(), isChecked);
            }
        });

        btnPlugSwitch3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                controlPlug(PowerStripHelper.getInstance().getPlug3DpId(), isChecked);
            }
        });

        btnPlugSwitch4.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                controlPlug(PowerStripHelper.getInstance().getPlug4DpId(), isChecked);
            }
        });

        btnPlugSwitchUsb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                controlPlug(PowerStripHelper.getInstance().getUsbDpId(), isChecked);
            }
        });
    }

    /**
     * An offline change is dropped, and the switch keeps its new position until the next
     * updateSwitchStates compares it with dps.
     */
    private void controlPlug(String dpId, boolean isChecked) {
        if(isOnline) {
            presenter.setDpSwitch(dpId, isChecked);
        }
    }

    private void setupOfflineTip() {
        // The help word is formatted into the tip and then turned into a link. The tip string must
        // contain a placeholder for it, since an indexOf of -1 would make setSpan throw.
        String helpDoc = getResources().getString(R.string.help_upper_letter);

        String tip = String.format(getResources().getString(R.string.device_offline_tip), helpDoc);

        SpannableStringBuilder sb = new SpannableStringBuilder();

        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
        sb.append(tip);

        ClickableSpan docClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                DeviceHelpActivity.start(PowerStripActivity.this, "add_power_strip");
            }
        };

        // The span covers the first occurrence of the help word; tapping it opens the power strip
        // help page.
        sb.setSpan(docClickableSpan, tip.indexOf(helpDoc), tip.indexOf(helpDoc) + helpDoc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOffline.setText(sb);

        //set color
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.theme_blue));
        // The color span is added to the builder after the first setText, so the text is set again
        // below to show both spans.
        sb.setSpan(colorSpan1, tip.indexOf(helpDoc), tip.indexOf(helpDoc) + helpDoc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());

        tvOffline.setText(sb);
    }

    /**
     * Title and dps come from the bean; dps is replaced whole here, unlike the key-by-key merge in
     * onDpUpdate.
     */
    private void updateDeviceInfo(DeviceBean deviceBean) {
        tvTitle.setText(deviceBean.getName());
        dps = deviceBean.getDps();
        updateSwitchStates();
    }

    // Shared devices ask for the terms until the user has agreed to them
    private void checkPrivacyPolicy() {
        if(!isShare) {
            return;
        }
        // Agreement is stored per region and device id; onConfirm7 sets it, so the dialog stops
        // appearing once confirmed.
        if(!BasisData.getInstance().isTuyaSharePrivacy(savedRegion, deviceId)) {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        // Any dialog still open is dismissed first, so only one is referenced and onDestroy can
        // close it.
        dismissPrivacyDialog();
        privacyDialog = DialogNewStyleUtil.showPrivacyDialog(this, new DialogNewStyleUtil.OnClickPrivacyButtonListener() {
            @Override
            public void onTermsClick() {
                WebViewActivity.startWithDefaults(PowerStripActivity.this, CommonUtil.getTermsOfServiceUrl(),
                        PowerStripActivity.this.getString(R.string.terms_of_service));
            }

            @Override
            public void onPrivacyPolicyClick() {
                // The privacy page is chosen by the current country code.
                WebViewActivity.startWithDefaults(PowerStripActivity.this, CommonUtil.getPrivacyPolicyUrlForRegion(CommonUtil.getCountryCode()),
                        PowerStripActivity.this.getString(R.string.privacy_policy));
            }

            @Override
            public void onConfirm7() {
                BasisData.getInstance().setTuyaSharePrivacy(PowerStripActivity.this.savedRegion, PowerStripActivity.this.deviceId, true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlugRenameEvent(PlugRenameEvent event) {
        // A rename made elsewhere reloads the bean and dp state, so the title and labels pick it
        // up.
        presenter.loadDeviceBean(deviceId);
        presenter.requestDpState(deviceId);
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.rlContainerSwitch1, R.id.rlContainerSwitch2, R.id.rlContainerSwitch3,
            R.id.rlContainerSwitch4, R.id.llContainerSwitchUsb})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                // The settings screen receives the filtered plug names collected by showPlugList.
                PowerStripSettingActivity.launch(this, deviceId, isShare, plugNames);
                break;
            case R.id.rlContainerSwitch1:
                // Each row opens the per-outlet screen for its own dp id, and only while online;
                // offline taps do nothing.
                if(isOnline) {
                    PowerStripPlugActivity.launch(this, deviceId, PowerStripHelper.getInstance().getPlug1DpId());
                }
                break;
            case R.id.rlContainerSwitch2:
                if(isOnline) {
                    PowerStripPlugActivity.launch(this, deviceId, PowerStripHelper.getInstance().getPlug2DpId());
                }
                break;
            case R.id.rlContainerSwitch3:
                if(isOnline) {
                    PowerStripPlugActivity.launch(this, deviceId, PowerStripHelper.getInstance().getPlug3DpId());
                }
                break;
            case R.id.rlContainerSwitch4:
                if(isOnline) {
                    PowerStripPlugActivity.launch(this, deviceId, PowerStripHelper.getInstance().getPlug4DpId());
                }
                break;
            case R.id.llContainerSwitchUsb:
                if(isOnline) {
                    PowerStripPlugActivity.launch(this, deviceId, PowerStripHelper.getInstance().getUsbDpId());
                }
                break;
            default:
                break;
        }
    }

    private void updateSwitchStates() {
        // Each switch is compared with its dp in dps and toggled only on a mismatch, so an
        // unchanged state leaves it alone. For example, if plug2 is shown off while its dp reads
        // on, only btnPlugSwitch2 flips.
        boolean plug1On = PowerStripHelper.getInstance().isSwitchOn(dps, PowerStripHelper.getInstance().getPlug1DpId());
        boolean plug2On = PowerStripHelper.getInstance().isSwitchOn(dps, PowerStripHelper.getInstance().getPlug2DpId());
        boolean plug3On = PowerStripHelper.getInstance().isSwitchOn(dps, PowerStripHelper.getInstance().getPlug3DpId());
        boolean plug4On = PowerStripHelper.getInstance().isSwitchOn(dps, PowerStripHelper.getInstance().getPlug4DpId());
        boolean usbOn = PowerStripHelper.getInstance().isSwitchOn(dps, PowerStripHelper.getInstance().getUsbDpId());
        if(btnPlugSwitch1.isChecked() != plug1On) {
            btnPlugSwitch1.setEnableEffect(false);
            SwitchButtonUtil.toggleNoCallback(btnPlugSwitch1);
            btnPlugSwitch1.setEnableEffect(true);
        }
        if(btnPlugSwitch2.isChecked() != plug2On) {
            btnPlugSwitch2.setEnableEffect(false);
            SwitchButtonUtil.toggleNoCallback(btnPlugSwitch2);
            btnPlugSwitch2.setEnableEffect(true);
        }
        if(btnPlugSwitch3.isChecked() != plug3On) {
            btnPlugSwitch3.setEnableEffect(false);
            SwitchButtonUtil.toggleNoCallback(btnPlugSwitch3);
            btnPlugSwitch3.setEnableEffect(true);
        }
        if(btnPlugSwitch4.isChecked() != plug4On) {
            btnPlugSwitch4.setEnableEffect(false);
            SwitchButtonUtil.toggleNoCallback(btnPlugSwitch4);
            btnPlugSwitch4.setEnableEffect(true);
        }
        if(btnPlugSwitchUsb.isChecked() != usbOn) {
            btnPlugSwitchUsb.setEnableEffect(false);
            SwitchButtonUtil.toggleNoCallback(btnPlugSwitchUsb);
            btnPlugSwitchUsb.setEnableEffect(true);
        }
    }

    @Override
    public void showDeviceInfo(DeviceBean deviceBean) {
        // A null bean is ignored and leaves the screen as it was.
        if(deviceBean != null) {
            // The helper gets the bean before updateDeviceInfo renders the switch states through
            // it.
            PowerStripHelper.getInstance().updateDeviceBean(deviceBean);
            // isShare and isOnline are set before updateOnlineState and checkPrivacyPolicy, which
            // read them.
            isShare = deviceBean.isShare;
            isOnline = deviceBean.getIsOnline();
            updateDeviceInfo(deviceBean);
            updateOnlineState();
            checkPrivacyPolicy();
        }
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        // Presenter callbacks can arrive after the screen is destroyed and are dropped then.
        if(isDestroyed()) {
            return;
        }

        ErrorHandleUtil.toastTuyaError(this, errorCode);
    }

    @Override
    public void showPlugList(List list) {
        if(isDestroyed()) {
            return;
        }

        // The list is cleared even when the new one is empty, but the labels are rewritten only
        // when it has entries, so otherwise they keep their old text.
        plugNames.clear();

        if(CollectionUtil.isNotEmpty(list)) {
            for (PowerStripName powerStripName : (List<PowerStripName>)list) {
                // Keeps codes containing switch except switch_all: switch_1 is kept, while
                // switch_all and countdown_1 are not.
                if(powerStripName.getCode().contains("switch") && !powerStripName.getCode().equals("switch_all")) {
                    plugNames.add(powerStripName);
                }
            }

            updatePlugNames();
        }
    }

    @Override
    public void onDeviceChanged(DeviceBean deviceBean) {
        // Only the title is refreshed here; dps and the online state are untouched.
        if(isDestroyed() || deviceBean == null) {
            return;
        }

        tvTitle.setText(deviceBean.getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // The dialog is closed so it does not outlive the activity window.
        dismissPrivacyDialog();

        // The checks cover a screen that finished in initData before creating these; removing the
        // listener stops device pushes from reaching destroyed views.
        if (this.tuyaDevice != null) {
            this.tuyaDevice.unRegisterDevListener();
            this.tuyaDevice.onDestroy();
        }

        if(this.presenter != null) {
            this.presenter.release();
        }
    }

    private void dismissPrivacyDialog() {
        // Clearing the field makes a repeated call do nothing.
        if(privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }
}
