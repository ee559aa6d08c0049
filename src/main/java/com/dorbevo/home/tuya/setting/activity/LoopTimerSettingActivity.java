/*
 * Lets the user pick two loop-timer durations in seconds, an on period and an off period, and
 * returns them to the launching activity. start passes both values as extras, and initData reads
 * them, turns zero into five minutes, builds two six-item grids, and marks the item matching each
 * value. Picks in a grid or confirmations in the custom-time popup update onTimerSeconds and
 * offTimerSeconds. The finish icon returns the two values, on first, as an ArrayList with
 * RESULT_OK.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.tuya.TimerSelect;
import com.dorbevo.home.tuya.setting.adapter.TimerSelectAdapter;
import com.dorbevo.home.widget.CustomTimerPopupWindows;

import java.util.ArrayList;
import java.util.List;

public class LoopTimerSettingActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rcvOnSelectTimer)
    RecyclerView rcvOnSelectTimer;
    @BindView(R.id.rcvOffSelectTimer)
    RecyclerView rcvOffSelectTimer;
    private TimerSelectAdapter onTimerAdapter;
    private TimerSelectAdapter offTimerAdapter;
    /**
     * Current durations in seconds. They are written by initData, the grid listeners and the
     * popup, and read when the result is built.
     */
    private int onTimerSeconds = 0;
    private int offTimerSeconds = 0;
    /**
     * The open custom-time popup, or null once its dismiss listener has run.
     */
    private CustomTimerPopupWindows customTimerPopup;

    /**
     * Uses startActivityForResult, so the caller receives the chosen pair under requestCode.
     */
    public static void start(Activity activity, int onTimerSeconds, int offTimerSeconds, int requestCode) {
        Intent intent = new Intent(activity, LoopTimerSettingActivity.class);
        intent.putExtra("INTENT_KEY_LOOP_ON", onTimerSeconds);
        intent.putExtra("INTENT_KEY_LOOP_OFF", offTimerSeconds);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initData() {
        // Without a launch intent there are no values to edit, so the screen closes at once.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        onTimerSeconds = getLaunchIntent().getIntExtra("INTENT_KEY_LOOP_ON", 0);
        offTimerSeconds = getLaunchIntent().getIntExtra("INTENT_KEY_LOOP_OFF", 0);
        // Zero, including a missing extra, becomes the five-minute preset. For example, an on
        // value of 0 becomes 300, which selects the first grid item.
        onTimerSeconds = onTimerSeconds == 0 ? 5*60 : onTimerSeconds;
        offTimerSeconds = offTimerSeconds == 0 ? 5*60 : offTimerSeconds;

        // Both adapters must exist before syncSelectedTimers selects items in them.
        initOnTimerList();
        initOffTimerList();
        syncSelectedTimers();
    }

    // Preset durations map to the first five grid items; any other value is shown as a custom time.
    private void syncSelectedTimers() {
        // A value of 0 selects nothing. For example, 1800 seconds matches no preset, so it reaches
        // updateCustomTime.
        if (onTimerSeconds != 0 && onTimerSeconds == 5*60) {
            onTimerAdapter.selectAndNotify(0);
        } else if (onTimerSeconds != 0 && onTimerSeconds == 10*60) {
            onTimerAdapter.selectAndNotify(1);
        } else if (onTimerSeconds != 0 && onTimerSeconds == 15*60) {
            onTimerAdapter.selectAndNotify(2);
        } else if (onTimerSeconds != 0 && onTimerSeconds == 20*60) {
            onTimerAdapter.selectAndNotify(3);
        } else if (onTimerSeconds != 0 && onTimerSeconds == 60*60) {
            onTimerAdapter.selectAndNotify(4);
        } else if (onTimerSeconds != 0) {
            onTimerAdapter.updateCustomTime(onTimerSeconds);
        }

        // Same mapping for the off timer, applied to the off adapter.
        if (offTimerSeconds != 0 && offTimerSeconds == 5*60) {
            offTimerAdapter.selectAndNotify(0);
        } else if (offTimerSeconds != 0 && offTimerSeconds == 10*60) {
            offTimerAdapter.selectAndNotify(1);
        } else if (offTimerSeconds != 0 && offTimerSeconds == 15*60) {
            offTimerAdapter.selectAndNotify(2);
        } else if (offTimerSeconds != 0 && offTimerSeconds == 20*60) {
            offTimerAdapter.selectAndNotify(3);
        } else if (offTimerSeconds != 0 && offTimerSeconds == 60*60) {
            offTimerAdapter.selectAndNotify(4);
        } else if (offTimerSeconds != 0) {
            offTimerAdapter.updateCustomTime(offTimerSeconds);
        }
    }

    private void initView() {
        tvTitle.setText(R.string.loop_timer);
        ivRight.setImageResource(R.drawable.menu_bar_finish_black);
    }

    /**
     * Builds the off-timer grid: five presets in seconds followed by a sixth item holding 0
     * seconds. The listener ignores a reported 0, so picking that item keeps the previous value.
     * When the adapter asks for the dialog, it opens with the current off value, and type 0 routes
     * the confirmed time to the off timer.
     */
    public void initOffTimerList() {
        offTimerAdapter = new TimerSelectAdapter();
        offTimerAdapter.setOnTimerItemSelectListener(new TimerSelectAdapter.OnTimerItemSelectListener() {
            @Override
            public void onTimerSelected(int timerSeconds, boolean needShowCustomDialog) {
                if (timerSeconds != 0) {
                    offTimerSeconds = timerSeconds;
                }
                if (needShowCustomDialog) {
                    showCustomTimerDialog(0, offTimerSeconds);
                }
            }
        });
        // Three columns lay the six items out in two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcvOffSelectTimer.setLayoutManager(manager);
        rcvOffSelectTimer.setAdapter(offTimerAdapter);
        List<TimerSelect> list = new ArrayList<>();
        list.add(new TimerSelect(false, 5*60));
        list.add(new TimerSelect(false, 10*60));
        list.add(new TimerSelect(false, 15*60));
        list.add(new TimerSelect(false, 20*60));
        list.add(new TimerSelect(false, 60*60));
        list.add(new TimerSelect(false, 0));
        offTimerAdapter.setData(list);
    }

    /**
     * Mirror of initOffTimerList for the on timer. It passes type 1 so the popup's confirmed value
     * goes to onTimerSeconds.
     */
    public void initOnTimerList() {
        onTimerAdapter = new TimerSelectAdapter();
        onTimerAdapter.setOnTimerItemSelectListener(new TimerSelectAdapter.OnTimerItemSelectListener() {
            @Override
            public void onTimerSelected(int timerSeconds, boolean needShowCustomDialog) {
                if (timerSeconds != 0) {
                    onTimerSeconds = timerSeconds;
                }
                if (needShowCustomDialog) {
                    showCustomTimerDialog(1, onTimerSeconds);
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcvOnSelectTimer.setLayoutManager(manager);
        rcvOnSelectTimer.setAdapter(onTimerAdapter);
        List<TimerSelect> list = new ArrayList<>();
        list.add(new TimerSelect(false, 5*60));
        list.add(new TimerSelect(false, 10*60));
        list.add(new TimerSelect(false, 15*60));
        list.add(new TimerSelect(false, 20*60));
        list.add(new TimerSelect(false, 60*60));
        list.add(new TimerSelect(false, 0));
        onTimerAdapter.setData(list);
    }

    // type 1 edits the "on" timer, any other value the "off" timer
    public void showCustomTimerDialog(final int type, int initialSeconds) {
        customTimerPopup = new CustomTimerPopupWindows(this, initialSeconds, new CustomTimerPopupWindows.OnCustomTimeListener() {
            @Override
            public void onConfirmClick(int seconds) {
                if (type == 1 && onTimerAdapter != null) {
                    // Storing the seconds and updating the adapter's custom slot together keeps
                    // the returned value and the grid in step.
                    onTimerSeconds = seconds;
                    onTimerAdapter.updateCustomTime(seconds);
                } else if (offTimerAdapter != null) {
                    offTimerSeconds = seconds;
                    offTimerAdapter.updateCustomTime(seconds);
                }
            }
        });
        customTimerPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dropping the reference on dismiss leaves the field non-null only while a popup
                // is showing.
                customTimerPopup = null;
            }
        });
        // Anchored at the bottom center of the root container, with no offset.
        customTimerPopup.showAtLocation((View) findViewById(R.id.containerTimerSetting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loop_timer_setting);
        ButterKnife.bind(this);
        initView();
        // initData runs after binding because it attaches adapters to the bound RecyclerViews.
        initData();
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClick(View v) {
        switch(v.getId()) {
            case R.id.ivLeft:
                // Finishing without setResult gives the caller RESULT_CANCELED, so any edits are
                // discarded.
                finish();
                break;
            case R.id.ivRight:
                // The list always holds exactly two entries, on then off, for example [300, 600].
                // The cast selects putExtra's Serializable overload and holds because list was
                // created as an ArrayList.
                List<Integer> list = new ArrayList<>();
                list.add(onTimerSeconds);
                list.add(offTimerSeconds);
                Intent intent = new Intent();
                intent.putExtra("INTENT_KEY_CUSTOM_TIME_LEN", (ArrayList<Integer>)list);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
