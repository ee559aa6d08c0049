/*
 * Edits one existing schedule entry of a device: the screen opens with the wheels and weekday
 * picker set from the entry passed in, and on confirm encodes the chosen on/off state, days and
 * from/to times into a new entry. Before saving, it reloads the device's stored normal schedules,
 * random schedules and countdown, and collects every one that overlaps the new entry in time and
 * on a shared day. With no overlap the new entry replaces the old one in the normal list;
 * otherwise a dialog lists the clashes, and confirming removes them, stops an active countdown and
 * saves both lists through the presenter.
 */
package com.dorbevo.home.tuya.device.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.tuya.device.presenter.IScheduleRandomPresenter;
import com.dorbevo.home.tuya.device.presenter.ScheduleRandomPresenterImpl;
import com.dorbevo.home.tuya.device.view.IScheduleRandomView;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.util.DateUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.StringUtil;
import com.dorbevo.home.widget.SelectWeekView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleRandomUpdateActivity extends BaseActivity implements IScheduleRandomView {
	/**
	 * The shortest allowed span between from and to; the confirm click passes one less than this
	 * to isRangeExceeding, so a span of exactly 30 minutes is accepted.
	 */
	private static final int DEFAULT_RANGE_MINUTES = 30;

	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.ivRight)
	ImageView ivRight;
	@BindView(R.id.btnCreateScheduleOn)
	TextView btnCreateScheduleOn;
	@BindView(R.id.btnCreateScheduleOff)
	TextView btnCreateScheduleOff;
	@BindView(R.id.wheelCsFromStartHour)
	WheelView wheelCsFromStartHour;
	@BindView(R.id.wheelCsFromStartMinutes)
	WheelView wheelCsFromStartMinutes;
	@BindView(R.id.wheelCsToStartHour)
	WheelView wheelCsToStartHour;
	@BindView(R.id.wheelCsToStartMinutes)
	WheelView wheelCsToStartMinutes;
	@BindView(R.id.tvFromLabel)
	TextView tvFromLabel;
	@BindView(R.id.tvToLabel)
	TextView tvToLabel;
	@BindView(R.id.tvDay1)
	TextView tvDay1;
	@BindView(R.id.tvDay2)
	TextView tvDay2;
	@BindView(R.id.swvCreateSchedule)
	SelectWeekView swvCreateSchedule;

	/**
	 * Filled by checkConflicts with the existing schedule strings that clash, and read later by
	 * the confirm callback of the conflict dialog to cut them out of the stored lists.
	 */
	private List randomConflicts = new ArrayList();
	private List normalConflicts = new ArrayList();
	private boolean hasRandomSchedules;
	/**
	 * Concatenated fixed-width entries as read from the device data points; loadDps only
	 * overwrites these strings when the device reports the key, so an older value can remain.
	 */
	private String randomSchedules = "";
	private boolean hasNormalSchedules;
	private String normalSchedules = "";
	/**
	 * Remaining countdown in seconds; loadDps never resets it, so a value from an earlier load
	 * stays when the key later vanishes.
	 */
	private int countdownSeconds;
	private boolean countdownActive;
	private AlertDialog singleButtonDialog;
	private AlertDialog confirmDialog;
	private IScheduleRandomPresenter presenter;
	private Map dps;
	private String deviceId;
	/**
	 * The schedule string being edited; its two characters at offset 2 hold the days, offsets 4 to
	 * 8 the start and 8 to 12 the end, matching the layout submitSchedule builds. It must be
	 * non-null and at least 12 characters long, or restoreWheelPositions throws.
	 */
	private String updateTime;

	private HourWheelAdapter fromHourAdapter;
	private MinutesWheelAdapter fromMinutesAdapter;
	private HourWheelAdapter toHourAdapter;
	private MinutesWheelAdapter toMinutesAdapter;

	/**
	 * Both extras are read back in initData under the same keys; the update time must be an
	 * existing entry string, as the screen indexes into it without checks.
	 */
	public static void launch(Activity activity, String deviceId, String updateTime) {
		Intent intent = new Intent(activity, ScheduleRandomUpdateActivity.class);
		intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
		intent.putExtra("INTENT_KEY_UPDATE_TIME", updateTime);
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_random);
		// Views must be bound before initView and initData touch them, and initView must run
		// before initData so the adapters exist when restoreWheelPositions moves the wheels.
		ButterKnife.bind(this);
		initView();
		initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing any open dialog avoids a window leaked by a dialog outliving its activity.
		dismissConfirmDialog();
		dismissSingleButtonDialog();
	}

	@OnClick({R.id.btnCreateScheduleOn, R.id.btnCreateScheduleOff, R.id.ivLeft, R.id.ivRight})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.btnCreateScheduleOn:
			case R.id.btnCreateScheduleOff:
				// The On button's tag holds 1 when On is selected and 0 when Off is. The state is
				// toggled only when the tapped button differs from the current one: with tag 1,
				// tapping Off gives true != false and toggles, while tapping On gives true != true
				// and does nothing.
				if (((int) btnCreateScheduleOn.getTag() == 1) != (view.getId() == R.id.btnCreateScheduleOn)) {
					toggleCreateSchedule();
				}
				break;
			case R.id.ivLeft:
				finish();
				break;
			case R.id.ivRight:
				// Requires a span of at least 30 minutes, wrapping past midnight when the end is
				// earlier than the start. From 23:50 to 00:10 gives 20 minutes, which is not above
				// 29, so the limit dialog is shown instead of saving.
				if(isRangeExceeding(DEFAULT_RANGE_MINUTES - 1)) { // exceeds 29 minutes
					submitSchedule();
				}
				else {
					String tip = getResources().getString(R.string.random_timer_thirty_minutes);
					showLimitDialog(tip);
				}
				break;
		}
	}

	@Override
	public void showDeviceBean(DeviceBean deviceBean) {
		// A null bean keeps whatever data points were loaded before, and the schedule fields are
		// still refreshed from them.
		if (deviceBean != null) {
			this.dps = deviceBean.getDps();
		}
		loadDps();
	}

	@Override
	public void onScheduleSaved() {
		DeviceScheduleActivity.start(this, deviceId, false);
		finish();
	}

	@Override
	public void showSaveError(String tip, String tuyaErrorCode) {
		// Only the Tuya error code is shown; the tip text is not used.
		ErrorHandleUtil.toastTuyaError(this, tuyaErrorCode);
	}

	private void initView() {
		tvTitle.setText(R.string.random_timer);
		ivRight.setImageResource(R.drawable.menu_bar_finish_black);
		initCreateScheduleState();
		setupWheels();
	}

	private void initData() {
		Intent intent = getLaunchIntent();
		if (intent == null) {
			finish();
			return;
		}
		deviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
		updateTime = intent.getStringExtra("INTENT_KEY_UPDATE_TIME");

		presenter = new ScheduleRandomPresenterImpl(this, deviceId);
		presenter.getDeviceBean(deviceId);

		restoreWheelPositions();
		updateDayLabel();
	}

    private void setupWheels() {
	    // from
		fromHourAdapter = new HourWheelAdapter();
		fromMinutesAdapter = new MinutesWheelAdapter();
		wheelCsFromStartHour.setAdapter(fromHourAdapter);
		// These zero positions are temporary, as restoreWheelPositions in initData moves every
		// wheel to the edited entry's times.
		wheelCsFromStartHour.setCurrentItem(0);
		wheelCsFromStartMinutes.setAdapter(fromMinutesAdapter);
		wheelCsFromStartMinutes.setCurrentItem(0);
		// to
		toHourAdapter = new HourWheelAdapter();
		toMinutesAdapter = new MinutesWheelAdapter();
		wheelCsToStartHour.setAdapter(toHourAdapter);
		wheelCsToStartHour.setCurrentItem(0);
		wheelCsToStartMinutes.setAdapter(toMinutesAdapter);
		wheelCsToStartMinutes.setCurrentItem(0);
		// update tvFromLabel & tvToLabel height corresponding to wheelView height
		wheelCsFromStartHour.post(new Runnable() {
			@Override
			public void run() {
				updateFromAndToView();
			}
		});

		// Any wheel change can move the end before or after the start, so every one of the four
		// wheels refreshes the next-day label.
		wheelCsFromStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int i) {
				updateDayLabel();
			}
		});
		wheelCsFromStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int i) {
				updateDayLabel();
			}
		});
		wheelCsToStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int i) {
				updateDayLabel();
			}
		});
		wheelCsToStartMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int i) {
				updateDayLabel();
			}
		});
	}

	private void updateDayLabel() {
		tvDay2.setText(isToNextDay() ? "+1 Day" : "");
	}

	private void restoreWheelPositions() {
		// The last two arguments pick the slice of updateTime holding the time to decode:
		// characters 4 to 8 for the start, 8 to 12 for the end.
		wheelCsFromStartHour.setCurrentItem(ScheduleHelper.getInstance().getHourIndex(updateTime, 4, 8));
		wheelCsFromStartMinutes.setCurrentItem(ScheduleHelper.getInstance().getMinutesIndex(updateTime, 4, 8));
		wheelCsToStartHour.setCurrentItem(ScheduleHelper.getInstance().getHourIndex(updateTime, 8, 12));
		wheelCsToStartMinutes.setCurrentItem(ScheduleHelper.getInstance().getMinutesIndex(updateTime, 8, 12));
		swvCreateSchedule.setScheduleTimerSelectedDays(updateTime.substring(2, 4));
	}

	private void submitSchedule() {
		// The entry is two hex digits for on (01) or off (00), two for the weekday value, then
		// start and end as four-digit hex minute-of-day counts. For example, 08:30 gives 510 and
		// "01fe", and 22:00 gives 1320 and "0528".
		String fromHour = String.format("%04x",getFromHour() * 60 + getFromMinutes());
		String toHour = String.format("%04x",getToHour() * 60 + getToMinutes());
		StringBuffer valBuffer = new StringBuffer();
		if((Integer)btnCreateScheduleOn.getTag() == 1) { // scheduleOn
			valBuffer.append("01");
		}
		else {
			valBuffer.append("00");
		}
		String days = String.format("%02x", ScheduleHelper.getInstance().getWeekDaysValue(getSelectedDays()));
		valBuffer.append(days).append(fromHour).append(toHour);

		String newSchedule = valBuffer.toString();
		// The conflict check gets the start and end as values from DeviceHelper, with the end
		// computed knowing whether it falls on the next day.
		checkConflicts(newSchedule, DeviceHelper.getInstance().getFromTime(getFromHour(), getFromMinutes()), DeviceHelper.getInstance().getToTime(isToNextDay(), getToHour(), getToMinutes()));
	}

	/**
	 * Both conflict lists and the countdown flag are reset, and the device data are refetched from
	 * the SDK cache, so each confirm tests against the current stored schedules. Time ranges are
	 * tested first; only overlapping entries then have their days compared, with day field "00"
	 * treated as every day.
	 */
	private void checkConflicts(String newSchedule, int newStart, int newEnd) {
		normalConflicts.clear();
		randomConflicts.clear();
		countdownActive = false;
		DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
		if(deviceBean != null) {
			dps = deviceBean.getDps();
		}
		loadDps();

		if(hasNormalSchedules) {
			List<String> schedules = StringUtil.splitByLength(normalSchedules, 12);
			for(String schedule : schedules) {
				// The entry under edit is skipped so the new version is never reported as clashing
				// with itself.
				if(schedule.equals(updateTime)) {
					continue;
				}
				int existFrom = ScheduleHelper.getInstance().getScheduleStart(schedule);
				int existEnd = ScheduleHelper.getInstance().getScheduleEnd(schedule);
				if(ScheduleHelper.getInstance().isTimeOverlapped(existFrom, existEnd, newStart, newEnd)) {
					List<String> existDays = new ArrayList<>();
					List<String> newDays = new ArrayList<>();
					if(schedule.substring(2, 4).equals("00")) {
						existDays = ScheduleHelper.getInstance().getAllDays();
					}
					else {
						existDays = ScheduleHelper.getInstance().parseWeekDays(schedule.substring(2, 4));
					}
					if(newSchedule.substring(2, 4).equals("00")) {
						newDays = ScheduleHelper.getInstance().getAllDays();
					}
					else {
						newDays = ScheduleHelper.getInstance().parseWeekDays(newSchedule.substring(2, 4));
					}
					// An overlapping entry is recorded once, at the first day index from 1 upward
					// that both the existing and the new entry mark with "1".
					for(int i = 1; i < existDays.size(); i++) {
						if(existDays.get(i).equals("1") && newDays.get(i).equals("1")) {
							normalConflicts.add(schedule);
							break;
						}
					}
				}
			}
		}
		if(hasRandomSchedules) {
			// Random entries are split at 20 characters, not 12 as normal ones; they are not
			// compared with updateTime because the edited entry lives in the normal list.
			List<String> schedules = StringUtil.splitByLength(randomSchedules, 20);
			for(String schedule : schedules) {
				int existFrom = ScheduleHelper.getInstance().getScheduleStart(schedule);
				int existEnd = ScheduleHelper.getInstance().getScheduleEnd(schedule);
				if(ScheduleHelper.getInstance().isTimeOverlapped(existFrom, existEnd, newStart, newEnd)) {
					// Two every-day entries that overlap in time always clash, so the day lists
					// need not be built.
					if(schedule.substring(2, 4).equals("00") && newSchedule.substring(2, 4).equals("00")) {
						randomConflicts.add(schedule);
						continue;
					}
					List<String> existDays = new ArrayList<>();
					List<String> newDays = new ArrayList<>();
					if(schedule.substring(2, 4).equals("00")) {
						existDays = ScheduleHelper.getInstance().getAllDays();
					}
					else {
						existDays = ScheduleHelper.getInstance().parseWeekDays(schedule.substring(2, 4));
					}
					if(newSchedule.substring(2, 4).equals("00")) {
						newDays = ScheduleHelper.getInstance().getAllDays();
					}
					else {
						newDays = ScheduleHelper.getInstance().parseWeekDays(newSchedule.substring(2, 4));
					}
					for(int i = 1; i < existDays.size(); i++) {
						if(existDays.get(i).equals("1") && newDays.get(i).equals("1")) {
							randomConflicts.add(schedule);
							break;
						}
					}
				}
			}
		}
		if(countdownSeconds > 0) {
			// The countdown runs from now, taken as seconds since midnight, for countdownSeconds.
			// At 10:00:00 with 3600 seconds left it covers 36000 to 39600, tested against the
			// schedule range times 60.
			int current = DateUtil.getHourOfDay() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
			int countdownEnd = current + countdownSeconds;
			// countdown is measured in seconds, the schedule range in minutes
			if(ScheduleHelper.getInstance().isTimeOverlapped(current, countdownEnd, newStart * 60, newEnd * 60)) {
				if(!newSchedule.substring(2, 4).equals("00")) {
					List<String> newDays = new ArrayList<>();
					if(newSchedule.substring(2, 4).equals("00")) {
						newDays = ScheduleHelper.getInstance().getAllDays();
					}
					else {
						newDays = ScheduleHelper.getInstance().parseWeekDays(newSchedule.substring(2, 4));
					}
					// A countdown runs only today, so a day-limited entry clashes with it only if
					// today is one of its days.
					List<String> existDays = ScheduleHelper.getInstance().getTodayWeekDays();
					for(int i = 1; i < newDays.size(); i++) {
						if(newDays.get(i).equals("1") && existDays.get(i).equals("1")) {
							countdownActive = true;
							break;
						}
					}
				}
				else {
					countdownActive = true;
				}
			}
		}
		// Normal conflicts come first in the dialog list, then random ones, then the countdown
		// marker string.
		if(randomConflicts.size() > 0 || normalConflicts.size() > 0 || countdownActive) {
			List<String> allConflicts = new ArrayList<>();
			if(normalConflicts.size() > 0) {
				for(int i = 0; i < normalConflicts.size(); i++) {
					allConflicts.add((String)normalConflicts.get(i));
				}
			}
			if(randomConflicts.size() > 0) {
				for(int i = 0; i < randomConflicts.size(); i++) {
					allConflicts.add((String)randomConflicts.get(i));
				}
			}
			if(countdownActive) {
				allConflicts.add("COUNTDOWN");
			}
			showConflictDialog(allConflicts, newSchedule);
		}
		else {
			// With no conflicts, the old entry is cut from the normal list and the new one
			// appended, so the edited entry moves to the end; only the normal key is written.
			normalSchedules = normalSchedules.replace(updateTime, "");
			publishSchedule(normalSchedules + newSchedule);
		}
	}

	private void publishSchedule(String allSchedules) {
		String normalKey = DeviceHelper.getInstance().getNormalScheduleKey();
		String normalValStr = DeviceHelper.getInstance().formatScheduleValue(allSchedules);
		presenter.setRandomValue(normalKey, normalValStr);
	}

	private void loadDps() {
		// Each list is read only when its key is present, so fields keep earlier values when a key
		// is absent.
		hasRandomSchedules = DeviceHelper.getInstance().hasRandomSchedule(dps);
		if(hasRandomSchedules) {
			randomSchedules = DeviceHelper.getInstance().getRandomSchedule(dps);
		}
		hasNormalSchedules = DeviceHelper.getInstance().hasNormalSchedule(dps);
		if(hasNormalSchedules) {
			normalSchedules = DeviceHelper.getInstance().getNormalSchedule(dps);
		}
		if(DeviceHelper.getInstance().hasCountdown(dps)) {
			countdownSeconds = DeviceHelper.getInstance().getCountdown(dps);
		}
	}

	private void initCreateScheduleState() {
		// The On button's tag is the single store of the on/off choice, read by onViewClick,
		// toggleCreateSchedule and submitSchedule.
		btnCreateScheduleOn.setTag(1);
		updateButtonStyle(true);
	}

	private void toggleCreateSchedule() {
		boolean on = (Integer)btnCreateScheduleOn.getTag() == 1;
		if(on) {
			btnCreateScheduleOn.setTag(0);
			updateButtonStyle(false);
		}
		else {
			btnCreateScheduleOn.setTag(1);
			updateButtonStyle(true);
		}
	}

	/**
	 * The selected button gets white text on the blue background and the other dark text on white,
	 * so exactly one of the two looks active.
	 */
	private void updateButtonStyle(boolean on) {
		if(on) {
			btnCreateScheduleOn.setTextColor(getResources().getColor(R.color.theme_white));
			btnCreateScheduleOff.setTextColor(getResources().getColor(R.color.theme_text));
			btnCreateScheduleOn.setBackgroundResource(R.drawable.button_blue_state_list_radius);
			btnCreateScheduleOff.setBackgroundResource(R.drawable.button_white_state_list_radius);
		}
		else {
			btnCreateScheduleOn.setTextColor(getResources().getColor(R.color.theme_text));
			btnCreateScheduleOff.setTextColor(getResources().getColor(R.color.theme_white));
			btnCreateScheduleOn.setBackgroundResource(R.drawable.button_white_state_list_radius);
			btnCreateScheduleOff.setBackgroundResource(R.drawable.button_blue_state_list_radius);
		}
	}

	private void updateFromAndToView() {
        DorbevoLog.debugCaller("-->> ScheduleCycleActivity updateFromAndToView height=" + wheelCsFromStartHour.getItemHeight());
        // Adding 2 pixels to the wheel's item height gives the side labels a height matching one
        // wheel row.
        int height = (int)wheelCsFromStartHour.getItemHeight() + 2;
        ViewGroup.LayoutParams fromLayoutParams = tvFromLabel.getLayoutParams();
        fromLayoutParams.height = (int)wheelCsFromStartHour.getItemHeight() + 2;
        tvFromLabel.setLayoutParams(fromLayoutParams);

        ViewGroup.LayoutParams toLayoutParams = tvToLabel.getLayoutParams();
        toLayoutParams.height = height;
        tvToLabel.setLayoutParams(toLayoutParams);

        ViewGroup.LayoutParams day1LayoutParams = tvDay1.getLayoutParams();
        day1LayoutParams.height = height;
        tvDay1.setLayoutParams(day1LayoutParams);

        ViewGroup.LayoutParams day2LayoutParams = tvDay2.getLayoutParams();
        day2LayoutParams.height = height;
        tvDay2.setLayoutParams(day2LayoutParams);
    }

	private void showLimitDialog(String tip) {
		dismissSingleButtonDialog();
		// The title is the shared mutually exclusive tip and the body is the caller's text; the
		// confirm button only closes the dialog.
		singleButtonDialog = DialogNewStyleUtil.showSingleButtonDialogResButton(this, getResources().getString(R.string.timer_mutually_exclusive_tip), tip, R.string.confirm, false,
				new DialogNewStyleUtil.OnClickSingleButtonListener() {
			@Override
			public void onClick() {
			}
		});
	}

	private void showConflictDialog(List conflictTimes, String schedule) {
		dismissConfirmDialog();
		confirmDialog = DialogNewStyleUtil.showScheduleConflictDialog(this, conflictTimes, getResources().getString(R.string.timer_mutually_exclusive_tip),
				getResources().getString(R.string.cancel_upper_case), getResources().getString(R.string.confirm_upper_case),
				new DialogNewStyleUtil.OnClickConfirmButtonListener() {
					@Override
					public void onCancel3() {

					}

					@Override
					public void onConfirm4() {
						// The conflicting entries are cut from the stored strings by text
						// replacement before the edited entry is swapped for the new one. These
						// fields change here even if the later save fails, but checkConflicts
						// reloads them on the next confirm.
						for(int i = 0; i < randomConflicts.size(); i++) {
							randomSchedules = randomSchedules.replace((String) randomConflicts.get(i), "");
						}
						for(int i = 0; i < normalConflicts.size(); i++) {
							normalSchedules = normalSchedules.replace((String) normalConflicts.get(i), "");
						}
						normalSchedules = normalSchedules.replace(updateTime, "");
						normalSchedules = normalSchedules + schedule;
						if(countdownActive) {
							// A clashing countdown is stopped through the presenter before both
							// schedule lists are saved in one data point map.
							presenter.setRandomMode(0);
						}
						Map dps = new HashMap();
						dps.put(DeviceHelper.getInstance().getNormalScheduleKey(), DeviceHelper.getInstance().formatScheduleValue(normalSchedules));
						dps.put(DeviceHelper.getInstance().getRandomScheduleKey(), DeviceHelper.getInstance().formatScheduleValue(randomSchedules));
						presenter.saveSchedule(dps);
					}
				});
	}

	private void dismissSingleButtonDialog() {
		if (singleButtonDialog != null) {
			singleButtonDialog.dismiss();
			singleButtonDialog = null;
		}
	}

	private void dismissConfirmDialog() {
		if (confirmDialog != null) {
			confirmDialog.dismiss();
			confirmDialog = null;
		}
	}

	/**
	 * The returned list is passed to ScheduleHelper.getWeekDaysValue to build the two hex day
	 * digits of the entry.
	 */
	private List getSelectedDays() {
		return swvCreateSchedule.getSelectedDays();
	}

	// Checks whether the end time is on the next calendar day
	private boolean isToNextDay() {
		boolean toNextDay;
		// Equal start and end count as the same day, giving a span of 0 that isRangeExceeding
		// rejects.
		int toMinuteOfDay = getToHour() * 60 + getToMinutes();
		int fromMinuteOfDay = getFromHour() * 60 + getFromMinutes();
		if (toMinuteOfDay < fromMinuteOfDay) {
			toNextDay = true;
		} else {
			toNextDay = false;
		}

		return toNextDay;
	}

	private int getFromHour() {
		// Before binding or wheel setup, the getters report 0 rather than reading a missing view
		// or adapter.
		if (wheelCsFromStartHour == null || fromHourAdapter == null) {
			return  0;
		}
		return fromHourAdapter.getHourAt(wheelCsFromStartHour.getCurrentItem());
	}

	private int getFromMinutes() {
		if (wheelCsFromStartMinutes == null || fromMinutesAdapter == null) {
			return  0;
		}
		return fromMinutesAdapter.getMinuteAt(wheelCsFromStartMinutes.getCurrentItem());
	}

	private int getToHour() {
		if (wheelCsToStartHour == null || toHourAdapter == null) {
			return  0;
		}
		return toHourAdapter.getHourAt(wheelCsToStartHour.getCurrentItem());
	}

	private int getToMinutes() {
		if (wheelCsToStartMinutes == null || toMinutesAdapter == null) {
			return  0;
		}
		return toMinutesAdapter.getMinuteAt(wheelCsToStartMinutes.getCurrentItem());
	}

	private boolean isRangeExceeding(int restrainedMinutes) {
		int delta;
		if(isToNextDay()) {
			// Adding 24 hours to the end time gives the length of a span that wraps past midnight,
			// so the result is always between 0 and 1439 minutes.
			delta = (getToHour() + 24) * 60 + getToMinutes() - (getFromHour() * 60 + getFromMinutes());
		}
		else {
			delta = getToHour() * 60 + getToMinutes() - (getFromHour() * 60 + getFromMinutes());
		}
		return delta > restrainedMinutes;
	}

}
