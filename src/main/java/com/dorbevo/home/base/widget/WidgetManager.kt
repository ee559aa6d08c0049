/*
 * Draws the home-screen widgets of DorbevoHomeWidgetProvider through RemoteViews, in two states of
 * the process_widget layout. The logged-out state shows a sign-in tip that opens SignActivity. The
 * logged-in state shows a device grid filled by DorbevoHomeWidgetService and opens HomeActivity.
 * Each drawing method checks the login state first and returns without drawing if it does not
 * match. The device list reaches the widget through syncData, separately from drawing.
 */
package com.dorbevo.home.base.widget

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.dorbevo.home.R
import com.dorbevo.home.account.activity.SignActivity
import com.dorbevo.home.base.BaseApplication
import com.dorbevo.home.base.DorbevoApplication
import com.dorbevo.home.bean.tuya.MixDeviceBean
import com.dorbevo.home.home.activity.HomeActivity
import com.tuya.smart.home.sdk.TuyaHomeSdk

object WidgetManager {

    fun logout() {
        // Returns while still logged in, so only a logged-out user gets the tip layout.
        if (TuyaHomeSdk.getUserInstance().isLogin) return

        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(BaseApplication.mCtx)
        // IDs of every placed instance of this provider; an empty array means nothing is updated.
        val widgetIds = appWidgetManager.getAppWidgetIds(ComponentName(BaseApplication.mCtx, DorbevoHomeWidgetProvider::class.java))

        // Hides the grid and shows the sign-in tip in its place.
        val rv = RemoteViews(BaseApplication.mCtx.packageName, R.layout.process_widget)
        rv.setViewVisibility(R.id.gvDevice, View.GONE)
        rv.setViewVisibility(R.id.tvWidgetTip, View.VISIBLE)
        rv.setTextViewText(R.id.tvWidgetTip, DorbevoApplication.getInstance().resources.getString(R.string.log_in_use_widget))

        val startHomeActivityIntent = Intent(BaseApplication.mCtx, SignActivity::class.java)
        // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
        val startHomeActivityPendingIntent =
            if (Build.VERSION.SDK_INT >= 23) PendingIntent.getActivity(BaseApplication.mCtx, 0, startHomeActivityIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            else PendingIntent.getActivity(BaseApplication.mCtx, 0, startHomeActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        rv.setOnClickPendingIntent(R.id.llStartHomeActivity, startHomeActivityPendingIntent)

        // One RemoteViews is applied to all IDs at once, because the logged-out state holds no
        // per-widget data.
        appWidgetManager.updateAppWidget(widgetIds, rv)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun updateWidget(context: Context) {
        // The mirror of logout: this draws only when the user is logged in.
        if (!TuyaHomeSdk.getUserInstance().isLogin) return

        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, DorbevoHomeWidgetProvider::class.java))
        for (id in widgetIds) {
            // Each widget gets its own RemoteViews because the click template below carries that
            // widget's ID.
            val rv = RemoteViews(BaseApplication.mCtx.packageName, R.layout.process_widget)

            rv.setViewVisibility(R.id.tvWidgetTip, View.GONE)
            rv.setViewVisibility(R.id.gvDevice, View.VISIBLE)

            val startHomeActivityIntent = Intent(BaseApplication.mCtx, HomeActivity::class.java)
            val startHomeActivityPendingIntent =
                if (Build.VERSION.SDK_INT >= 23) PendingIntent.getActivity(BaseApplication.mCtx, 0, startHomeActivityIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                else PendingIntent.getActivity(BaseApplication.mCtx, 0, startHomeActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            rv.setOnClickPendingIntent(R.id.llStartHomeActivity, startHomeActivityPendingIntent)

            // Grid items are supplied by DorbevoHomeWidgetService.
            rv.setRemoteAdapter(R.id.gvDevice, Intent(BaseApplication.mCtx, DorbevoHomeWidgetService::class.java))

            // The click broadcast returns to the provider with this action, and the fill-in
            // intents of the grid items are merged into this template.
            val toastPendingIntent = Intent(BaseApplication.mCtx, DorbevoHomeWidgetProvider::class.java)
            toastPendingIntent.action = "com.dorbevo.home.base.COLLECTION_VIEW_ACTION"
            toastPendingIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            // Using id as the request code keeps one PendingIntent per widget; with a shared code,
            // FLAG_UPDATE_CURRENT would overwrite the widget ID extra of earlier widgets. From API
            // 31 the intent must be FLAG_MUTABLE so the fill-in intents can be merged.
            rv.setPendingIntentTemplate(R.id.gvDevice,
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.getBroadcast(BaseApplication.mCtx, id, toastPendingIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                else PendingIntent.getBroadcast(BaseApplication.mCtx, id, toastPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT))

            appWidgetManager.updateAppWidget(id, rv)
            // Asks the grid of every widget in widgetIds to reload its items from the remote
            // adapter's service.
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetIds, R.id.gvDevice)
        }
    }

    /**
     * Only hands the list to DorbevoHomeWidgetManager; nothing here redraws the widgets, which is
     * the job of updateWidget.
     */
    fun syncData(data: List<MixDeviceBean>) {
        DorbevoHomeWidgetManager.getInstance().setDeviceList(data)
    }
}
