/*
 * Runs the app's main screen: a ViewPager of camera, home, store and mine fragments with a custom
 * bottom bar, restoring the last chosen tab from preferences. A presenter loads homes, home
 * detail, user info and active messages and answers through the IHomeView callbacks. DeviceManager
 * listener callbacks and EventBus subscribers trigger reloads and tab switches. While the camera
 * tab is visible and permissions, location and Bluetooth allow, a BLE scan feeds an add-device
 * popup, and leaving the tab or pausing stops it. A one-time rating prompt leads into a
 * notification prompt, and a handler countdown limits how long the loading dialog stays up.
 */
package com.dorbevo.home.home.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtafen.yrbridge.YRMiddleRequestManger;
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController;
import com.mivizo.logger.YRLog;
import com.mivizo.logger.xlog.XLogHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.bean.push.PushActiveMessageExtras;
import com.dorbevo.common.bean.push.PushBellCallingMessageExtras;
import com.dorbevo.common.bluetooth.BluetoothHelper;
import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.notify.NotificationUtil;
import com.dorbevo.common.utils.tool.SystemUtil;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.base.ActivityStack;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.DorbevoCrashHandler;
import com.dorbevo.home.base.activity.BaseBluetoothActivity;
import com.dorbevo.home.base.widget.WidgetManager;
import com.dorbevo.home.bean.eventBus.CamRemoveEvent;
import com.dorbevo.home.bean.eventBus.GoogleRateEvent;
import com.dorbevo.home.bean.eventBus.HomeDeviceEvent;
import com.dorbevo.home.bean.eventBus.HomeEvent;
import com.dorbevo.home.bean.eventBus.HomeFamilyChangeEvent;
import com.dorbevo.home.bean.eventBus.HomeLoadingEvent;
import com.dorbevo.home.bean.eventBus.HomePositionEvent;
import com.dorbevo.home.bean.eventBus.MsgCountUpdateEvent;
import com.dorbevo.home.bean.eventBus.StoreEvent;
import com.dorbevo.home.bean.eventBus.TuYaHomeEvent;
import com.dorbevo.home.bean.eventBus.UserCloudUpdateEvent;
import com.dorbevo.home.bean.tuya.DeviceBleInfoBean;
import com.dorbevo.home.common.cache.DeviceInfoCache;
import com.dorbevo.home.common.cache.UserCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.common.helper.tuya.bluetooth.AddTuYaBleListener;
import com.dorbevo.home.common.helper.tuya.bluetooth.TuYaBlueToothScanHelper;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.home.adapter.FixedFragmentPagerAdapter;
import com.dorbevo.home.home.fragment.HomeCamFragment;
import com.dorbevo.home.home.fragment.HomeFragment;
import com.dorbevo.home.home.fragment.HomeMineFragment;
import com.dorbevo.home.home.fragment.HomeStoreFragment;
import com.dorbevo.home.home.presenter.IMyHomePresenter;
import com.dorbevo.home.home.presenter.MyHomePresenterImpl;
import com.dorbevo.home.home.view.IHomeView;
import com.dorbevo.home.platformbridge.iot.IotCoreDeviceManagerCallback;
import com.dorbevo.home.platformbridge.iot.IotCoreDeviceProcessor;
import com.dorbevo.home.platformbridge.iot.IotCoreMqttProcessor;
import com.dorbevo.home.platformbridge.iot.IotCorePlatformDeviceManager;
import com.dorbevo.home.platformbridge.iot.IotSmartBleProcessor;
import com.dorbevo.home.platformbridge.iot.IotSmartConfigNetProcessor;
import com.dorbevo.home.platformbridge.iot.IpcCoreMqttProcessor;
import com.dorbevo.home.push.TrackAnalytics;
import com.dorbevo.home.push.notification.NotificationManager;
import com.dorbevo.home.tuya.device.deviceManager.DeviceManager;
import com.dorbevo.home.tuya.device.view.IDoorbellCallingView;
import com.dorbevo.home.tuya.scan.activity.TuYaBlueToothScanDeviceActivity;
import com.dorbevo.home.util.ConstantValue;
import com.dorbevo.home.util.CrashUtils;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.EventTrack;
import com.dorbevo.home.util.GooglePlayRateUtil;
import com.dorbevo.home.util.TestManager;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.AddTuYaBlePopupWindows;
import com.dorbevo.home.widget.CanScrollViewPager;
import com.dorbevo.network.base.bean.PushCode;
import com.dorbevo.network.base.bean.entity.ActiveMessage;
import com.dorbevo.network.base.bean.entity.UserInfoResult;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The one instance is the presenter's view, the DeviceManager home change and home status
 * listener, and the doorbell calling view, so each of those callbacks lands in this activity.
 */
public class HomeActivity extends BaseBluetoothActivity implements ViewPager.OnPageChangeListener, IHomeView, IDoorbellCallingView, DeviceManager.IHomeChangeListenerCallBack, DeviceManager.IHomeStatusListenerCallBack{

    /**
     * Key under which the IoT and IPC connection callbacks are registered and later unregistered
     * in onDestroy, so both calls must use the same value.
     */
    private final String tag = HomeActivity.class.getSimpleName();

    /**
     * Last home applied by applyHomeBean; checkDialogSequence reads its device lists to decide
     * whether the rating prompt applies.
     */
    private HomeBean homeBean;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Tab positions follow the fragment order set in initViewPager: camera 0, home 1, store 2,
     * then mine.
     */
    private final int camTabIndex = 0;
    private final int homeTabIndex = 1;
    private final int storeTabIndex = 2;
    /**
     * Not final because updateMineTabIndex sets it: 3 when the store tab exists, 2 when it is
     * hidden and mine moves into the store's slot.
     */
    private int mineTabIndex = 3;
    private final int homeTabIndexAlt = 1;
    private final int storeTabIndexAlt = 2;
    private final int mineTabIndexAlt = 3;
    /**
     * These three flags are set by checkDialogSequence as each input arrives and are never
     * cleared, so the rating prompt waits until all three have been seen at least once.
     */
    private boolean userInfoLoaded = false;
    private boolean homeDetailLoaded = false;
    private boolean rateEventReceived = false;
    /**
     * Passed with the notification permission request made from the tip dialog.
     */
    private int requestCode = 5;
    /**
     * Set once the rating sequence has run, so later checks skip it for the rest of this activity
     * instance.
     */
    private boolean rateDialogShown = false;
    /**
     * When true the store page is left out of the pager and the Bluetooth, BLE and IoT helpers
     * return early; onCreate sets it before initView and initData, which both branch on it.
     */
    private boolean storeHidden;
    /**
     * Its setNoScroll is toggled by store events to stop swiping while the store page has its own
     * back history.
     */
    @BindView(R.id.viewPage)
    CanScrollViewPager viewPager;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.llBottomStore)
    LinearLayout llBottomStore;

    @BindView(R.id.ivBottomCam)
    ImageView ivBottomCam;

    @BindView(R.id.ivBottomHome)
    ImageView ivBottomHome;

    @BindView(R.id.ivBottoStore)
    ImageView ivBottoStore;

    @BindView(R.id.ivBottomMine)
    ImageView ivBottomMine;

    @BindView(R.id.tvBottomCam)
    TextView tvBottomCam;

    @BindView(R.id.tvBottomHome)
    TextView tvBottomHome;

    @BindView(R.id.tvBottomStore)
    TextView tvBottomStore;

    @BindView(R.id.tvBottomMine)
    TextView tvBottomMine;

    /**
     * Each dialog is held so its show method can dismiss the previous one before making a new one,
     * and so onDestroy can dismiss whatever is still open.
     */
    private AlertDialog activeMessageDialog;
    private AlertDialog enjoyDorbevoDialog;
    private AlertDialog rateThankYouDialog;
    private AlertDialog rateHelpDialog;
    private AlertDialog notificationDialog;
    private AlertDialog notificationTipDialog;

    /**
     * Created once in initView and shown again each time the user picks the send-a-message option
     * in the help dialog.
     */
    private DialogFragment needHelpDialog;

    /**
     * Rebuilt on every showAddBlePopup; the BLE scan observer pushes the first found device into
     * whichever instance is current.
     */
    private AddTuYaBlePopupWindows addTuYaBlePopup;

    private IMyHomePresenter homePresenter;

    private RemoveCameraBroadcastReceiver removeCameraReceiver;

    /**
     * Created on first use and then kept, so later loading events reshow the same dialog instead
     * of stacking new ones.
     */
    private AlertDialog loadingDialog2;

    /**
     * True when the store page reports it can navigate back; together with the store tab it hides
     * the bottom bar and sends back presses to default handling.
     */
    private boolean canGoBack;

    /**
     * Device id and timestamps from a device launch intent, held until the first
     * HOME_LOAD_DEVICE_SUCCESS event, which uses them once and then clears the id and time.
     */
    private String msgDeviceId ;
    private int msgTimeStamp ;
    private int msgUtcTimeStamp ;

    /**
     * Holds three or four fragments depending on storeHidden; tab indices must match its order.
     */
    private FixedFragmentPagerAdapter pagerAdapter;

    /**
     * Created once and reused, so removeBleScanObserver removes the same instance that
     * observeBleScan registered.
     */
    private Observer bleScanObserver = null;

    /**
     * Hands the scanned Bluetooth device to the Wi-Fi input flow for provisioning; the result
     * callback returns null and its data is ignored.
     */
    private void startSmartBleConfig(ScanResult scanResult) {
        BluetoothDevice device = scanResult.getDevice();
        IotSmartConfigNetProcessor.INSTANCE.openPlugInputWifi(device, (data) -> {
            return null;
        });
    }

    private void handleIntentExtras(){
        // Nothing to read when the activity was started without extras, as when
        // startHomeWithRefresh only sets a refresh type.
        if(getLaunchIntent()==null || getIntent().getExtras()==null){
            DorbevoLog.debugCaller("handleIntentExtra ---gotoPushMsg,  getCurrentIntent= null ");
            return;
        }
        // Type 1 opens the system message screen; type 2 and any other value only keep the device
        // fields below for the later time sync. A missing key reads as 0.
        int dateType =   getLaunchIntent().getIntExtra("INTENT_KEY_DATA_TYPE",0);
        msgDeviceId =   getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        msgTimeStamp = getIntent().getIntExtra("INTENT_KEY_TIME_STAMP",0);
        msgUtcTimeStamp = getIntent().getIntExtra("INTENT_KEY_UTC_TIME_STAMP",0);
        String name =    getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
        DorbevoLog.debugCaller("dataType --handleIntentExtra ---gotoPushMsg,  msgDeviceId= "+msgDeviceId+"msgTime = "+msgTimeStamp+",name="+name);
        if(dateType==2){
            return;
        }
        if(dateType==1){
            DorbevoRNManager.INSTANCE.openSystemMessage(null);
            return;
        }
    }

    /**
     * The dismiss helpers null their field after dismissing, so the matching show method and
     * onDestroy can call them again without effect.
     */
    private void dismissActiveMessageDialog(){
        if(activeMessageDialog!=null){
            activeMessageDialog.dismiss();
            activeMessageDialog = null;
        }
    }


    private void dismissEnjoyDialog() {
        if(enjoyDorbevoDialog!=null){
            enjoyDorbevoDialog.dismiss();
            enjoyDorbevoDialog= null;
        }
    }

    private void dismissNotificationDialog() {
        if (notificationDialog != null) {
            notificationDialog.dismiss();
            notificationDialog = null;
        }
    }

    private void dismissNotificationTipDialog() {
        if (notificationTipDialog != null) {
            notificationTipDialog.dismiss();
            notificationTipDialog = null;
        }
    }

    private void dismissHelpDialog() {
        if (rateHelpDialog != null) {
            rateHelpDialog.dismiss();
            rateHelpDialog = null;
        }
    }

    private void dismissHappyDialog() {
        if (rateThankYouDialog != null ) {
            rateThankYouDialog.dismiss();
            rateThankYouDialog = null;
        }
    }

    /**
     * Keeps the reference after dismissing, so showAddBlePopup and the scan observer still see a
     * non-null popup.
     */
    private void dismissAddBlePopup(){
        if(this.addTuYaBlePopup != null){
            addTuYaBlePopup.dismiss();
        }
    }

    /**
     * Only hides the dialog and keeps the instance for showLoadingDialog2 to reshow.
     */
    private void dismissLoadingDialog(){
        if(this.loadingDialog2 != null &&  loadingDialog2.isShowing()){
            loadingDialog2.dismiss();
        }
    }

    private void initView() {
        // The mine index must be fixed before the pager is built and before the saved page is
        // mapped to a position.
        updateMineTabIndex();
        initViewPager();

        // The store button is hidden along with the store page so the bottom bar matches the
        // adapter.
        llBottomStore.setVisibility(storeHidden ? View.GONE : View.VISIBLE);
        // The home sub-pages all restore to the home tab, the store value is matched ignoring
        // case, and anything else, including the camera value, opens the camera tab.
        String lastSelectedPage = GlobalPrefs.getInstance(BaseApplication.mCtx).getUserSelectedPage();
        if( lastSelectedPage.equals("USER_SELECTED_HOME") ||
                lastSelectedPage.equals("USER_SELECTED_HOME_ALL") ||
                lastSelectedPage.equals("USER_SELECTED_HOME_PLUG") ||
                lastSelectedPage.equals("USER_SELECTED_HOME_LAMP") ){
            viewPager.setCurrentItem(homeTabIndex);
        }else if(  lastSelectedPage.equalsIgnoreCase("USER_SELECTED_STORE") ){
            viewPager.setCurrentItem(storeTabIndex);
        }else if(lastSelectedPage.equals("USER_SELECTED_MINE")){
            viewPager.setCurrentItem(mineTabIndex);
        }else{
            viewPager.setCurrentItem(camTabIndex);
        }

        // Called directly so the bottom bar styling and the camera-tab scan check follow the
        // restored tab even when the pager reports no page change, as when the restored item is
        // already 0.
        onPageSelected(viewPager.getCurrentItem());

        // Built up front so showHelpDialog can show it without creating it.
        needHelpDialog = DialogUtils.createNotTurnWhiteDialogFragment(this, null);

    }

    private void updateMineTabIndex() {
        // With the store shown the pages are camera, home, store, mine, so mine is 3; without it
        // they are camera, home, mine, so mine is 2.
        mineTabIndex = storeHidden ? 2 : 3;
    }

    private void startIotConnect(){
        // The BLE, scan and IoT helpers below all return early when the store is hidden, so none
        // of that work runs in that mode.
        if(storeHidden){
            return;
        }
        IotSmartBleProcessor.INSTANCE.initBluetooth(this);
    }

    private void startTuYaBleSearch(){
        if(storeHidden){
            return;
        }
        BluetoothController bluetoothController = BluetoothController.INSTANCE;
        // Stops any scan already running and resets the processor state first, so each search
        // starts fresh rather than overlapping an earlier scan.
        bluetoothController.stopScan();
        IotSmartBleProcessor.INSTANCE.reset();
        bluetoothController.startScan(TuYaBlueToothScanHelper.scanTimeoutMillis, 4000L, () -> {
            return null;
        });
    }

    private void stopBluetoothWork(){
        if(storeHidden){
            return;
        }
        // Called from onPause: stops the scan and detaches the scan observer, which onResume
        // attaches again through observeBleScan.
        stopBluetoothController();
        removeBleScanObserver();

    }

    private void stopBluetoothController(){
        if(storeHidden){
            return;
        }
        BluetoothController.INSTANCE.stopScan();
    }

    private void stopIpcConnect(){
        // Calls connectWithCachedHost on the IPC MQTT processor; initConnections runs it at
        // startup and notifyIpcConnectCountDownFinish runs it again after a failed connect.
        IpcCoreMqttProcessor.INSTANCE.connectWithCachedHost();
    }

    private void stopIotDeviceProcessor(){
        if(storeHidden){
            return ;
        }
        // Releases the IoT device processor; onDestroy calls this.
        IotCoreDeviceProcessor.INSTANCE.release();
    }

    private void stopIotMqtt(){
        // Asks the IoT MQTT processor for its endpoint; initConnections calls it at startup and
        // notifyIotConnectCountDownFinish calls it again after a failed connect.
        IotCoreMqttProcessor.INSTANCE.requestMqttEndpoint();
    }

    private boolean isBottomBarVisible() {
        // The bar is hidden only on the store tab while the store page can go back; for example
        // store tab with canGoBack true gives false, and any other tab gives true whatever
        // canGoBack holds.
        return !(viewPager.getCurrentItem() == storeTabIndex && canGoBack);
    }

    private void updateTabSelection(int position) {
        DorbevoLog.debugCaller("-->> debug HomeStoreFragment setSelected position " + position);
        // Posts the new position so fragments can react to the tab change before the bar is
        // restyled.
        EventBus.getDefault().post(new HomePositionEvent(position));
        // The mine tab draws under a transparent status bar; every other tab fits system windows
        // under a solid status bar color.
        if (position == mineTabIndex) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.dorbevo_home_backgroud)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .init();
        }
        // Exactly one icon and label is highlighted, the one whose index equals the position.
        this.ivBottomCam.setSelected(position == camTabIndex);
        this.ivBottomHome.setSelected(position == homeTabIndex);
        this.ivBottoStore.setSelected(position == storeTabIndex);
        this.ivBottomMine.setSelected(position == mineTabIndex);
        this.tvBottomCam.setTextColor(position == camTabIndex ? this.getResources().getColor(R.color.theme_blue) :this.getResources().getColor(R.color.dorbevo_text_assistant6));
        this.tvBottomHome.setTextColor(position == homeTabIndex ? this.getResources().getColor(R.color.theme_blue) :this.getResources().getColor(R.color.dorbevo_text_assistant6));
        this.tvBottomStore.setTextColor(position == storeTabIndex ? this.getResources().getColor(R.color.theme_blue) :this.getResources().getColor(R.color.dorbevo_text_assistant6));
        this.tvBottomMine.setTextColor(position == mineTabIndex ? this.getResources().getColor(R.color.theme_blue) : this.getResources().getColor(R.color.dorbevo_text_assistant6));

        // Re-evaluated on every tab change so the bar comes back when leaving the store tab.
        ll_bottom.setVisibility(isBottomBarVisible() ? View.VISIBLE : View.GONE);
    }


    private void showActiveMessageDialog(ActiveMessage message) {
        // Dismisses any previous active message dialog so only one is ever open.
        dismissActiveMessageDialog();

        // An empty title or button falls back to an empty string; the body text is passed as
        // received.
        activeMessageDialog =  DialogNewStyleUtil.showActiveMsgDialog(this, (message==null || TextUtils.isEmpty(message.getTitle())) ? "" : message.getTitle(),
                (message==null || TextUtils.isEmpty(message.getButton())) ? "" : message.getButton(),  message.getMsg(), new DialogNewStyleUtil.OnClickActiveMsgListener() {
                    @Override
                    public void onConfirm2() {
                        // The confirm button opens the message's URL in the browser only when one
                        // is set.
                        if(TextUtils.isEmpty(message.getUrl())) { return; }
                        SystemUtil.openBrowser(BaseApplication.mCtx, message.getUrl());
                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
    }


    private void showEnjoyDorbevoDialog(){
        DorbevoLog.debugCaller("-->> debug showEnjoyDorbevoDialog");
        DorbevoLog.debugCaller("-->> debug dialog 16");
        // Records the prompt for this user before showing, so shouldShowRate can take it into
        // account on later runs.
        GooglePlayRateUtil.INSTANCE.recordRatePrompt(savedUserId);
        dismissEnjoyDialog();
        // Confirm leads to the thank-you dialog and cancel to the help dialog; every path out of
        // both ends in checkNotificationPermission.
        enjoyDorbevoDialog = DialogNewStyleUtil.showConfirmCancelDialogRes(this,  R.string.PopUpTitle_AppRating, R.string.PopUpContent_AppRating, R.string.PopUp_Option2, R.string.PopUp_Option1, false, new DialogNewStyleUtil.OnClickConfirmButtonListener() {

            @Override
            public void onConfirm4() {
                DorbevoLog.debugCaller("-->> debug dialog 18");
                showRateThankYouDialog();
            }

            @Override
            public void onCancel3() {
                DorbevoLog.debugCaller("-->> debug dialog 17");
                showHelpDialog();
            }
        });
    }

    private void showNotificationDialog() {
        dismissNotificationDialog();
        notificationDialog = DialogNewStyleUtil.showConfirmDialogWithTitleRes(this,
                R.string.home_notification_request_title,
                R.string.home_notification_request_content,
                R.string.cancel_upper_case,
                R.string.continue_upper,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // Below API 33 the app cannot request the permission at runtime, so
                        // confirm opens the system notification settings.
                        NotificationUtil.Companion.openNotificationSettings(BaseApplication.mCtx);
                    }

                    @Override
                    public void onCancel3() {
                    }
                });
    }

    private void showNotificationTipDialog() {
        dismissNotificationTipDialog();
        notificationTipDialog = DialogNewStyleUtil.showConfirmDialogWithTitleRes(this,
                R.string.home_notification_request_title,
                R.string.home_notification_request_content_tip,
                R.string.cancel,
                R.string.Confirm,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // On API 33 and above confirm makes the runtime notification permission
                        // request with requestCode.
                        requestPermissionsWithCode(ConstantValue.notificationPermissions, requestCode);
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    private void showHelpDialog() {
        dismissHelpDialog();
        rateHelpDialog = DialogNewStyleUtil.showRateDialog(this,
                R.drawable.rate_fail,
                getString(R.string.PopUpTitle_HowCanWeHelp), getString(R.string.PopUpContent_HowCanWeHelp),
                getString(R.string.PopUpOption_NotNow), getString(R.string.PopUpOption_SendAMessage),
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        DorbevoLog.debugCaller("-->> debug dialog 22");
                        // The listener on the "onDismiss" result key runs the notification check
                        // only after the help dialog fragment has closed, so the two prompts do
                        // not overlap.
                        FragmentManager manager = getSupportFragmentManager();
                        needHelpDialog.show(manager, "needHelpDialog");
                        manager.setFragmentResultListener("onDismiss", HomeActivity.this, new FragmentResultListener() {
                            @Override
                            public void onFragmentResult(String requestKey, Bundle result) {
                                DorbevoLog.debugCaller("-->> debug onFragmentResult requestKey " + requestKey);
                                DorbevoLog.debugCaller("-->> debug dialog 23");
                                checkNotificationPermission();
                            }
                        });
                    }

                    @Override
                    public void onCancel3() {
                        DorbevoLog.debugCaller("-->> debug dialog 21");
                        // Declining help goes straight on to the notification check.
                        checkNotificationPermission();
                    }
                });
    }

    private void showRateThankYouDialog() {
        dismissHappyDialog();

        rateThankYouDialog = DialogNewStyleUtil.showRateDialog(this,
                R.drawable.rate_happy, getString(R.string.PopUpTitle_ThankYou),
                getString(R.string.PopUpContent_ThankYou), getString(R.string.PopUpOption_NotNow),
                getString(R.string.PopUpOption_RateUsNow),
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        DorbevoLog.debugCaller("-->> debug dialog 20");
                        // Opens the app store listing and then moves on to the notification check.
                        SystemUtil.openAppStore(HomeActivity.this);
                        checkNotificationPermission();
                    }

                    @Override
                    public void onCancel3() {
                        DorbevoLog.debugCaller("-->> debug dialog 19");
                        checkNotificationPermission();
                    }
                });
    }

    private void showAddBlePopup() {
        // Any older popup is dismissed before a new one is made, so at most one is on screen.
        if(this.addTuYaBlePopup != null){
            addTuYaBlePopup.dismiss();
        }
        addTuYaBlePopup = new AddTuYaBlePopupWindows(this);
        addTuYaBlePopup.setListener(new AddTuYaBleListener(){

            @Override
            public void onStartLeScanSuccess(DeviceBleInfoBean deviceInfo) {

            }

            @Override
            public void onScanTimeOut() {

            }

            @Override
            public void onFirstScanSuccess(DeviceBleInfoBean deviceInfo) {
                // Showing is delayed 200 ms and posted on the anchor view, so the popup is not
                // shown before that view is ready to hold it.
                View anchorView = findViewById(R.id.lay_add_camera_select);
                anchorView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addTuYaBlePopup.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }, 200);

            }

            @Override
            public void onMoreDevice(List list) {
                // Opens the full scan list screen when more than one device is offered.
                TuYaBlueToothScanDeviceActivity.start(HomeActivity.this);
            }

            @Override
            public void onSelectSmartClick(DeviceBleInfoBean deviceBleInfoBean) {
                // A device from the IoT BLE scan takes priority; the Tuya scan bean is used only
                // when no ScanResult is attached.
                if(deviceBleInfoBean == null) return ;
                ScanResult bleDeviceBean = deviceBleInfoBean.iotBleDeviceBean;
                if(bleDeviceBean != null){
                    startSmartBleConfig( bleDeviceBean);
                    return;
                }

                if(deviceBleInfoBean.getScanDeviceBean() != null){
                    ScanDeviceBean  scanDeviceBean =  deviceBleInfoBean.getScanDeviceBean();
                    startSmartConfigNet( scanDeviceBean);
                }

            }

            @Override
            public void closePopView() {
                // Once the user closes the popup, checkTuYaBleSearch skips scanning until initData
                // resets the flag in the next onCreate.
                BasisData.getInstance().setCloseTuyaBlueToothSearch(true);
            }
        });
    }

    private void showLoadingDialog2(){
        // The first call creates the dialog and returns; later calls only reshow the kept instance
        // if it is hidden.
        if(loadingDialog2 == null){
            loadingDialog2 = DialogNewStyleUtil.showLoadingDialog(this);
            loadingDialog2.setCanceledOnTouchOutside(false);
            return;
        }

        if(!loadingDialog2.isShowing()){
            loadingDialog2.show();
        }

    }


    private void initData() {
        // The presenter must exist before any load below and before onCreate calls
        // loadLastBellCalling, which uses it without a null check.
        homePresenter = new MyHomePresenterImpl(this, this);

        // Clears the "closed by user" flag so the add-device popup may appear again for this
        // activity.
        BasisData.getInstance().setCloseTuyaBlueToothSearch(false);

        // DeviceManager is reset before this activity registers as its home change listener, so
        // this activity starts with no home loaded there.
        DeviceManager.getInstance().reset();
        DeviceManager.getInstance().registerHomeChangeListener(this);

        // Panel info is refreshed only when the store is shown.
        if(!storeHidden){
            homePresenter.refreshPanelInfo();
        }
        // Home list load, user info load and the plain home list load all start here; their
        // answers arrive through the IHomeView callbacks.
        homePresenter.loadHomeListOrCreateDefault(0);
        homePresenter.loadUserInfo(savedUserId, savedRegion);

        loadHomeData();
    }

    private void initViewPager() {
        viewPager.addOnPageChangeListener(this);
        // The offscreen limit equals the page count, so every fragment stays alive while switching
        // tabs.
        viewPager.setOffscreenPageLimit((storeHidden ? 3 : 4));
        pagerAdapter = new FixedFragmentPagerAdapter(getSupportFragmentManager());

        // The fragment order here defines the tab indices used everywhere else in this class.
        if(storeHidden) pagerAdapter.setFragments(new HomeCamFragment(),new HomeFragment(), new HomeMineFragment());
        else pagerAdapter.setFragments(new HomeCamFragment(),new HomeFragment(), new HomeStoreFragment(), new HomeMineFragment());
        viewPager.setAdapter(pagerAdapter);
    }

    private void checkTuYaBleSearch() {
        DorbevoLog.debugCaller("-->> debug isCheckLocationPermission = " + EasyPermissions.hasPermissions(BaseApplication.mCtx, ConstantValue.locationPermissions));
        // The popup is dismissed before any early return, so a failed check never leaves a stale
        // popup on screen.
        dismissAddBlePopup();
        DorbevoLog.debugCaller("-->> debug TuYaBlueToothSearch " + BasisData.getInstance().isCloseTuyaBlueToothSearch());
        // Scanning only happens on the camera tab.
        if (viewPager.getCurrentItem() != camTabIndex) {
            DorbevoLog.debugCaller("-->> debug viewPager.getCurrentItem() " + viewPager.getCurrentItem());
            return;
        }
        if (BasisData.getInstance().isCloseTuyaBlueToothSearch()) {
            return;
        }

        // Each early return below leaves scanning off; the Bluetooth, GPS, settings and permission
        // callbacks call this method again once conditions change.
        boolean noPermissions = lacksBlePermissions();
        if (noPermissions) {
            DorbevoLog.debugCaller("-->> debug noPermissions true ");
            return;
        }

        // Below API 31 BLE scanning also needs location services on, so it stops here when they
        // are off.
        if (Build.VERSION.SDK_INT < 31 && !BluetoothHelper.isLocationEnabled(BaseApplication.mCtx)) {
            DorbevoLog.debugCaller("-->> debug isLocationEnabled false ");
            return;
        }

        if (!BluetoothHelper.isBluetoothOn()) {
            DorbevoLog.debugCaller("-->> debug isBluetoothOn false ");
            return;
        }

        DorbevoLog.debugCaller("-->> debug begin search ");
        // The popup is built before the scan starts so the scan observer has a target for the
        // first result.
        showAddBlePopup();
        startTuYaBleSearch();
    }

    private boolean lacksBlePermissions(){
        // Below Android 12 (API 31) BLE scanning needs location permission; from 31 on it needs
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT instead.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
            return !EasyPermissions.hasPermissions(BaseApplication.mCtx, ConstantValue.locationPermissions);
        }
        return  !EasyPermissions.hasPermissions(BaseApplication.mCtx, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");

    }

    private void notifyCamRemoveIfVisible(){
        // Posts CamRemoveEvent on resume only while the camera tab is showing.
        if(viewPager.getCurrentItem() == camTabIndex){
            EventBus.getDefault().post(new CamRemoveEvent());
        }
    }

    private void refreshHomeIfSelected(){
        // Reloads the home list on resume only when the home tab is the current page.
        if(viewPager.getCurrentItem() ==homeTabIndex){
            if(homePresenter != null){
                homePresenter.loadHomeListOrCreateDefault(0);
            }
        }
    }

    private void checkActiveMessage() {
        // Skips fetching while the active message dialog is up, so a shown message is not
        // replaced.
        if(isActiveMessageShowing()) return;
        if(homePresenter!= null) homePresenter.getLastActiveMessage();
    }

    // Shows the rating prompt once the rate event, user info and home detail have all arrived on the cam tab.
    private synchronized void checkDialogSequence(int callFrom) {
        // Codes 3, 2 and 1 mark the rate event, home detail and user info as received; -1 from
        // onResume and -2 from a camera tab click only re-run the checks.
        if (callFrom == 3) {
            DorbevoLog.debugCaller("-->> debug dialog 04");
            rateEventReceived = true;
        }
        if (callFrom == 2) {
            DorbevoLog.debugCaller("-->> debug dialog 05");
            homeDetailLoaded = true;
        }
        if (callFrom == 1) {
            DorbevoLog.debugCaller("-->> debug dialog 06");
            userInfoLoaded = true;
        }
        // The flags above are set before this tab check, so inputs that arrive while another tab
        // is shown are remembered and counted on the next camera tab visit.
        if (viewPager.getCurrentItem() != camTabIndex) {
            DorbevoLog.debugCaller("-->> debug dialog 07");
            return;
        }
        // Without the rate event nothing is shown, even when user info and home detail are both
        // in.
        if (!rateEventReceived) {
            DorbevoLog.debugCaller("-->> debug dialog 08");
            return;
        }
        if (rateDialogShown) {
            DorbevoLog.debugCaller("-->> debug dialog 09");
            return;
        }
        // For example: the rate event arrives on the camera tab but stops at the last check; user
        // info follows and still stops; when applyHomeBean calls with 2 all three are true and
        // this block runs.
        if (rateEventReceived && userInfoLoaded && homeDetailLoaded) {
            DorbevoLog.debugCaller("-->> debug dialog 12");
            // Set before shouldShowRate, so this block runs at most once per activity instance
            // whatever the outcome. Every branch below ends in the notification prompt.
            rateDialogShown = true;
            if (GooglePlayRateUtil.INSTANCE.shouldShowRate(savedUserId)) {
                boolean haveTyDevice = false;
                if (homeBean != null) {
                    List<DeviceBean> deviceBeans = homeBean.getDeviceList();
                    List<DeviceBean> sharedDeviceBeans = homeBean.getSharedDeviceList();
                    haveTyDevice = CollectionUtil.isNotEmpty(deviceBeans) || CollectionUtil.isNotEmpty(sharedDeviceBeans);
                }
                boolean haveIpcDevice = CollectionUtil.isNotEmpty(DorbevoDeviceHelper.getIpcDevices(DeviceInfoCache.getInstance().getAllDeviceInfos()));
                DorbevoLog.debugCaller("-->> haveIpcDevice " + haveIpcDevice + " haveTyDevice " + haveTyDevice);
                // The rating dialog needs at least one device, either a Tuya device or shared
                // device in the current home or an IPC device in the cache; otherwise the flow
                // goes straight to the notification check.
                if ((haveIpcDevice || haveTyDevice) && GooglePlayRateUtil.INSTANCE.shouldShowRate(savedUserId)) {
                    DorbevoLog.debugCaller("-->> debug dialog 14");
                    showEnjoyDorbevoDialog();
                } else {
                    DorbevoLog.debugCaller("-->> debug dialog 15");
                    checkNotificationPermission();
                }
            } else {
                DorbevoLog.debugCaller("-->> debug dialog 13");
                checkNotificationPermission();
            }
        } else {
            DorbevoLog.debugCaller("-->> debug dialog 11");
        }
    }

    private void checkNotificationPermission() {
        // A stored value of 1 means the notification prompt was already shown, so it is offered
        // only once.
        if (BasisData.getInstance().getAppNotificationRequest() == 1) {
            return;
        }
        // On API 33 and above the check is the POST_NOTIFICATIONS runtime permission; below that
        // it is whether notifications are enabled in settings.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, "android.permission.POST_NOTIFICATIONS")) {
                // The flag is written before the dialog shows, so the prompt is not offered again
                // whatever the user chooses.
                BasisData.getInstance().setAppNotificationRequest(1);
                showNotificationTipDialog();
            }
            return;
        }
        if (!NotificationUtil.isNotificationEnabled(BaseApplication.mCtx)) {
            BasisData.getInstance().setAppNotificationRequest(1);
            showNotificationDialog();
        }
    }


    private void registerIotDeviceCallback(){
        // On a failed connect the presenter starts its IoT countdown; on success it stops it. The
        // countdown ends in notifyIotConnectCountDownFinish, which asks for the endpoint again.
        IotCorePlatformDeviceManager.INSTANCE.registerCallback(this.tag, new IotCoreDeviceManagerCallback(){

            @Override
            public void onSuccess(boolean isSuccess) {
                DorbevoLog.debugCaller("-->> debug iot onConnectResult " + isSuccess);
                if(isSuccess){
                    homePresenter.stopIotConnectCountDown();
                }else{
                    homePresenter.startIotConnectCountDown();
                }
            }

            @Override
            public void onDevicesAdded(List list) {

            }

            @Override
            public void onDevicesRemoved(List list) {

            }

            @Override
            public void onStatusChanged(Map map) {

            }

        });
    }

    private void registerIpcMqttCallback(){
        // Same pattern for the IPC MQTT link: a lost connection starts the presenter's IPC
        // countdown and a connection stops it.
        IpcCoreMqttProcessor.IpcCoreMqttConnectManager.INSTANCE.registerCallback(this.tag, new IpcCoreMqttProcessor.IpcCoreMqttConnectManager.IpcCoreMqttConnectManagerCallback(){

            @Override
            public void onData(Map map) {

            }

            @Override
            public void onConnectState(boolean isConnect) {
                DorbevoLog.debugCaller("-->> debug ipc onConnectResult " + isConnect);
                if(isConnect){
                    homePresenter.stopIpcConnectCountDown();
                }else{
                    homePresenter.startIpcConnectCountDown();
                }
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initView uses them, storeHidden is set before
        // initView and initData branch on it, and the presenter from initData exists before
        // loadLastBellCalling runs.
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        // ButterKnife binds the annotated view fields; the activity is also on EventBus from here,
        // before any view work.
        ButterKnife.bind(this);
        storeHidden = false;
        initView();
        initData();
        // Launch intent extras are read only here; onNewIntent reads the refresh type but not the
        // device extras.
        handleIntentExtras();

        registerRemoveCameraReceiver();
        loadLastBellCalling();
        // Tags analytics and event tracking with the saved user id for this session.
        TrackAnalytics.INSTANCE.setUserId(savedUserId);

        registerBluetoothObservers();
        // Sets up the IPC and IoT connection callbacks; the IoT part is skipped when the store is
        // hidden.
        initConnections();
        startIotConnect();

        CrashUtils.INSTANCE.checkCrash(this);
        EventTrack.INSTANCE.initForAccount(savedUserId);
        if(TestManager.INSTANCE.isOpenDokit()){
            YRMiddleRequestManger.INSTANCE.reset();
        }
        // Closes the sign-in activity kept on the activity stack.
        ActivityStack.getInstance().finishSignActivity();
    }

    private void initConnections(){
        // The IPC connection and its callback are set up in every mode; only the IoT steps after
        // this check depend on the store being shown.
        stopIpcConnect();
        registerIpcMqttCallback();
        if(storeHidden){
            return ;
        }
        stopIotMqtt();
        IotCoreDeviceProcessor.INSTANCE.registerOnSharingDeviceChanged(this);
        registerIotDeviceCallback();
    }

    private void stopBleScan(){
        if(storeHidden){
            return;
        }
        IotSmartBleProcessor.INSTANCE.release();
    }

    @Override
    protected void onDestroy() {
        // Teardown: open dialogs are dismissed, the broadcast receiver and EventBus are
        // unregistered, pending countdown ticks are removed, then device managers, the presenter
        // and processors are released and both connection callbacks are unregistered under tag.
        super.onDestroy();
        dismissActiveMessageDialog();
        dismissNotificationDialog();
        dismissNotificationTipDialog();
        dismissEnjoyDialog();
        dismissHappyDialog();
        dismissHelpDialog();
        unregisterRemoveCameraReceiver();
        EventBus.getDefault().unregister(this);
        // Removes pending ticks so TimerHandler sends no more messages once this activity is gone.
        timerHandler.removeMessages(timerMessageWhat);
        DeviceManager.getInstance().release();
        if (homePresenter != null) {
            homePresenter.release();
        }
        stopIotDeviceProcessor();
        stopBleScan();
        IpcCoreMqttProcessor.IpcCoreMqttConnectManager.INSTANCE.unregisterCallback(this.tag);
        IotCorePlatformDeviceManager.INSTANCE.unregisterCallback(this.tag);
    }

    private void removeBleScanObserver(){
        if(storeHidden){
            return ;
        }
        // Removes the observer only if one was made; LiveData observers bound to this activity
        // also detach on destroy.
        if(this.bleScanObserver != null){
            IotSmartBleProcessor.INSTANCE.getDeviceMapLiveData().removeObserver(this.bleScanObserver);
        }
    }

    @Override
    public void loadHomeDetailSuccess(HomeBean homeBean, boolean isStarted) {
        // Presenter answers can come after the activity is destroyed; this and the other callbacks
        // drop them then.
        if (isDestroyed()) return;
        // Runs on the UI thread because applyHomeBean touches DeviceManager and widgets and may
        // show dialogs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // DeviceManager is stopped before the new home is applied.
                stopDeviceManager();
                applyHomeBean(homeBean);
                WidgetManager.INSTANCE.updateWidget(HomeActivity.this);
            }
        });

    }

    @Override
    public void loadHomeDetailFailed(String msg) {
        if (isDestroyed()) return;
        DorbevoLog.debugCaller("-->> debug loadHomeDetailFailed msg " + msg);
        // Any message containing "Network error" is shown as the localized network error string;
        // any other message is shown as received.
        ToastUtil.showToast(this, msg.contains("Network error") ?  getResources().getString(R.string.network_error0) : msg);
        stopDeviceManager();
    }

    @Override
    public void notifyChangeHomeState(String msg) {
        if (isDestroyed()) return;
        DorbevoLog.debugCaller("-->> debug notifyChangeHomeState msg " + msg);
        // On success the home now current in FamilyManager is applied and DeviceManager is told
        // the home changed; any other value is shown as a Tuya error.
        if ("SUCCESS".equalsIgnoreCase(msg)) {
            HomeBean currentHomeBean = FamilyManager.getInstance().getCurrentHome();
            applyHomeBean(currentHomeBean);
            DeviceManager.getInstance().notifyHomeChanged();
        } else {
            ErrorHandleUtil.toastTuyaError(this, msg);
        }
    }

    @Override
    public void notifyIotConnectCountDownFinish() {
        if (isDestroyed()) return;
        stopIotMqtt();
    }

    @Override
    public void notifyIpcConnectCountDownFinish() {
        if (isDestroyed()) return;
        stopIpcConnect();
    }

    @Override
    public void notifyLoadGetLastActiveMessage(String state, ActiveMessage msgObj) {
        if (isDestroyed()) return;
        // A message is shown only when the call succeeded, its status is 0 and its text is
        // non-empty.
        if ("SUCCESS".equalsIgnoreCase(state) && msgObj != null) {
            String msg = msgObj.getMsg();
            DorbevoLog.debugCaller("-->> debug DorbevoHomeActivity onGetLastActiveMsgResult id=" + msgObj.getId() + " status=" + msgObj.getStatus() + " msg=" + msg);
            boolean shouldShowMsg = (msgObj.getStatus() == 0 && !TextUtils.isEmpty(msg));
            if (shouldShowMsg) {
                showActiveMessageDialog(msgObj);
                // After showing, the active message push notification is cancelled and the message
                // id is sent to the presenter with the value 1.
                if (homePresenter != null) {
                    NotificationManager.getInstance().cancelNotification(PushCode.PUSH_ACTIVE.code);
                    homePresenter.updateHomeSetting(String.valueOf(msgObj.getId()), 1);
                }
            }
        }
    }

    @Override
    public void notifyLoadHomesFailed(String msg) {
        if (isDestroyed()) return;
        DorbevoLog.errorCaller("-->> debug notifyLoadHomesFailed msg " + msg);
        stopDeviceManager();
        ToastUtil.showToast(this, msg.contains("Network error") ?  getResources().getString(R.string.network_error0) : msg);
    }

    @Override
    public void notifyLoadHomesSuccess(List homes) {
        if (isDestroyed()) return;
        // Only stores the list; the home detail arrives through loadHomeDetailSuccess.
        DeviceManager.getInstance().setHomeList(homes);
    }

    @Override
    public void notifyLoadUserInfoState(String state, UserInfoResult userInfoResult) {
        if (isDestroyed()) return;
        DorbevoLog.debugCaller("-->> debug dialog 01");
        // Counted as received before the state check, so even a failed user info load lets the
        // rating sequence go ahead.
        checkDialogSequence(1);
        if (!"SUCCESS".equals(state)) {
            return;
        }
        if (userInfoResult != null) {
            // Saves the free cloud status for this user and posts it; this activity's own
            // subscriber reloads user info only when the event asks for a refresh.
            BasisData.getInstance().setFreeCloudStatus(savedUserId, userInfoResult.getFree_cloud_status());
            EventBus.getDefault().post(new UserCloudUpdateEvent(userInfoResult.getFree_cloud_status()));
            UserCache.getInstance().updateUser(userInfoResult.getAccount(), userInfoResult.getNickname(), userInfoResult.getPhoto(), userInfoResult.getCountry(), userInfoResult.getLevel(), true);
            DorbevoRNManager.INSTANCE.setUserInfo(userInfoResult.getAccount(),userInfoResult.getNickname(),null,null,null);


            // Crash logs are tagged with the user and uploaded only while isActive holds; any
            // exception is logged and not rethrown.
            if(isActive()){
                try {
                    DorbevoCrashHandler.getInstance().setUserInfo(savedUserId, savedRegion);
                    DorbevoCrashHandler.getInstance().uploadCrashLogs();
                }catch (Exception e){
                    DorbevoLog.errorCaller(e.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    public void onDeviceAdded(String deviceId) {
        if (isDestroyed()) return;
        // Adding or removing a device reloads the current home's detail, which then passes through
        // applyHomeBean.
        homePresenter.loadHomeDetailForHome(FamilyManager.getInstance().getCurrentHomeId(), false);
    }

    @Override
    public void onDeviceRemoved(String deviceId) {
        if (isDestroyed()) return;
        homePresenter.loadHomeDetailForHome(FamilyManager.getInstance().getCurrentHomeId(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoogleRateEvent(GoogleRateEvent event) {
        if (event == null) return;
        if (isDestroyed()) return;
        DorbevoLog.debugCaller("-->> debug dialog 03");
        // Marks the rate event as received and re-runs the rating checks.
        checkDialogSequence(3);
    }

    @Override
    public void onGroupAdded(long groupId) {
        if (isDestroyed()) return;
        // Group and home changes reload the whole home list rather than one home's detail.
        homePresenter.loadHomeListOrCreateDefault(0);
    }

    @Override
    public void onGroupRemoved(long groupId) {

    }

    @Override
    public void onHomeAdded(long homeId) {
        if (isDestroyed()) return;
        homePresenter.loadHomeListOrCreateDefault(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeEvent event) {
        // Only the "onRefresh" event type triggers a reload; other types are ignored here.
        if (event.getEventType().equals("onRefresh")) {
            refreshHomeList();
        }
    }

    @Override
    public void onHomeInfoChanged(long homeId) {
        if (isDestroyed()) return;
        homePresenter.loadHomeListOrCreateDefault(0);
    }

    @Override
    public void onHomeInvite(long homeId, String homeName) {
        if (isDestroyed()) return;
        homePresenter.loadHomeListOrCreateDefault(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeLoadDeviceSuccess(HomeDeviceEvent event) {
        // Syncs device time only once the home's devices have loaded and a device id and non-zero
        // time came from the launch intent; clearing them below makes the sync run only once.
        if (event.getEventType().equals("HOME_LOAD_DEVICE_SUCCESS") && !TextUtils.isEmpty(msgDeviceId) && msgTimeStamp != 0) {
            DorbevoRNManager.INSTANCE.syncDeviceTime(msgDeviceId,msgTimeStamp,msgUtcTimeStamp);
            msgDeviceId = "";
            msgTimeStamp = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeLoadingEvent(HomeLoadingEvent event) {
        // Showing the loading dialog starts a 40-second limit; hiding stops the countdown and the
        // dialog.
        if (event.getEventType().equals("showLoadingDialog")) {
            showLoadingDialog2();
            updateCountDown(40);

        } else if (event.getEventType().equals("hideLoadingDialog")) {
            updateCountDown(0);
            dismissLoadingDialog();
        }
    }

    @Override
    public void onHomeRemoved(long homeId) {
        if (isDestroyed()) return;
        homePresenter.loadHomeListOrCreateDefault(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long current = System.currentTimeMillis();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With the bottom bar hidden the store page owns back presses, so they go to
                // default handling without the exit check.
                if (!isBottomBarVisible()) {
                    return super.onKeyDown(keyCode, event);
                }
                // Exit needs two presses within 2000 ms: a press at t=5000 shows the toast and
                // sets the time; one at t=6500 differs by 1500, so every activity is closed.
                if  (current - lastBackPressTime > 2000) {
                    ToastUtil.showToast(this, R.string.exit_app_tip);
                    lastBackPressTime = current;
                    return true;
                } else {
                    ActivityStack.getInstance().removeAllActivities();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgUnreadResult(MsgCountUpdateEvent systemMessageEvent) {
        if(systemMessageEvent  == null) return;
        if(ivBottomMine!=null){
            // The mine tab icon shows the message badge while the system message count is above 0.
            ivBottomMine.setImageResource(systemMessageEvent.getSystemMsgCount() > 0 ? R.drawable.home_account_msg_icon_state_list : R.drawable.home_account_icon_state_list);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // TYPE_ADD_GROUP reloads the current home's detail; TYPE_LOGIN_HOME resets DeviceManager
        // and reloads the home list; a missing or other type does neither.
        String type = intent.getStringExtra("INTENT_KEY_REFRESH_TYPE");
        if(type != null) {
            if (type.equals("TYPE_ADD_GROUP")) {
                homePresenter.loadHomeDetailForHome(FamilyManager.getInstance().getCurrentHomeId(), true);
            } else if (type.equals("TYPE_LOGIN_HOME")) {
                DeviceManager.getInstance().reset();
                homePresenter.loadHomeListOrCreateDefault(0);
            }
        }
        // User info and the last bell call are reloaded on every new intent, whatever the refresh
        // type.
        homePresenter.loadUserInfo(savedUserId, savedRegion);
        DorbevoLog.debugCaller("-->> debug HomeActivity onNewIntent homeId " + FamilyManager.getInstance().getCurrentHomeId());
        super.onNewIntent(intent);

        loadLastBellCalling();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBellCalling(PushBellCallingMessageExtras msgObj) {
        super.onBellCalling(msgObj);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Styles the bar first, then starts the scan check on the camera tab; any other tab stops
        // both scans and closes the popup.
        updateTabSelection(position);
        DorbevoLog.debugCaller("-->> onPageSelected position " + position);
        if(position == camTabIndex){
            checkTuYaBleSearch();
            return;
        }
        stopTuYaBleScan();
        stopBluetoothController();
        dismissAddBlePopup();
    }

    private void stopTuYaBleScan(){
        TuYaBlueToothScanHelper.getInstance().stopScan();
    }

    @Override
    public void onBluetoothStateOnChange() {
        super.onBluetoothStateOnChange();
        // Bluetooth, GPS, settings return and permission changes all re-run the scan check, since
        // any of them can lift one of its blockers.
        checkTuYaBleSearch();
    }

    @Override
    public void onBluetoothDisconnected() {
        super.onBluetoothDisconnected();
    }

    @Override
    public void onBluetoothConnected() {
        super.onBluetoothConnected();
    }

    @Override
    public void onGpsStateOnChange() {
        super.onGpsStateOnChange();
        checkTuYaBleSearch();
    }

    @Override
    public void onReturnFromSettings() {
        super.onReturnFromSettings();
        checkTuYaBleSearch();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both scans stop and the scan observer detaches while paused; onResume attaches the
        // observer and re-checks scanning.
        stopTuYaBleScan();
        stopBluetoothWork();
        // Flushes buffered log output when the screen leaves the foreground.
        XLogHelper.INSTANCE.flush(false);

    }

    @Override
    public void onPermissionsReady() {
        super.onPermissionsReady();
        checkTuYaBleSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DorbevoLog.errorCaller("-->> debug onResume");
        // On each resume: fetch an active message, attach the scan observer, re-check scanning,
        // post the camera removal event if on that tab, reload homes if on the home tab, and
        // re-run the rating checks.
        checkActiveMessage();
        observeBleScan();
        checkTuYaBleSearch();
        notifyCamRemoveIfVisible();
        refreshHomeIfSelected();

        checkDialogSequence(-1);

    }

    private void observeBleScan(){
        if(storeHidden){
            return;
        }
        // The observer is made once; observing with this activity as owner ties its delivery to
        // the activity's lifecycle.
        if(this.bleScanObserver == null){
            this.bleScanObserver = new Observer<Map<String, ScanResult>>() {
                @Override
                public void onChanged(Map<String, ScanResult> devices) {
                    // Results are dropped when the activity is destroyed or no popup exists yet.
                    if (isDestroyed() || addTuYaBlePopup == null) return;
                    IotSmartBleProcessor processor = IotSmartBleProcessor.INSTANCE;
                    // The device map is filtered, turned into a list, and only the first entry is
                    // passed on to the popup.
                    List result = processor.toBeanListFromMap(processor.filterBleDevices(devices));
                    YRLog.INSTANCE.d(this.getClass().getName(), "-->> debug registerIotBleScanObserver " + CollectionUtil.size(result));
                    if (CollectionUtil.isNotEmpty(result)) {
                        addTuYaBlePopup.onFirstScanSuccess((DeviceBleInfoBean) result.get(0));
                    }
                }
            };
        }
        IotSmartBleProcessor.INSTANCE.getDeviceMapLiveData().observe(this, this.bleScanObserver);
    }

    @Override
    public void onServerConnectSuccess() {
        DorbevoLog.debugCaller("-->> debug ITuyaHomeChangeListener onServerConnectSuccess");
        if (isDestroyed()) return;
        // Home detail is reloaded only when a current home is set, that is when its id is
        // non-zero.
        if (FamilyManager.getInstance().getCurrentHomeId() != 0) {
            homePresenter.loadHomeDetail(FamilyManager.getInstance().getCurrentHomeId());
        }
    }

    @Override
    public void onSharedDeviceList(List sharedDeviceList) {
        if (isDestroyed()) return;
        homePresenter.loadHomeListOrCreateDefault(0);
    }

    @Override
    public void onSharedGroupList(List sharedGroupList) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreEvent(StoreEvent storeEvent) {
        if (isDestroyed()) return;
        if(storeEvent == null) return;
        // A store event either jumps to the store tab or reports whether the store page can go
        // back.
        if(storeEvent.isToStoreTab()){
            viewPager.setCurrentItem(storeTabIndex);
            // onPageSelected is called by hand after setCurrentItem so styling and scan handling
            // are certain to follow the jump.
            onPageSelected(viewPager.getCurrentItem());
            return;
        }
        // While the store page can go back, the bottom bar is hidden and swiping between tabs is
        // turned off.
        canGoBack = storeEvent.isCanGoBack();
        DorbevoLog.debugCaller("-->> debug mCanGoBack " + canGoBack);
        ll_bottom.setVisibility(isBottomBarVisible() ? View.VISIBLE : View.GONE);
        viewPager.setNoScroll(canGoBack);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuYaHomeEvent(TuYaHomeEvent tuYaHomeEvent){
        if (isDestroyed()) return;
        if(tuYaHomeEvent == null){
            return ;
        }

        // Any non-null TuYaHomeEvent switches to the home tab.
        viewPager.setCurrentItem(homeTabIndex);
        onPageSelected(viewPager.getCurrentItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserCloudUpdateEvent(UserCloudUpdateEvent userCloudUpdateEvent) {
        DorbevoLog.debugCaller("-->> debug HomeActivity onUserCloudUpdateEvent " + userCloudUpdateEvent.toString());
        // Only events that request a refresh reload user info; the event posted from
        // notifyLoadUserInfoState goes through this same check.
        if (isDestroyed() || !userCloudUpdateEvent.isNeedRefreshUserInfo()) return;
        if(homePresenter != null) homePresenter.loadUserInfo(savedUserId, savedRegion);
    }

    @OnClick({R.id.llBottomStore, R.id.llBottomCam, R.id.llBottomHome, R.id.llBottomMine})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.llBottomCam:
                // Tab clicks switch without animation and save the choice for the next launch; the
                // page change listener then runs onPageSelected.
                if (viewPager.getCurrentItem() != camTabIndex) {
                    viewPager.setCurrentItem(camTabIndex, false);
                    DorbevoLog.debugCaller("-->> debug dialog -2");
                    // The rating prompt needs the camera tab, so switching to it re-runs the
                    // checks.
                    checkDialogSequence(-2);
                    GlobalPrefs.getInstance(BaseApplication.mCtx).setUserSelectedPage("USER_SELECTED_CAM");
                }
                break;
            case R.id.llBottomHome:
                if (viewPager.getCurrentItem() != homeTabIndex) {
                    viewPager.setCurrentItem(homeTabIndex, false);
                    GlobalPrefs.getInstance(BaseApplication.mCtx).setUserSelectedPage("USER_SELECTED_HOME");
                }
                break;
            case R.id.llBottomStore:
                if(viewPager.getCurrentItem() != storeTabIndex){
                    viewPager.setCurrentItem(storeTabIndex, false);
                    GlobalPrefs.getInstance(BaseApplication.mCtx).setUserSelectedPage("USER_SELECTED_STORE");
                }
                break;
            case R.id.llBottomMine:
                if (viewPager.getCurrentItem() != mineTabIndex) {
                    viewPager.setCurrentItem(mineTabIndex, false);
                    GlobalPrefs.getInstance(BaseApplication.mCtx).setUserSelectedPage("USER_SELECTED_MINE");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPushActiveMessage(PushActiveMessageExtras msgObj) {
        // A push active message runs the same fetch as onResume, skipped while the dialog is
        // already open.
        if (isDestroyed() || msgObj == null) return;
        checkActiveMessage();
    }

    private void startSmartConfigNet(ScanDeviceBean scanDeviceBean) {
        // Returns early on null; otherwise starts the Tuya Wi-Fi input flow for this device and
        // ignores the callback data.
        if(scanDeviceBean ==null){
            return ;
        }

        IotSmartConfigNetProcessor.INSTANCE.openTuyaInputWifi(scanDeviceBean, (data) -> {
            return null;
        });
    }

    public static void startHomeWithRefresh(Context context, String refreshType) {
        // Sets only the refresh type, which onNewIntent reads when this activity is already
        // running.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("INTENT_KEY_REFRESH_TYPE", refreshType);
        context.startActivity(intent);
    }


    public static void startHomeWithDevice(Context context, String refreshType, int dataType, String deviceId, String deviceName, int timeStamp,  int utcTimeStamp) {
        // Key names match those read by handleIntentExtras and onNewIntent.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("INTENT_KEY_REFRESH_TYPE", refreshType);
        intent.putExtra("INTENT_KEY_DATA_TYPE", dataType);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_NAME", deviceName);
        intent.putExtra("INTENT_KEY_TIME_STAMP", timeStamp);
        intent.putExtra("INTENT_KEY_UTC_TIME_STAMP", utcTimeStamp);
        context.startActivity(intent);
    }

    public boolean isActiveMessageShowing() {
        // True only while the active message dialog exists and is on screen.
        return activeMessageDialog!=null && activeMessageDialog.isShowing();
    }

    public void refreshHomeList() {
        homePresenter.loadHomeListOrCreateDefault(0);
    }

    private void registerRemoveCameraReceiver(){
        // Registers once; both the remove and update camera actions post CamRemoveEvent.
        if(removeCameraReceiver==null){
            removeCameraReceiver= new RemoveCameraBroadcastReceiver();
            IntentFilter filter = new IntentFilter("BROADCAST.KEY.REMOVE.CAMERA");
            filter.addAction("BROADCAST.KEY.UPDATE.CAMERA");
            LocalBroadcastManager.getInstance(this).registerReceiver(removeCameraReceiver,filter);
        }
    }

    private void unregisterRemoveCameraReceiver(){
        if(removeCameraReceiver!=null){
            // Nulling the field lets a later register call create a new receiver.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(removeCameraReceiver);
            removeCameraReceiver = null;
        }
    }

    class RemoveCameraBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast it receives, of either action, becomes a CamRemoveEvent on EventBus.
            EventBus.getDefault().post(new CamRemoveEvent());
        }
    }

    private void loadHomeData() {
        if(homePresenter != null) homePresenter.loadHomeList();
    }

    private void loadLastBellCalling() {
        // Uses homePresenter without a null check, so it must run after initData.
        homePresenter.getBellCallingLast();
    }

    @Override
    public void notifyLoadDeviceSuccess(String devID, DeviceBean deviceBean) {

    }

    @Override
    public void notifyLoadGroupSuccess(long groupId, GroupBean groupBean) {

    }

    @Override
    public void notifyControlDeviceSuccess(String devID) {

    }

    @Override
    public void notifyControlDeviceState(String code, String msg) {

    }

    @Override
    public void notifyControlGroupState(String msg) {

    }

    private void applyHomeBean(HomeBean newHomeBean) {
        // Stored before checkDialogSequence(2), so the rating check sees this home's device lists.
        // getHomeId is called on it below, so newHomeBean must not be null.
        homeBean = newHomeBean;
        DorbevoLog.debugCaller("-->> debug dialog 02");
        checkDialogSequence(2);
        // The home is set in DeviceManager and its devices updated before widgets sync and before
        // this activity starts listening for that home's status.
        DeviceManager.getInstance().setCurrentHome(newHomeBean);
        DeviceManager.getInstance().updateHomeDevices(newHomeBean);
        WidgetManager.INSTANCE.syncData(DeviceHelper.getHomeDevices(homeBean));
        DeviceManager.getInstance().registerHomeStatusListener(this);
        DeviceManager.getInstance().listenHomeStatus(homeBean.getHomeId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeFamilyChangeEvent(HomeFamilyChangeEvent event) {
        // Asks the presenter to switch homes; notifyChangeHomeState applies the home that
        // FamilyManager reports as current.
        homePresenter.changeCurrentHome(event.getHomeId());
    }

    @Override
    public void onMeshAdded(String bizCode) {

    }

    private void stopDeviceManager() {
        // Stops DeviceManager before a home is applied and after home or detail loads fail.
        DeviceManager.getInstance().stop();
    }

    /**
     * Countdown state for the loading dialog: countDown is the seconds left, countDownRunning
     * prevents a second tick chain, and timerMessageWhat matches the 8888 that TimerHandler
     * checks.
     */
    private int countDown;
    private boolean countDownRunning;
    private TimerHandler timerHandler = new TimerHandler(this);
    private long timerIntervalMillis = 1000;
    public int timerMessageWhat = 8888;

    // Loading dialog timeout in seconds; the handler ticks once per interval and hides the dialog at zero.
    private void updateCountDown(long countDownLeft) {
        // A value of 0 hides the dialog and cancels pending ticks at once.
        if (countDownLeft == 0) {
            dismissLoadingDialog();
            countDownRunning = false;
            countDown = 0;
            timerHandler.removeMessages(timerMessageWhat);
        } else if (!countDownRunning && countDownLeft > 0) {
            countDown = (int) countDownLeft;
            countDownRunning = true;
            Message message = timerHandler.obtainMessage();
            message.what = timerMessageWhat;
            timerHandler.sendMessageDelayed(message, timerIntervalMillis);
        } else if (!countDownRunning && countDownLeft == 0) {
            countDownRunning = false;
            countDown = 0;
            timerHandler.removeMessages(timerMessageWhat);
        } else if (countDownRunning && countDownLeft > 0) {
            // While running, a new value only resets the remaining count; a second show event 10 s
            // in sets countDown back to 40, so the dialog stays up about 50 s in all.
            countDown = (int) countDownLeft;
        }
    }

    public static class TimerHandler extends Handler {

        /**
         * Holds the activity weakly so pending messages do not keep a destroyed activity in
         * memory; ticks stop once it is collected.
         */
        WeakReference activityRef;

        public TimerHandler(HomeActivity homeActivity) {
            activityRef = new WeakReference<HomeActivity>(homeActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick takes one from countDown; at zero or below it stops the chain and hides
            // the dialog, otherwise it schedules the next tick one interval later.
            if (msg.what == 8888 && activityRef.get() != null) {
                --((HomeActivity) activityRef.get()).countDown;
                if (((HomeActivity) activityRef.get()).countDown <= 0) {
                    ((HomeActivity) activityRef.get()).countDownRunning = false;
                    ((HomeActivity) activityRef.get()).timerHandler.removeMessages(((HomeActivity) activityRef.get()).timerMessageWhat);
                    ((HomeActivity) activityRef.get()).dismissLoadingDialog();
                } else {
                    // A fresh message is sent for each tick, so exactly one tick is pending while
                    // the countdown runs.
                    Message message = Message.obtain();
                    message.what =  ((HomeActivity) activityRef.get()).timerMessageWhat;
                    ((HomeActivity) activityRef.get()).timerHandler.sendMessageDelayed(message, ((HomeActivity) activityRef.get()).timerIntervalMillis);
                }
            }
        }
    }

}
