/*
 * Shows incoming push events as up to three stacked cards that slide in from the right and are
 * pushed upward as newer ones arrive. addPush starts an entry animation at once, or queues the
 * event in mMsgWaitingList while the shared mAnimatorSet is running. Each entry binds the event to
 * a free container and appends that container to mViewShowingList, oldest first. When an entry
 * ends, judgeMsgPush plays the next queued event or schedules a five-second countdown that fades
 * out the oldest card, and that fade calls judgeMsgPush again. reset and release stop the
 * countdown and animations and empty both lists; tapping a card hands its event to the listener.
 */
package com.dorbevo.home.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.bean.eventBus.DorbevoMultiPushEvent;
import com.dorbevo.network.base.bean.PushCode;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that inflates three card containers into itself and serves as the click listener
 * for all of them.
 */
public class DorbevoMultiPushView extends FrameLayout implements View.OnClickListener {
    /**
     * Receives the event stored as the tag of the card that was tapped.
     */
    public interface OnSelectedItemListener {
        void onSelectedItem(DorbevoMultiPushEvent event);
    }

    /**
     * Idle time in milliseconds, after an entry or fade ends with nothing queued, before the
     * oldest visible card starts fading out.
     */
    private final long COUNT_DOWN_DELAY_TIME = 5000;
    /**
     * Horizontal start offset in pixels for a card sliding in, 180 dp; at density 2.0 that is 180
     * * 2 + 0.5 = 360.5, truncated to 360.
     */
    private int        mDefalutSwipeWidth;
    /**
     * Negative vertical gap in pixels, −15 dp (−30 at density 2.0), added to a card's height when
     * it is pushed upward so stacked cards keep a space between them.
     */
    private int        mDefalutUpHeight;

    /**
     * Duration in milliseconds of the slide, push and fade animations; the reset and
     * layout-restore animations use 1 ms instead.
     */
    private long                     mAnimatorDuration          = 1000;
    private View                     mRootView;
    private View                     containerPush0;
    private TextView                 tvDeviceName0;
    private TextView                 tvPushType0;
    private View                     containerPush1;
    private TextView                 tvDeviceName1;
    private TextView                 tvPushType1;
    private View                     containerPush2;
    private TextView                 tvDeviceName2;
    private TextView                 tvPushType2;
    /**
     * Set by setListener and cleared by release; a tap while it is null does nothing.
     */
    private OnSelectedItemListener   mListener;
    /**
     * Single animation slot shared by the animation methods. Its isRunning state decides whether
     * new events are queued and whether the countdown may hide a card, and each new animation here
     * cancels and replaces it.
     */
    private AnimatorSet              mAnimatorSet;
    /**
     * Bound to the looper of the thread that builds the view, so countDownRunnable runs on that
     * thread.
     */
    private Handler                  mHandler                   = new Handler(Looper.myLooper());
    /**
     * FIFO queue of events that arrived while an animation was running; judgeMsgPush takes them
     * from index 0.
     */
    private List<DorbevoMultiPushEvent> mMsgWaitingList            = new ArrayList<>();
    /**
     * Containers currently showing a card, oldest at index 0. A container is added when its entry
     * animation starts and removed when it is faded out or pushed off; the three-card entry
     * briefly holds three and drops the oldest when it ends.
     */
    private List<View>               mViewShowingList           = new ArrayList<>(3);

    /**
     * Rounds by adding 0.5 before the int cast truncates: 15 dp at density 1.5 is 22.5, plus 0.5
     * gives 23.0, so 23 pixels.
     */
    private int dpToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Posted COUNT_DOWN_DELAY_TIME after an idle judgeMsgPush and fades out the oldest card;
     * hideOneView's end callback calls judgeMsgPush again, so cards disappear one per idle period
     * until none is left.
     */
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            DorbevoLog.debugCaller("--->>> countDownRunnable " + mViewShowingList.size());
            // Nothing is showing, so the countdown chain stops here.
            if (CollectionUtil.isEmpty(mViewShowingList) || mViewShowingList.size() == 0) {
                return;
            }
            // Skips without rescheduling; if the running set came from startAnimate or
            // hideOneView, its end callback calls judgeMsgPush, which posts a new countdown when
            // the queue is empty.
            if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
                return;
            }
            hideOneView(mViewShowingList.get(0));
        }
    };

    /**
     * Pixel sizes are computed first, then the layout is inflated with this view as parent, so the
     * three containers are children of this FrameLayout before initView looks them up.
     */
    private void init(Context context) {
        mDefalutSwipeWidth = dpToPx(context, 180);
        mDefalutUpHeight = -dpToPx(context, 15);
        mRootView = View.inflate(context, R.layout.layout_dorbevo_multi_push, this);
        initView();
        initData();
        initListener();
    }

    /**
     * All three containers share this view as click listener; onClick tells them apart by id.
     */
    private void initListener() {
        containerPush0.setOnClickListener(this);
        containerPush1.setOnClickListener(this);
        containerPush2.setOnClickListener(this);
    }

    /**
     * The containers' ids found here are what getContainerPushView and setContainerPushView
     * compare to tell the three cards apart.
     */
    private void initView() {
        containerPush0 = mRootView.findViewById(R.id.containerPush0);
        tvDeviceName0 = mRootView.findViewById(R.id.tvDeviceName0);
        tvPushType0 = mRootView.findViewById(R.id.tvPushType0);
        containerPush1 = mRootView.findViewById(R.id.containerPush1);
        tvDeviceName1 = mRootView.findViewById(R.id.tvDeviceName1);
        tvPushType1 = mRootView.findViewById(R.id.tvPushType1);
        containerPush2 = mRootView.findViewById(R.id.containerPush2);
        tvDeviceName2 = mRootView.findViewById(R.id.tvDeviceName2);
        tvPushType2 = mRootView.findViewById(R.id.tvPushType2);
        DorbevoLog.debugCaller("--->> init view id " + containerPush0.getId() + "  " + containerPush1.getId() + "  " + containerPush2.getId());
    }

    /**
     * Starts with an idle set, so isRunning() is false and the first push animates immediately
     * instead of being queued.
     */
    private void initData() {
        mAnimatorSet = new AnimatorSet();
    }

    /**
     * Every constructor runs the same init after its superclass constructor.
     */
    public DorbevoMultiPushView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DorbevoMultiPushView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DorbevoMultiPushView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setListener(OnSelectedItemListener listener) {
        mListener = listener;
    }

    /**
     * Passes on the event that setContainerPushView stored in the card's tag; an untagged card or
     * a missing listener makes the tap a no-op.
     */
    private void clickPush(View view) {
        if (view == null) {
            return;
        }
        DorbevoMultiPushEvent dorbevoMultiPushEvent = (DorbevoMultiPushEvent)view.getTag();
        if (dorbevoMultiPushEvent == null) {
            return;
        }
        if (mListener == null) {
            return;
        }
        mListener.onSelectedItem(dorbevoMultiPushEvent);
        DorbevoLog.debugCaller("---->>> clickPush  deviceid " + dorbevoMultiPushEvent.getPushMsg().getDevice_id());
    }

    // 根据已展示的View数量播放新推送的进入动画
    private void startAnimate(DorbevoMultiPushEvent dorbevoMultiPushEvent) {
        // View中没有已经展示的View
        if (CollectionUtil.isEmpty(mViewShowingList)) {
            // First card: the chosen container slides from mDefalutSwipeWidth pixels to the right
            // back to its resting x.
            View animatorView = getContainerPushView();
            ObjectAnimator translationX = ObjectAnimator.ofFloat(animatorView, "translationX", new float[]{(float)mDefalutSwipeWidth, 0});
            // Any earlier set is cancelled and replaced so only one set drives the cards at a
            // time.
            if (mAnimatorSet == null) {
                mAnimatorSet = new AnimatorSet();
            } else {
                mAnimatorSet.cancel();
                mAnimatorSet = null;
                mAnimatorSet = new AnimatorSet();
            }
            mAnimatorSet.play(translationX);
            mAnimatorSet.setDuration(mAnimatorDuration);
            // The card is made visible, filled and recorded in mViewShowingList only when the
            // animation starts, and a pending countdown is removed so it cannot fade a card
            // mid-entry.
            mAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    DorbevoLog.debugCaller("--->> AAA 111  onAnimationStart ");
                    animatorView.setVisibility(VISIBLE);
                    setContainerPushView(animatorView, dorbevoMultiPushEvent);
                    stopCountDownRunnable();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    DorbevoLog.debugCaller("--->> AAA 111  onAnimationEnd ");
                    // After the entry, the next queued event enters or the idle countdown starts.
                    judgeMsgPush();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    DorbevoLog.debugCaller("--->> AAA 111  onAnimationCancel ");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    DorbevoLog.debugCaller("--->> AAA 111  onAnimationRepeat ");
                }
            });
            mAnimatorSet.start();
        } else if (mViewShowingList.size() == 1) {
            // One card showing: the new card slides in while the existing one rises by its own
            // height plus the gap; with a 120-pixel card and a gap of −30 it moves from 0 to −150.
            View pushView0 = mViewShowingList.get(0);
            View pushView1 = getContainerPushView();
            ObjectAnimator translationY0 = ObjectAnimator.ofFloat(pushView0, "translationY", new float[]{0, (mDefalutUpHeight - pushView0.getMeasuredHeight())});
            ObjectAnimator animator0 = ObjectAnimator.ofFloat(pushView1, "translationX", new float[]{(float)mDefalutSwipeWidth, 0});
            if (mAnimatorSet == null) {
                mAnimatorSet = new AnimatorSet();
            } else {
                mAnimatorSet.cancel();
                mAnimatorSet = null;
                mAnimatorSet = new AnimatorSet();
            }
            // play(...).with(...) runs both animators together over the same duration.
            mAnimatorSet.play(animator0).with(translationY0);
            mAnimatorSet.setDuration(mAnimatorDuration);
            mAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    DorbevoLog.debugCaller("--->> AAA 222  onAnimationStart ");
                    pushView1.setVisibility(VISIBLE);
                    setContainerPushView(pushView1, dorbevoMultiPushEvent);
                    stopCountDownRunnable();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    DorbevoLog.debugCaller("--->> AAA 222  onAnimationEnd ");
                    judgeMsgPush();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    DorbevoLog.debugCaller("--->> AAA 222  onAnimationCancel ");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    DorbevoLog.debugCaller("--->> AAA 222  onAnimationRepeat ");
                }
            });
            mAnimatorSet.start();
        } else if (mViewShowingList.size() == 2) {
            // Two cards showing: the oldest rises from one step up to two steps up while fading
            // out, the middle card rises one step, and the new card slides in.
            View pushView0 = mViewShowingList.get(0);
            View pushView1 = mViewShowingList.get(1);
            View pushView2 = getContainerPushView();
            // With 120-pixel cards and a gap of −30, two steps up is −120 * 2 + (−30 * 2) = −300
            // and one step, pushView1Dis, is −30 − 120 = −150; the first uses the oldest card's
            // height, the second the middle card's.
            int pushViewDis = -pushView0.getMeasuredHeight()*2+(mDefalutUpHeight*2);
            int pushView1Dis = (mDefalutUpHeight-pushView1.getMeasuredHeight());
            ObjectAnimator translationY0 = ObjectAnimator.ofFloat(pushView0, "translationY", new float[]{pushView1Dis, pushViewDis});
            ObjectAnimator alphs = ObjectAnimator.ofFloat(pushView0, "alpha", new float[]{1, 0});
            ObjectAnimator translationY1 = ObjectAnimator.ofFloat(pushView1, "translationY", new float[]{0, pushView1Dis});
            ObjectAnimator animator0 = ObjectAnimator.ofFloat(pushView2, "translationX", new float[]{(float)mDefalutSwipeWidth, 0});
            if (mAnimatorSet == null) {
                mAnimatorSet = new AnimatorSet();
            } else {
                mAnimatorSet.cancel();
                mAnimatorSet = null;
                mAnimatorSet = new AnimatorSet();
            }
            mAnimatorSet.play(animator0).with(translationY0).with(alphs).with(translationY1);
            mAnimatorSet.setDuration(mAnimatorDuration);
            mAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    DorbevoLog.debugCaller("--->> AAA 333  onAnimationStart ");
                    pushView2.setVisibility(VISIBLE);
                    setContainerPushView(pushView2, dorbevoMultiPushEvent);
                    stopCountDownRunnable();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    DorbevoLog.debugCaller("--->> AAA 333  onAnimationEnd ");
                    // The faded oldest card gets alpha and offset restored, is hidden and dropped
                    // from the front of the list, leaving the two newest; this happens before
                    // judgeMsgPush so the next entry sees two cards showing.
                    if (CollectionUtil.isNotEmpty(mViewShowingList) && mViewShowingList.size() > 0) {
                        refreshPushViewLayout(mViewShowingList.get(0));
                        mViewShowingList.get(0).setVisibility(View.GONE);
                        mViewShowingList.remove(0);
                    }
                    judgeMsgPush();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    DorbevoLog.debugCaller("--->> AAA 333  onAnimationCancel ");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    DorbevoLog.debugCaller("--->> AAA 333  onAnimationRepeat ");
                }
            });
            mAnimatorSet.start();
        }
    }

    /**
     * Picks the container for the next card: with none showing, containerPush0; with one, the next
     * in the cycle 0 → 1 → 2 → 0; with two, the one not in use.
     */
    private View getContainerPushView() {
        if (CollectionUtil.isEmpty(mViewShowingList)) {
            DorbevoLog.debugCaller("--->> getContainerPushView containerPush0 id " + containerPush0.getId());
            return containerPush0;
        }
        if (mViewShowingList.size() == 1) {
            View pushView0 = mViewShowingList.get(0);
            // Matching is by id, so the three containers need distinct ids in the layout for these
            // branches to differ.
            if (pushView0.getId() == containerPush0.getId()) {
                DorbevoLog.debugCaller("--->> getContainerPushView size 1 containerPush0 containerPush1 id " + containerPush1.getId());
                return containerPush1;
            } else if (pushView0.getId() == containerPush1.getId()) {
                DorbevoLog.debugCaller("--->> getContainerPushView size 1 containerPush1 containerPush2 id " + containerPush2.getId());
                return containerPush2;
            } else if (pushView0.getId() == containerPush2.getId()) {
                DorbevoLog.debugCaller("--->> getContainerPushView size 1 containerPush2 containerPush0 id " + containerPush0.getId());
                return containerPush0;
            }
        }
        if (mViewShowingList.size() == 2) {
            View pushView0 = mViewShowingList.get(0);
            View pushView1 = mViewShowingList.get(1);
            // 0和1
            boolean isContainerPush01 = (pushView0.getId() == containerPush0.getId() && pushView1.getId() == containerPush1.getId()) || (pushView0.getId() == containerPush1.getId() && pushView1.getId() == containerPush0.getId());
            if (isContainerPush01) {
                DorbevoLog.debugCaller("--->> getContainerPushView isContainerPush01 containerPush2 id " + containerPush2.getId());
                return containerPush2;
            }
            // 0和2
            boolean isContainerPush02 = (pushView0.getId() == containerPush0.getId() && pushView1.getId() == containerPush2.getId()) || (pushView0.getId() == containerPush2.getId() && pushView1.getId() == containerPush0.getId());
            if (isContainerPush02) {
                DorbevoLog.debugCaller("--->> getContainerPushView isContainerPush02 containerPush1 id " + containerPush1.getId());
                return containerPush1;
            }
            // 1和2
            boolean isContainerPush12 = (pushView0.getId() == containerPush1.getId() && pushView1.getId() == containerPush2.getId()) || (pushView0.getId() == containerPush2.getId() && pushView1.getId() == containerPush1.getId());
            if (isContainerPush12) {
                DorbevoLog.debugCaller("--->> getContainerPushView isContainerPush12 containerPush0 id " + containerPush0.getId());
                return containerPush0;
            }
        }
        // Reached with three or more cards showing or an id matching none of the containers.
        return containerPush0;
    }

    // 推送展示逻辑
    // 有等待的消息则展示下一条，否则5000毫秒后回收view
    private void judgeMsgPush() {
        // While a reset is in progress no entry or countdown may start; the reset animation's end
        // clears the flag.
        if (isReseting) {
            return;
        }
        // An empty queue schedules the fade of the oldest card after COUNT_DOWN_DELAY_TIME.
        if (CollectionUtil.isEmpty(mMsgWaitingList) || mMsgWaitingList.size() < 1) {
            // 倒计时执行
            startCountDownRunnable();
        } else {
            // 通知
            startAnimate(mMsgWaitingList.get(0));
            // The head event is started before it is removed, keeping the queue FIFO: with A and B
            // queued, A enters now and B waits for A's entry to end.
            DorbevoLog.debugCaller("--->>> mMsgWaitingList size " + mMsgWaitingList.size() + " id " + mMsgWaitingList.get(0).getPushMsg().getDevice_id());
            if (mMsgWaitingList.size() > 0) {
                mMsgWaitingList.remove(0);
            }
        }
    }

    /**
     * Rejects events during reset and events without a push message or device id;
     * setContainerPushView and the log lines read getPushMsg() without their own null checks.
     */
    public void addPush(DorbevoMultiPushEvent pushEvent) {
        DorbevoLog.debugCaller("--->> addPush isReseting " + isReseting);
        if (isReseting) {
            return;
        }
        if (pushEvent == null) {
            return;
        }
        if (pushEvent.getPushMsg() == null) {
            return;
        }
        if (TextUtils.isEmpty(pushEvent.getPushMsg().getDevice_id())) {
            return;
        }
        refreshPushAnimate(pushEvent);
    }

    /**
     * Queues the event while the shared set is running, otherwise animates it now; a queued event
     * is picked up by judgeMsgPush when an entry or fade ends.
     */
    private void refreshPushAnimate(DorbevoMultiPushEvent event) {
        if (mAnimatorSet != null) {
            DorbevoLog.debugCaller("--->>>  animatorSet.isRunning() " + mAnimatorSet.isRunning()+"  "+mAnimatorSet.isStarted());
        }
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mMsgWaitingList.add(event);
            return;
        }
        startAnimate(event);
    }

    /**
     * Restores a faded or pushed card to alpha 1 and translationY 0 through its own 1 ms set,
     * separate from mAnimatorSet, so the container starts from rest when getContainerPushView
     * reuses it. Callers set the card GONE right after, so the restore is not seen.
     */
    private void refreshPushViewLayout(View pushView) {
        if (pushView == null) {
            return;
        }
        // Skipped during reset, which restores all three containers itself.
        if (isReseting) {
            return;
        }
        ObjectAnimator alphs1 = ObjectAnimator.ofFloat(pushView, "alpha", new float[]{0, 1});
        ObjectAnimator translationY0 = ObjectAnimator.ofFloat(pushView, "translationY", new float[]{0, 0});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                DorbevoLog.debugCaller("--->> AAA 444 refreshPushViewLayout onAnimationRepeat ");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                DorbevoLog.debugCaller("--->> AAA 444 refreshPushViewLayout onAnimationEnd ");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                DorbevoLog.debugCaller("--->> AAA 444 refreshPushViewLayout onAnimationCancel ");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                DorbevoLog.debugCaller("--->> AAA 444 refreshPushViewLayout onAnimationRepeat ");
            }
        });
        animatorSet.play(translationY0).with(alphs1);
        animatorSet.start();
    }

    /**
     * Removing before posting keeps at most one countdown pending, so repeated idle calls restart
     * the five-second wait rather than stacking fades.
     */
    private void startCountDownRunnable() {
        if (mHandler != null) {
            mHandler.removeCallbacks(countDownRunnable);
            mHandler.postDelayed(countDownRunnable, COUNT_DOWN_DELAY_TIME);
        }
    }

    /**
     * Called when an entry or fade starts, so a countdown posted earlier cannot fire in the middle
     * of it.
     */
    private void stopCountDownRunnable() {
        if (mHandler != null) {
            mHandler.removeCallbacks(countDownRunnable);
        }
    }

    /**
     * Fills a container's device name and tip, stores the event as its tag for clickPush, and
     * appends it to mViewShowingList; this append is what makes the card count as showing.
     */
    private void setContainerPushView(View pushView0, DorbevoMultiPushEvent pushEvent) {
        DorbevoLog.debugCaller("--->> setContainerPushView pushView id " + pushView0.getId());
        // Codes other than the four handled below leave the tip text empty.
        int code = pushEvent.getPushMsg().getCode();
        // Strings come from the application's resources rather than this view's context.
        Resources resources = DorbevoApplication.getInstance().getResources();
        StringBuffer pushTips = new StringBuffer();
        if (code == PushCode.MOTION_DETECT.code) {
            pushTips.append(resources.getString(R.string.warn_message_motion));
        } else if (code == PushCode.SOUND_DETECT.code) {
            pushTips.append(resources.getString(R.string.warn_message_sound));
        } else if (code == PushCode.PIR_DETECT.code) {
            pushTips.append(resources.getString(R.string.human_detection));
        } else if (code == PushCode.CRYING_DETECT.code) {
            pushTips.append(resources.getString(R.string.crying_detected));
        }
        // A view matching none of the three ids gets no text but is still tagged and appended.
        if (pushView0.getId() == containerPush0.getId()) {
            tvDeviceName0.setText(pushEvent.getPushMsg().getDevice());
            tvPushType0.setText(pushTips.toString());
        } else if (pushView0.getId() == containerPush1.getId()) {
            tvDeviceName1.setText(pushEvent.getPushMsg().getDevice());
            tvPushType1.setText(pushTips.toString());
        } else if (pushView0.getId() == containerPush2.getId()) {
            tvDeviceName2.setText(pushEvent.getPushMsg().getDevice());
            tvPushType2.setText(pushTips.toString());
        }
        pushView0.setTag(pushEvent);
        mViewShowingList.add(pushView0);
    }

    /**
     * Stops the countdown, cancels and drops the set, empties both lists and forgets the listener;
     * unlike reset it leaves the cards' visibility, alpha and offsets as they are. A later addPush
     * still animates, since startAnimate creates a set when mAnimatorSet is null.
     */
    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacks(countDownRunnable);
        }
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        if (CollectionUtil.isNotEmpty(mMsgWaitingList)) {
            mMsgWaitingList.clear();
        }
        if (CollectionUtil.isNotEmpty(mViewShowingList)) {
            mViewShowingList.clear();
        }
        if (mListener != null) {
            mListener = null;
        }
    }

    /**
     * True from the start of reset until its 1 ms restore animation ends; while set, addPush,
     * judgeMsgPush and refreshPushViewLayout return at once.
     */
    boolean isReseting = false;

    /**
     * Returns the view to an empty state: a call during a reset is ignored, pending work is
     * stopped and both lists cleared, then a 1 ms animation puts every container back to alpha 1
     * and translationY 0 and finally hides all three.
     */
    public void reset() {
        if (isReseting) {
            return;
        }
        // The flag is set before cancelling, so any end callback the cancel triggers returns early
        // from judgeMsgPush instead of starting a countdown or the next queued event.
        isReseting = true;
        if (mHandler != null) {
            mHandler.removeCallbacks(countDownRunnable);
        }
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            DorbevoLog.errorCaller("--->> AAA 666 reset animatorSet.cancel() ");
            mAnimatorSet = null;
            mAnimatorSet = new AnimatorSet();
        }
        if (CollectionUtil.isNotEmpty(mMsgWaitingList)) {
            mMsgWaitingList.clear();
        }
        if (CollectionUtil.isNotEmpty(mViewShowingList)) {
            mViewShowingList.clear();
        }
        ObjectAnimator container0Alphs = ObjectAnimator.ofFloat(containerPush0, "alpha", new float[]{0, 1});
        ObjectAnimator container0Y = ObjectAnimator.ofFloat(containerPush0, "translationY", new float[]{0, 0});
        ObjectAnimator container1Alphs = ObjectAnimator.ofFloat(containerPush1, "alpha", new float[]{0, 1});
        ObjectAnimator container1Y = ObjectAnimator.ofFloat(containerPush1, "translationY", new float[]{0, 0});
        ObjectAnimator container2Alphs = ObjectAnimator.ofFloat(containerPush2, "alpha", new float[]{0, 1});
        ObjectAnimator container2Y = ObjectAnimator.ofFloat(containerPush2, "translationY", new float[]{0, 0});
        // The reset animation occupies mAnimatorSet, so isRunning() reports true during it.
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setDuration(1);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                DorbevoLog.debugCaller("--->> AAA 666 reset onAnimationStart ");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                DorbevoLog.debugCaller("--->> AAA 666 reset onAnimationEnd ");
                // All three containers end GONE however many were showing, and the flag is cleared
                // last so pushes are accepted again only after the restore.
                containerPush0.setVisibility(GONE);
                containerPush1.setVisibility(GONE);
                containerPush2.setVisibility(GONE);
                isReseting = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                DorbevoLog.debugCaller("--->> AAA 666 reset onAnimationCancel ");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                DorbevoLog.debugCaller("--->> AAA 666 reset onAnimationRepeat ");
            }
        });
        mAnimatorSet.play(container0Alphs).with(container0Y).with(container1Alphs).with(container1Y).with(container2Alphs).with(container2Y);
        mAnimatorSet.start();
    }

    /**
     * Makes containerPush0 visible and raises it by mDefalutUpHeight pixels over one second; the
     * lists and countdown are left untouched.
     */
    public void startOne() {
        ObjectAnimator alphs = ObjectAnimator.ofFloat(containerPush0, "alpha", new float[]{1, 0});
        ObjectAnimator translationY0 = ObjectAnimator.ofFloat(containerPush0, "translationY", new float[]{0, mDefalutUpHeight});
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        } else {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
            mAnimatorSet = new AnimatorSet();
        }
        mAnimatorSet.setDuration(mAnimatorDuration);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                containerPush0.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimatorSet.play(translationY0);
        mAnimatorSet.start();
    }

    /**
     * Puts containerPush0 back to translationY 0 and alpha 1 over 1 ms, then hides it.
     */
    public void startThree() {
        ObjectAnimator alphs = ObjectAnimator.ofFloat(containerPush0, "alpha", new float[]{0, 1});
        ObjectAnimator translationY0 = ObjectAnimator.ofFloat(containerPush0, "translationY", new float[]{0, 0});
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        } else {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
            mAnimatorSet = new AnimatorSet();
        }
        mAnimatorSet.setDuration(1);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                containerPush0.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                containerPush0.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimatorSet.play(translationY0).with(alphs);
        mAnimatorSet.start();
    }

    /**
     * Makes containerPush0 visible and, over one second, fades it out while moving it from one to
     * three gap steps up; with a gap of −30 that is −30 to −90 pixels.
     */
    public void startTwo() {
        ObjectAnimator alphs = ObjectAnimator.ofFloat(containerPush0, "alpha", new float[]{1, 0});
        ObjectAnimator scaleY0 = ObjectAnimator.ofFloat(containerPush0, "translationY", new float[]{0, mDefalutUpHeight});
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(containerPush0, "translationY", new float[]{mDefalutUpHeight, mDefalutUpHeight*3});
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        } else {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
            mAnimatorSet = new AnimatorSet();
        }
        mAnimatorSet.setDuration(mAnimatorDuration);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                containerPush0.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimatorSet.play(scaleY1).with(alphs);
        mAnimatorSet.start();
    }

    @Override
    public void onClick(View v) {
        // The clicked id selects which container's tag clickPush passes on.
        switch (v.getId()) {
            case R.id.containerPush0:
                clickPush(containerPush0);
                break;
            case R.id.containerPush1:
                clickPush(containerPush1);
                break;
            case R.id.containerPush2:
                clickPush(containerPush2);
                break;
        }
    }

    /**
     * Fades out the given card over one second; does nothing while another set is running, and the
     * caller is not notified, so the card stays until the next countdown.
     */
    private void hideOneView(View pushView) {
        if (pushView == null) {
            return;
        }
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            return;
        }
        ObjectAnimator alphs = ObjectAnimator.ofFloat(pushView, "alpha", new float[]{1, 0});
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        } else {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
            mAnimatorSet = new AnimatorSet();
        }
        mAnimatorSet.setDuration(mAnimatorDuration);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                DorbevoLog.debugCaller("--->> AAA 555 hideOneView onAnimationStart ");
                // A countdown posted before the fade began is removed so it does not start a
                // second fade.
                stopCountDownRunnable();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                DorbevoLog.debugCaller("--->> AAA 555 hideOneView  onAnimationEnd ");
                // Index 0 is removed because countDownRunnable always passes the oldest card; the
                // list shrinks before judgeMsgPush so a queued event sees the right count and
                // receives the freed container.
                if (CollectionUtil.isNotEmpty(mViewShowingList) && mViewShowingList.size() > 0) {
                    mViewShowingList.remove(0);
                }
                // The card gets alpha back but is hidden, so it is invisible yet ready for reuse.
                refreshPushViewLayout(pushView);
                pushView.setVisibility(GONE);
                // The next queued event enters, or another countdown is posted that will fade the
                // next-oldest card.
                judgeMsgPush();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                DorbevoLog.debugCaller("--->> AAA 555  hideOneView onAnimationCancel ");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                DorbevoLog.debugCaller("--->> AAA 555 hideOneView onAnimationRepeat ");
            }
        });
        mAnimatorSet.play(alphs);
        mAnimatorSet.start();
    }
}
