/*
 * Drives a screen that records a short custom audio response for a doorbell device, plays it back,
 * and then hands it on to be named. A single Operate button cycles through record and playback
 * states kept as an integer tag on ivOperate. Each tap calls the presenter, and the presenter's
 * callbacks move the UI to the next state. The requestPending flag blocks further taps while a
 * presenter request is in flight. Cancel discards the take back to the start state, and Confirm
 * opens CustomRecordNameActivity with the device id, recording name and list position.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.setting.doorbell.presenter.CustomQuickResponsePresenterImpl;
import com.dorbevo.home.camera.setting.doorbell.presenter.ICustomQuickResponsePresenter;
import com.dorbevo.home.camera.setting.doorbell.view.ICustomquickResponseView;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.widget.ScanAnimView;
import com.dorbevo.home.widget.base.BaseScanAnimView;

import pub.devrel.easypermissions.EasyPermissions;

public class CustomQuickResponseActivity extends BaseActivity implements ICustomquickResponseView {

	/**
	 * Storage and microphone permissions. A record tap with any of them missing asks for them and
	 * returns, so the user must tap again once they are granted.
	 */
	private static final String[] REQUIRED_PERMISSIONS = new String[]{
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.RECORD_AUDIO};
	private String deviceId;
	/**
	 * Set only from a full recording reported by onStopAudRec, then used for playback and passed
	 * to the naming screen.
	 */
	private String recordName;
	/**
	 * List position from the launch intent, defaulting to 0, passed through unchanged to the
	 * naming screen.
	 */
	private int position;
	/**
	 * File path built on each record tap and handed to the presenter as the recording target.
	 */
	private String audioPath;
	private ICustomQuickResponsePresenter presenter;
	/**
	 * Held so a new dialog replaces rather than stacks on the old one, and so onDestroy can
	 * dismiss it.
	 */
	private AlertDialog discardDialog;
	/**
	 * Every operate branch returns while this is true. Every presenter callback except
	 * onCountdownFinished, onAudioReady, onAudioReset and showProgress sets it back to false.
	 */
	private boolean requestPending = false;
	/**
	 * Not bound from the layout; addScanAnimView creates it and places it in scanDeviceContainer.
	 */
	BaseScanAnimView scanAnimView;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.scanDeviceContainer)
	LinearLayout scanDeviceContainer;
	@BindView(R.id.tvCountdown)
	TextView tvCountdown;
	@BindView(R.id.ivCancel)
	ImageView ivCancel;
	@BindView(R.id.ivOperate)
	ImageView ivOperate;
	@BindView(R.id.ivConfirm)
	ImageView ivConfirm;

	@OnClick({R.id.ivOperate, R.id.ivLeft,R.id.ivCancel,R.id.ivConfirm})
	public void onViewClick(View view) {
		// ivLeft closes the screen without saving, while Cancel asks before discarding.
		switch (view.getId()) {
			case R.id.ivOperate:
				onOperateClick();
				break;
			case R.id.ivCancel:
				showDiscardDialog();
				break;
			case R.id.ivConfirm:
				confirmRecording();
				break;
			case R.id.ivLeft:
				finish();
				break;
			default:
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_quick_response);
		ButterKnife.bind(this);
		initData();
		initView();
	}

	@Override
	public void onDestroy() {
		// The dialog is dismissed so its window does not outlive the activity. The scan animation
		// and any playback are stopped so neither runs on after the screen ends.
		super.onDestroy();
		dismissDialog();
		if(scanAnimView != null) {
			scanAnimView.closeScan();
		}
		if(presenter != null) presenter.stopPlay();
	}

	@Override
	public void onResume() {
		super.onResume();
		onResumeHook();
	}

	private void onResumeHook() {}

	// The tag of ivOperate holds the current record/playback state
	private void onOperateClick() {
		// 128 is the start state: once permissions are present, a tap starts a recording of at
		// most 10000 ms to a fresh path.
		if((int)ivOperate.getTag() == 128) {
			if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, REQUIRED_PERMISSIONS)) {
				requestPermissionsIfNeeded(REQUIRED_PERMISSIONS);
				return;
			}
			if (requestPending) return;
			audioPath = FileUtils.getCustomAudioPath(BaseApplication.mCtx, deviceId, savedRegion);
			DorbevoLog.errorCaller("-->> debug mAudioPath : " + audioPath );
			// Set before the call so that a second tap during the request is ignored until
			// onStartAudRec or a result callback clears it.
			requestPending = true;
			presenter.startRecording(audioPath, 10000);
		}else if((int)ivOperate.getTag() == 144){
			if(requestPending) return;
			requestPending = true;
			presenter.stopRecording();
		}else if((int)ivOperate.getTag() == 256){
			if(requestPending) return;
			requestPending = true;
			presenter.playQuickResponse(BaseApplication.mCtx, recordName);
		}else if((int)ivOperate.getTag() == 272){
			if(requestPending) return;
			presenter.pausePlay();
		}else if((int)ivOperate.getTag() == 288){
			if(requestPending) return;
			// Playback resumes only while the presenter reports it paused; otherwise the tap does
			// nothing.
			if(presenter.isPlayPaused()){
				presenter.resumePlay();
			}
		}else if((int)ivOperate.getTag() == 320){
			if(requestPending) return;
			requestPending = true;
			presenter.playQuickResponse(BaseApplication.mCtx, recordName);
		}
	}

	private void confirmRecording() {
		// From the playback-ready state the naming screen opens directly. From the other listed
		// states playback is stopped first. In the start (128) and recording (144) states Confirm
		// does nothing.
		if((int)ivOperate.getTag() == 320){
			CustomRecordNameActivity.launch(this, deviceId, recordName, position);
		}else if((int)ivOperate.getTag() == 256 ||
				(int)ivOperate.getTag() == 272 ||
				(int)ivOperate.getTag() == 288 ||
				(int)ivOperate.getTag() == 304 ||
				(int)ivOperate.getTag() == 320){
			presenter.stopPlay();
			CustomRecordNameActivity.launch(this, deviceId, recordName, position);
		}
	}

	private void showDiscardDialog() {
		// Closes any earlier dialog first, so discardDialog holds only the newest one.
		dismissDialog();

		discardDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(this, getString(R.string.delete_recording),
				getString(R.string.cancel_custom_record), R.string.dorbevo_cancel, R.string.confirm,
				new DialogNewStyleUtil.OnClickConfirmButtonListener() {
					@Override
					public void onConfirm4() {
						// Discarding stops playback, returns the UI to the start state and clears
						// the pending flag, so the next tap is accepted.
						if(presenter != null) presenter.stopPlay();
						resetToStartState();
						requestPending = false;
					}

					@Override
					public void onCancel3() {}
				});
	}

	/**
	 * Returns the controls to what initView sets up, so the next Operate tap starts a new
	 * recording; recordName is left as it was.
	 */
	private void resetToStartState() {
		ivOperate.setTag(128);
		ivOperate.setImageResource(R.drawable.bell_custom_start);
		ivCancel.setVisibility(View.GONE);
		ivConfirm.setVisibility(View.GONE);
		tvCountdown.setText("");
		tvCountdown.setVisibility(View.GONE);
	}

	/**
	 * Entered from onStartAudRec. The presenter's startCountdown and notifyAudioReady run every time
	 * recording begins, before the countdown shows 10s.
	 */
	private void showRecordingState() {
		ivOperate.setTag(144);
		ivOperate.setImageResource(R.drawable.bell_custom_finish);
		presenter.startCountdown();
		presenter.notifyAudioReady();
		// Matches the 10000 ms limit passed to startRecording, which is 10 seconds.
		tvCountdown.setText("10s");
		tvCountdown.setVisibility(View.VISIBLE);
		ivCancel.setVisibility(View.GONE);
		ivConfirm.setVisibility(View.GONE);
	}

	/**
	 * Entered after a full recording or from onCountdownFinished. Cancel and Confirm are shown so
	 * the take can be discarded or named.
	 */
	private void showRecordedState() {
		ivOperate.setTag(256);
		ivOperate.setImageResource(R.drawable.bell_custom_play);

		// Undoes the startCountdown and notifyAudioReady calls made in showRecordingState,
		// whichever path led here.
		presenter.stopCountdown();
		presenter.notifyAudioReset();
		tvCountdown.setVisibility(View.GONE);
		tvCountdown.setText("");
		ivCancel.setVisibility(View.VISIBLE);
		ivConfirm.setVisibility(View.VISIBLE);
	}

	/**
	 * Reached when playback stops. Unlike showRecordedState, it leaves the presenter's countdown
	 * and audio state alone, and the play icon offers another playback.
	 */
	private void showPlaybackReadyState() {
		ivOperate.setTag(320);
		ivOperate.setImageResource(R.drawable.bell_custom_play);
		tvCountdown.setVisibility(View.GONE);
		tvCountdown.setText("");
		ivCancel.setVisibility(View.VISIBLE);
		ivConfirm.setVisibility(View.VISIBLE);
	}

	/**
	 * Shown while audio plays, so the next Operate tap pauses.
	 */
	private void showPauseButton() {
		ivOperate.setTag(272);
		ivOperate.setImageResource(R.drawable.bell_custom_pause);
	}

	/**
	 * Shown while playback is paused, so the next Operate tap resumes if the presenter reports it
	 * paused.
	 */
	private void showPlayButton() {
		ivOperate.setTag(288);
		ivOperate.setImageResource(R.drawable.bell_custom_play);
	}

	private void dismissDialog() {
		if(null != discardDialog) {
			discardDialog.dismiss();
			discardDialog = null;
		}
	}

	/**
	 * Starts the screen with the two extras that initData reads back; the keys must stay the same
	 * on both sides.
	 */
	public static void launch(Context context, String deviceId, int position) {
		Intent intent = new Intent(context, CustomQuickResponseActivity.class);
		intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
		intent.putExtra("CUSTOM_QUICK_RESPONSE_POSITION", position);
		context.startActivity(intent);
	}

	private void initData() {
		// finish() does not end onCreate, so initView still runs and presenter stays null;
		// onDestroy and the discard confirm check for that.
		if(getLaunchIntent() == null) {
			finish();
		}else {
			deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
			position = getLaunchIntent().getIntExtra("CUSTOM_QUICK_RESPONSE_POSITION", 0);
			presenter = new CustomQuickResponsePresenterImpl(this);
		}
	}

	private void initView() {
		tvTitle.setText(R.string.custom_response);
		// Starting state is tag 128 with the start icon, so the first Operate tap begins
		// recording.
		ivOperate.setTag(128);
		ivOperate.setImageResource(R.drawable.bell_custom_start);

		addScanAnimView();
	}

	private void addScanAnimView() {
		// Builds a view only when none exists, so setting the field to null in onAudioReset forces
		// a fresh one.
		if(scanAnimView == null) {
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			scanAnimView = new ScanAnimView(getApplicationContext(), "ADD_CUSTOM_QUICK_RESPONSE");
			LinearLayout.MarginLayoutParams margin = new LinearLayout.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Bottom margin of a tenth of the screen height, e.g. 200 px on a 2000 px tall screen.
			margin.setMargins(0, 0, 0, (int)(DisplayUtil.screenHeight * 0.1));
			scanAnimView.setLayoutParams(margin);
		}
		// Clearing first keeps exactly one scan view in the container when this runs again.
		scanDeviceContainer.removeAllViews();
		scanDeviceContainer.addView(scanAnimView);
	}

	@Override
	public void onStartAudRec() {
		// Each callback returns early once the activity is destroyed, because the presenter can
		// report after the screen has gone and the views must not be touched then.
		if(isDestroyed()) return ;
		requestPending = false;
		showRecordingState();
	}

	@Override
	public void onAudRecRemain(float remainTime) {
		if(isDestroyed()) return ;
		requestPending = false;
	}

	@Override
	public void onStopAudRec(boolean isFullRecording, String recordingName) {
		if(isDestroyed()) return ;
		requestPending = false;
		// A partial stop leaves the tag at 144 and only clears the pending flag; only a full
		// recording stores the name and shows Cancel and Confirm.
		if(isFullRecording){
			this.recordName = recordingName;
			showRecordedState();
		}
	}

	@Override
	public void onStartAudPlay() {
		if(isDestroyed()) return ;
		requestPending = false;
		showPauseButton();
	}

	@Override
	public void onAudPlayTime(float playTime) {
		if(isDestroyed()) return ;
		requestPending = false;
		// Rounds to whole seconds, rounding the fraction up only when it is above one half: 3.7
		// shows "4s" and 3.5 shows "3s". Zero or below hides the label.
		if(playTime > 0){
			tvCountdown.setVisibility(View.VISIBLE);
			int remainingTime = (int) playTime;
			if(playTime % 1 > 0.5){
				remainingTime = remainingTime + 1;
			}
			tvCountdown.setText(remainingTime + "s");
		}else if(playTime == 0 || playTime < 0){
			tvCountdown.setVisibility(View.GONE);
			tvCountdown.setText("");
		}
	}

	@Override
	public void onStopAudPlay(boolean isFullPlayList) {
		if(isDestroyed()) return ;
		requestPending = false;
		// Any stop, whether or not the full playlist played, lands in playback-ready state 320.
		showPlaybackReadyState();
	}

	@Override
	public void onResumeAudPlay() {
		if(isDestroyed()) return ;
		requestPending = false;
		showPauseButton();
	}

	@Override
	public void onPauseAudPlay() {
		if(isDestroyed()) return ;
		requestPending = false;
		showPlayButton();
	}

	@Override
	public void onCountdownFinished() {
		if(isDestroyed()) return ;
		// Fires when the recording countdown runs out and reaches the recorded state without going
		// through onStopAudRec, so recordName is not updated here.
		showRecordedState();
	}

	@Override
	public void onAudioReady() {
		if(isDestroyed()) return ;
		if(scanAnimView != null) {
			// Starts the looping scan animation while recording.
			scanAnimView.startScanLoop();
		}
	}

	@Override
	public void onAudioReset() {
		if(isDestroyed()) return ;
		if(scanAnimView != null) {
			// The old view is closed and dropped so addScanAnimView builds a new one and inserts
			// it in its place; if no view exists, nothing happens.
			scanAnimView.closeScan();
			scanAnimView = null;
			addScanAnimView();
		}
	}

	@Override
	public void showPausePlayResult(boolean result) {
		if(isDestroyed()) return ;
		// On a failed pause the pause icon stays, so the user can tap pause again.
		if (result) {
			showPlayButton();
		}
		requestPending = false;
	}

	@Override
	public void showStopPlayResult(boolean result) {
		if(isDestroyed()) return ;
		requestPending = false;
	}

	@Override
	public void showStopRecordResult(boolean result) {
		if(isDestroyed()) return ;
		requestPending = false;
	}

	@Override
	public void showStartRecordResult(boolean result) {
		if(isDestroyed()) return ;
		requestPending = false;
	}

	@Override
	public void showResumePlayResult(boolean result) {
		if(isDestroyed()) return ;
		// On a failed resume the play icon stays, so the tap can be repeated.
		if (result) {
			showPauseButton();
		}
		requestPending = false;
	}

	@Override
	public void showStartPlayResult(boolean result) {
		if(isDestroyed()) return ;
		showPauseButton();
		requestPending = false;
	}

	@Override
	public void showProgress(int progressValue) {
		if(isDestroyed()) return ;
		// Shows the reported value as seconds, e.g. 7 becomes "7s".
		tvCountdown.setVisibility(View.VISIBLE);
		tvCountdown.setText(progressValue + "s");
	}
}
