/*
 * Drives the device-grid home-screen widget and handles its clicks. onUpdate lays out each widget:
 * when no user is logged in it shows a sign-in prompt, otherwise it wires the grid to
 * DorbevoHomeWidgetService and sets a per-widget broadcast template for cell clicks. Every
 * broadcast goes through onReceive, which builds a fresh HomePresenterImpl, re-reads the manager's
 * list and registers this instance with DeviceManager before handling a click. Device, group and
 * home callbacks, along with presenter results, edit the manager's list by index and then call
 * updateWidget, which makes the host rebuild the grid through the factory.
 */
package com.dorbevo.home.base.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.SignActivity;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.bean.tuya.MixDeviceBean;
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.home.presenter.HomePresenterImpl;
import com.dorbevo.home.home.presenter.IHomePresenter;
import com.dorbevo.home.home.view.IHomeView;
import com.dorbevo.home.tuya.device.deviceManager.DeviceManager;
import com.dorbevo.network.base.bean.entity.ActiveMessage;
import com.dorbevo.network.base.bean.entity.UserInfoResult;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public class DorbevoHomeWidgetProvider extends AppWidgetProvider implements DeviceManager.IDeviceListenerCallBack, DeviceManager.IGroupListenerCallBack, IHomeView, DeviceManager.IHomeStatusListenerCallBack, DeviceManager.IHomeChangeListenerCallBack, DeviceManager.IHomeChangedListener {

    /**
     * Action of the click template; onReceive matches it to tell cell clicks apart from the
     * standard widget broadcasts.
     */
    public static final String COLLECTION_VIEW_ACTION = "com.dorbevo.home.base.COLLECTION_VIEW_ACTION";

    /**
     * Extra key for the clicked cell's position, filled in by the factory.
     */
    public static final String COLLECTION_VIEW_EXTRA = "com.dorbevo.home.base.COLLECTION_VIEW_EXTRA";

    /**
     * Replaced on every onReceive and again in onEnabled. It sends switch commands and refresh
     * requests.
     */
    private IHomePresenter mHomePresenter;

    /**
     * Assigned in onReceive to the manager's own list, so indexes found here are valid for
     * removeItem and updateItemChange.
     */
    private List<MixDeviceBean> mDeviceList;


    /**
     * Group entries are skipped before getDeviceBean is read, so only device entries are compared
     * by id.
     */
    private void removeDevice(String devId){
        if(CollectionUtil.isNotEmpty(mDeviceList))
        for(int i=0;i<mDeviceList.size();i++){
            if (!mDeviceList.get(i).isGroupBean()&&mDeviceList.get(i).getDeviceBean().getDevId().equals(devId)){
                DorbevoHomeWidgetManager.getInstance().removeItem(i);
            }
        }
    }

    /**
     * Only group entries are compared, by numeric id.
     */
    private void removeGroup(long groupId){
        if(CollectionUtil.isNotEmpty(mDeviceList))
        for(int i=0;i<mDeviceList.size();i++){
            if (mDeviceList.get(i).isGroupBean()&&mDeviceList.get(i).getGroupBean().getId()==groupId){
                DorbevoHomeWidgetManager.getInstance().removeItem(i);
            }
        }
    }

    /**
     * Refreshes the gvDevice collection of every placed instance of this provider. The application
     * context is used so no caller context is needed.
     */
    private void updateWidget(){
        AppWidgetManager manager = AppWidgetManager.getInstance(BaseApplication.mCtx);
        manager.notifyAppWidgetViewDataChanged(manager.getAppWidgetIds(new ComponentName(BaseApplication.mCtx, DorbevoHomeWidgetProvider.class)),R.id.gvDevice);
    }


    @Override
    @SuppressLint("UnspecifiedImmutableFlag")
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        DorbevoLog.errorCaller("-->> debug AppWidgetProvider onUpdate 创建多一个窗体小部件调用方法");
        // Logged out: one layout is applied to all ids, with the grid hidden and the tip shown.
        // Its click opens SignActivity.
        if (!TuyaHomeSdk.getUserInstance().isLogin()) {
            RemoteViews startActivityView = new RemoteViews(context.getPackageName(),R.layout.process_widget);
            startActivityView.setViewVisibility(R.id.gvDevice, View.GONE);
            startActivityView.setViewVisibility(R.id.tvWidgetTip, View.VISIBLE);
            startActivityView.setTextViewText(R.id.tvWidgetTip, DorbevoApplication.getInstance().getResources().getString(R.string.log_in_use_widget));
            Intent startActivityIntent = new Intent(context, SignActivity.class);
            // FLAG_IMMUTABLE is used from API 23; below that only FLAG_UPDATE_CURRENT is set.
            // Nothing fills in this intent, so immutability costs nothing.
            PendingIntent startActivityPendingIntent = Build.VERSION.SDK_INT >= 23 ? PendingIntent.getActivity(context, 0, startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                    : PendingIntent.getActivity(context, 0, startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            startActivityView.setOnClickPendingIntent(R.id.llStartHomeActivity, startActivityPendingIntent);
            appWidgetManager.updateAppWidget(appWidgetIds, startActivityView);

        } else {
            // update each widget with its own pending intents
            for (int widgetId : appWidgetIds) {
                // Each widget gets its own layout because its click template carries its own
                // widget id.
                RemoteViews rv = new RemoteViews(context.getPackageName(),
                        R.layout.process_widget);
                // open HomeActivity when the widget's container view is clicked
                Intent activityIntent = new Intent(context, HomeActivity.class);
                PendingIntent activityPendingIntent = Build.VERSION.SDK_INT >= 23 ? PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                        : PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                rv.setOnClickPendingIntent(R.id.llStartHomeActivity, activityPendingIntent);


                // the grid's item views are supplied by DorbevoHomeWidgetService
                Intent serviceIntent = new Intent(context, DorbevoHomeWidgetService.class);
                // The host binds DorbevoHomeWidgetService, which creates the factory that supplies
                // the cells.
                rv.setRemoteAdapter(R.id.gvDevice,
                        serviceIntent);

                // item clicks are broadcast back to this provider; the item's fill-in intent adds its position,
                // so the template must stay mutable
                Intent clickIntentTemplate = new Intent(context,
                        DorbevoHomeWidgetProvider.class);
                clickIntentTemplate.setAction(COLLECTION_VIEW_ACTION);
                clickIntentTemplate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                // widgetId is used as the request code so each widget keeps a distinct
                // PendingIntent. With one shared code, FLAG_UPDATE_CURRENT would overwrite the
                // widget id extra of another widget's template. From API 31 an explicit mutability
                // flag is required.
                PendingIntent clickPendingIntentTemplate = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getBroadcast(context,
                        widgetId, clickIntentTemplate,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE)
                        : PendingIntent.getBroadcast(context,
                        widgetId, clickIntentTemplate,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                rv.setPendingIntentTemplate(R.id.gvDevice,
                        clickPendingIntentTemplate);
                appWidgetManager.updateAppWidget(widgetId, rv);
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        DorbevoLog.errorCaller("-->> debug AppWidgetProvider onAppWidgetOptionsChanged 初次添加 或者 widget大小被改变");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Null when onEnabled or onReceive has not run on this instance.
        if (mHomePresenter != null) {
            mHomePresenter.release();
        }
        DorbevoLog.debugCaller("-->> debug AppWidgetProvider  onDeleted 删除一个窗体小部件调用方法");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        DorbevoLog.debugCaller("-->> debug AppWidgetProvider  onDisabled 删除最后一个窗体小部件调用方法");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // super.onReceive dispatches the enabled broadcast here after onReceive has already built
        // a presenter, so this one replaces it.
        mHomePresenter = new HomePresenterImpl(this);
        DorbevoLog.debugCaller("-->> debbug AppWidgetProvider onEnabled 创建第一个窗体小部件调用方法");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DorbevoLog.debugCaller("-->> debug AppWidgetProvider 123 onReceive");
        // A new presenter and a fresh list reference are taken on every broadcast, so no state
        // from an earlier broadcast is relied on.
        mHomePresenter = new HomePresenterImpl(this);
        mDeviceList=DorbevoHomeWidgetManager.getInstance().getDeviceList();
        DeviceManager.getInstance().registerDeviceListener(this);
        DeviceManager.getInstance().registerGroupListener(this);
        DeviceManager.getInstance().registerHomeStatusListener(this);
        DeviceManager.getInstance().registerHomeChangeListener(this);
        DeviceManager.getInstance().registerHomeChangedListener(this);
        String action = intent.getAction();
        if (action != null && action.equals(COLLECTION_VIEW_ACTION)) {
            // toggle the switch state of the clicked grid item
            int viewIndex = intent.getIntExtra(COLLECTION_VIEW_EXTRA, 0);
            DorbevoLog.debugCaller("-->> debug click  item "+viewIndex);
            // Drops clicks on positions the list no longer has, for example after a removal that
            // has not yet reached the host.
            if(viewIndex>=mDeviceList.size()){
                return;
            }
            // Reads the same data points as the factory: "20" for power-strip groups and "1"
            // otherwise, with a missing value counting as off. For example, dps {"1": false} leads
            // to switchGroup(id, true).
            if(mDeviceList.get(viewIndex).isGroupBean()){
                if(GroupHelper.getInstance().isPowerStripGroup(mDeviceList.get(viewIndex).getGroupBean())){
                    boolean isOn= mDeviceList.get(viewIndex).getGroupBean().getDps()!=null&&mDeviceList.get(viewIndex).getGroupBean().getDps().containsKey("20")?(Boolean)mDeviceList.get(viewIndex).getGroupBean().getDps().get("20"):false;
                    mHomePresenter.switchGroupWithDp(mDeviceList.get(viewIndex).getGroupBean().getId(),PowerStripHelper.getInstance().getPowerStripDpId(),!isOn);
                }else {
                    boolean isOn= mDeviceList.get(viewIndex).getGroupBean().getDps()!=null&&mDeviceList.get(viewIndex).getGroupBean().getDps().containsKey("1")?(Boolean)mDeviceList.get(viewIndex).getGroupBean().getDps().get("1"):false;
                    mHomePresenter.switchGroup(mDeviceList.get(viewIndex).getGroupBean().getId(),!isOn);
                }
            }else {
                // Power strips switch through getPowerStripSwitchDpId, dimmers through
                // getPowerStripDpId and isDpOn, and anything else through switchDevice. Each sends
                // the negation of the state the cell shows.
                if(PowerStripHelper.getInstance().isPowerStripDevice(mDeviceList.get(viewIndex).getDeviceBean())){
                    mHomePresenter.switchPowerStripDevice(mDeviceList.get(viewIndex).getDeviceBean().getDevId(),PowerStripHelper.getInstance().getPowerStripSwitchDpId(), !PowerStripHelper.getInstance().isDeviceOn(mDeviceList.get(viewIndex).getDeviceBean()));
                }else if(PowerStripHelper.getInstance().isDimmerDevice(mDeviceList.get(viewIndex).getDeviceBean())){
                    mHomePresenter.switchDimmerDevice(mDeviceList.get(viewIndex).getDeviceBean().getDevId(),PowerStripHelper.getInstance().getPowerStripDpId(),!PowerStripHelper.getInstance().isDpOn(mDeviceList.get(viewIndex).getDeviceBean().getDps()));
                }else {
                    mHomePresenter.switchDevice(mDeviceList.get(viewIndex).getDeviceBean().getDevId(),!PowerStripHelper.getInstance().isDeviceOn(mDeviceList.get(viewIndex).getDeviceBean()));
                }
            }
        }
        // Dispatches the standard widget broadcasts to onUpdate, onDeleted, onEnabled, onDisabled
        // and onAppWidgetOptionsChanged; the custom click action matches none of them.
        super.onReceive(context, intent);
    }


    /**
     * The home-loading, network and user-info callbacks of IHomeView are left empty. The widget
     * only reacts to control and load results.
     */
    @Override
    public void loadHomeDetailFailed(String s) {

    }

    @Override
    public void loadHomeDetailSuccess(HomeBean homeBean, boolean b) {

    }

    @Override
    public void notifyChangeHomeState(String s) {

    }

    @Override
    public void notifyIotConnectCountDownFinish() {

    }

    @Override
    public void notifyIpcConnectCountDownFinish() {

    }

    @Override
    public void notifyLoadHomesSuccess(List<HomeBean> list) {

    }

    @Override
    public void notifyLoadHomesFailed(String s) {

    }

    @Override
    public void notifyControlDeviceSuccess(String devId) {
        // Redraws the grid after a device command succeeds.
        updateWidget();
    }

    @Override
    public void notifyControlDeviceState(String code, String msg) {
        // Only logs; the grid is not redrawn on this path.
        DorbevoLog.debugCaller("-->> debug notifyControlDeviceState code "+code+"  -------msg   "+msg);
    }

    @Override
    public void notifyControlGroupState(String s) {
        // Redraws the grid after any group control state report.
        updateWidget();
    }

    @Override
    public void notifyLoadUserInfoState(String s, UserInfoResult userInfoResult) {

    }

    @Override
    public void notifyLoadGetLastActiveMessage(String s, ActiveMessage activeMessage) {

    }

    @Override
    public void onNetworkStatusChanged(String s, boolean b) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {
        // Only asks the presenter to reload. The grid is redrawn when notifyLoadDeviceSuccess
        // delivers a device bean.
        mHomePresenter.refreshDevice(devId);
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        mHomePresenter.refreshDevice(devId);
    }

    @Override
    public void onMeshAdded(String s) {

    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        // Same as the device case, with notifyLoadGroupSuccess finishing the update.
        mHomePresenter.refreshGroup(groupId);
    }

    @Override
    public void onDpUpdate(long groupId, String dps) {
        mHomePresenter.refreshGroup(groupId);
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        mHomePresenter.refreshDevice(devId);
    }

    /**
     * Each matching device entry is replaced by a new wrapper holding only the new bean. For
     * example, with [group 7, device "a"] and devId "a", index 1 is replaced. The redraw runs even
     * when nothing matches.
     */
    @Override
    public void notifyLoadDeviceSuccess(String devId, DeviceBean deviceBean) {
        if(CollectionUtil.isNotEmpty(mDeviceList))
        for(int i=0;i<mDeviceList.size();i++){
            if (!mDeviceList.get(i).isGroupBean()&&mDeviceList.get(i).getDeviceBean().getDevId().equals(devId)){
                MixDeviceBean mixDeviceBean=new MixDeviceBean();
                mixDeviceBean.setDeviceBean(deviceBean);
                DorbevoHomeWidgetManager.getInstance().updateItemChange(i,mixDeviceBean);
            }
        }
        updateWidget();
    }

    /**
     * Same replacement for group entries matched by id, followed by an unconditional redraw.
     */
    @Override
    public void notifyLoadGroupSuccess(long groupId, GroupBean groupBean) {
        if(CollectionUtil.isNotEmpty(mDeviceList))
        for(int i=0;i<mDeviceList.size();i++){
            if (mDeviceList.get(i).isGroupBean()&&mDeviceList.get(i).getGroupBean().getId()==groupId){
                MixDeviceBean mixDeviceBean=new MixDeviceBean();
                mixDeviceBean.setGroupBean(groupBean);
                DorbevoHomeWidgetManager.getInstance().updateItemChange(i,mixDeviceBean);
            }
        }
        updateWidget();
    }

    @Override
    public void onServerConnectSuccess() {

    }

    @Override
    public void onGroupRemoved(long groupId) {
        // The entry is removed before the redraw so the factory no longer counts it.
        removeGroup(groupId);
        updateWidget();
        DorbevoLog.debugCaller("-->> debug DorbevoHomeWidgetProvider onGroupRemoved groupId "+groupId);
    }

    @Override
    public void onGroupAdded(long groupId) {
        // Only redraws; the new group is not added to the list here.
        updateWidget();
        DorbevoLog.debugCaller("-->> debug DorbevoHomeWidgetProvider onGroupAdded groupId "+groupId);
    }

    @Override
    public void onDeviceRemoved(String devId) {
        // Only redraws; device entries are taken out of the list in onRemoved.
        updateWidget();
        DorbevoLog.debugCaller("-->> debug DorbevoHomeWidgetProvider onDeviceRemoved devId "+devId);
    }

    @Override
    public void onDeviceAdded(String devId) {
        // Only redraws; the new device is not added to the list here.
        updateWidget();
        DorbevoLog.debugCaller("-->> debug DorbevoHomeWidgetProvider onDeviceAdded devId "+devId);
    }

    @Override
    public void onHomeChangedSuccess() {
        updateWidget();
        DorbevoLog.debugCaller("-->> debug DorbevoHomeWidgetProvider  onHomeChangedSuccess");
    }

    @Override
    public void onHomeAdded(long l) {

    }

    @Override
    public void onHomeInfoChanged(long l) {

    }

    @Override
    public void onHomeRemoved(long l) {

    }

    @Override
    public void onSharedDeviceList(List<DeviceBean> list) {

    }

    @Override
    public void onSharedGroupList(List<GroupBean> list) {

    }

    @Override
    public void onHomeInvite(long l, String s) {

    }

    @Override
    public void onRemoved(String devId) {
        // Removes the device's entries first, then redraws.
        removeDevice(devId);
        updateWidget();
    }
}
