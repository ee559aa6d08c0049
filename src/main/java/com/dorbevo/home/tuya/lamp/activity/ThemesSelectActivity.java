/*
 * Shows a three-column grid of lamp scene themes for one device and sends the chosen theme to the
 * device through a presenter. On creation it reads the device id and a flag from the launch
 * intent, registers with EventBus and with the lamp monitor singleton, and builds the list: eight
 * fixed presets, up to two stored custom themes and, while a custom slot is free, an add item. The
 * presenter reports device state back through showDevice, which highlights the active theme and
 * closes the screen when the work mode is not "scene". Theme add, update and delete results come
 * back as EventBus events and are applied to the adapter; onDestroy undoes both registrations and
 * releases the presenter.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.LampWorkModeEvent;
import com.dorbevo.home.bean.eventBus.ThemeOperateEvent;
import com.dorbevo.home.bean.tuya.ThemeBean;
import com.dorbevo.home.common.helper.tuya.device.LampMonitorHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.lamp.adapter.ThemesAdapter;
import com.dorbevo.home.tuya.lamp.presenter.IThemesSelectPresenter;
import com.dorbevo.home.tuya.lamp.presenter.ThemesSelectPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.IThemesSelectView;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.titlebar.TitleBarView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the title bar's listener and the lamp monitor's listener; several
 * of the listener callbacks below are left empty.
 */
public class ThemesSelectActivity extends BaseActivity implements IThemesSelectView, TitleBarView.TitleBarEventsListenter, LampMonitorHelper.ILampListener {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    @BindView(R.id.theme_select)
    RecyclerView rcvTheme;

    @BindView(R.id.ivThemeBack)
    ImageView ivThemeBack;

    /**
     * Holds the custom themes, keyed by device id followed by the slot digit.
     */
    private GlobalPrefs prefs;

    private IThemesSelectPresenter presenter;
    private ThemesAdapter themesAdapter;

    private String deviceId;
    /**
     * True when the lamp is not yet in "scene" mode and must be switched before its state is
     * loaded.
     */
    private boolean needSendThemeMode;
    private String themeColor;
    /**
     * Last data point map read in showDevice.
     */
    private Map dps;
    /**
     * List handed to the adapter; add events insert at size minus one, which is just before its
     * last item.
     */
    private List themes;
    /**
     * Type 1 item that opens the editor in add mode instead of sending a theme.
     */
    private ThemeBean addThemeBean;

    /**
     * Presets take positions 0 to 7, so custom themes land at 8 and 9, the positions the click
     * handlers treat as custom. Needs prefs and deviceId, so it runs last in initData.
     */
    private List loadThemes() {

        List themes = new ArrayList();

        // The first argument is the item type: 0 for a sendable theme, 1 for the add item checked
        // in onThemeClick.
        themes.add(new ThemeBean(0, getResources().getString(R.string.focused), 
                R.drawable.focused_theme_select_state,
                "000e0d00002e03e8000000c80000"));
        themes.add(new ThemeBean(0, getResources().getString(R.string.natural),
                R.drawable.natural_theme_select_state,
                "010e0d0000000000000003e8012c"));
        themes.add(new ThemeBean(0, getResources().getString(R.string.active),
                R.drawable.active_theme_select_state,
                "020e0d000043012c03e800000000"));
        themes.add(new ThemeBean(0, getResources().getString(R.string.calm),
                R.drawable.calm_theme_select_state,
                "030e0d0000b702bc032000000000"));
        themes.add(new ThemeBean(0, getResources().getString(R.string.romantic),
                R.drawable.romantic_theme_select_state,
                "040e0d000162035203e800000000"));
        themes.add(new ThemeBean(0, getResources().getString(R.string.cheerful),
                R.drawable.cheerful_theme_select_state,
                "050e0d00002203b603e800000000"));
        themes.add(new ThemeBean(0, getResources().getString(R.string.playful),
                R.drawable.playful_theme_select_state,
                "060e0d000149035203e800000000"));
        // The longer value is joined from several pieces and sent as one string.
        themes.add(new ThemeBean(0, getResources().getString(R.string.floating),
                R.drawable.floating_theme_select_state,
                "07646402000002bc03e800000000"
                        + "646402007802bc03e80000000064640200f002bc03e800000000"
                        + "646402003d02bc03e80000000064640200ae02bc03e800000000"
                        + "646402011302bc03e800000000"));

        // custom themes are stored per device in slots 8 and 9; the first empty slot shows the add item
        ThemeBean firstCustomTheme = prefs.getThemeBean(deviceId + "8");
        // Returning here skips slot 9 while slot 8 is empty. The list therefore holds 9 or 10
        // items: with slot 8 stored and slot 9 empty it has 10, with the add item at index 9.
        if (firstCustomTheme == null) {
            addThemeBean = new ThemeBean(1, getResources().getString(R.string.theme), R.drawable.theme_add, "");
            themes.add(addThemeBean);
            return themes;
        } else {
            themes.add(firstCustomTheme);
        }

        ThemeBean secondCustomTheme = prefs.getThemeBean(deviceId + "9");
        if (secondCustomTheme == null) {
            addThemeBean = new ThemeBean(1, getResources().getString(R.string.theme), R.drawable.theme_add, "");
            themes.add(addThemeBean);
            return themes;
        } else {
            themes.add(secondCustomTheme);
        }
        return themes;
    }

    /**
     * The extra keys must match those read in initData, and the enter animation pairs with the
     * exit animation set in finish.
     */
    public static void start(Activity activity, String deviceId, boolean needSendThemeMode) {
        Intent intent = new Intent(activity, ThemesSelectActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_NEED_SEND_THEME_MODE", needSendThemeMode);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_theme_in, R.anim.activity_theme_null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContent();
        setContentView(R.layout.activity_lamp_theme);
        // Views must be bound before initView uses them, and initData must run before initView
        // because it builds the adapter and theme list.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
        initView();
    }

    private void initData() {
        // With no launch intent the screen is finished before any state is read.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        prefs = GlobalPrefs.getInstance(this);
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        needSendThemeMode = getLaunchIntent().getBooleanExtra("INTENT_KEY_NEED_SEND_THEME_MODE", false);
        themesAdapter = new ThemesAdapter(this, deviceId);
        // Cleared again in onDestroy so the singleton stops calling back into this activity.
        LampMonitorHelper.getInstance().setListener4(this);
        presenter = new ThemesSelectPresenterImpl(this, deviceId);
        // showDevice closes the screen unless the work mode is "scene". Callers that open it
        // from another mode pass true so the lamp is switched first; the device's answer to that
        // switch (onDpUpdate) loads it then.
        if (!needSendThemeMode) {
            presenter.loadTheme(deviceId);
        }
        if (needSendThemeMode) {
            // 发送切换模式指令
            presenter.applyTheme(PowerStripHelper.getInstance().getWorkModeDpId(), "scene");
        }
        // Built last because loadThemes needs prefs and deviceId.
        themes = loadThemes();
    }

    /**
     * Each data point report reloads the device through the presenter, which ends in showDevice;
     * nothing is done once the activity is destroyed.
     */
    @Override
    public void onDpUpdate(String deviceId, String dpStr) {
        if (this.isDestroyed()) return;
        if (presenter != null) {
            presenter.loadTheme(deviceId);
        }
    }

    private void initView() {
        // Three columns, so ten items fill rows of 3, 3, 3 and 1.
        rcvTheme.setLayoutManager(new GridLayoutManager(this, 3));
        rcvTheme.setAdapter(themesAdapter);
        themesAdapter.setData(themes);
        titlebar.setTitleBarEventsListenter(this);
        themesAdapter.setThemeListener(new ThemesAdapter.ThemeItemListener() {
            @Override
            public void onThemeChanged(int position, ThemeBean item) {
                String theme = item.getValue();
                int c = 8;
                String value = "";
                // Presets are sent as stored. Custom values get "0" plus the slot, e.g. slot 9
                // sends "09" followed by the colours. showDevice reads that second character
                // back as the position.
                if (position < c) {
                    // Sent to the scene data point id supplied by PowerStripHelper.
                    presenter.applyTheme(PowerStripHelper.getInstance().getSceneDpId(), theme);
                } else {
                    // custom themes are sent with their slot number as prefix
                    value = "0" + position + theme;
                    DorbevoLog.debug("-->>  debug value  onChangedTheme   " + theme + "  position  " + position);
                    presenter.applyTheme(PowerStripHelper.getInstance().getSceneDpId(), value);
                }
            }

            @Override
            public void onThemeModify(int position, ThemeBean item) {
                // Only stored custom themes open the editor in update mode; presets and the add
                // item are ignored.
                if (position < 8 || item.getType() == 1) {
                    return;
                }
                CustomizeThemeActivity.start(ThemesSelectActivity.this, deviceId, item, "lamp_theme_update", position);
            }

            @Override
            public void onThemeClick(int position, ThemeBean item) {
                // The editor's result returns as a ThemeOperateEvent with type "lamp_theme_add"
                // and is handled in onThemeOperateEvent.
                if (item.getType() == 1) {
                    DorbevoLog.debug("-->> debug themeSelect position" + position);
                    CustomizeThemeActivity.start(ThemesSelectActivity.this, deviceId, item, "lamp_theme_add", position);
                } else {
                    // Only presets move the highlight here. For custom slots the highlight comes
                    // from the device state in showDevice.
                    if (position >= 8) {
                        // Same prefixing as in onThemeChanged: position 8 sends "08" followed by
                        // the stored value.
                        presenter.applyTheme(PowerStripHelper.getInstance().getSceneDpId(), "0" + position + item.getValue());
                    } else {
                        presenter.applyTheme(PowerStripHelper.getInstance().getSceneDpId(), item.getValue());
                        themesAdapter.setSelectedPosition(position);
                    }
                }
            }
        });
    }

    @Override
    public void showDevice(DeviceBean deviceBean) {
        // A null device leaves both the highlight and the screen as they are.
        if (deviceBean != null) {
            PowerStripHelper.getInstance().updateDevice(deviceBean);
            dps = deviceBean.getDps();
            String theme =  PowerStripHelper.getInstance().getSceneData(dps);
            if (!TextUtils.isEmpty(theme)) {
                if (theme != null && theme.length() >= 2) {
                    // The second character is parsed as a decimal digit: the preset "030e0d…"
                    // gives 3, the calm preset's index, and a custom "09…" gives 9.
                    int p = Integer.valueOf(theme.substring(1, 2));
                    themesAdapter.setSelectedPosition(p);
                }
            }
            // Any work mode other than "scene" closes the screen, which is why callers that open
            // it from another mode ask for a switch first.
            String mode = PowerStripHelper.getInstance().getWorkMode(dps);
            if (!mode.equals("scene")) {
                finish();
            }
        }
    }

    /**
     * Posts LampWorkModeEvent(true) before closing, as the slide-back and back-key paths below
     * also do.
     */
    @OnClick(R.id.ivThemeBack)
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.ivThemeBack:
                EventBus.getDefault().post(new LampWorkModeEvent(true));
                finish();
                break;
            default:break;
        }
    }

    /**
     * Required by ILampListener; this screen does nothing on removal, on status or network changes
     * or on info updates.
     */
    @Override
    public void onRemoved(String adnId) {

    }

    @Override
    public void onStatusChanged(String deviceId, boolean online) {

    }

    @Override
    public void onNetworkStatusChanged(String deviceId, boolean online) {

    }

    @Override
    public void onDevInfoUpdate(String deviceId) {

    }

    /**
     * Runs on the main thread, so the adapter can be changed directly; the operation strings match
     * those passed to CustomizeThemeActivity.start, plus "lamp_theme_del".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeOperateEvent(ThemeOperateEvent event) {
        if (event.getOperateType().equals("lamp_theme_add")) {
            String themeName = event.getName();
            themeColor = event.getThemeColor();
            // The icon and the value to send are both derived from the chosen colour by
            // PowerStripHelper; the colour itself is also kept on the bean.
            ThemeBean addTheme = new ThemeBean(0, themeName, PowerStripHelper.getInstance().getThemeIcon(themeColor), PowerStripHelper.getInstance().getValueByColor(themeColor), themeColor);
            // Inserts before the last item. With 8 presets plus the add item (9 entries) the new
            // theme goes to index 8.
            themesAdapter.addTheme(themes.size() - 1, addTheme);
            DorbevoLog.debug("-->> debug onThemeOperateEvent LAMP_THEME_ADD  themeColor  " + themeColor);
        } else if (event.getOperateType().equals("lamp_theme_update")) {
            String themeName = event.getName();
            themeColor = event.getThemeColor();
            int p = event.getPosition();
            // Updates the theme in place at the position the editor was opened with.
            themesAdapter.updateTheme(p, themeName, themeColor);
            DorbevoLog.debug("-->> debug onThemeOperateEvent LAMP_THEME_UPDATE themeColor " + themeColor + "  themeName    " + themeName);
        } else if (event.getOperateType().equals("lamp_theme_del")) {
            int p = event.getPosition();
            themesAdapter.removeData(p);
            DorbevoLog.debug("-->> debug onThemeOperateEvent LAMP_THEME_DEL position " + p);
        }
    }

    @Override
    public void onSceneSwitched(String sceneName) {

    }

    @Override
    public void onPowerStripResult(String mode) {

    }

    /**
     * Undoes the EventBus and lamp monitor registrations from onCreate and initData, then releases
     * the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LampMonitorHelper.getInstance().setListener4(null);
        presenter.release();
    }

    /**
     * Pairs the exit animation with the enter animation set in start.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_theme_null, R.anim.activity_theme_out);
    }

    /**
     * The title bar's back action opens the home screen with a refresh type instead of just
     * finishing.
     */
    @Override
    public void backEvent() {
        HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_GROUP");
    }

    @Override
    public void rightEvent() {
        // A device missing from the SDK cache is treated as not shared.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        boolean isShare = (deviceBean == null ? false : deviceBean.getIsShare());
        LampSettingActivity.start(this, deviceId, isShare);
    }

    @Override
    public void textEvent() {

    }

    @Override
    public void onSlideBack() {
        super.onSlideBack();
        EventBus.getDefault().post(new LampWorkModeEvent(true));
    }

    /**
     * Posts the event on the back key, then defers to the default handling so back still closes
     * the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LampWorkModeEvent(true));
        }
        return super.onKeyDown(keyCode, event);
    }
}
