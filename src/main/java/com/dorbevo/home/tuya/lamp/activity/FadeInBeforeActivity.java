/*
 * Lets the user pick a lamp timer length in minutes from a three-column grid and sends the choice
 * back to the screen that started it. The caller passes a timer type, an option and the current
 * value as extras through launch. initData reads them, initView picks the title and info text from
 * type and option, and buildTimerList builds the entries with the current value marked. The
 * adapter's selection callback overwrites selectedTimer, and the finish icon returns that value as
 * the activity result.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.tuya.TimerSelect;
import com.dorbevo.home.tuya.lamp.adapter.LampTimerSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class FadeInBeforeActivity extends BaseActivity {
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.ivRight)
  ImageView ivRight;
  @BindView(R.id.tvInfo)
  TextView tvInfo;
  @BindView(R.id.rcvSelectTimer)
  RecyclerView rcvSelectTimer;
  private LampTimerSelectAdapter timerAdapter;
  /**
   * These hold the launch extras; selectedTimer also changes each time the adapter reports a tap.
   */
  private int timerType;
  private int timerOption;
  private int selectedTimer;

  /**
   * Starts the picker for a result under timerRequestCode; initData reads the three extras back
   * under the same keys.
   */
  public static void launch(Activity activity, int timerType, int timerOption, int selectTimer, int timerRequestCode) {
    Intent intent = new Intent(activity, FadeInBeforeActivity.class);
    intent.putExtra("INTENT_KEY_DATA_PARAM_1", timerType);
    intent.putExtra("INTENT_KEY_DATA_PARAM_2", timerOption);
    intent.putExtra("INTENT_KEY_DATA_PARAM_3", selectTimer);
    activity.startActivityForResult(intent, timerRequestCode);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be inflated before ButterKnife.bind, and binding must finish before initView
    // writes to tvTitle, tvInfo and the list.
    setContentView(R.layout.activity_fede_in_before);
    ButterKnife.bind(this);
    initData();
    initView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  private void initData() {
    if (getLaunchIntent() == null) {
      finish();
      return;
    }
    // These defaults apply when an extra is absent: type 1, option 0 and a current value of 5
    // minutes.
    timerType = getLaunchIntent().getIntExtra("INTENT_KEY_DATA_PARAM_1", 1);
    timerOption = getLaunchIntent().getIntExtra("INTENT_KEY_DATA_PARAM_2", 0);
    selectedTimer = getLaunchIntent().getIntExtra("INTENT_KEY_DATA_PARAM_3", 5);
  }

  private void initView() {
    // Type 1 shows the wake-up title, with the info text chosen by the option; every other
    // combination shows the sleep title and the sleep info text.
    if (timerType == 1 && timerOption == 0) {
      tvTitle.setText(R.string.wake_up);
      tvInfo.setText(R.string.lamp_wake_up_fede_in_before_info);
    } else if (timerType == 1 && timerOption == 1) {
      tvTitle.setText(R.string.wake_up);
      tvInfo.setText(R.string.lamp_wake_up_turn_off_after_info);
    } else if (timerType == 2 && timerOption == 1) {
      tvTitle.setText(R.string.sleep_tight);
      tvInfo.setText(R.string.lamp_sleep_fede_in_before_info);
    } else {
      tvTitle.setText(R.string.sleep_tight);
      tvInfo.setText(R.string.lamp_sleep_fede_in_before_info);
    }
    ivRight.setImageResource(R.drawable.menu_finish_icon_state_list);

    setupTimerList();
  }

  public void setupTimerList() {
    timerAdapter = new LampTimerSelectAdapter();
    // The callback stores the position the adapter reports, and the finish icon returns whatever
    // is stored here.
    timerAdapter.setListener(new LampTimerSelectAdapter.OnTimerItemSelectListener() {
      @Override
      public void onTimerSelected(int position, boolean isSelected) {
        selectedTimer = position;
      }
    });
    GridLayoutManager manager = new GridLayoutManager(this, 3);
    rcvSelectTimer.setLayoutManager(manager);
    rcvSelectTimer.setAdapter(timerAdapter);
    timerAdapter.setData(buildTimerList());
  }

  /**
   * Shares a fixed gap across grid cells so the outer edges and the gutters come out equal. For a
   * vertical grid with spanCount 3 and horizontalSpace 30, span index 0 gets left 30 and right 10,
   * index 1 gets 20 and 20, and index 2 gets 10 and 30. Each gutter then adds up to 30, and both
   * outer edges are 30.
   */
  class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpace;
    private int verticalSpace;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
      GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
      int position = parent.getChildAdapterPosition(view);
      int spanCount = layoutManager.getSpanCount();
      if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
        // Only the first row gets top space, while every row gets bottom space, so two rows are
        // separated by one gap, not two.
        if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
          outRect.top = verticalSpace;
        }
        outRect.bottom = verticalSpace;

        // An item spanning the full row gets the whole gap on both sides.
        if (layoutParams.getSpanSize() == spanCount) {
          outRect.left = horizontalSpace;
          outRect.right = horizontalSpace;
        } else {
          float left = (spanCount - layoutParams.getSpanIndex()) / (float) spanCount * horizontalSpace;
          outRect.left = (int) left;
          outRect.right = (int) ((float) horizontalSpace * (spanCount + 1) / (float) spanCount - outRect.left);
        }
      } else {
        // For horizontal grids the same rules apply with the axes swapped: the first column gets
        // left space, and the top and bottom split uses verticalSpace.
        if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
          outRect.left = horizontalSpace;
        }
        outRect.right = horizontalSpace;

        if (layoutParams.getSpanSize() == spanCount) {
          outRect.top = verticalSpace;
          outRect.bottom = verticalSpace;
        } else {
          float top = (spanCount - layoutParams.getSpanIndex()) / (float) spanCount * verticalSpace;
          outRect.top = (int) top;
          outRect.bottom = (int) ((float) verticalSpace * (spanCount + 1) / (float) spanCount - outRect.top);
        }
      }
    }
  }

  /**
   * Option 0 gives six entries ending at 60 and option 1 gives six ending at 120; any other option
   * gives an empty list. A current value of 0 or 5 marks the 5 entry. For example, selectedTimer
   * 30 marks only the fifth entry, and a value that matches no entry marks none.
   */
  private List buildTimerList() {
    List timerSelects = new ArrayList<>();

    if (timerOption == 0) {
      timerSelects.add(new TimerSelect(selectedTimer == 0 || selectedTimer == 5, 5));
      timerSelects.add(new TimerSelect(selectedTimer == 10, 10));
      timerSelects.add(new TimerSelect(selectedTimer == 15, 15));
      timerSelects.add(new TimerSelect(selectedTimer == 20, 20));
      timerSelects.add(new TimerSelect(selectedTimer == 30, 30));
      timerSelects.add(new TimerSelect(selectedTimer == 60, 60));
    } else if (timerOption == 1){
      timerSelects.add(new TimerSelect(selectedTimer == 0 || selectedTimer == 5, 5));
      timerSelects.add(new TimerSelect(selectedTimer == 10, 10));
      timerSelects.add(new TimerSelect(selectedTimer == 15, 15));
      timerSelects.add(new TimerSelect(selectedTimer == 20, 20));
      timerSelects.add(new TimerSelect(selectedTimer == 30, 30));
      timerSelects.add(new TimerSelect(selectedTimer == 120, 120));
    }
    return timerSelects;
  }

  @OnClick(
      {
          R.id.ivLeft, R.id.ivRight
      }
  )
  public void onViewClick(View view) {
    // The back icon finishes without setResult, so the caller gets RESULT_CANCELED and no data.
    // The finish icon returns selectedTimer under INTENT_KEY_CUSTOM_TIME_LEN with RESULT_OK.
    int id = view.getId();
    if(id == R.id.ivLeft) {
      finish();
    } else if (id == R.id.ivRight) {
      Intent intent = new Intent();
      intent.putExtra("INTENT_KEY_CUSTOM_TIME_LEN", selectedTimer);
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }
}
