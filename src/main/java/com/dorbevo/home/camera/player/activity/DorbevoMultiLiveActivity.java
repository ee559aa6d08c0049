/*
 * Shows live video from several cameras at once, in two layouts. In portrait, a vertical
 * RecyclerView starts live playback for each row that is at least half visible. In landscape, a
 * ViewPager shows pages of up to four device ids, and playback is driven by posting
 * DorbevoMutilEvent with the current page index and 0 (start) or 1 (stop). The device list arrives
 * as JSON in the launch intent and is reordered and filtered by stored sort and remove strings;
 * returning from the sort screen rebuilds it, with a remove animation when a removed row is on
 * screen. The `devices` list, the `playingDevices` map and the tasks on `mainHandler` are shared
 * state, and each posting helper cancels the others so only the latest request runs.
 */
package com.dorbevo.home.camera.player.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorbevo.common.bean.push.PushDetectMessageExtras;
import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.configure.PhoneUtil;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.json.GsonHelper;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseMultiPlayerActivity;
import com.dorbevo.home.base.activity.BasePlayerActivity;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.bean.eventBus.DorbevoLandscapeEvent;
import com.dorbevo.home.bean.eventBus.DorbevoMultiPushEvent;
import com.dorbevo.home.bean.eventBus.DorbevoMutilEvent;
import com.dorbevo.home.camera.player.adapter.DorbevoMultiFragmentAdapter;
import com.dorbevo.home.camera.player.adapter.DorbevoMultiLiveAdapter;
import com.dorbevo.home.camera.player.fragment.DorbevoMultiLiveFragment;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoMultiLiveSortActivity;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.util.DorbevoDefaultItemAnimator;
import com.dorbevo.home.widget.LandscapeCircle;
import com.dorbevo.home.widget.DorbevoMultiPushView;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DorbevoMultiLiveActivity extends BaseMultiPlayerActivity {

    @BindView(R.id.containerRotateScreen)
    View containerRotateScreen;
    @BindView(R.id.playerMenuBar)
    View playerMenuBar;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvDeviceList)
    RecyclerView rvDeviceList;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.landscapeCircle)
    LandscapeCircle landscapeCircle;
    @BindView(R.id.dorbevoMultiPushView)
    DorbevoMultiPushView dorbevoMultiPushView;

    private final String logTag = DorbevoMultiLiveActivity.class.getSimpleName();
    /**
     * Message code for the delayed stop that onPlayClick schedules; TimerHandler handles it, and
     * cancelPendingPlayback and onDestroy remove it.
     */
    private static final int MSG_WHAT_STOP_HUB_CAMERA = 222;
    /**
     * Percentage, not pixels: startAllTask skips any row whose visible share is below this value.
     * Exactly 50 still plays.
     */
    private final float visibleThreshold = 50f;

    private boolean isLoaded = false;
    private DorbevoMultiLiveAdapter deviceAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Displayed order of devices. The adapter is built on this same list object, and
     * refreshSortedList edits it in place, so the list reference must never be replaced.
     * allDevices keeps every parsed device, so a later re-sort can bring back devices hidden
     * earlier.
     */
    private List<ListDeviceItem> devices = new ArrayList<>();
    private List<ListDeviceItem> allDevices = new ArrayList<>();

    /**
     * Keyed by device uuid. Only manual play clicks add entries; stopHubCamera removes one and
     * stopAllPlayers clears all. The map is passed to countGatewayChildren to pick a play index.
     */
    private ConcurrentHashMap<String, BindDevice> playingDevices = new ConcurrentHashMap<>();

    /**
     * Built during field initialisation, so it uses the looper of the thread that creates the
     * activity, which is the main thread for activities. startAllTask, startPlayTask and
     * stopPlayTask are all queued here.
     */
    private Handler mainHandler = new Handler(Looper.myLooper());
    private TimerHandler timerHandler = new TimerHandler(this);

    private String intentData;
    private int deviceCount;
    private int pageCount;
    /**
     * Devices per landscape page. pageCount is the ceiling of deviceCount divided by this value,
     * and doPushDetect uses it to turn a list index into a page and slot.
     */
    private final int pageSize = 4;

    private List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Page index as a decimal string ("0", "1", ...) mapped to the uuids shown on that page;
     * groupDevicesIntoPages fills it and the fragment builders read it.
     */
    private Map<String, List<String>> pageDeviceIds = new HashMap<>();


    private DorbevoMultiFragmentAdapter pagerAdapter;
    /**
     * True once a drag has posted a stop event. It keeps a drag from posting more than one stop,
     * and on the next idle state it tells the pager listener to post exactly one start.
     */
    private boolean haveSentStopPlay = false;
    /**
     * Last state reported by onPageScrollStateChanged; onPageScrolled reads it to react only while
     * the user is dragging.
     */
    private int scrollState;

    /**
     * Phase counter for the remove animation: 0 means the next finish callback starts the list
     * rebuild, 1 means the rebuild's animation is the one finishing.
     */
    private int animationsFinished = 0;
    private DorbevoDefaultItemAnimator itemAnimator;


    /**
     * Portrait playback pass. It first measures how much of each visible row lies inside the
     * RecyclerView, then starts live video for rows at or above visibleThreshold. 300/500-type
     * cameras are not auto-started; they only get their cover and play button.
     */
    private Runnable startAllTask = new Runnable() {
        @Override
        public void run() {

            DorbevoLog.errorChunked(logTag,"-->> debug start all start");
            // 存储位置和百分比的 Map
            Map<String, Float> percentMap = new HashMap<>();

            // 获取第一个和最后一个可见项的位置
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            DorbevoLog.debugChunked(logTag,"-->> debug start1 first position "+ firstVisibleItem + " last "+lastVisibleItem);
            // 获取可见范围内的所有百分比数据
            float[] itemPercentages = new float[lastVisibleItem - firstVisibleItem + 1];

            // Uses holders found by adapter position. Both the row and the list are measured in
            // screen coordinates, so itemTop is the row's offset from the list's top edge.
            for (int i = firstVisibleItem, j = 0; i <= lastVisibleItem; i++, j++) {
                if (rvDeviceList != null
                        && rvDeviceList.findViewHolderForAdapterPosition(i) != null) {
                    View view = rvDeviceList.findViewHolderForAdapterPosition(i).itemView;
                    if (view == null) {
                        continue;
                    }
                    int[] location = new int[2];
                    int[] recyclerLocation = new int[2];
                    view.getLocationOnScreen(location);
                    rvDeviceList.getLocationOnScreen(recyclerLocation);

                    int itemTop = location[1] - recyclerLocation[1];

                    float percentage;
                    // Row cut off at the top. Example: height 200 and itemTop -50 give
                    // (150*100)/200 = 75. The division is integer division before the float
                    // assignment, so fractions are dropped.
                    if (itemTop < 0) {
                        // Item部分在上方不可见，如果一个item有100个高度,第10个在上面不展示,则percentage为90% ((100-10),意思是这个item有90%是可见的
                        percentage = ((view.getHeight() + itemTop) * 100) / view.getHeight();
                    } else if (itemTop + view.getHeight() < rvDeviceList.getHeight()) {
                        // Item完全可见
                        percentage = 100;
                    } else {
                        // Item部分在底部不可见 , 直接获取底部可见 就好了
                        int visibleHeight = rvDeviceList.getHeight() - itemTop;
                        // Row cut off at the bottom. Example: list height 1000, itemTop 900 and
                        // row height 200 leave 100 px visible, which is (100*100)/200 = 50 and
                        // still meets the threshold.
                        percentage = (visibleHeight * 100) / view.getHeight();
                    }

                    itemPercentages[j] = percentage;
                    // Keyed by adapter position as a string. The second loop only plays positions
                    // that got a measurement here, so rows without a holder are skipped.
                    percentMap.put(String.valueOf(i), percentage);
                }

            }

            // Second pass looks rows up through the layout manager. The row's tag is taken as the
            // index into `devices`; a missing or out-of-range tag skips the row.
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view == null) continue;

                Integer deviceIndex = (Integer) view.getTag();
                if (deviceIndex == null || deviceIndex < 0 || deviceIndex >= devices.size())
                    continue;

                if (!percentMap.containsKey(String.valueOf(i)))
                    continue;

                float itemPercent = percentMap.get(String.valueOf(i));
                boolean stopPlay = !(itemPercent >= visibleThreshold);
                DorbevoLog.debugCaller("-->> debug itemPercent "+itemPercent+" needStop "+stopPlay);
                if (stopPlay) continue;
                ListDeviceItem deviceItem = devices.get(deviceIndex);
                if (deviceItem == null || deviceItem.getBindDevice() == null) continue;

                BindDevice deviceBind = deviceItem.getBindDevice();
                IpcType ipcType = IpcType.getIpcType(deviceBind.getType());

                ImageView ivCover = view.findViewById(R.id.ivCover);
                ImageView ivMantle = view.findViewById(R.id.ivMantle);
                ImageView ivPlay = view.findViewById(R.id.ivPlay);

                // For these camera types, load a fresh cover and show the play overlay; playback
                // waits for a tap handled by onPlayClick. All other types hide the overlay and
                // start live at once, with the child index from getChildIndex. This path does not
                // record them in playingDevices.
                if (DorbevoDeviceHelper.isIpc300Or500Cam(deviceBind.getType())) {
                    loadCover(deviceBind.getUuid(), ivCover);
                    ivPlay.setVisibility(View.VISIBLE);
                    ivCover.setVisibility(View.VISIBLE);
                    ivMantle.setVisibility(View.VISIBLE);
                } else {
                    ivPlay.setVisibility(View.GONE);
                    ivCover.setVisibility(View.GONE);
                    ivMantle.setVisibility(View.GONE);

                    DorbevoMediaPlayer player = view.findViewById(R.id.player);
                    player.setVisibility(View.VISIBLE);
                    int modelType = IpcControlHelper.INSTANCE.getModelCode(ipcType);
                    int playType = DorbevoDeviceHelper.getChildIndex(deviceBind.getUuid(), deviceBind.getPuuid());
                    player.startDorbevoLive(deviceBind.getUuid(), playType, modelType, 0, new OnActionResultListener() {
                        @Override
                        public void onResult(int code) {
                            DorbevoLog.debugChunked(logTag,"-->> debug startDorbevoLive code "+code+" deviceId "+ deviceBind.getUuid() +" playIndex "+playType);
                        }
                    });
                }
            }


            DorbevoLog.errorChunked(logTag,"-->> debug start all finish");
        }
    };
    /**
     * Posts a start request for the page currently shown; stopPlayTask below posts the same event
     * with 1. Both are queued only through postStartEventDelayed and postStopEventDelayed.
     */
    private Runnable startPlayTask = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new DorbevoMutilEvent(mViewPager.getCurrentItem(), 0));
        }
    };
    private Runnable stopPlayTask = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new DorbevoMutilEvent(mViewPager.getCurrentItem(), 1));
        }
    };

    /**
     * The JSON string travels under INTENT_KEY_DATA_PARAM_1, which loadIntentData reads back. On
     * the one Samsung model PhoneUtil checks, the enter and exit transitions are replaced with the
     * null animation.
     */
    public static void launch(Activity activity, String deviceListStr) {
        Intent intent = new Intent(activity, DorbevoMultiLiveActivity.class);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", deviceListStr);
        activity.startActivity(intent);
        if (PhoneUtil.isSamsungG9200()) {
            activity.overridePendingTransition(R.anim.activity_theme_null, R.anim.activity_theme_null);
        }
    }

    /**
     * Must run after loadIntentData: setupViewPager uses pageCount and pageDeviceIds computed
     * there. setupRecyclerView must also come before setupRecyclerListeners, which uses
     * deviceAdapter.
     */
    private void initView() {
        ivLeft.setImageResource(R.drawable.left_arrow_icon_state_list);
        tvTitle.setText(getString(R.string.multi_feed_stream));
        tvTitle.setTextColor(getResources().getColor(R.color.theme_white));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextSize(12);
        tvRight.setText(getString(R.string.edit_initial_upper));
        tvRight.setTextColor(getResources().getColor(R.color.theme_white));
        tvRight.setBackground(getResources().getDrawable(R.drawable.button_edit_gray_state_list_radius));

        setupRecyclerView();
        setupRecyclerListeners();
        setupViewPager();
        setupPushListener();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        setAngleChangeListener(new AngleChangeListener() {
            @Override
            public void onChange(int orientation) {

            }

            @Override
            public void onPortraitChanged(boolean isPortrait) {
                DorbevoLog.debugCaller("-->> debug onScreenOrientationChange isPortrait " + isPortrait);
                // Fires when the reported portrait state equals isLandscape(), i.e. the sensor
                // disagrees with the current layout. The orientation request is then set back to
                // USER.
                if (isPortrait == isLandscape()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }

            }
        });
    }

    /**
     * Selecting a queued push resets the push view, jumps the pager to the event's page if that
     * page exists, schedules a page start 200 ms later, and then re-posts the event on EventBus.
     */
    private void setupPushListener() {
        dorbevoMultiPushView.setListener(new DorbevoMultiPushView.OnSelectedItemListener() {
            @Override
            public void onSelectedItem(DorbevoMultiPushEvent event) {
                DorbevoLog.debugCaller("-->> debug onSelectedItem ");
                dorbevoMultiPushView.reset();
                if (event == null) {
                    return;
                }


                int viewpagerPosition = event.getViewpagerPosition();
                // Pages beyond the last one are ignored, because the list may have shrunk since
                // the push was queued.
                if (viewpagerPosition > pageCount -1){
                    return;
                }

                //跳转到指定分页 viewpager
                mViewPager.setCurrentItem(viewpagerPosition, false);
                //停止播放
                postStopEventDelayed(0);
                //进入播放
                postStartEventDelayed(200);

                EventBus.getDefault().post(event);

            }
        });
    }


    /**
     * The listener runs removals in two phases. The first finish with needRemoveAnimation set
     * disables the list and rebuilds `devices` from the stored sort and remove strings without
     * notifying the adapter, because removeDevices already removed the rows. The next finish
     * notifies the adapter, re-enables the list, clears the flag and restarts portrait playback.
     * Finishes without the flag just reset the counter.
     */
    private void setupRecyclerView() {

        itemAnimator = new DorbevoDefaultItemAnimator();
        // A 1200 ms remove animation makes the removal visible and keeps
        // rvDeviceList.isAnimating() true long enough for the touch blocker in
        // setupRecyclerListeners.
        itemAnimator.setRemoveDuration(1200);
        itemAnimator.setOnItemAnimatorListener(new DorbevoDefaultItemAnimator.OnItemAnimatorListener() {
            @Override
            public void onAnimationsFinished() {
                DorbevoLog.debugCaller("-->> debug dorbevoItemAnimator OnAnimationsFinished animationsFinishedCount "+ animationsFinished +" size "+devices.size()+" mIsNeedShowRemoveAnimate "+ needRemoveAnimation);
                if (animationsFinished == 0 && needRemoveAnimation) {
                    // 表示开始移除删除的摄像头
                    animationsFinished++;
                    rvDeviceList.setEnabled(false);

                    String multiLiveSortRemove = BasisData.getInstance().getMultiLiveSortRemove(savedUserId);
                    String multiLiveSortAdd = BasisData.getInstance().getMultiLiveSortAdd(savedUserId);
                    refreshSortedList(multiLiveSortAdd, multiLiveSortRemove,false);


                } else if (needRemoveAnimation) {
                    //表示删除的动画结束了
                    animationsFinished = 0;

                    deviceAdapter.notifyDataSetChanged();
                    rvDeviceList.setEnabled(true);
                    needRemoveAnimation = false;
                    if (!isLandscape()) {
                        postStartAllDelayed();
                    }


                } else {
                    animationsFinished = 0;
                }
            }


        });
        rvDeviceList.setItemAnimator(itemAnimator);


        deviceAdapter = new DorbevoMultiLiveAdapter(this, devices);

        // 设置 LinearLayoutManager
        layoutManager = new LinearLayoutManager(this);
        rvDeviceList.setLayoutManager(layoutManager);

        rvDeviceList.setAdapter(deviceAdapter);

        // The activity itself receives player callbacks; onVideoStart below takes a snapshot.
        deviceAdapter.setPlayerListener(this);
    }


    // 删除设备处理逻辑
    private void handleDeviceEdit(String sortStr, String removeStr) {

        List<String> removeIds = splitIds(removeStr);
        if (TextUtils.isEmpty(removeStr) || CollectionUtil.isEmpty(removeIds)) {
            // 表示只是排序没有删除 : 所以不用展示删除动画,直接刷新 item 列表 即可
            needRemoveAnimation = false;
            refreshSortedList(sortStr, removeStr, true);
            return;
        }

        List<String> removeList = new ArrayList<>();
        // 1. 找出列表中存在的待删除设备ID
        for (String id : CollectionUtil.safeFor(removeIds)) {
            for (ListDeviceItem listDeviceItem : devices) {
                if (listDeviceItem != null && listDeviceItem.getBindDevice() != null) {
                    if (listDeviceItem.getBindDevice().getUuid().equalsIgnoreCase(id)) {
                        removeList.add(listDeviceItem.getBindDevice().getUuid());
                    }
                }
            }
        }


        if (CollectionUtil.isEmpty(removeList)) {
            needRemoveAnimation = false;
            refreshSortedList(sortStr, removeStr, true);
            return;
        }

        // 2. 查找当前可见范围中存在的设备
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int size = removeIds.size();

        boolean hasVisibleToRemove = false;
        for (int i=0;i<size;i++) {
            String removeId = removeIds.get(i);
            for (int j=firstVisible;j >= 0 && j <= lastVisible ;j++) {
                ListDeviceItem listDeviceItem = devices.get(j);
                if (listDeviceItem.getDeviceId().equalsIgnoreCase(removeId)) {
                    hasVisibleToRemove = true;
                    break;
                }
            }

        }


        if (hasVisibleToRemove) {
            // 表示当前有正在展示的 item , 需要有关闭的动画展示
            needRemoveAnimation = true;
            postAdapterRefresh(removeIds);


        } else {
            needRemoveAnimation = false;
            // 表示当前已经删除的 item 没有在展示 , 那么经过默认排序后直接刷新列表
            refreshSortedList(sortStr, removeStr, true);


        }


    }

    /**
     * True while a remove animation is pending or running. It stops onLandscapeModeChanged from
     * restarting portrait playback, and it makes a switch to landscape end the animation at once.
     */
    private boolean needRemoveAnimation = false;

    /**
     * Posted to rvDeviceList so the removal runs after the current work on the UI thread; the item
     * animator then plays the remove animation.
     */
    private void postAdapterRefresh(List<String> removeList) {
        if (deviceAdapter != null) {
            rvDeviceList.post(new Runnable() {
                @Override
                public void run() {
                    deviceAdapter.removeDevices(removeList);
                }
            });

        }
    }

    /**
     * Recreates one fragment per page from pageDeviceIds and reuses the existing adapter, then
     * returns to page 0 and resets the indicator. refreshSortedList calls it after regrouping.
     */
    private void rebuildFragments() {
        pageFragments.clear();
        for (int i = 0; i < pageCount; i++) {
            List<String> deviceIds = pageDeviceIds.get(String.valueOf(i));
            DorbevoMultiLiveFragment fragment = (DorbevoMultiLiveFragment) DorbevoMultiLiveFragment.newInstance(i, deviceIds);
            pageFragments.add(fragment);
        }
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0);

        // 更新指示器
        landscapeCircle.setNumber(pageCount);
        landscapeCircle.setPosition(0);
    }


    /**
     * A tap on a 300/500-type camera hides its cover and starts live video. The play index is
     * computed from playingDevices before this device is added, so the device does not count
     * itself. A stop message carrying the uuid and the row position is then scheduled 60 seconds
     * later.
     */
    private void setupRecyclerListeners() {
        deviceAdapter.setOnVideoPlayerListener(new DorbevoMultiLiveAdapter.OnVideoPlayerListener() {
            @Override
            public void onPlayClick(DorbevoMultiLiveAdapter.LiveDeviceViewHolder holder, int position, ListDeviceItem item) {
                if (holder == null || item == null || item.getBindDevice() == null || holder.player == null || holder.ivPlay == null) {
                    return;
                }
                BindDevice deviceBind = item.getBindDevice();
                IpcType ipcType = IpcType.getIpcType(deviceBind.getType());


                int modelCode = IpcControlHelper.INSTANCE.getModelCode(ipcType);
                holder.ivPlay.setVisibility(View.GONE);
                holder.ivCover.setVisibility(View.GONE);
                holder.flCover.setVisibility(View.GONE);
                holder.player.setVisibility(View.VISIBLE);
                // countGatewayChildren sees the map as it was before this device is put in; the
                // two lines must not be swapped.
                int playIndex = DorbevoDeviceHelper.countGatewayChildren(deviceBind.getUuid(), deviceBind.getPuuid(), playingDevices);
                playingDevices.put(deviceBind.getUuid(),deviceBind);
                holder.player.startDorbevoLive(deviceBind.getUuid(), playIndex, modelCode, 0, new OnActionResultListener() {
                    @Override
                    public void onResult(int code) {
                        DorbevoLog.debugChunked(logTag,"-->> debug startDorbevoLive  setOnVideoPlayerListener code "+code+" " +
                                " deviceId "+ deviceBind.getUuid() +" playIndex "+playIndex);
                    }
                });

                //执行关掉
                Message message = timerHandler.obtainMessage();
                message.what = MSG_WHAT_STOP_HUB_CAMERA;
                Bundle bundle = new Bundle();
                bundle.putString("device_key", deviceBind.getUuid());
                // The position is captured at tap time; stopHubCamera uses it to find the row 60
                // seconds later.
                bundle.putInt("device_position_key", position);
                message.setData(bundle);
                DorbevoLog.debugCaller("-->> debug sendMessageAtTime position "+position + "  deviceId "+deviceBind.getUuid());
                // 延时1分钟
                timerHandler.sendMessageDelayed(message, 60 * 1000);

            }

        });


        // Returning true while the list is animating keeps touches from reaching the rows, so
        // nothing can be tapped during the remove animation.
        rvDeviceList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                DorbevoLog.debugCaller("-->> debug addOnItemTouchListener onInterceptTouchEvent rvDeviceList.isAnimating() "+rvDeviceList.isAnimating());
                if (rvDeviceList.isAnimating()) {
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // 不需要实现
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                // 不需要实现
            }
        });

    }

    /**
     * Builds one fragment per page from pageDeviceIds and wires the pager. When a drag first moves
     * the page (positive pixel offset), a stop is posted for the current page once. When the pager
     * returns to idle after such a stop, a start is posted.
     */
    private void setupViewPager() {
        pageFragments.clear(); // 先清空现有的 Fragment 列表
        for (int i = 0; i < pageCount; i++) {
            List<String> deviceIds = pageDeviceIds.get(String.valueOf(i));
            DorbevoMultiLiveFragment fragment = (DorbevoMultiLiveFragment) DorbevoMultiLiveFragment.newInstance(i, deviceIds);
            pageFragments.add(fragment);
        }


        pagerAdapter = new DorbevoMultiFragmentAdapter(getSupportFragmentManager(), pageFragments);
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                DorbevoLog.debugCaller("-->> debug onPageScrollStateChanged state " + state + " haveSendStopPlay " + haveSentStopPlay);
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (haveSentStopPlay) {
                        postStartEventDelayed(0);
                    }
                    haveSentStopPlay = false;
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                DorbevoLog.debugCaller("-->> debug onPageScrolled position " + position + " positionOffset " + positionOffset + "  positionOffsetPixels " + positionOffsetPixels);
                // 拖动开始时停止当前分页的播放

                if (scrollState == ViewPager.SCROLL_STATE_DRAGGING
                        && positionOffsetPixels > 0
                        && !haveSentStopPlay) {
                    // Posted directly instead of through stopPlayTask, so it reaches EventBus
                    // right away and is not cancelled by the handler helpers.
                    EventBus.getDefault().post(new DorbevoMutilEvent(mViewPager.getCurrentItem(), 1));
                    haveSentStopPlay = true;
                }

            }

            @Override
            public void onPageSelected(int position) {
                DorbevoLog.debugCaller("-->> debug onPageSelected " + position);

                //切换页面时重置推送界面
                dorbevoMultiPushView.reset();

                // 更新指示器
                landscapeCircle.setPosition(position);
            }
        });

        mViewPager.setCurrentItem(0);
        landscapeCircle.setNumber(pageCount);
        landscapeCircle.setPosition(0);
    }

    /**
     * Removes any queued start-all, stop and start, then queues one page start; of several calls
     * close together, only the last one runs.
     */
    private void postStartEventDelayed(long delay) {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(startAllTask);
            mainHandler.removeCallbacks(stopPlayTask);
            mainHandler.removeCallbacks(startPlayTask);
            mainHandler.postDelayed(startPlayTask, delay);
        }
    }

    /**
     * Removes any queued page start and any earlier start-all, then runs startAllTask after 200
     * ms; repeated calls within that time collapse into one pass.
     */
    private void postStartAllDelayed() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(startPlayTask);
            mainHandler.removeCallbacks(startAllTask);
            long delay = 200;
            mainHandler.postDelayed(startAllTask, delay);
        }
    }

    /**
     * Only rows the layout manager currently has a view for are reset; off-screen positions return
     * null and are skipped. Each reset row stops its player, shows cover and mantle, and reloads
     * the cover of the device at that index. playingDevices is emptied.
     */
    private void stopAllPlayers() {

        DorbevoLog.errorChunked(logTag,"-->> debug stop all start");
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvDeviceList.getLayoutManager();

        for (int i = 0; i < deviceAdapter.getItemCount(); i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view == null) continue;

            DorbevoMediaPlayer player = view.findViewById(R.id.player);
            player.stop();
            player.setVisibility(View.INVISIBLE);
            ImageView ivCover = view.findViewById(R.id.ivCover);
            ivCover.setVisibility(View.VISIBLE);
            ImageView ivMantle = view.findViewById(R.id.ivMantle);
            ivMantle.setVisibility(View.VISIBLE);
            ImageView ivPlay = view.findViewById(R.id.ivPlay);
            playingDevices.clear();
            if (i < CollectionUtil.safeFor(devices).size()) {

                DorbevoLog.debugChunked(logTag,"-->> debug stop all deviceId "+devices.get(i).getBindDevice().getUuid());
                loadCover(devices.get(i).getBindDevice().getUuid(), ivCover);
            }

        }

        DorbevoLog.errorChunked(logTag,"-->> debug stop all finish");
    }


    /**
     * Stops and destroys only the players of rows currently laid out.
     */
    private void destroyAllPlayers() {

        DorbevoLog.errorChunked(logTag,"-->> debug destroyAll start");
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvDeviceList.getLayoutManager();

        for (int i = 0; i < deviceAdapter.getItemCount(); i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view == null) continue;

            DorbevoMediaPlayer player = view.findViewById(R.id.player);
            player.stop();
            player.destroy();
        }

        DorbevoLog.errorChunked(logTag,"-->> debug destroyAll finish");
    }


    /**
     * Timer-driven stop for one manually started camera. It returns early when the position is out
     * of range or the row has no view. The camera type is read from the device now at that
     * position. The cover and the playingDevices removal use the uuid from the message.
     */
    private void stopHubCamera(String deviceId, int position) {

        DorbevoLog.debugChunked(logTag,"-->> debug stopHubCamera start deviceId "+deviceId+" position "+position);
        if (TextUtils.isEmpty(deviceId) || position < 0 || position > devices.size() - 1) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvDeviceList.getLayoutManager();
        View view = layoutManager.findViewByPosition(position);
        if (view == null) return;

        ListDeviceItem deviceItem = devices.get(position);
        if (deviceItem == null || deviceItem.getBindDevice() == null) return;

        BindDevice bindDevice = deviceItem.getBindDevice();

        ImageView ivPlay = view.findViewById(R.id.ivPlay);
        ImageView ivCover = view.findViewById(R.id.ivCover);
        ImageView ivMantle = view.findViewById(R.id.ivMantle);

        // 300/500-type cameras go back to cover plus play button so they can be tapped again;
        // other types have their overlay hidden.
        if (DorbevoDeviceHelper.isIpc300Or500Cam(bindDevice == null ? "" : bindDevice.getType())) {
            ivPlay.setVisibility(View.VISIBLE);
            ivCover.setVisibility(View.VISIBLE);
            ivMantle.setVisibility(View.VISIBLE);
            loadCover(deviceId, ivCover);
        } else {
            ivCover.setVisibility(View.GONE);
            ivMantle.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
        }
        playingDevices.remove(deviceId);
        DorbevoMediaPlayer player = view.findViewById(R.id.player);
        player.stop();
        player.setVisibility(View.INVISIBLE);
        DorbevoLog.debugChunked(logTag,"-->> debug stopHubCamera finish");


    }

    /**
     * Removes any queued page start and stop, then queues one stop; a queued startAllTask is left
     * alone.
     */
    private void postStopEventDelayed(long delay) {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(startPlayTask);
            mainHandler.removeCallbacks(stopPlayTask);
            mainHandler.postDelayed(stopPlayTask, delay);
        }
    }

    /**
     * Leaving portrait or pausing: drops every scheduled 60-second stop and any queued start-all,
     * then stops all laid-out players.
     */
    private void cancelPendingPlayback() {
        if (timerHandler != null) {
            timerHandler.removeMessages(MSG_WHAT_STOP_HUB_CAMERA);
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacks(startAllTask);
            stopAllPlayers();
        }
    }


    /**
     * getLaunchIntent comes from the base class. With no intent the activity finishes and returns
     * false, and onCreate then skips initView.
     */
    private boolean loadIntentData() {
        if (getLaunchIntent() == null) {
            finish();
            return false;
        }

        intentData = getLaunchIntent().getStringExtra("INTENT_KEY_DATA_PARAM_1");

        loadDeviceList(intentData);
        return true;
    }

    /**
     * Parses the intent JSON; a null or empty result becomes an empty list. allDevices keeps the
     * parsed items. Stored removed ids are dropped, ids from the stored sort string come first in
     * that order, and the rest keep their parsed order. Example: A,B,C,D with remove "B" and sort
     * "D,A" gives D,A,C.
     */
    private void loadDeviceList(String deviceListStr) {
        List<ListDeviceItem> deviceItems = new Gson().fromJson(deviceListStr, new TypeToken<List<ListDeviceItem>>() {
        }.getType());
        if (CollectionUtil.isEmpty(deviceItems)) {
            deviceItems = new ArrayList<>();
        } else {
            allDevices.addAll(deviceItems);
        }


        String multiLiveSortRemove = BasisData.getInstance().getMultiLiveSortRemove(savedUserId);
        DorbevoLog.debugCaller("-->> debug removeStr " + multiLiveSortRemove);
        List<String> removeDevices = splitIds(multiLiveSortRemove);
        for (String removeDevice : CollectionUtil.safeFor(removeDevices)) {
            for (ListDeviceItem allDevice : CollectionUtil.safeFor(allDevices)) {
                if (removeDevice.equalsIgnoreCase(allDevice.getDeviceId())) {

                    deviceItems.remove(allDevice);
                }
            }
        }


        String multiLiveSortAdd = BasisData.getInstance().getMultiLiveSortAdd(savedUserId);
        DorbevoLog.debugCaller("-->> debug sortStr " + multiLiveSortAdd);
        List<String> sortAddIds = splitIds(multiLiveSortAdd);


        // Each sort id adds every matching item, so an id repeated in the sort string adds its
        // device once per repeat.
        for (int i = 0; i < sortAddIds.size(); i++) {
            for (ListDeviceItem deviceItem : deviceItems) {
                if (deviceItem != null && deviceItem.getDeviceId().equalsIgnoreCase(sortAddIds.get(i))) {
                    devices.add(deviceItem);
                }
            }
        }

        // Removes the items already placed, then appends the unsorted remainder.
        deviceItems.removeAll(devices);
        devices.addAll(deviceItems);


        deviceCount = !CollectionUtil.isEmpty(devices) ? devices.size() : 0;
        updatePageCount();
        groupDevicesIntoPages();


    }

    /**
     * Ceiling division: 9 devices give 9/4 = 2 with remainder 1, so 3 pages; 8 give exactly 2; 0
     * gives 0.
     */
    private void updatePageCount() {
        pageCount = deviceCount / pageSize;
        if (deviceCount % pageSize != 0) {
            pageCount += 1;
        }
    }


    /**
     * Splits `devices` into consecutive slices of pageSize uuids; only the last page may be
     * shorter. Example with 9 devices: "0" holds indices 0-3, "1" holds 4-7 and "2" holds 8.
     */
    private void groupDevicesIntoPages() {
        pageDeviceIds.clear();
        for (int i = 0; i < pageCount; i++) {
            List<String> deviceIds = new ArrayList<>(pageSize);
            if (i == pageCount - 1) {  // 处理最后一页
                int start = i * pageSize;
                for (int j = start; j < deviceCount; j++) {
                    deviceIds.add(devices.get(j).getBindDevice().getUuid());
                }
                pageDeviceIds.put(String.valueOf(i), deviceIds);
            } else {
                // 正常分页
                int start = i * pageSize;
                for (int j = start; j < start + pageSize; j++) {
                    deviceIds.add(devices.get(j).getBindDevice().getUuid());
                }
                pageDeviceIds.put(String.valueOf(i), deviceIds);
            }
        }
    }


    /**
     * Loads the preview URL for the device with Glide, using the application context so the load
     * is not tied to this activity. It applies center-crop plus 1 dp rounded corners, RGB_565
     * decoding and a crossfade. Disk caching is off, so each call fetches the preview again.
     */
    private void loadCover(String deviceId, ImageView ivCover) {
        String url = BasePlayerActivity.getDevicePreviewValue(deviceId);
        Glide.with(BaseApplication.mCtx).load(url)
                .apply(new RequestOptions().dontTransform()
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(BaseApplication.mCtx, 1.0f))))
                        .placeholder(R.drawable.default_preview)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivCover);
    }

    /**
     * Static, holding only a weak reference, so a message queued for 60 seconds does not keep a
     * finished activity reachable. If the activity is gone, the message is dropped.
     */
    public static class TimerHandler extends Handler {
        WeakReference<DorbevoMultiLiveActivity> activityRef;

        public TimerHandler(DorbevoMultiLiveActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DorbevoLog.errorCaller("-->> debug handleMessage ");
            if (msg.what == MSG_WHAT_STOP_HUB_CAMERA) {
                Bundle bundle = msg.getData();
                if (bundle == null) {
                    DorbevoLog.errorCaller("-->> debug handleMessage bundle null");
                    return;
                }
                String deviceId = bundle.getString("device_key");
                // Bundle.getInt returns 0 when the key is missing, so such a message would target
                // the first row.
                int position = bundle.getInt("device_position_key");
                DorbevoLog.errorCaller("-->> debug handleMessage bundle deviceId " + deviceId + " " + "position " + position);
                if (activityRef.get() != null) {
                    activityRef.get().stopHubCamera(deviceId, position);
                }
            }
        }
    }

    /**
     * Splits on commas only, with no trimming. The result from Arrays.asList is fixed-size, so
     * callers only read it.
     */
    private List<String> splitIds(String sortStr) {
        return Arrays.asList(sortStr.split(","));
    }


    /**
     * Rebuilds `devices` from allDevices with the same remove-then-sort rule as loadDeviceList,
     * then regroups pages and rebuilds fragments. needRefresh is false only in the animator phase,
     * where the adapter has already removed rows itself.
     */
    private void refreshSortedList(String sortStr, String removeStr, boolean needRefresh) {
        DorbevoLog.errorChunked(logTag,"-->> debug start refreshSort needRefresh " + needRefresh + "  sortStr " + sortStr + " removeStr " + removeStr);
        List<ListDeviceItem> deviceItems = new ArrayList<>();
        deviceItems.addAll(allDevices);
        List<String> removeDevices2 = splitIds(removeStr);

        for (String removeDevice : CollectionUtil.safeFor(removeDevices2)) {
            for (ListDeviceItem allDevice : CollectionUtil.safeFor(allDevices)) {
                if (removeDevice.equalsIgnoreCase(allDevice.getDeviceId())) {
                    deviceItems.remove(allDevice);
                }
            }
        }



        // Cleared in place, not reassigned, because the adapter holds this same list.
        devices.clear();
        DorbevoLog.debugChunked(logTag,"-->> debug sortStr "+sortStr);
        List<String> sortDevices2 = splitIds(sortStr);
        for (int i = 0; i < sortDevices2.size(); i++) {
            for (ListDeviceItem deviceItem : deviceItems) {
                if (deviceItem != null && deviceItem.getDeviceId().equalsIgnoreCase(sortDevices2.get(i))) {
                    devices.add(deviceItem);
                }
            }
        }
        deviceItems.removeAll(devices);
        devices.addAll(deviceItems);
        DorbevoLog.debugCaller("-->> debug mDeviceList size " + devices.size());
        if (needRefresh)

            deviceAdapter.notifyDataSetChanged();

        deviceCount = !CollectionUtil.isEmpty(devices) ? devices.size() : 0;
        updatePageCount();
        groupDevicesIntoPages();

        rebuildFragments();

        DorbevoLog.errorChunked(logTag,"-->> debug end refreshSort sortStr " + sortStr + " removeStr " + removeStr);
    }


    @Override
    public int getStatusBarMode() {
        return 4;
    }

    @Override
    public boolean shouldApplyStatusBar() {
        return true;
    }

    /**
     * EventBus is registered before loadIntentData, which may finish the activity; onDestroy
     * unregisters in either case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DorbevoLog.debugCaller("-->> debug DorbevoMultiLiveActivity onCreate()");

        setContentView(R.layout.activity_dorbevo_multi_live);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

        if (!loadIntentData()) return;
        initView();
    }

    /**
     * Set when the sort screen opens. The next onLandscapeModeChanged call is then skipped once,
     * and onActivityResult also clears it.
     */
    private boolean isGotoSort = false;
    private boolean hasSortResult = false;

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                isGotoSort = true;
                // Request code 111 is the one onActivityResult matches; the sort screen receives
                // only online, open devices.
                DorbevoMultiLiveSortActivity.start(this, getOnlineDeviceJson(), 111);
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    /**
     * Keeps items whose device has online == 1 and open_status == 1. With an empty `devices` list
     * it returns null instead of an empty JSON array.
     */
    public String getOnlineDeviceJson() {
        if (this.devices.size() > 0) {
            List<ListDeviceItem> onlineDeviceItems = new ArrayList<>();
            for (ListDeviceItem item : this.devices) {
                if (item != null && item.getBindDevice() != null && item.getBindDevice().getOnline() == 1 && item.getBindDevice().getOpen_status() == 1) {
                    onlineDeviceItems.add(item);
                }
            }
            return GsonHelper.convertToJson(onlineDeviceItems);
        }
        return null;
    }

    /**
     * Landscape: stops portrait playback and pending stops, shows the pager, ends any remove
     * animation so the list reaches its final state, and starts the page after 200 ms. Portrait:
     * stops the page at once and shows the list. It restarts visible playback unless a remove
     * animation is pending, in which case the animator listener restarts it. Nothing happens while
     * paused.
     */
    @Override
    protected void onLandscapeModeChanged(boolean landscape) {
        DorbevoLog.errorCaller("-->> debug screenOrientationChanged landscape " + landscape + " mIsGotoSortActivty " + isGotoSort + " mIsNeedShowRemoveAnimate " + needRemoveAnimation);

        if (isGotoSort) {
            isGotoSort = false;
            return;
        }

        if (paused) {
            return;
        }

        if (isLandscape()) {
            cancelPendingPlayback();
            rvDeviceList.setVisibility(View.GONE);
            containerRotateScreen.setVisibility(View.GONE);
            playerMenuBar.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            landscapeCircle.setVisibility(View.VISIBLE);
            dorbevoMultiPushView.setVisibility(View.VISIBLE);
            if (needRemoveAnimation) {
                //如果正在播放动画,先到达最终结果
                itemAnimator.endAnimations();
            }
            postStartEventDelayed(200);


        } else {
            postStopEventDelayed(0);
            mViewPager.setVisibility(View.GONE);
            landscapeCircle.setVisibility(View.GONE);
            dorbevoMultiPushView.reset();
            dorbevoMultiPushView.setVisibility(View.GONE);
            rvDeviceList.setVisibility(View.VISIBLE);
            containerRotateScreen.setVisibility(View.VISIBLE);
            playerMenuBar.setVisibility(View.VISIBLE);
            if (needRemoveAnimation) {

                return;
            }

            DorbevoLog.debugCaller("-->> debug startPortraitPlay " + devices.size());
            postStartAllDelayed();


        }
    }

    /**
     * In landscape the list is hidden, so the result is applied at once without animation. In
     * portrait, handleDeviceEdit decides whether to animate the removal.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DorbevoLog.errorCaller("-->> debug onActivityResult isLandscape " + isLandscape() + " isAnimating " + rvDeviceList.isAnimating());
        isGotoSort = false;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
              case  111:
                  if (data != null) {

                      hasSortResult = true;
                      String sortStr = data.getStringExtra("INTENT_KEY_DATA_PARAM_2");
                      String removeStr = data.getStringExtra("INTENT_KEY_DATA_PARAM_3");
                      if (isLandscape()) {
                          refreshSortedList(sortStr, removeStr, true);
                      } else {
                          handleDeviceEdit(sortStr, removeStr);
                      }
                  }

                break;

            }
        }


    }

    /**
     * Removes queued start tasks and timer stops before destroying the laid-out players, so none
     * of them fires after teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mainHandler != null) {
            mainHandler.removeCallbacks(startAllTask);
            mainHandler.removeCallbacks(startPlayTask);
        }
        if (timerHandler != null) {
            timerHandler.removeMessages(MSG_WHAT_STOP_HUB_CAMERA);
        }
        if (dorbevoMultiPushView != null) {
            dorbevoMultiPushView.release();
        }
        destroyAllPlayers();
        EventBus.getDefault().unregister(this);
        DorbevoLog.debugCaller("-->> debug DorbevoMultiLiveActivity onDestroy()");

    }

    /**
     * Sends the current configuration through onConfigurationChanged on every resume, so
     * orientation handling runs again after coming back from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        DorbevoLog.errorChunked(logTag,"-->> debug onResume  ");
        onConfigurationChanged(getResources().getConfiguration());
    }


    /**
     * Serialises the current ordered list and opens the landscape single-camera screen for the
     * event's device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDorbevoLandscapeEvent(DorbevoLandscapeEvent dorbevoLandscapeEvent) {
        if (isDestroyed() || dorbevoLandscapeEvent == null) {
            return;
        }
        String deviceListStr = GsonHelper.convertToJson(devices);
        DorbevoLog.debugCaller("-->> debug deviceListStr " + deviceListStr);
        DorbevoLandscapeLiveActivity.launch(this, deviceListStr, dorbevoLandscapeEvent.getDeviceId());
    }

    /**
     * The landscape page gets a stop after 200 ms; in portrait every pending playback is cancelled
     * and the laid-out players stop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isLandscape) {
            postStopEventDelayed(200);
        } else {
            cancelPendingPlayback();
        }
    }


    /**
     * The player's tag holds the device uuid. Once video starts, a snapshot is written to that
     * device's thumbnail path; players without a tag are ignored.
     */
    @Override
    public void onVideoStart(DorbevoMediaPlayer player) {
        String deviceId = (String) player.getTag();
        if (isDestroyed() || TextUtils.isEmpty(deviceId)) {
            return;
        }

        DorbevoLog.errorCaller("-->> debug onVideoStart deviceId " + deviceId);

        String snapShotPath = FileUtils.getThumbnailPath(BaseApplication.mCtx, deviceId);
        player.snapShot(snapShotPath);

    }

    /**
     * Only handled in landscape. It finds the pushed device's index in `devices` and turns it into
     * page i / pageSize and slot i % pageSize (index 6 gives page 1, slot 2). On the current page
     * the event is posted directly; otherwise it is queued in the push view, whose selection later
     * jumps to that page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doPushDetect(PushDetectMessageExtras extras) {
        DorbevoLog.debugCaller("-->> debug doPushDetect isLandscape " + isLandscape());
        if (isDestroyed() || !isLandscape() ||extras == null || mViewPager == null || CollectionUtil.isEmpty(devices)|| devices.size() < 1) {
            return;
        }
        int code = extras.getCode();

        String deviceId = extras.getDevice_id();
        DorbevoLog.debugCaller("-->> debug doPushDetect code "+code+ " deviceId "+deviceId);
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        int pagerPosition = 0;
        int devicePosition = 0;
        boolean haveInDeviceList = false;
        for (int i = 0; i < CollectionUtil.safeFor(devices).size(); i++) {
            ListDeviceItem listDeviceItem = devices.get(i);
            if (listDeviceItem != null && listDeviceItem.getBindDevice() != null && deviceId.equalsIgnoreCase(listDeviceItem.getBindDevice().getUuid())) {
                pagerPosition = i / pageSize;
                devicePosition = i % pageSize;
                haveInDeviceList = true;
                break;

            }
        }

        DorbevoLog.debugCaller("-->> debug doPushDetect pagerPosition "+pagerPosition +" devicePosition "+devicePosition + " haveInDeviceList "+haveInDeviceList);
        if (! haveInDeviceList) {
            return;
        }

        if (pagerPosition == mViewPager.getCurrentItem()) {
            //直接选中

            EventBus.getDefault().post(new DorbevoMultiPushEvent(pagerPosition, devicePosition,extras));
        } else {
            // 播放出现的动画

            DorbevoLog.debugCaller("-->> debug show push view animator ");
            dorbevoMultiPushView.addPush(new DorbevoMultiPushEvent(pagerPosition, devicePosition, extras));
        }


    }
}
