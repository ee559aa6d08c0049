/*
 * Shows up to four camera tiles on one page of a multi-view grid, with a live player, cover image,
 * name, battery icon and push banner for each tile. The page index and device ids come from the
 * fragment arguments. bindPlayers fills the tiles once the views are bound, but nothing plays
 * until a DorbevoMutilEvent of type 0 names this page. Devices for which isIpc300Or500Cam is true
 * wait for a tap on their play button instead, and TimerHandler stops that live view after 60 s.
 * Push events show a per-tile banner that a delayed TimerHandler message hides after 5 s, and
 * refresh events reload cover images.
 */
package com.dorbevo.home.camera.player.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorbevo.common.bean.push.PushDetectMessageExtras;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.Fragment.BaseMutilPlayFragment;
import com.dorbevo.home.base.activity.BasePlayerActivity;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.eventBus.DorbevoLandscapeEvent;
import com.dorbevo.home.bean.eventBus.DorbevoMultiPushEvent;
import com.dorbevo.home.bean.eventBus.DorbevoMultiRefreshEvent;
import com.dorbevo.home.bean.eventBus.DorbevoMutilEvent;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.EventTrack;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.network.base.bean.PushCode;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.sdk.device.bean.SurfaceScaleType;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.dorbevo.sdk.media.listener.PlayerClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DorbevoMultiLiveFragment extends BaseMutilPlayFragment {
    private static final String logTag = DorbevoMultiLiveFragment.class.getSimpleName();
    /**
     * Each tile index 0 to 3 has its own set of bound views: player, cover, mantle overlay, play
     * button, name, container, battery icon, push container and push text. Every method picks the
     * set for an index through an if/else chain, so device ids past the fourth never get a tile
     * and are ignored everywhere.
     */
    @BindView(R.id.player0)
    DorbevoMediaPlayer player0;
    @BindView(R.id.player1)
    DorbevoMediaPlayer player1;
    @BindView(R.id.player2)
    DorbevoMediaPlayer player2;
    @BindView(R.id.player3)
    DorbevoMediaPlayer player3;
    @BindView(R.id.ivCover0)
    ImageView ivCover0;
    @BindView(R.id.ivCover1)
    ImageView ivCover1;
    @BindView(R.id.ivCover2)
    ImageView ivCover2;
    @BindView(R.id.ivCover3)
    ImageView ivCover3;
    @BindView(R.id.ivMantle0)
    ImageView ivMantle0;
    @BindView(R.id.ivMantle1)
    ImageView ivMantle1;
    @BindView(R.id.ivMantle2)
    ImageView ivMantle2;
    @BindView(R.id.ivMantle3)
    ImageView ivMantle3;
    @BindView(R.id.ivPlay0)
    ImageView ivPlay0;
    @BindView(R.id.ivPlay1)
    ImageView ivPlay1;
    @BindView(R.id.ivPlay2)
    ImageView ivPlay2;
    @BindView(R.id.ivPlay3)
    ImageView ivPlay3;
    @BindView(R.id.tvName0)
    TextView tvName0;
    @BindView(R.id.tvName1)
    TextView tvName1;
    @BindView(R.id.tvName2)
    TextView tvName2;
    @BindView(R.id.tvName3)
    TextView tvName3;
    @BindView(R.id.container0)
    ConstraintLayout container0;
    @BindView(R.id.container1)
    ConstraintLayout container1;
    @BindView(R.id.container2)
    ConstraintLayout container2;
    @BindView(R.id.container3)
    ConstraintLayout container3;
    @BindView(R.id.ivBattery0)
    ImageView ivBattery0;
    @BindView(R.id.ivBattery1)
    ImageView ivBattery1;
    @BindView(R.id.ivBattery2)
    ImageView ivBattery2;
    @BindView(R.id.ivBattery3)
    ImageView ivBattery3;
    @BindView(R.id.conatainerPush0)
    View conatainerPush0;
    @BindView(R.id.conatainerPush1)
    View conatainerPush1;
    @BindView(R.id.conatainerPush2)
    View conatainerPush2;
    @BindView(R.id.conatainerPush3)
    View conatainerPush3;
    @BindView(R.id.tvPush0)
    TextView tvPush0;
    @BindView(R.id.tvPush1)
    TextView tvPush1;
    @BindView(R.id.tvPush2)
    TextView tvPush2;
    @BindView(R.id.tvPush3)
    TextView tvPush3;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Replaced in initData by the list from the arguments. Its order defines the tile index of
     * each device, and event positions are checked against it.
     */
    private List<String> deviceIds = new ArrayList<>();
    /**
     * Filled in bindPlayers with each device that resolved; ids whose lookup returned null are
     * left out, so its indices need not match deviceIds.
     */
    private List<BindDevice> devices = new ArrayList<>();
    /**
     * Bound to the looper of the thread that builds the fragment, which must have one, normally
     * the main thread, because startAllRunnable touches views. It is used only to debounce
     * startAllRunnable.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Carries the delayed 60 s stop message and the 5 s banner-hide messages. All of them are
     * removed in onDestroyView.
     */
    private TimerHandler timerHandler = new TimerHandler(this);
    private ConcurrentHashMap<String, BindDevice> deviceCache = new ConcurrentHashMap<>();
    /**
     * Page index from the arguments; a start event is acted on only when its position equals this
     * value.
     */
    private int currentPageCount = 0;
    /**
     * Passed unchanged as the mode argument to every startDorbevoLive call.
     */
    private int liveMode = 0;

    /**
     * Packs the page position and device ids into the arguments that initData reads back. The list
     * is cast to ArrayList, so callers must pass an ArrayList or the cast throws
     * ClassCastException.
     */
    public static Fragment newInstance(int position, List<String> deviceIds) {
        Fragment fragment = new DorbevoMultiLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY_DATA_PARAM_1", position);
        bundle.putStringArrayList("INTENT_KEY_DEVICE_ID", (ArrayList<String>) deviceIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fills every tile from the device list. It must run after ButterKnife binding and initData,
     * since it reads both the bound views and deviceIds.
     */
    private void bindPlayers() {
        // A container is visible only when a device exists for its index; for example, 3 ids leave
        // container3 INVISIBLE, which keeps its space in the layout.
        container0.setVisibility(!CollectionUtil.safeFor(deviceIds).isEmpty() && deviceIds.size() >= 1 ? View.VISIBLE : View.INVISIBLE);
        container1.setVisibility(!CollectionUtil.safeFor(deviceIds).isEmpty() && deviceIds.size() >= 2 ? View.VISIBLE : View.INVISIBLE);
        container2.setVisibility(!CollectionUtil.safeFor(deviceIds).isEmpty() && deviceIds.size() >= 3 ? View.VISIBLE : View.INVISIBLE);
        container3.setVisibility(!CollectionUtil.safeFor(deviceIds).isEmpty() && deviceIds.size() >= 4 ? View.VISIBLE : View.INVISIBLE);
        for (int i = 0; i < CollectionUtil.safeFor(deviceIds).size(); i++) {
            if (i == 0) {
                BindDevice device = DorbevoDeviceHelper.getBindDevice(deviceIds.get(0));
                // An id with no bound device leaves its container visible but without tag, name or
                // cover. Later tag comparisons in resetPlayer then fail, because
                // equalsIgnoreCase(null) is false.
                if (device == null) {
                    continue;
                }
                devices.add(device);
                // The tag links the player back to its device id in resetPlayer and in the player
                // callbacks (buffering, start, stop).
                player0.setTag(deviceIds.get(0));
                loadCover(deviceIds.get(0), ivCover0);
                tvName0.setText(device.getName());
                boolean isIpc300Or500Cam = DorbevoDeviceHelper.isIpc300Or500Cam(device.getType());
                // Only isIpc300Or500Cam devices get a battery icon and a play button; other
                // devices start automatically in startAllRunnable.
                ivBattery0.setVisibility(isIpc300Or500Cam ? View.VISIBLE : View.GONE);
                ivPlay0.setVisibility(isIpc300Or500Cam ? View.VISIBLE : View.GONE);
                if (isIpc300Or500Cam) {
                    updateBattery(ivBattery0, device);
                }
            } else if (i == 1) {
                BindDevice device = DorbevoDeviceHelper.getBindDevice(deviceIds.get(1));
                if (device == null) {
                    continue;
                }
                devices.add(device);
                player1.setTag(deviceIds.get(1));
                loadCover(deviceIds.get(1), ivCover1);
                tvName1.setText(device.getName());
                boolean isIpc300Or500Cam = DorbevoDeviceHelper.isIpc300Or500Cam(device.getType());
                ivBattery1.setVisibility(isIpc300Or500Cam ? View.VISIBLE : View.GONE);
                ivPlay1.setVisibility(isIpc300Or500Cam ? View.VISIBLE : View.GONE);
                if (isIpc300Or500Cam) {
                    updateBattery(ivBattery1, device);
                }
            } else if (i == 2) {
                BindDevice device = DorbevoDeviceHelper.getBindDevice(deviceIds.get(2));
                if (device == null) {
                    continue;
                }
                devices.add(device);
                player2.setTag(deviceIds.get(2));
                loadCover(deviceIds.get(2), ivCover2);
                tvName2.setText(device.getName());
                boolean isIpc300Or500Cam = DorbevoDeviceHelper.isIpc300Or500Cam(device.getType());
                ivBattery2.setVisibility(isIpc300Or500Cam ? View.VISIBLE : View.GONE);
                ivPlay2.setVisibility(isIpc300Or500Cam ? View.VISIBLE : View.GONE);
                if (isIpc300Or500Cam) {
                    updateBattery(ivBattery2, device);
                }
            } else if (i == 3) {
                BindDevice device = DorbevoDeviceHelper.getBindDevice(deviceIds.get(3));
                if (device == null) {
                    continue;
                }
                devices.add(device);
                player3.setTag(deviceIds.get(3));
                loadCover(deviceIds.get(3), ivCover3);
                tvName3.setText(device.getName());
                boolean isIpc300Or500Cam = DorbevoDeviceHelper.isIpc300Or500Cam(device.getType());
                ivBattery3.setVisibility(isIpc300Or500Cam ? View.VISIBLE : View.GONE);
                ivPlay3.setVisibility(isIpc300Or500Cam ? View.VISIBLE : View.GONE);
                if (isIpc300Or500Cam) {
                    updateBattery(ivBattery3, device);
                }
            }
        }
        // Runs even when no device resolved, because all four players are bound regardless of the
        // device count.
        applySurfaceScale();
    }

    /**
     * Starts the players of this page after scheduleStartAll's delay. It bails out if the fragment
     * has been destroyed in the meantime, since it touches views.
     */
    private Runnable startAllRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDestroyed2()) {
                return;
            }
            DorbevoLog.debug(logTag, "start all start mCurrentPageCount " + currentPageCount);
            for (int i = 0; i < deviceIds.size(); i++) {
                String deviceId = deviceIds.get(i);
                BindDevice device = DorbevoDeviceHelper.getBindDevice(deviceId);
                if (device == null) {
                    continue;
                }
                IpcType ipcType = IpcType.getIpcType(device.getType());
                // These devices are not streamed automatically: the tile gets its play button,
                // cover and mantle, and live view starts only from onViewClick.
                if (DorbevoDeviceHelper.isIpc300Or500Cam(device.getType())) {
                    showPlayerControls(i);
                    continue;
                }
                int modelCode = IpcControlHelper.INSTANCE.getModelCode(ipcType);
                if (i == 0) {
                    // Skips a tile whose views are null, as they are after ButterKnife unbinding.
                    if (hasNullArgs(player0, ivCover0, ivMantle0)) {
                        continue;
                    }
                    startPlayer(deviceId, modelCode, player0);
                    // Cover and mantle are hidden right after the start request, not when video
                    // arrives, so the player surface shows while it connects.
                    ivCover0.setVisibility(View.GONE);
                    ivMantle0.setVisibility(View.GONE);
                    DorbevoLog.debugChunked(logTag, "start all finish " + deviceIds.get(0) + " mCurrentPageCount " + currentPageCount);
                } else if (i == 1) {
                    if (hasNullArgs(player1, ivCover1, ivMantle1)) {
                        continue;
                    }
                    startPlayer(deviceId, modelCode, player1);
                    ivCover1.setVisibility(View.GONE);
                    ivMantle1.setVisibility(View.GONE);
                    DorbevoLog.debugChunked(logTag, "start all finish " + deviceIds.get(1) + " mCurrentPageCount " + currentPageCount);
                } else if (i == 2) {
                    if (hasNullArgs(player2, ivCover2, ivMantle2)) {
                        continue;
                    }
                    startPlayer(deviceId, modelCode, player2);
                    ivCover2.setVisibility(View.GONE);
                    ivMantle2.setVisibility(View.GONE);
                    DorbevoLog.debugChunked(logTag, "start all finish " + deviceIds.get(2) + " mCurrentPageCount " + currentPageCount);
                } else if (i == 3) {
                    if (hasNullArgs(player3, ivCover3, ivMantle3)) {
                        continue;
                    }
                    startPlayer(deviceId, modelCode, player3);
                    ivCover3.setVisibility(View.GONE);
                    ivMantle3.setVisibility(View.GONE);
                    DorbevoLog.debugChunked(logTag, "start all finish " + deviceIds.get(3) + " mCurrentPageCount " + currentPageCount);
                }
            }
            DorbevoLog.debug(logTag, "start all finish mCurrentPageCount " + currentPageCount);
        }
    };

    /**
     * Removing any pending run before posting means repeated start events within 200 ms produce
     * one start pass, not several overlapping ones.
     */
    private void scheduleStartAll() {
        handler.removeCallbacks(startAllRunnable);
        handler.postDelayed(startAllRunnable, 200);
    }

    /**
     * Static and holding only a weak reference, so a message queued up to 60 s ahead does not keep
     * the fragment alive. Once the fragment is collected, messages are dropped.
     */
    public static class TimerHandler extends Handler {
        WeakReference fragmentRef;

        public TimerHandler(DorbevoMultiLiveFragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DorbevoLog.errorCaller("--->>> handleMessage ");
            Bundle bundle = msg.getData();
            if (bundle == null) {
                DorbevoLog.errorCaller("--->>> handleMessage bundle null");
                return;
            }
            switch (msg.what) {
                // Posted by startLive 60 s after a tap on a play button; resetPlayer then stops
                // that tile if it still shows the same device.
                case 2222:
                    String deviceId = bundle.getString("device_key");
                    int position = bundle.getInt("device_position_key");
                    DorbevoLog.debugCaller("--->>> handleMessage bundle deviceId " + deviceId + " position " + position);
                    if (fragmentRef.get() != null) {
                        ((DorbevoMultiLiveFragment) (fragmentRef.get())).resetPlayer(deviceId, position);
                    }
                    break;
                // One message code per tile (44444 for tile 0 to 77777 for tile 3), so each
                // banner's hide timer can be cancelled and restarted on its own.
                case 44444:
                case 55555:
                case 66666:
                case 77777:
                    String pushDeviceId = bundle.getString("device_key");
                    int pushPosition = bundle.getInt("device_position_key");
                    DorbevoLog.debugCaller("--->>> PUSH_COUNT_DOWN_WHAT bundle deviceId " + pushDeviceId + " position " + pushPosition);
                    if (fragmentRef.get() != null) {
                        ((DorbevoMultiLiveFragment) (fragmentRef.get())).hidePushSelected(pushDeviceId, pushPosition);
                    }
                    break;
            }
        }
    }

    /**
     * Starts live view for a tapped play button and queues the 60 s stop message. Unlike
     * startPlayer, it takes the device object and the tile position so the timer can find the tile
     * again.
     */
    private void startLive(BindDevice device, DorbevoMediaPlayer player, int position) {
        int modelCode = IpcControlHelper.INSTANCE.getModelCode(device != null ? IpcType.getIpcType(device.getType()) : IpcType.IPC300_CAM);
        player.setPlayerListener(this);
        player.setVisibility(View.VISIBLE);
        player.startDorbevoLive(device.getUuid(), liveMode, modelCode, 0, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                // The scale type is applied again once the start result arrives, whatever the
                // result code.
                player.setSurfaceScaleType(SurfaceScaleType.SCALE_TYPE_FIT_XY);
                DorbevoLog.debugChunked(logTag, "startDorbevoLive code " + code + "  deviceId " + device.getUuid());
            }
        });
        // Starts the timing that onVideoStart or onVideoStop closes with reportEnd for the same
        // id.
        EventTrack.INSTANCE.markStart(device.getUuid());
        // Stop the live view again after a minute and show the play button
        Message message = timerHandler.obtainMessage();
        // The message code must match the 2222 case in TimerHandler and the codes removed in
        // onDestroyView and in onDorbevoMutilEvent.
        message.what = 2222;
        Bundle bundle = new Bundle();
        bundle.putString("device_key", device.getUuid());
        bundle.putInt("device_position_key", position);
        message.setData(bundle);
        DorbevoLog.debugCaller("--->>> sendMessageAtTime position " + position + "  deviceId " + device.getUuid());
        timerHandler.sendMessageDelayed(message, 60000L);
    }

    /**
     * Stops every tile of this page when the pager moves away. The listener is detached so no
     * further callbacks arrive, the player surface is hidden, and cover plus mantle are shown
     * again with a reloaded cover. Play buttons are left as they were.
     */
    private void stopAll() {
        DorbevoLog.debug(logTag, "stop all start mCurrentPageCount " + currentPageCount);
        for (int i = 0; i < deviceIds.size(); i++) {
            if (i == 0) {
                player0.stop();
                player0.setPlayerListener(null);
                player0.setVisibility(View.INVISIBLE);
                loadCover(deviceIds.get(0), ivCover0);
                ivCover0.setVisibility(View.VISIBLE);
                ivMantle0.setVisibility(View.VISIBLE);
                DorbevoLog.debug(logTag, "stop all " + deviceIds.get(0));
            } else if (i == 1) {
                player1.stop();
                player1.setPlayerListener(null);
                player1.setVisibility(View.INVISIBLE);
                loadCover(deviceIds.get(1), ivCover1);
                ivCover1.setVisibility(View.VISIBLE);
                ivMantle1.setVisibility(View.VISIBLE);
                DorbevoLog.debug(logTag, "stop all " + deviceIds.get(1));
            } else if (i == 2) {
                player2.stop();
                player2.setPlayerListener(null);
                player2.setVisibility(View.INVISIBLE);
                loadCover(deviceIds.get(2), ivCover2);
                ivCover2.setVisibility(View.VISIBLE);
                ivMantle2.setVisibility(View.VISIBLE);
                DorbevoLog.debug(logTag, "stop all " + deviceIds.get(2));
            } else if (i == 3) {
                player3.stop();
                player3.setPlayerListener(null);
                player3.setVisibility(View.INVISIBLE);
                loadCover(deviceIds.get(3), ivCover3);
                ivCover3.setVisibility(View.VISIBLE);
                ivMantle3.setVisibility(View.VISIBLE);
                DorbevoLog.debug(logTag, "stop all " + deviceIds.get(3));
            }
        }
        DorbevoLog.debug(logTag, "stop all finish mCurrentPageCount " + currentPageCount);
    }

    /**
     * Hides a tile's push banner when its 5 s timer fires. It acts only if the position still
     * holds the same device id, compared case-insensitively, so a timer for a device no longer at
     * that index changes nothing.
     */
    private void hidePushSelected(String deviceId, int position) {
        DorbevoLog.errorCaller("--->> stopPushSelected deviceId " + deviceId + " position " + position);
        if (isDestroyed2()) {
            return;
        }
        if (position < deviceIds.size() && deviceId.equalsIgnoreCase(deviceIds.get(position))) {
            if (position == 0) {
                conatainerPush0.setVisibility(View.INVISIBLE);
                tvPush0.setVisibility(View.INVISIBLE);
            } else if (position == 1) {
                conatainerPush1.setVisibility(View.INVISIBLE);
                tvPush1.setVisibility(View.INVISIBLE);
            } else if (position == 2) {
                conatainerPush2.setVisibility(View.INVISIBLE);
                tvPush2.setVisibility(View.INVISIBLE);
            } else if (position == 3) {
                conatainerPush3.setVisibility(View.INVISIBLE);
                tvPush3.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Starts live view for a device that streams automatically; it is used only by
     * startAllRunnable. It sets this fragment as listener first so the buffering, start and stop
     * callbacks below fire.
     */
    private void startPlayer(String deviceId, int modelCode, DorbevoMediaPlayer player) {
        if (player == null) {
            return;
        }
        player.setVisibility(View.VISIBLE);
        player.setPlayerListener(this);
        player.startDorbevoLive(deviceId, liveMode, modelCode, 0, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if (player == null) {
                    return;
                }
                player.setSurfaceScaleType(SurfaceScaleType.SCALE_TYPE_FIT_XY);
                DorbevoLog.debugChunked(logTag, "startDorbevoLive code " + code + " deviceId " + deviceId + "  mCurrentPageCount " + currentPageCount);
            }
        });
        // Starts the timing that onVideoStart or onVideoStop ends.
        EventTrack.INSTANCE.markStart(deviceId);
    }

    /**
     * The logged value is for debugging only; the icon itself comes from getBatteryIcon, given the
     * raw battery level and whether online equals 1.
     */
    private void updateBattery(ImageView imageView, BindDevice device) {
        if (device == null) {
            return;
        }
        DorbevoLog.debugCaller("-->> batterPercent " + ((device.getBattery_level() - 2800)/1500f));
        imageView.setImageResource(DorbevoDeviceHelper.getBatteryIcon(device.getBattery_level(), device.getOnline() == 1));
    }

    /**
     * Puts a tile back into its "tap to play" state. The player view itself is left as it is.
     */
    private void showPlayerControls(int position) {
        if (position == 0) {
            ivPlay0.setVisibility(View.VISIBLE);
            ivCover0.setVisibility(View.VISIBLE);
            ivMantle0.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            ivPlay1.setVisibility(View.VISIBLE);
            ivCover1.setVisibility(View.VISIBLE);
            ivMantle1.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            ivPlay2.setVisibility(View.VISIBLE);
            ivCover2.setVisibility(View.VISIBLE);
            ivMantle2.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            ivPlay3.setVisibility(View.VISIBLE);
            ivCover3.setVisibility(View.VISIBLE);
            ivMantle3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires all four players to be bound; if any one is null, none is changed.
     */
    private void applySurfaceScale() {
        if (hasNullArgs(player0, player1, player2, player3)) {
            return;
        }
        player0.setSurfaceScaleType(SurfaceScaleType.SCALE_TYPE_FIT_XY);
        player1.setSurfaceScaleType(SurfaceScaleType.SCALE_TYPE_FIT_XY);
        player2.setSurfaceScaleType(SurfaceScaleType.SCALE_TYPE_FIT_XY);
        player3.setSurfaceScaleType(SurfaceScaleType.SCALE_TYPE_FIT_XY);
    }

    /**
     * Without arguments, deviceIds stays the empty list and the page index stays 0, so this
     * fragment then matches start events for page 0.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentPageCount = bundle.getInt("INTENT_KEY_DATA_PARAM_1");
            deviceIds = bundle.getStringArrayList("INTENT_KEY_DEVICE_ID");
        }
        DorbevoLog.debugChunked(logTag, "onCreateView mCurrentPageCount" + currentPageCount);
        for (String deviceId : CollectionUtil.safeFor(deviceIds)) {
            DorbevoLog.debugChunked(logTag, " deviceId " + deviceId);
        }
    }

    /**
     * Maps a tile index to its cover view; indices outside 0 to 3 do nothing.
     */
    private void loadCoverAt(String deviceId, int position) {
        if (position == 0) {
            loadCover(deviceId, ivCover0);
        } else if (position == 1) {
            loadCover(deviceId, ivCover1);
        } else if (position == 2) {
            loadCover(deviceId, ivCover2);
        } else if (position == 3) {
            loadCover(deviceId, ivCover3);
        }
    }

    /**
     * An empty id returns without touching the view, so it keeps whatever it showed.
     */
    private void loadCover(String deviceId, ImageView imageView) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        String url = BasePlayerActivity.getDevicePreviewValue(deviceId);
        // Uses the application context, so the load is not tied to this fragment's lifecycle.
        // Center crop with 1 dp rounded corners, RGB_565 at 2 bytes per pixel instead of 4 for
        // ARGB_8888, and no disk cache, so each load reads the source again rather than an older
        // copy on disk.
        Glide.with(BaseApplication.mCtx)
                .load(url)
                .apply(new RequestOptions().dontTransform().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(BaseApplication.mCtx, 1)))).placeholder(R.drawable.default_preview).format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.NONE))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Releases every player of this page. It is called from onDestroyView before unbinding,
     * because unbinding would null the view fields it uses.
     */
    private void destroyAll() {
        DorbevoLog.debug(logTag, "destroyAll all start mCurrentPageCount " + currentPageCount);
        for (int i = 0; i < deviceIds.size(); i++) {
            if (i == 0) {
                if (player0 != null) {
                    player0.stop();
                    // Stop comes before destroy, and the listener is cleared last, so callbacks
                    // fired during teardown still reach this fragment.
                    player0.destroy();
                    player0.setPlayerListener(null);
                    ivCover0.setVisibility(View.VISIBLE);
                    ivMantle0.setVisibility(View.VISIBLE);
                    DorbevoLog.debugChunked(logTag, "destroyAll player0 " + deviceIds.get(0));
                }
            } else if (i == 1) {
                if (player1 != null) {
                    player1.stop();
                    player1.destroy();
                    player1.setPlayerListener(null);
                    ivCover1.setVisibility(View.VISIBLE);
                    ivMantle1.setVisibility(View.VISIBLE);
                    DorbevoLog.debugChunked(logTag, "destroyAll player1 " + deviceIds.get(1));
                }
            } else if (i == 2) {
                if (player2 != null) {
                    player2.stop();
                    player2.destroy();
                    player2.setPlayerListener(null);
                    ivCover2.setVisibility(View.VISIBLE);
                    ivMantle2.setVisibility(View.VISIBLE);
                    DorbevoLog.debugChunked(logTag, "destroyAll player2 " + deviceIds.get(2));
                }
            } else if (i == 3) {
                if (player3 != null) {
                    player3.stop();
                    player3.destroy();
                    player3.setPlayerListener(null);
                    ivCover3.setVisibility(View.VISIBLE);
                    ivMantle3.setVisibility(View.VISIBLE);
                    DorbevoLog.debugChunked(logTag, "destroyAll player3 " + deviceIds.get(3));
                }
            }
        }
        DorbevoLog.debug(logTag, "destroyAll all finish mCurrentPageCount " + currentPageCount);
    }

    /**
     * Maps the push code to a banner text, falling back to the motion_detect string for any other
     * code. It needs the fragment to be attached, since it reads resources through getActivity().
     */
    private String getPushMessage(PushDetectMessageExtras extras) {
        String message = getActivity().getResources().getString(R.string.motion_detect);
        if (extras.getCode() == PushCode.MOTION_DETECT.code) {
            message = getActivity().getResources().getString(R.string.warn_message_motion);
        } else if (extras.getCode() == PushCode.SOUND_DETECT.code) {
            message = getActivity().getResources().getString(R.string.warn_message_sound);
        } else if (extras.getCode() == PushCode.PIR_DETECT.code) {
            message = getActivity().getResources().getString(R.string.human_detection);
        } else if (extras.getCode() == PushCode.CRYING_DETECT.code) {
            message = getActivity().getResources().getString(R.string.crying_detected);
        }
        return message;
    }

    /**
     * Taps on a container or a player ask for the landscape view of that tile. Taps on a play
     * button start live view in place; those buttons are shown only for isIpc300Or500Cam devices.
     */
    @OnClick({R.id.container0, R.id.player0, R.id.ivPlay0, R.id.container1, R.id.player1, R.id.ivPlay1, R.id.container2, R.id.player2, R.id.ivPlay2, R.id.container3, R.id.player3, R.id.ivPlay3})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.container0:
            case R.id.player0:
                postLandscapeEvent(0);
                break;
            case R.id.container1:
            case R.id.player1:
                postLandscapeEvent(1);
                break;
            case R.id.container2:
            case R.id.player2:
                postLandscapeEvent(2);
                break;
            case R.id.container3:
            case R.id.player3:
                postLandscapeEvent(3);
                break;
            case R.id.ivPlay0:
                // The device is looked up at tap time, so a device that disappeared since binding
                // leaves the tile untouched.
                BindDevice device = DorbevoDeviceHelper.getBindDevice(deviceIds.get(0));
                if (device == null) {
                    return;
                }
                ivCover0.setVisibility(View.GONE);
                ivMantle0.setVisibility(View.GONE);
                ivPlay0.setVisibility(View.GONE);
                startLive(device, player0, 0);
                break;
            case R.id.ivPlay1:
                device = DorbevoDeviceHelper.getBindDevice(deviceIds.get(1));
                if (device == null) {
                    return;
                }
                ivCover1.setVisibility(View.GONE);
                ivMantle1.setVisibility(View.GONE);
                ivPlay1.setVisibility(View.GONE);
                startLive(device, player1, 1);
                break;
            case R.id.ivPlay2:
                device = DorbevoDeviceHelper.getBindDevice(deviceIds.get(2));
                if (device == null) {
                    return;
                }
                ivCover2.setVisibility(View.GONE);
                ivMantle2.setVisibility(View.GONE);
                ivPlay2.setVisibility(View.GONE);
                startLive(device, player2, 2);
                break;
            case R.id.ivPlay3:
                device = DorbevoDeviceHelper.getBindDevice(deviceIds.get(3));
                if (device == null) {
                    return;
                }
                ivCover3.setVisibility(View.GONE);
                ivMantle3.setVisibility(View.GONE);
                ivPlay3.setVisibility(View.GONE);
                startLive(device, player3, 3);
                break;
            default:
                break;
        }
    }

    /**
     * Posts only for an index inside deviceIds; for example, with 2 devices, positions 2 and 3
     * post nothing.
     */
    private void postLandscapeEvent(int position) {
        if (position >= 0 && position <= deviceIds.size() - 1) {
            EventBus.getDefault().post(new DorbevoLandscapeEvent(position, deviceIds.get(position)));
        }
    }

    /**
     * Clicks the player reports through its own listener go the same way as the OnClick bindings
     * for the player views.
     */
    private void bindPlayerClicks() {
        player0.setPlayerClickListener(new PlayerClickListener() {
            @Override
            public void onClick(DorbevoMediaPlayer player) {
                postLandscapeEvent(0);
            }
        });

        player1.setPlayerClickListener(new PlayerClickListener() {
            @Override
            public void onClick(DorbevoMediaPlayer player) {
                postLandscapeEvent(1);
            }
        });

        player2.setPlayerClickListener(new PlayerClickListener() {
            @Override
            public void onClick(DorbevoMediaPlayer player) {
                postLandscapeEvent(2);
            }
        });

        player3.setPlayerClickListener(new PlayerClickListener() {
            @Override
            public void onClick(DorbevoMediaPlayer player) {
                postLandscapeEvent(3);
            }
        });
    }

    /**
     * Returns a tapped-to-play tile to its idle state when its 60 s timer fires. It rejects empty
     * ids and out-of-range positions, then acts only when the player's tag equals the id, ignoring
     * case. The listener stays attached, unlike in stopAll.
     */
    public void resetPlayer(String deviceId, int position) {
        if (TextUtils.isEmpty(deviceId) || position < 0 || position > deviceIds.size() - 1) {
            return;
        }
        if (position == 0) {
            if (deviceId.equalsIgnoreCase((String)player0.getTag())) {
                player0.stop();
                player0.setVisibility(View.INVISIBLE);
                ivCover0.setVisibility(View.VISIBLE);
                ivMantle0.setVisibility(View.VISIBLE);
                ivPlay0.setVisibility(View.VISIBLE);
                // The cover is reloaded so the tile shows the preview again in place of the
                // stopped player.
                loadCover(deviceId, ivCover0);
            }
        } else if (position == 1) {
            if (deviceId.equalsIgnoreCase((String)player1.getTag())) {
                player1.stop();
                player1.setVisibility(View.INVISIBLE);
                ivCover1.setVisibility(View.VISIBLE);
                ivMantle1.setVisibility(View.VISIBLE);
                ivPlay1.setVisibility(View.VISIBLE);
                loadCover(deviceId, ivCover1);
            }
        } else if (position == 2) {
            if (deviceId.equalsIgnoreCase((String)player2.getTag())) {
                player2.stop();
                player2.setVisibility(View.INVISIBLE);
                ivCover2.setVisibility(View.VISIBLE);
                ivMantle2.setVisibility(View.VISIBLE);
                ivPlay2.setVisibility(View.VISIBLE);
                loadCover(deviceId, ivCover2);
            }
        } else if (position == 3) {
            if (deviceId.equalsIgnoreCase((String)player3.getTag())) {
                player3.stop();
                player3.setVisibility(View.INVISIBLE);
                ivCover3.setVisibility(View.VISIBLE);
                ivMantle3.setVisibility(View.VISIBLE);
                ivPlay3.setVisibility(View.VISIBLE);
                loadCover(deviceId, ivCover3);
            }
        }
    }

    @Override
    public void onBufferingStart(DorbevoMediaPlayer player) {
        super.onBufferingStart(player);
        // The tag set in bindPlayers identifies the device for EventTrack; an untagged player
        // passes null.
        String deviceId = (String)player.getTag();
        EventTrack.INSTANCE.incrementCount(deviceId);
    }

    /**
     * The order matters: views are bound first because every later step uses them, and initData
     * must fill deviceIds before bindPlayers reads it. Players are not started here but by a later
     * start event for this page.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_multi_live, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initData();
        bindPlayers();
        bindPlayerClicks();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // destroyAll runs before unbind because unbind would null the player and cover fields it
        // uses.
        super.onDestroyView();
        destroyAll();
        // Pending stop and banner timers are removed so none fires into views that are about to be
        // unbound.
        if (timerHandler != null) {
            timerHandler.removeMessages(2222);
            timerHandler.removeMessages(44444);
            timerHandler.removeMessages(55555);
            timerHandler.removeMessages(66666);
            timerHandler.removeMessages(77777);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Matches the register call in onCreateView; without it, EventBus would keep delivering
        // events to a fragment without views.
        EventBus.getDefault().unregister(this);
        DorbevoLog.debugCaller("onDestroyView mCurrentPageCount " + currentPageCount);
    }

    @Override
    public void onVideoStart(DorbevoMediaPlayer player) {
        super.onVideoStart(player);
        String deviceId = (String)player.getTag();
        // Ends the timing started by markStart when the first video arrives.
        EventTrack.INSTANCE.reportEnd(deviceId);
        DorbevoLog.debugCaller("onVideoStart mCurrentPageCount " + currentPageCount + " deviceId " + deviceId);
        // Saves a frame to this device's thumbnail path each time video starts.
        player.snapShot(FileUtils.getThumbnailPath(BaseApplication.mCtx, deviceId));
    }

    @Override
    public void onVideoStop(DorbevoMediaPlayer player) {
        super.onVideoStop(player);
        String deviceId = (String)player.getTag();
        // A stop also closes the timing, so a start that never produced video still gets an end
        // report.
        EventTrack.INSTANCE.reportEnd(deviceId);
    }

    /**
     * Runs on the main thread because it changes views. Pages other than this one ignore start
     * events, so only the visible page streams; for example, page 2 ignores a type 0 event for
     * position 1.
     */
    @Subscribe
    (threadMode = ThreadMode.MAIN)
    public void onDorbevoMutilEvent(DorbevoMutilEvent event) {
        if (!isDestroyed2() && event != null) {
            // 1: stop all players, 0: start the players of the given page
            if (event.getEventType() == 1) {
                if (timerHandler != null) {
                    // Only the 60 s stop timers are cancelled here; push banner timers keep
                    // running and still hide their banners.
                    timerHandler.removeMessages(2222);
                }
                stopAll();
            } else if (event.getEventType() == 0 && currentPageCount == event.getPositon()) {
                scheduleStartAll();
            }
        }
    }

    /**
     * Shows a push banner on the tile of the device named in the push and (re)starts its 5 s hide
     * timer. The event's position must be inside deviceIds and hold the same id, compared
     * case-insensitively, or nothing happens.
     */
    @Subscribe
    (threadMode = ThreadMode.MAIN)
    public void onDorbevoMultiPushEvent(DorbevoMultiPushEvent event) {
        if (isDestroyed2()) {
            return;
        }
        if (event == null || event.getPushMsg() == null || CollectionUtil.isEmpty(deviceIds)) {
            return;
        }
        int devicePosition = event.getDevicePositon();
        String deviceId = event.getPushMsg().getDevice_id();
        if (devicePosition >= deviceIds.size()) {
            return;
        }
        if (!deviceId.equalsIgnoreCase(deviceIds.get(devicePosition))) {
            return;
        }
        DorbevoLog.debugCaller("-->>>  DorbevoMultiPushEvent devicePosition " + devicePosition + " deviceId " + deviceId);
        Message message = timerHandler.obtainMessage();
        if (devicePosition == 0) {
            // The banner is raised and shown only if it is hidden; a push on an already visible
            // banner just replaces the text.
            if (conatainerPush0.getVisibility() != View.VISIBLE) {
                conatainerPush0.bringToFront();
                conatainerPush0.setVisibility(View.VISIBLE);
                tvPush0.setVisibility(View.VISIBLE);
            }
            tvPush0.setText(getPushMessage(event.getPushMsg()));
            message.what = 44444;
            // Removing the pending message with the same code restarts the countdown, so pushes at
            // 0 s and 3 s on tile 0 hide its banner at 8 s, not 5 s.
            timerHandler.removeMessages(44444);
        }
        if (devicePosition == 1) {
            if (conatainerPush1.getVisibility() != View.VISIBLE) {
                conatainerPush1.bringToFront();
                conatainerPush1.setVisibility(View.VISIBLE);
                tvPush1.setVisibility(View.VISIBLE);
            }
            tvPush1.setText(getPushMessage(event.getPushMsg()));
            message.what = 55555;
            timerHandler.removeMessages(55555);
        }
        if (devicePosition == 2) {
            if (conatainerPush2.getVisibility() != View.VISIBLE) {
                conatainerPush2.bringToFront();
                conatainerPush2.setVisibility(View.VISIBLE);
                tvPush2.setVisibility(View.VISIBLE);
            }
            tvPush2.setText(getPushMessage(event.getPushMsg()));
            message.what = 66666;
            timerHandler.removeMessages(66666);
        }
        if (devicePosition == 3) {
            if (conatainerPush3.getVisibility() != View.VISIBLE) {
                conatainerPush3.bringToFront();
                conatainerPush3.setVisibility(View.VISIBLE);
                tvPush3.setVisibility(View.VISIBLE);
            }
            tvPush3.setText(getPushMessage(event.getPushMsg()));
            message.what = 77777;
            timerHandler.removeMessages(77777);
        }
        // Hide the push banner again after five seconds
        Bundle bundle = new Bundle();
        bundle.putString("device_key", deviceId);
        bundle.putInt("device_position_key", devicePosition);
        message.setData(bundle);
        DorbevoLog.debugCaller("--->>> showPushSelected position " + devicePosition + "  deviceId " + deviceId);
        timerHandler.sendMessageDelayed(message, 5000L);
    }

    /**
     * Reloads the cover of every tile whose id matches the event, ignoring case, so the same id on
     * two tiles reloads both.
     */
    @Subscribe
    (threadMode = ThreadMode.MAIN)
    public void onDorbevoMultiRefreshEvent(DorbevoMultiRefreshEvent event) {
        if (isDestroyed2()) {
            return;
        }
        if (event == null || TextUtils.isEmpty(event.getDeviceId())) {
            return;
        }
        for (int i = 0; i < CollectionUtil.safeFor(deviceIds).size(); i++) {
            if (event.getDeviceId().equalsIgnoreCase(deviceIds.get(i))) {
                loadCoverAt(event.getDeviceId(), i);
            }
        }
    }

    /**
     * Only defers to the base class; starting and stopping are driven by DorbevoMutilEvent
     * instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
