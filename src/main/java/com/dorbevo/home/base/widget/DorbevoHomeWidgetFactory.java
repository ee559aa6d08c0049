/*
 * Supplies the cells of the home-screen widget's device grid, one per entry in the device list
 * that DorbevoHomeWidgetManager holds. onCreate takes a reference to that list rather than a copy,
 * so any later change the provider makes through the manager shows up in getCount and getViewAt.
 * Each cell shows a name, a remotely loaded icon, an off overlay when the switch data point is
 * false and, for devices only, an offline overlay. Each cell also gets a fill-in intent carrying
 * its position, which DorbevoHomeWidgetProvider reads when a cell is clicked.
 */
package com.dorbevo.home.base.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.bumptech.glide.Glide;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.tuya.MixDeviceBean;
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;

import java.util.List;

public class DorbevoHomeWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

    private Context mContext;

    private int mAppWidgetId;

    /**
     * This is the manager's own list object, so it stays current without reloading.
     */
    private List<MixDeviceBean> mDeviceList;

    /**
     * Written by setOffline for each device cell and only read there.
     */
    private boolean mOnline;

    /**
     * The cell being built. setOffline and loadIcon write into it, so it must be created before
     * either runs.
     */
    private RemoteViews mRemoteViews;


    /**
     * Falls back to INVALID_APPWIDGET_ID when the intent has no widget id.
     */
    public DorbevoHomeWidgetFactory(Context context, Intent intent) {
        mContext = context;
        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
        mDeviceList = DorbevoHomeWidgetManager.getInstance().getDeviceList();
        DorbevoLog.debugCaller("-->> debug updateWidget DorbevoHomeWidgetFactory onCreate");
    }

    @Override
    public void onDataSetChanged() {
       // Nothing is reloaded here because the shared list already holds the provider's latest
       // changes, and the host calls getCount and getViewAt again after this.
       DorbevoLog.debugCaller("-->> debug updateWidget DorbevoHomeWidgetFactory onDataSetChanged");
    }

    @Override
    public void onDestroy() {
        // Clearing here also empties the manager's list, because both fields refer to the same
        // object.
        mDeviceList.clear();
        DorbevoLog.debugCaller("-->> debug updateWidget DorbevoHomeWidgetFactory onDestroy");
    }

    @Override
    public int getCount() {
        DorbevoLog.debugCaller("-->> debug updateWidget DorbevoHomeWidgetFactory getCount  " +mDeviceList.size());
        return CollectionUtil.isEmpty(mDeviceList) ? 0 : mDeviceList.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        DorbevoLog.debugCaller("-->> debug updateWidget DorbevoHomeWidgetFactory getViewAt  " +position);
        // On an empty list or a stale position, the previously built cell is returned unchanged
        // instead of building a new one.
        if(CollectionUtil.isEmpty(mDeviceList) || position >= mDeviceList.size()) {
            return mRemoteViews;
        }
        mRemoteViews = new RemoteViews(mContext.getPackageName(),R.layout.widget_grid_item);
        if (mDeviceList == null || position < 0 || position >= mDeviceList.size()) {
            return mRemoteViews;
        }
        if (mDeviceList.get(position).isGroupBean()) {
            mRemoteViews.setTextViewText(R.id.tvDeviceName, mDeviceList.get(position).getGroupBean().getName());
            // Glide loads the icon on this thread and sets it on this cell before the cell is
            // returned. The application context keeps the load independent of the service.
            DorbevoLog.errorCaller("-->> debug current thread "+Thread.currentThread().getName() );
            loadIcon(mDeviceList.get(position).getGroupBean().getIconUrl());
            if(GroupHelper.getInstance().isPowerStripGroup(mDeviceList.get(position).getGroupBean())){
                // Power-strip groups read data point "20" and other groups read "1", and a missing
                // dps map or key counts as off. For example, dps {"1": true} gives isOn true,
                // which hides ivBgClose, while a null dps shows it.
                boolean isOn= mDeviceList.get(position).getGroupBean().getDps()!=null&&mDeviceList.get(position).getGroupBean().getDps().containsKey("20")?(Boolean)mDeviceList.get(position).getGroupBean().getDps().get("20"):false;
                mRemoteViews.setViewVisibility(R.id.ivBgClose,isOn ? View.GONE:View.VISIBLE);
            }else {
                boolean isOn= mDeviceList.get(position).getGroupBean().getDps()!=null&&mDeviceList.get(position).getGroupBean().getDps().containsKey("1")?(Boolean)mDeviceList.get(position).getGroupBean().getDps().get("1"):false;
                mRemoteViews.setViewVisibility(R.id.ivBgClose,isOn ? View.GONE:View.VISIBLE);
            }
        } else {
            // Only device cells set the offline overlays; group cells keep the layout's default
            // visibility.
            setOffline(position);
            DorbevoLog.debugCaller("-->> debug current thread "+Thread.currentThread().getName() );
            mRemoteViews.setTextViewText(R.id.tvDeviceName, mDeviceList.get(position).getDeviceBean().getName());
            loadIcon(mDeviceList.get(position).getDeviceBean().getIconUrl());
            // The same three-way check is used by the provider's click handler, so a click inverts
            // exactly the state this cell shows.
            if(PowerStripHelper.getInstance().isPowerStripDevice(mDeviceList.get(position).getDeviceBean())){
                mRemoteViews.setViewVisibility(R.id.ivBgClose, PowerStripHelper.getInstance().isDeviceOn(mDeviceList.get(position).getDeviceBean())?View.GONE:View.VISIBLE);
            }else if(PowerStripHelper.getInstance().isDimmerDevice(mDeviceList.get(position).getDeviceBean())){
                mRemoteViews.setViewVisibility(R.id.ivBgClose, PowerStripHelper.getInstance().isDpOn(mDeviceList.get(position).getDeviceBean().getDps())?View.GONE:View.VISIBLE);
            }else {
                mRemoteViews.setViewVisibility(R.id.ivBgClose, PowerStripHelper.getInstance().isDeviceOn(mDeviceList.get(position).getDeviceBean())?View.GONE:View.VISIBLE);
            }
        }
        // The host merges this intent into the provider's click template, so the click broadcast
        // carries this position under COLLECTION_VIEW_EXTRA.
        Intent fillInIntent = new Intent();
        fillInIntent.putExtra(DorbevoHomeWidgetProvider.COLLECTION_VIEW_EXTRA, position);
        mRemoteViews.setOnClickFillInIntent(R.id.widgetItemLayout, fillInIntent);
        return mRemoteViews;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Shown in place of a cell until getViewAt returns for it.
        return new RemoteViews(mContext.getPackageName(), R.layout.widget_loading_item);
    }

    @Override
    public int getViewTypeCount() {
        // Every cell inflates widget_grid_item, so one view type is enough.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * submit().get() blocks until the bitmap is ready. Any exception is logged and the icon view
     * keeps the layout default.
     */
    private void loadIcon(String url) {
        try {
            Bitmap bitmap = Glide.with(BaseApplication.mCtx).asBitmap().load(url).submit().get();
            mRemoteViews.setImageViewBitmap(R.id.ivDeviceIcon, bitmap);
        } catch (Exception e) {
            DorbevoLog.errorCaller("-->> debug icon load failed " + e.getMessage());
        }
    }

    /**
     * The same online flag drives both the offline image and the offline text, so they always show
     * or hide together.
     */
    private void setOffline(int position) {
        mOnline = mDeviceList.get(position).getDeviceBean().getIsOnline();
        mRemoteViews.setViewVisibility(R.id.ivBgOffLine, mOnline ? View.GONE : View.VISIBLE);
        mRemoteViews.setViewVisibility(R.id.tvBgOffLine, mOnline ? View.GONE : View.VISIBLE);
    }

}
