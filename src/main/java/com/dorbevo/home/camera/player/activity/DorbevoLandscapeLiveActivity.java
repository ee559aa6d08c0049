/*
 * Shows cameras as full-screen landscape pages in a ViewPager, one fragment per device from a JSON
 * list in the launch intent, opening on the device whose id was also passed. Playback is driven by
 * two runnables that post an EventBus event with the pager's current item and code 0 for play or 1
 * for stop; every scheduling call first cancels both, so at most one is pending. A drag sends one
 * stop and the following idle state sends play 200 ms later, as does onResume, while onPause stops
 * at once.
 */
package com.dorbevo.home.camera.player.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.bean.eventBus.DorbevoMultiLandscapePlayEvent;
import com.dorbevo.home.camera.player.adapter.DorbevoLandscapeLiveAdapter;
import com.dorbevo.home.camera.player.fragment.DorbevoLandscapeLiveFragment;
import com.dorbevo.home.widget.LandscapeCircle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DorbevoLandscapeLiveActivity extends BaseActivity {
    private ViewPager viewPager;
    private List fragments;
    private DorbevoLandscapeLiveAdapter liveAdapter;
    private List deviceItems;
    private DorbevoLandscapeLiveFragment liveFragment;
    private LandscapeCircle landscapeCircle;
    private int currentPosition = 0;
    private String deviceId;
    /**
     * Bound to the looper of the thread creating the activity, so the runnables run there.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Set once the first stop of a drag is scheduled and cleared when the pager goes idle, so a
     * drag yields one stop and one play.
     */
    private boolean stopPlaySent = false;
    private int scrollState;

    private Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            // The item is read when the runnable runs, not when it is scheduled, so a delayed play
            // targets whichever page is current then; 0 asks that page to play.
            EventBus.getDefault().post(new DorbevoMultiLandscapePlayEvent(viewPager.getCurrentItem(), 0));
        }
    };

    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new DorbevoMultiLandscapePlayEvent(viewPager.getCurrentItem(), 1));
        }
    };

    /**
     * Replaces any pending play or stop with a play after delayMillis; removing stopRunnable drops
     * a stop that has not yet run.
     */
    private void postPlayDelayed(long delayMillis) {
        if (handler != null) {
            handler.removeCallbacks(stopRunnable);
            handler.removeCallbacks(playRunnable);
            handler.postDelayed(playRunnable, delayMillis);
        }
    }

    private void initData() {
        fragments = new ArrayList();
        deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");

        String deviceListJsonStr = getLaunchIntent().getStringExtra("INTENT_KEY_DATA_PARAM_1");
        DorbevoLog.errorCaller("---->>  deviceListJsonStr " + deviceListJsonStr);
        deviceItems = new Gson().fromJson(deviceListJsonStr, new TypeToken<List<ListDeviceItem>>(){}.getType());
        if (deviceItems.size() <= 0) {
            return;
        }


        // The page index equals i. If three devices are passed and the second matches deviceId,
        // currentPosition becomes 1; with repeated ids the last match wins, and with no match it
        // stays 0.
        for (int i = 0; i < deviceItems.size(); ++i) {
            liveFragment = DorbevoLandscapeLiveFragment.newInstance(((ListDeviceItem)deviceItems.get(i)).getDeviceId(), i);
            fragments.add(liveFragment);
            if (deviceId.equals(((ListDeviceItem)deviceItems.get(i)).getDeviceId())) {
                currentPosition = fragments.size() - 1;
            }
        }
        if (fragments.size() <= 0) {
            return;
        }

        liveAdapter = new DorbevoLandscapeLiveAdapter(getSupportFragmentManager(), fragments);
    }

    private void initView() {
        viewPager = findViewById(R.id.view_page);
        landscapeCircle = findViewById(R.id.viewGroup);
        // The indicator's dot count follows the fragment count; both it and the pager are later
        // moved to the currentPosition chosen in initData.
        landscapeCircle.setNumber(fragments.size());
        viewPager.setAdapter(liveAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                DorbevoLog.debugCaller("onPageScrolled  position " + currentPosition);
                if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                    // A positive pixel offset during a user drag means the page has actually
                    // moved; the flag keeps later scroll callbacks from rescheduling stop.
                    if (positionOffsetPixels > 0 && !stopPlaySent) {
                        postStopDelayed(0);
                        stopPlaySent = true;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                landscapeCircle.setPosition(position);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                DorbevoLog.debugCaller("---->>>  onPageScrollStateChanged state " + state);
                scrollState = state;
                DorbevoLog.errorCaller("--->> onPageScrollStateChanged state " + state + " haveSendStopPlay " + stopPlaySent);
                // Play is scheduled only if a stop was sent for this drag, so a settle without
                // movement leaves playback alone; the flag is reset either way for the next drag.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (stopPlaySent) {
                        postPlayDelayed(200);
                    }
                    stopPlaySent = false;
                }
            }
        });
        landscapeCircle.setPosition(currentPosition);
        viewPager.setCurrentItem(currentPosition);
    }


    /**
     * Same as postPlayDelayed, but schedules a stop.
     */
    private void postStopDelayed(long delayMillis) {
        if (handler != null) {
            handler.removeCallbacks(stopRunnable);
            handler.removeCallbacks(playRunnable);
            handler.postDelayed(stopRunnable, delayMillis);
        }
    }

    /**
     * deviceList must be a JSON array of ListDeviceItem; deviceId picks the starting page.
     */
    public static void launch(Activity activity, String deviceList, String deviceId) {
        Intent intent = new Intent(activity, DorbevoLandscapeLiveActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", deviceList);
        activity.startActivity(intent);
    }

    /**
     * Removes pending play and stop so neither posts an event after destroy.
     */
    private void release() {
        if (handler != null) {
            handler.removeCallbacks(stopRunnable);
            handler.removeCallbacks(playRunnable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        setContentView(R.layout.activity_landscape_live);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // initData must run before initView, which reads fragments, liveAdapter and
        // currentPosition; initView also needs the layout set above.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Delay 0 still runs on a later loop pass, and any play scheduled before it is cancelled.
        postStopDelayed(0);
    }

    /**
     * Both permission results hide the system bars again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List perms) {
        super.onPermissionsDenied(requestCode, perms);
        hideBars();

    }

    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        super.onPermissionsGranted(requestCode, perms);
        hideBars();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also cancels a stop from onPause that has not yet run.
        postPlayDelayed(200);
    }

    private void hideBars() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }
}
