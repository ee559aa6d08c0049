/*
 * Runs a step-by-step guide over the device control icons, uncovering one icon at a time on a
 * one-second beat and finally showing every cover. init inflates the layout and binds the cover
 * views through ButterKnife, and setType chooses a four-icon sequence or a five-icon sequence that
 * includes alarm. autoShowIcon feeds showIconInCtrlGuide on the main thread until the step passes
 * mIconCount, and stopShowIconTask ends it. release also stops the task and nulls every bound
 * view, so no show or setType call should follow it.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DeviceGuideCtrlView extends LinearLayout {
    /**
     * Four-step sequence without the alarm icon.
     */
    public static final int TYPE_FOR_NORMAL = 0;
    /**
     * Five-step sequence where alarm is step 3.
     */
    public static final int TYPE_FOR_IPC200 = 1;
    @BindView(R.id.ivRecordCover)
    View ivRecordCover;
    @BindView(R.id.ivSnapShotCover)
    View ivSnapShotCover;
    @BindView(R.id.ivTalkBackCover)
    View ivTalkBackCover;
    @BindView(R.id.ivAlarmCover)
    View ivAlarmCover;
    @BindView(R.id.ivAudioCover)
    View ivAudioCover;
    @BindView(R.id.ivRecordCoverUp)
    View ivRecordCoverUp;
    @BindView(R.id.ivSnapShotCoverUp)
    View ivSnapShotCoverUp;
    @BindView(R.id.ivAlarmCoverUp)
    View ivAlarmCoverUp;
    @BindView(R.id.ivTalkBackCoverUp)
    View ivTalkBackCoverUp;
    @BindView(R.id.ivAudioCoverUp)
    View ivAudioCoverUp;
    @BindView(R.id.ivAlarmCoverV)
    View ivAlarmCoverV;
    /**
     * Picks which sequence showIconInCtrlGuide runs.
     */
    private int mType = TYPE_FOR_NORMAL;

    /**
     * Live subscription of the repeating guide, kept so stopShowIconTask can cancel it.
     */
    private Subscription mShowIconTask;
    /**
     * Number of single-icon steps. The step after the last one falls into the default case and
     * shows all covers.
     */
    private int mIconCount = 4;
    /**
     * Next step to show. It starts at 1 and is not reset, so a later autoShowIcon continues from
     * where the last run ended.
     */
    private int mIconIndex = 1;

    private DeviceGuideCtrlListener mListener;

    public interface DeviceGuideCtrlListener {
        void onVideoPanelClick();
    }

    public DeviceGuideCtrlView(Context context) {
        super(context);
        init();
    }

    public DeviceGuideCtrlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        // The layout is inflated without attaching, then added explicitly, so it sits as a child
        // of this LinearLayout.
        View contentBaseView = LayoutInflater.from(getContext()).inflate(R.layout.layout_device_guide_ctrl, this, false);
        addView(contentBaseView);
        // Binding happens in the constructor path, so the cover fields are set before setType or a
        // show call.
        bindView(contentBaseView);
    }

    public void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    public void release() {
        stopShowIconTask();
        ivRecordCover = null;
        ivSnapShotCover = null;
        ivTalkBackCover = null;
        ivAlarmCover = null;
        ivAudioCover = null;
        ivRecordCoverUp = null;
        ivSnapShotCoverUp = null;
        ivAlarmCoverUp = null;
        ivTalkBackCoverUp = null;
        ivAudioCoverUp = null;
        ivAlarmCoverV = null;
    }

    public void setListener(DeviceGuideCtrlListener listener) {
        this.mListener = listener;
    }

    /**
     * An unknown type leaves mIconCount and the alarm cover visibility unchanged.
     */
    public void setType(int type) {
        this.mType = type;
        switch (mType) {
            case TYPE_FOR_NORMAL:
                mIconCount = 4;
                ivAlarmCoverV.setVisibility(GONE);
                break;
            case TYPE_FOR_IPC200:
                mIconCount = 5;
                ivAlarmCoverV.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public void autoShowIcon() {
        // The value passed to just is never read. onNext uses the field mIconIndex. repeatWhen
        // resubscribes 1000 ms after each completion, which gives one step per second, and work
        // runs on io while the views are updated on the main thread.
        mShowIconTask = Observable.just(mIconIndex)
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> observable) {
                        return observable.delay(1000, TimeUnit.MILLISECONDS);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        showIconInCtrlGuide(mIconIndex);

                        // For example, in normal mode (count 4) the steps go 1 to 4 for single
                        // icons, step 5 shows all covers, and then the task stops.
                        if (mIconIndex == (mIconCount + 1)) {
                            stopShowIconTask();
                        } else {
                            mIconIndex++;
                        }
                    }
                });
    }

    /**
     * In IPC200 mode the order is record, snapshot, alarm, talk back and audio. Each call first
     * resets every icon to its Up state, so only the chosen step is covered.
     */
    public void showIconInCtrlGuide(int step) {
        if (mType == TYPE_FOR_NORMAL) {
            showIconInCtrlGuideForNormal(step);
            return;
        }

        ivRecordCover.setVisibility(GONE);
        ivSnapShotCover.setVisibility(GONE);
        ivAlarmCover.setVisibility(GONE);
        ivTalkBackCover.setVisibility(GONE);
        ivAudioCover.setVisibility(GONE);
        ivRecordCoverUp.setVisibility(VISIBLE);
        ivSnapShotCoverUp.setVisibility(VISIBLE);
        ivAlarmCoverUp.setVisibility(VISIBLE);
        ivTalkBackCoverUp.setVisibility(VISIBLE);
        ivAudioCoverUp.setVisibility(VISIBLE);

        switch (step) {
            case 1: // Record cover
                ivRecordCover.setVisibility(VISIBLE);
                ivRecordCoverUp.setVisibility(GONE);
                break;
            case 2: // Snap
                ivSnapShotCover.setVisibility(VISIBLE);
                ivSnapShotCoverUp.setVisibility(GONE);
                break;
            case 3: // Alarm
                ivAlarmCover.setVisibility(VISIBLE);
                ivAlarmCoverUp.setVisibility(GONE);
                break;
            case 4: // Talk back
                ivTalkBackCover.setVisibility(VISIBLE);
                ivTalkBackCoverUp.setVisibility(GONE);
                break;
            case 5: // Audio
                ivAudioCover.setVisibility(VISIBLE);
                ivAudioCoverUp.setVisibility(GONE);
                break;
            // Any step outside 1 to 5, including the final step 6, shows every cover and hides
            // every Up view.
            default:
                ivRecordCover.setVisibility(VISIBLE);
                ivSnapShotCover.setVisibility(VISIBLE);
                ivAlarmCover.setVisibility(VISIBLE);
                ivTalkBackCover.setVisibility(VISIBLE);
                ivAudioCover.setVisibility(VISIBLE);
                ivRecordCoverUp.setVisibility(GONE);
                ivSnapShotCoverUp.setVisibility(GONE);
                ivAlarmCoverUp.setVisibility(GONE);
                ivTalkBackCoverUp.setVisibility(GONE);
                ivAudioCoverUp.setVisibility(GONE);
                break;
        }
    }

    /**
     * Both alarm views stay hidden in this mode, which is why talk back moves to step 3 and audio
     * to step 4.
     */
    private void showIconInCtrlGuideForNormal(int step) {
        ivAlarmCover.setVisibility(GONE);
        ivAlarmCoverUp.setVisibility(GONE);
        ivRecordCover.setVisibility(GONE);
        ivSnapShotCover.setVisibility(GONE);
        ivTalkBackCover.setVisibility(GONE);
        ivAudioCover.setVisibility(GONE);
        ivRecordCoverUp.setVisibility(VISIBLE);
        ivSnapShotCoverUp.setVisibility(VISIBLE);
        ivTalkBackCoverUp.setVisibility(VISIBLE);
        ivAudioCoverUp.setVisibility(VISIBLE);

        switch (step) {
            case 1: // Record cover
                ivRecordCover.setVisibility(VISIBLE);
                ivRecordCoverUp.setVisibility(GONE);
                break;
            case 2: // Snap
                ivSnapShotCover.setVisibility(VISIBLE);
                ivSnapShotCoverUp.setVisibility(GONE);
                break;
            case 3: // Talk back
                ivTalkBackCover.setVisibility(VISIBLE);
                ivTalkBackCoverUp.setVisibility(GONE);
                break;
            case 4: // Audio
                ivAudioCover.setVisibility(VISIBLE);
                ivAudioCoverUp.setVisibility(GONE);
                break;
            default:
                ivRecordCover.setVisibility(VISIBLE);
                ivSnapShotCover.setVisibility(VISIBLE);
                ivTalkBackCover.setVisibility(VISIBLE);
                ivAudioCover.setVisibility(VISIBLE);
                ivRecordCoverUp.setVisibility(GONE);
                ivSnapShotCoverUp.setVisibility(GONE);
                ivTalkBackCoverUp.setVisibility(GONE);
                ivAudioCoverUp.setVisibility(GONE);
                break;
        }
    }

    /**
     * The check skips a task that was never started or has already been unsubscribed.
     */
    public void stopShowIconTask() {
        if (mShowIconTask != null && !mShowIconTask.isUnsubscribed()) {
            mShowIconTask.unsubscribe();
        }
    }
}
