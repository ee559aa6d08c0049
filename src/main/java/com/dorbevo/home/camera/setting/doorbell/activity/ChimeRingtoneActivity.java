/*
 * Lets the user pick a doorbell chime: four fixed ringtones, types one to four, or one
 * downloadable ringtone, type five. Each resume shows loading and asks the presenter for the last
 * ring, starts polling, and loads the current ringtone index. The presenter answers through the
 * IChimeRingtoneView callbacks, and each one returns early once the activity is destroyed.
 * selectedRingtone decides which check icon shows. ringtoneResult holds the latest downloadable
 * ringtone, whose status string drives the download label. A successful download request triggers
 * another poll three seconds later.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.setting.doorbell.presenter.ChimeRingtonePresenterImpl;
import com.dorbevo.home.camera.setting.doorbell.presenter.IChimeRingtonePresenter;
import com.dorbevo.home.camera.setting.doorbell.view.IChimeRingtoneView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.network.base.bean.entity.ChimeRingtoneResult;

public class ChimeRingtoneActivity extends BaseActivity implements IChimeRingtoneView {
    @BindView(R.id.containerServiceOne)
    View containerServiceOne;
    @BindView(R.id.ivChimeBirdSong)
    ImageView ivChimeBirdSong;
    @BindView(R.id.ivChimeCosmic)
    ImageView ivChimeCosmic;
    @BindView(R.id.ivChimeDefault)
    ImageView ivChimeDefault;
    @BindView(R.id.ivChimeDownload)
    ImageView ivChimeDownload;
    @BindView(R.id.ivChimePlaytime)
    ImageView ivChimePlaytime;
    @BindView(R.id.tvDownload)
    TextView tvDownload;
    @BindView(R.id.tvRingtoneNameOne)
    TextView tvRingtoneNameOne;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private IChimeRingtonePresenter presenter;
    private String deviceId;
    /**
     * Null until the presenter reports a downloadable ringtone. The serviceOne row click and the
     * download click read it.
     */
    private ChimeRingtoneResult ringtoneResult;
    /**
     * Holds a type from 1 to 5. It stays 0 until the index loads, and at 0 refreshTypeIcons hides
     * every check icon.
     */
    private int selectedRingtone;

    /**
     * Each ringtone row sends its own type number to setRingtone. Default is 1, cosmic 2, bird
     * song 3, playtime 4 and downloaded 5. The outcome comes back in showSetRingtoneResult with
     * that same type.
     */
    @OnClick({R.id.containerServiceOne, R.id.tvDownload, R.id.ivLeft, R.id.containerRingDefault, R.id.containerCosmic, R.id.containerBirdSong, R.id.containerPlaytime})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.containerBirdSong:
                if (presenter != null) {
                    showLoading();
                    presenter.setRingtone(deviceId, 3);
                }
                break;
            case R.id.containerCosmic:
                if (presenter != null) {
                    showLoading();
                    presenter.setRingtone(deviceId, 2);
                }
                break;
            case R.id.containerPlaytime:
                if (presenter != null) {
                    showLoading();
                    presenter.setRingtone(deviceId, 4);
                }
                break;
            case R.id.containerRingDefault:
                if (presenter != null) {
                    showLoading();
                    presenter.setRingtone(deviceId, 1);
                }
                break;
            // The downloaded ringtone can be chosen only while its status is "2". No loading
            // indicator is shown for this case.
            case R.id.containerServiceOne:
                if (this.ringtoneResult != null && "2".equalsIgnoreCase(this.ringtoneResult.getStatus())) { // downloaded
                    if (presenter != null) {
                        presenter.setRingtone(deviceId, 5);
                    }
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
            // The stored ringtone's md5 and extension identify the download. The reply arrives in
            // showDownloadResult.
            case R.id.tvDownload:
                showLoading();
                presenter.downloadRingtone(deviceId, ringtoneResult.getMd5(), ringtoneResult.getExt());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_ringtone);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling is stopped before the presenter is destroyed.
        if (presenter != null) {
            presenter.stopLastRingPolling();
            presenter.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * The extra key must match the one initData reads.
     */
    public static void launch(Context context, String deviceId) {
        Intent intent = new Intent(context, ChimeRingtoneActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    private void initData() {
        // Without a launch intent the activity finishes and presenter stays null, which is why the
        // click and load paths check presenter first.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        presenter = new ChimeRingtonePresenterImpl(this);
    }

    private void initView() {
        tvTitle.setText(R.string.chime_ringtone);
    }

    /**
     * Running this on every resume means coming back to the screen refreshes the ringtone, the
     * index and the polling.
     */
    private void loadData() {
        showLoading();
        if (presenter != null) {
            presenter.getDeviceLastRing(deviceId);
            presenter.pollLastRing(deviceId);
            presenter.loadRingtoneIndex(deviceId);
        }
    }

    /**
     * At most one check icon is visible. For example, selectedRingtone 3 shows only
     * ivChimeBirdSong, and a value outside 1 to 5 shows none.
     */
    private void refreshTypeIcons() {
        ivChimeDefault.setVisibility(this.selectedRingtone == 1 ? View.VISIBLE : View.GONE);
        ivChimeCosmic.setVisibility(this.selectedRingtone == 2 ? View.VISIBLE : View.GONE);
        ivChimeBirdSong.setVisibility(this.selectedRingtone == 3 ? View.VISIBLE : View.GONE);
        ivChimePlaytime.setVisibility(this.selectedRingtone == 4 ? View.VISIBLE : View.GONE);
        ivChimeDownload.setVisibility(this.selectedRingtone == 5 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showChimeRingtone(ChimeRingtoneResult result) {
        if (isDestroyed()) {
            return;
        }

        hideLoading();
        showRingtoneResult2(result);
    }

    /**
     * Both showChimeRingtone and showRingtoneResult use this. Status "0" offers download, "1"
     * shows a disabled downloading label, "2" hides the button, and "3" offers retry. An unlisted
     * status such as "4" only gets the visibility line before the branches, so the button stays
     * visible with its previous text. An empty status updates the name but leaves the button
     * untouched.
     */
    private void showRingtoneResult2(ChimeRingtoneResult result) {
        if (result != null) {
            ringtoneResult = result;
            containerServiceOne.setVisibility(View.VISIBLE);
            tvRingtoneNameOne.setText(result.getName());
            if (!TextUtils.isEmpty(result.getStatus())) {
                tvDownload.setVisibility(result.getStatus().equalsIgnoreCase("2")
                        ? View.GONE : View.VISIBLE);
                if (result.getStatus().equalsIgnoreCase("0")) { // not downloaded
                    tvDownload.setVisibility(View.VISIBLE);
                    tvDownload.setText(getString(R.string.download_upper));
                    tvDownload.setTextColor(getResources().getColor(R.color.theme_blue));
                    tvDownload.setEnabled(true);
                } else if (result.getStatus().equalsIgnoreCase("1")) { // downloading
                    tvDownload.setVisibility(View.VISIBLE);
                    tvDownload.setText(getString(R.string.downloading_upper));
                    tvDownload.setTextColor(getResources().getColor(R.color.theme_blue));
                    tvDownload.setEnabled(false);
                } else if (result.getStatus().equalsIgnoreCase("2")) { // downloaded
                    tvDownload.setVisibility(View.GONE);
                    tvDownload.setText("");
                    tvDownload.setEnabled(false);
                } else if (result.getStatus().equalsIgnoreCase("3")) { // error
                    tvDownload.setVisibility(View.VISIBLE);
                    tvDownload.setText(getString(R.string.retry_upper));
                    tvDownload.setEnabled(true);
                    tvDownload.setTextColor(getResources().getColor(R.color.dorbevo_text_assistant23));
                }
            }
        } else {
            // With no result, the downloadable row is hidden and the last-ring poll is stopped.
            presenter.stopLastRingPolling();
            containerServiceOne.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDownloadResult(String result) {
        if (isDestroyed()) {
            return;
        }

        // On success the label switches to downloading and pollLastRing is called again after 3000
        // ms. Loading is not hidden here in that case.
        if (result.equalsIgnoreCase("SUCCESS")) {
            tvDownload.setText(getString(R.string.downloading_upper));
            // The delayed task checks isDestroyed again, because the activity can close during the
            // three seconds.
            Util.delayTask(3000, new Util.OnDelayTaskFinishListener() {
                @Override
                public void onFinish() {
                    if (isDestroyed()) {
                        return;
                    }
                    if (presenter != null) {
                        presenter.pollLastRing(deviceId);
                    }
                }
            });
        } else {
            hideLoading();
            ToastUtil.showToast(this, getString(R.string.dorbevo_fail));
        }
    }

    @Override
    public void showSetRingtoneResult(String result, int type) {
        if (isDestroyed()) {
            return;
        }

        hideLoading();
        // The selection changes only on success, to the type that was requested.
        if (result.equalsIgnoreCase("SUCCESS")) {
            this.selectedRingtone = type;
            refreshTypeIcons();
        } else {
            ToastUtil.showToast(this, getString(R.string.dorbevo_fail));
        }
    }

    /**
     * This callback does not hide loading, so loading set by loadData is cleared by the ringtone
     * or message callbacks.
     */
    @Override
    public void showRingtoneIndex(int type) {
        if (isDestroyed()) {
            return;
        }

        this.selectedRingtone = type;
        refreshTypeIcons();
    }

    @Override
    public void showRingtoneMessage(String content) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        ErrorHandleUtil.toastRequestError(this, content);
    }

    @Override
    public void showRingtoneResult(ChimeRingtoneResult result) {
        if (isDestroyed()) {
            return;
        }

        hideLoading();
        showRingtoneResult2(result);
    }

    /**
     * A failed index load leaves the selection and icons as they were.
     */
    @Override
    public void onRingtoneIndexFailed() {
        if (isDestroyed()) {
            return;
        }
    }
}
