/*
 * Shows a lamp group's control screen as a two-page pager, colour first and white second, and
 * keeps the group's work mode in step with the visible page. On start it reads the group id from
 * the launch intent, loads the group's schema and data points from the Tuya SDK cache, picks the
 * page from the current mode and registers for group updates. A swipe that settles on another
 * page, or a LampWorkModeEvent, sends a mode change through the presenter and shows a wait dialog
 * guarded by a countdown of about ten one-second ticks. A data-point update for this group
 * re-selects the page and cancels that countdown, while a "scene" mode opens the themes screen
 * instead.
 */
package com.dorbevo.home.tuya.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.ActivityStack;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.LampWorkModeEvent;
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.common.helper.tuya.TuyaGroupMonitorHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.group.fragment.LampColourFragment;
import com.dorbevo.home.tuya.group.fragment.LampWhiteFragment;
import com.dorbevo.home.tuya.group.presenter.ILampGroupPresenter;
import com.dorbevo.home.tuya.group.presenter.LampGroupPresenterImpl;
import com.dorbevo.home.tuya.group.view.ILampGroupView;
import com.dorbevo.home.tuya.lamp.adapter.LampFragmentAdapter;
import com.dorbevo.home.widget.CanScrollViewPager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LampGroupActivity extends BaseActivity implements TuyaGroupMonitorHelper.ITuyaGroupListener, ILampGroupView {

    /**
     * Pager indices of the two fragments; PAGE_NULL means no drag has been recorded yet.
     */
    private static final int PAGE_NULL = -1, PAGE_COLOR = 0, PAGE_WHITE = 1;

    @BindView(R.id.viewpager)
    CanScrollViewPager mViewPager;

    private LampFragmentAdapter fragmentAdapter;
    private long groupId;
    private ILampGroupPresenter presenter;
    /**
     * Page shown when the latest drag began, compared with the settled page to decide whether a
     * mode change must be sent.
     */
    private int pageBeforeScroll = PAGE_NULL;
    /**
     * Created during construction, so the no-argument Handler uses the looper of the thread that
     * builds the activity.
     */
    private TimerHandler timerHandler = new TimerHandler(this);
    /**
     * Ticks left before the wait dialog is closed, decremented once per delayMillis by
     * TimerHandler.
     */
    private int countDownTime;
    private long delayMillis = 1000;   // 间隔时间
    /**
     * TimerHandler tests the literal 8888, so this value must stay equal to it.
     */
    public int countDownMessage = 8888;
    /**
     * True while a tick message is queued, which stops updateCountDown from starting a second tick
     * chain.
     */
    private boolean countDownRunning;
    /**
     * With delayMillis at 1000 this gives the device about 10 seconds to report back before the
     * dialog closes anyway.
     */
    private long defaultCountDown = 10;
    private Map dps;


    /**
     * Runs the countdown by posting itself one message per tick, holding the activity only weakly
     * so queued messages do not keep it reachable.
     */
    public static class TimerHandler extends Handler {
        WeakReference activityRef;

        public TimerHandler(LampGroupActivity activity) {
            super();
            activityRef = new WeakReference<LampGroupActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace for countDownTime 10: each tick lowers it by one and queues the next, and the
            // tenth tick reaches 0, clears the flag and closes the dialog.
            if (msg.what == 8888) {
                ((LampGroupActivity)activityRef.get()).countDownTime--;
                if (((LampGroupActivity)activityRef.get()).countDownTime <= 0) {
                    ((LampGroupActivity)activityRef.get()).countDownRunning = false;
                    ((LampGroupActivity)activityRef.get()).timerHandler.removeMessages(((LampGroupActivity)activityRef.get()).countDownMessage);
                    ((LampGroupActivity)activityRef.get()).dismissWaitDialog();
                } else {
                    Message message = Message.obtain();
                    message.what = ((LampGroupActivity)activityRef.get()).countDownMessage;
                    DorbevoLog.errorCaller("------>mCountDownTime " + ((LampGroupActivity)activityRef.get()).countDownTime + " delayMillis " + ((LampGroupActivity)activityRef.get()).delayMillis);
                    ((LampGroupActivity)activityRef.get()).timerHandler.sendMessageDelayed(message, ((LampGroupActivity)activityRef.get()).delayMillis);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding must follow setContentView so the pager exists, and initData must follow binding
        // because it configures the pager.
        super.onCreate(savedInstanceState);
        beforeSetContent();
        setContentView(R.layout.activity_lamp);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so the handler stops touching this activity after it is destroyed.
        timerHandler.removeMessages(countDownMessage);
        EventBus.getDefault().unregister(this);
        TuyaGroupMonitorHelper.getInstance().clearListenersEFGH();
    }

    private void initView() {

    }

    private void initData() {
        // Without a launch intent there is no group id, so the screen closes at once.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        // A missing extra yields group id 0.
        this.groupId = getLaunchIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0);
        presenter = new LampGroupPresenterImpl(this, groupId);

        // The pager needs its adapter before refreshGroupState selects a page on it.
        setupViewPager();

        refreshGroupState();

        // The monitor is registered only after the initial state is shown, so later updates start
        // from that page.
        TuyaGroupMonitorHelper.getInstance().createGroup(groupId);
        TuyaGroupMonitorHelper.getInstance().setListenerE(this);
    }

    private void setupViewPager() {
        fragmentAdapter = new LampFragmentAdapter(getSupportFragmentManager());
        fragmentAdapter.addFragment(LampColourFragment.newInstance(groupId), "");
        fragmentAdapter.addFragment(LampWhiteFragment.newInstance(groupId), "");
        mViewPager.setAdapter(fragmentAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                DorbevoLog.debugCaller("---------->> onPageScrolled position " + position + " positionOffset " + positionOffset + "  positionOffsetPixels " + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                DorbevoLog.debugCaller("---------->> onPageSelected position " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                DorbevoLog.debugCaller("---------->> onPageScrollStateChanged state " + state + "  " + mViewPager.getCurrentItem());
                /**
                 * 不满足这个条件时，就不用发送消息给设备修改模式了，例如 滑动后又滑动回去了
                 */
                if(state == ViewPager.SCROLL_STATE_DRAGGING) {
                    pageBeforeScroll = mViewPager.getCurrentItem();
                }

                // A settled page that differs from the drag-start page means the user switched
                // modes; the dialog and countdown start before the request goes out.
                if (state == ViewPager.SCROLL_STATE_IDLE && pageBeforeScroll != mViewPager.getCurrentItem()) {
                    showWaitDialog(false);
                    updateCountDown(defaultCountDown);
                    if (mViewPager.getCurrentItem() == PAGE_COLOR) {
                        presenter.changeWorkMode(GroupHelper.getInstance().getWorkModeDpId(), "colour");
                    } else if (mViewPager.getCurrentItem() == PAGE_WHITE) {
                        presenter.changeWorkMode(GroupHelper.getInstance().getWorkModeDpId(), "white");
                    }
                }

                if(state == ViewPager.SCROLL_STATE_DRAGGING) {
                    pageBeforeScroll = mViewPager.getCurrentItem();
                }
            }
        });
    }

    /**
     * The extra key must match the one read in initData.
     */
    public static void launch(Activity context, long groupId) {
        Intent intent = new Intent(context, LampGroupActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        context.startActivity(intent);
    }

    /**
     * Maps the group's mode string to a page; needReq re-sends that mode to the group, used only
     * on the first load, and any mode other than colour, white or scene changes nothing.
     */
    private void selectPageByMode(Map dps, boolean needReq) {
        if(GroupHelper.getInstance().getWorkMode(dps).equals("colour")) {
            if(needReq) {
                presenter.changeWorkMode(GroupHelper.getInstance().getWorkModeDpId(), "colour");
            }
            // Passing false jumps to the page without a scroll animation.
            mViewPager.setCurrentItem(PAGE_COLOR, false);
        } else if(GroupHelper.getInstance().getWorkMode(dps).equals("white")) {
            if(needReq) {
                presenter.changeWorkMode(GroupHelper.getInstance().getWorkModeDpId(), "white");
            }
            mViewPager.setCurrentItem(PAGE_WHITE, false);
        } else if(GroupHelper.getInstance().getWorkMode(dps).equals("scene")) {
            DorbevoLog.errorCaller("---------- scesen " + ActivityStack.getInstance().isTopLampActivity());
            // The themes screen opens only when this activity is on top of the stack.
            if(ActivityStack.getInstance().isTopLampGroupActivity()) {
                GroupThemesActivity.start(this, groupId, false);
            }
        }
    }

    @Override
    public void showGroupInfo(String deviceIds, String deviceNames) {

    }

    /**
     * A time of 0 cancels the countdown and closes the dialog; a positive time starts a tick chain
     * when none runs, or just resets the remaining count. Example: running with 3 left, a call
     * with 10 gives 10 more ticks without posting a second message. Negative times change nothing.
     */
    private void updateCountDown(long time) {
        DorbevoLog.errorCaller("----------------> mCountDownTime " + countDownTime + "  time " + time);
        if(time == 0) {
            dismissWaitDialog();
            //取消倒计时
            countDownRunning = false;
            countDownTime = 0;
            timerHandler.removeMessages(countDownMessage);
        } else if(!countDownRunning && time > 0) {
            countDownTime = (int) time;
            countDownRunning = true;
            Message message = timerHandler.obtainMessage();
            message.what = countDownMessage;
            timerHandler.sendMessageDelayed(message, delayMillis);
        } else if(!countDownRunning && time == 0) {
            countDownRunning = false;
            countDownTime = 0;
            //取消倒计时
            timerHandler.removeMessages(countDownMessage);
        } else if(countDownRunning && time > 0) {
            countDownTime = (int) time;
        }
    }

    /**
     * If the SDK cache has no bean for this group the method returns early, leaving the pager on
     * page 0 with no request sent.
     */
    private void refreshGroupState() {
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (groupBean == null) {
            return;
        }
        ProductBean productBean = TuyaHomeSdk.getDataInstance().getProductBean(groupBean.getProductId());
        if (productBean != null && productBean.getSchemaInfo() != null) {
            // The schema is given to GroupHelper before the work mode is read from the dps below.
            GroupHelper.getInstance().setSchema(productBean.getSchemaInfo().getSchema());
        }
        Map dps = groupBean.getDps();
        this.dps = dps;
        selectPageByMode(dps, true);
    }

    @Override
    public void onDpUpdate(long groupId, String dpStr) {
        // Monitor callbacks can still arrive after the activity is destroyed, so they are ignored
        // then.
        if (isDestroyed()) {
            return;
        }
        // The monitor may report other groups, so only this group's updates are applied.
        if(groupId == this.groupId) {
            Map dps = TuyaHomeSdk.getDataInstance().getGroupBean(this.groupId).getDps();
            this.dps = dps;
            // The device already reports this mode, so no request is sent back, and the pending
            // countdown is cancelled.
            selectPageByMode(dps, false);
            dismissWaitDialog();
            updateCountDown(0);
        }
    }

    @Override
    public void onDpCodeUpdate(long groupId, Map dpCodes) {

    }

    @Override
    public void onGroupRemoved(long groupId) {
        if (isDestroyed()) {
            return;
        }
        // Returns to the home screen with a refresh reason, then closes this screen.
        HomeActivity.startHomeWithRefresh(this, "TYPE_REMOVE_GROUP");
        finish();
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {

    }

    /**
     * Delivered on the main thread so the dialog and pager can be used directly; it re-sends the
     * mode of the visible page, treating any page other than colour as white.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(LampWorkModeEvent event) {
        DorbevoLog.debugCaller("------->>>  onHomeEvent ");
        showWaitDialog(false);
        updateCountDown(defaultCountDown);
        if (mViewPager.getCurrentItem() == PAGE_COLOR) {
            presenter.changeWorkMode(GroupHelper.getInstance().getWorkModeDpId(), "colour");
        } else {
            presenter.changeWorkMode(GroupHelper.getInstance().getWorkModeDpId(), "white");
        }
    }

}
