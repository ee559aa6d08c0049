/*
 * Runs one-shot location updates over a provider service picked at construction, then resolves the
 * country for the fix and announces the outcome. updateLocation posts stop and start messages to a
 * handler on the global thread looper and arms a 15-second timeout; the provider reports back
 * through onLocation, and a second timeout without a fix broadcasts failure. onLocation pushes
 * coordinates to the SDK and event bus, answers any immediate listener, and calls getCountry when
 * the fix moved over 1000 m or the language changed. That lookup's result is cached in
 * LocationStorage and broadcast.
 */
package com.tuya.smart.location.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.asynclib.schedulers.ThreadEnv;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuyasmart.listener.ILocation;
import com.tuyasmart.listener.ILocationManager;
import com.tuyasmart.listener.LocationImmediateListener;
import com.tuyasmart.stencil.bean.location.LocationBean;
import com.tuyasmart.stencil.event.type.LocationEventModel;
import com.tuyasmart.stencil.location.AmapLocationService;
import com.tuyasmart.stencil.location.GoogleLocationService;
import com.tuyasmart.stencil.location.SystemLocationService;
import com.tuyasmart.stencil.location.business.LocationBusiness;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicBoolean;

public class TuyaLocationManager implements ILocationManager {

    /**
     * Action of the broadcast sent by drainCallbacks; its boolean extra "result" is true only
     * after a successful country lookup, and false after a failed lookup or a second timeout.
     */
    public static final String BROADCAST_ACTION_LOCATION = "tuya.intent.action.LOCATION";

    private Context mContext;

    private LocationStorage mLocationStorage;

    @Nullable
    private ILocation mLocation;

    /**
     * True while an update is in flight; set by updateLocation and cleared by onLocation or
     * drainCallbacks, it keeps a second update from starting meanwhile.
     */
    private AtomicBoolean mIsUpdating = new AtomicBoolean(false);

    public static final long MIN_TIME = (3600 * 2) * 1000;
    public static final float MIN_DISTANCE = 50;
    private static volatile TuyaLocationManager mLocationManager;
    /**
     * Set by getLocationImmediate; held weakly so the manager does not keep the listener alive,
     * and cleared after the first fix.
     */
    private WeakReference<LocationImmediateListener> locationImmediateListener;

    private static final String TAG = "TuyaLocationManager";

    /**
     * Baseline for distance checks: the cached bean after loadFromCache, then each successful
     * getCountry result.
     */
    private LocationBean mLocationInfo;

    /**
     * START_LOCATION is the timeout message that setTimerKiller schedules; START_INIT and
     * STOP_LOCATION carry provider start and stop to the handler thread.
     */
    private static final int START_LOCATION = 1;
    private static final int START_INIT = 0x02;
    private static final int STOP_LOCATION = 0x03;

    private LocationBusiness mLocationBusiness;

    /**
     * Runs on the global thread looper, so provider start and stop calls happen on that one thread
     * in the order their messages were posted.
     */
    private Handler mHandler = new Handler(ThreadEnv.getGlobalThreadLooper()) {

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {

                // With retry counted once per attempt, the first timeout (retry 1) starts a second
                // attempt and the second (retry 2) resets the count and reports failure, so an
                // update gives up after about 30 seconds.
                case START_LOCATION:
                    L.d(TAG, "TuyaLocationManager >> time out!");
                    stopLocate();
                    if (retry < 2) {
                        startLocation();
                    } else {
                        retry = 0;
                        // 1 reports a failed location
                        drainCallbacks(1);
                    }
                    break;
                case START_INIT:
                    if (null != mLocation) {
                        mLocation.start();
                    }
                    break;

                case STOP_LOCATION:
                    if (null != mLocation) {
                        mLocation.stop();
                    }
                    break;
            }
        }
    };
    /**
     * Drops any pending timeout so a fix or a new timer is not followed by a stale failure.
     */
    private synchronized void cancelTimerKiller() {
        mHandler.removeMessages(START_LOCATION);
        L.d(TAG, "cancelTimerKiller");
    }


    /**
     * Volatile because loadFromCache runs on a computation thread; once onLocation has pushed a
     * live fix, a late cache load no longer overwrites the SDK's coordinates.
     */
    private volatile boolean shouldSetLatLongFromCache = true;

    /**
     * Set to "amap" or "google" from the account type alone, even when another provider is
     * returned, and passed to getCountry.
     */
    private String locationProvider;

    private synchronized void disableLocation() {
        mIsUpdating.set(false);
    }

    /**
     * Any result other than 1 counts as success, so drainCallbacks(0) sends "result" true; the
     * updating flag is cleared first so a later updateLocation can start.
     */
    private void drainCallbacks(int result) {

        disableLocation();

        Intent intent = new Intent(
                BROADCAST_ACTION_LOCATION);
        boolean isSuccess = false;
        if (result != 1) {
            isSuccess = true;
        }
        intent.putExtra("result", isSuccess);
        mContext.sendBroadcast(intent);
    }

    /**
     * Looks the provider up through MicroServiceManager and builds it with this manager as
     * callback; when absent it logs a stack trace and returns null so the caller can try the next
     * provider.
     */
    private ILocation getAmapLocationService() {
        AmapLocationService amapLocationService =
                (AmapLocationService) MicroServiceManager.getInstance().findServiceByInterface(AmapLocationService.class.getName());
        if (amapLocationService != null) {
            return amapLocationService.getLocationMap(mContext, this);
        } else {
            try {
                try {
                    throw new ClassNotFoundException("can't acquire amap  class");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    L.e(TAG, "can't acquire  amap   class");
                }
            } catch (Throwable e) {
            }
            return null;
        }
    }

    /**
     * Same lookup pattern as the Amap method, for the Google provider.
     */
    private ILocation getGoogleLocationService() {
        GoogleLocationService googleLocationService =
                (GoogleLocationService) MicroServiceManager.getInstance().findServiceByInterface(GoogleLocationService.class.getName());
        if (googleLocationService != null) {
            return googleLocationService.getGoogleMap(mContext, this);
        } else {
            try {
                try {
                    throw new ClassNotFoundException("can't acquire google map class");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    L.e(TAG, "can't acquire  google map  class");
                }
            } catch (Throwable e) {
            }
            return null;
        }
    }

    /**
     * Double-checked locking on a volatile field builds the instance once; only the first caller's
     * context is used, reduced to its application context.
     */
    public static TuyaLocationManager getInstance(Context context) {
        if (mLocationManager == null) {
            synchronized (TuyaLocationManager.class) {
                if (mLocationManager == null) {
                    mLocationManager = new TuyaLocationManager(context);
                }
            }
        }

        return mLocationManager;
    }

    /**
     * Non-foreign accounts try Amap, then Google if Play services report SUCCESS, then the system
     * service; foreign accounts try Google when Play services are available, then Amap, then
     * system. For example a foreign account without Play services or Amap gets the system provider
     * while locationProvider stays "google". Returns null when every lookup fails, and start and
     * stop are then skipped.
     */
    @Nullable
    private ILocation getLocationManager() {
        if (!TuyaBaseSdk.isForeignAccount()) {
            locationProvider = "amap";
            L.d(TAG, "amap");
            // Each availability check calls the lookup again, so the provider returned is built by
            // a second call.
            if (getAmapLocationService() != null) {
                return getAmapLocationService();
            } else {
                int status = GoogleApiAvailability.getInstance().
                        isGooglePlayServicesAvailable(mContext);
                if (status != ConnectionResult.SUCCESS) {
                    L.e(TAG, "google map unused, status:" + status);
                    return getSystemLocationService();
                } else if (getGoogleLocationService() != null) {
                    return getGoogleLocationService();
                } else {
                    return getSystemLocationService();
                }
            }
        } else {
            locationProvider = "google";
            L.d(TAG, "google");
            int status = GoogleApiAvailability.getInstance().
                    isGooglePlayServicesAvailable(mContext);
            if (status != ConnectionResult.SUCCESS) {
                L.e(TAG, "google map unused, status:" + status);
                if (getAmapLocationService() != null) {
                    return getAmapLocationService();
                }
                return getSystemLocationService();
            } else if (getGoogleLocationService() != null) {
                return getGoogleLocationService();
            } else if (getAmapLocationService() != null) {
                return getAmapLocationService();
            } else {
                return getSystemLocationService();
            }
        }
    }

    /**
     * Same lookup pattern as the Amap method, for the system provider.
     */
    private ILocation getSystemLocationService() {
        SystemLocationService systemLocationService =
                (SystemLocationService) MicroServiceManager.getInstance().findServiceByInterface(SystemLocationService.class.getName());
        if (systemLocationService != null) {
            return systemLocationService.getLocationMap(mContext, this);
        } else {
            try {
                try {
                    throw new ClassNotFoundException("can't acquire system map  class");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    L.e(TAG, "can't acquire  system map   class");
                }
            } catch (Throwable e) {
            }
            return null;
        }
    }

    private int retry = 0;

    /**
     * Storage must exist before init, whose background loadFromCache reads it; until that load
     * finishes, getLocation returns the empty bean created here.
     */
    private TuyaLocationManager(Context context) {
        mContext = context.getApplicationContext();
        mLocationInfo = new LocationBean();
        mLocationStorage = LocationStorage.getInstance(mContext);
        mLocation = getLocationManager();
        mLocationBusiness = new LocationBusiness();
        init();
    }

    private void loadFromCache() {
        mLocationInfo = mLocationStorage.getLocation();
        L.i(TAG, "loadFromCache msg: lat:" + mLocationInfo.getLat() + " lon:" + mLocationInfo.getLon());
        // Only when both coordinates compare exactly equal to zero is the cache treated as empty;
        // mLocationInfo is already replaced, but nothing reaches the SDK.
        if (BigDecimal.valueOf(mLocationInfo.getLat()).compareTo(new BigDecimal("0.0000000000000")) == 0
                && BigDecimal.valueOf(mLocationInfo.getLon()).compareTo(new BigDecimal("0.0000000000000")) == 0) {
            return;
        }

        if (shouldSetLatLongFromCache) {
            TuyaBaseSdk.setLatAndLong(String.valueOf(mLocationInfo.getLat()), String.valueOf(mLocationInfo.getLon()));
        }
    }

    /**
     * Cancels first so only one timeout is pending; seconds become milliseconds, 15 giving 15000.
     */
    private void setTimerKiller(int seconds) {
        cancelTimerKiller();
        Message msg = Message.obtain();
        msg.what = START_LOCATION;
        mHandler.sendMessageDelayed(msg, seconds * 1000);
        L.d(TAG, "TimeKiller >> start!");
    }

    @Override
    public void onLocation(LocationBean bean) {
        // The timeout is cancelled only while an update is in flight; fixes arriving unrequested
        // are still processed below.
        if (mIsUpdating.get()) {
            cancelTimerKiller();
        }
        mIsUpdating.set(false);
        retry = 0;

        double lat = bean.getLat();
        double lon = bean.getLon();

        // Fine coordinates go only to the immediate listener; the SDK, event bus and distance
        // check use the plain ones.
        double fineLat = bean.getLocationComplianceBean().getFineLat();
        double fineLon = bean.getLocationComplianceBean().getFineLon();

        shouldSetLatLongFromCache = false;

        TuyaBaseSdk.setLatAndLong(String.valueOf(lat), String.valueOf(lon));
        TuyaSmartSdk.getEventBus().post(new LocationEventModel(bean));

        L.i(TAG, "onLocation msg: lat:" + bean.getLat() + " lon:" + bean.getLon());
        L.i(TAG, "onLocation msg: fineLat:" + fineLat + " fineLon:" + fineLon);

        if (null !=locationImmediateListener) {
            LocationImmediateListener listener = locationImmediateListener.get();
            if (null != listener) {
                // Longitude is passed first.
                listener.getLocationResult(fineLon, fineLat);
            }
            locationImmediateListener.clear();
            locationImmediateListener = null;
        }

        // A zero baseline gives Integer.MAX_VALUE and forces a lookup; when neither condition
        // holds no broadcast is sent, so broadcasts follow country lookups, not every fix.
        int distance = MapUtil.calculateDistance(mLocationInfo.getLat(), mLocationInfo.getLon(), bean.getLat(), bean.getLon());
        L.i(TAG, "onLocation distance:" + distance);
        if (distance > 1000 || !TextUtils.equals(mLocationInfo.getLang(), TuyaUtil.getLang(mContext))) {
            mLocationBusiness.getCountry(bean.getLat(), bean.getLon(), locationProvider, mLocationListener);
        }


        // Stops the provider right after a fix, so each update yields one reading.
        if (mLocation != null) {
            mLocation.stop();
        }

    }

    /**
     * Replaces any earlier listener; if an update is already running, no new one starts but the
     * listener still gets the next fix.
     */
    public void getLocationImmediate(LocationImmediateListener locationImmediateListener) {
        this.locationImmediateListener = new WeakReference<>(locationImmediateListener);
        updateLocation();
    }

    public synchronized void updateLocation() {
        // Only one caller can start an update; others return silently until the flag clears. Stop
        // is posted before start so the handler stops the provider first.
        if (mIsUpdating.compareAndSet(false, true)) {
            stopLocate();
            startLocation();
        }
    }

    /**
     * retry is incremented after scheduling, so the timeout handler sees 1 after the first
     * attempt.
     */
    private void startLocation() {
        start();
        setTimerKiller(15);
        retry++;
    }

    /**
     * Loads the cached location off the calling thread.
     */
    private void init() {
        ThreadEnv.computation().execute(new Runnable() {
            @Override
            public void run() {
                loadFromCache();
            }
        });
    }

    private void start() {
        mHandler.sendEmptyMessage(START_INIT);
    }

    private void stopLocate() {
        mHandler.sendEmptyMessage(STOP_LOCATION);
    }

    public boolean getIsLocating() {
        return mIsUpdating.get();
    }

    public LocationBean getLocation() {
        return mLocationInfo;
    }

    private Business.ResultListener<LocationBean> mLocationListener = new Business.ResultListener<LocationBean>() {
        @Override
        public void onSuccess(BusinessResponse businessResponse, LocationBean result, String s) {
            // Stamping the current language means the next fix triggers a lookup only if it moves
            // over 1000 m or the language changes.
            result.setLang(TuyaUtil.getLang(mContext));
            // The result becomes the new distance baseline and is persisted so loadFromCache finds
            // it on the next construction.
            mLocationInfo = result;
            L.i(TAG, "onSuccess mLocationInfo: " + mLocationInfo);
            // cache
            mLocationStorage.setLocation(result);
            // 0 reports a successful location
            drainCallbacks(0);
        }

        @Override
        public void onFailure(BusinessResponse businessResponse, LocationBean result, String s) {
            // The previous baseline is kept, so the next fix is compared against it again.
            L.e(TAG, "getCountry onFailure: " + s);
            // 1 reports a failed location
            drainCallbacks(1);
        }
    };
}
