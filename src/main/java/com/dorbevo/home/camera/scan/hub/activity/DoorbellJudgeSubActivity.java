/*
 * Runs the screen that checks whether a doorbell or camera sub-device has joined the gateway given
 * by deviceId, and offers a feedback path when the device light does not turn white. onCreate
 * reads the launch extras into fields, creates the presenter, sets the titles and builds a scan
 * animation; each finished animation loop restarts the presenter's bind progress. The Next button
 * asks the presenter for either the gateway child list or a child check, and the answers come back
 * through the view callbacks, which open the naming or testing screen or show an error dialog. The
 * white-light link opens a NotTurnWhiteDialogFragment. DoorbellIEvent events, received on the main
 * thread, drive photo picking, picture upload (copy, upload, then record the URL in
 * uploadedPictures) and feedback submission.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dylanc.longan.TextViewKt;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.common.utils.tool.PatternMatchUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.ActivityStack;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.DorbevoFeedbackOption;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.eventBus.DoorbellIEvent;
import com.dorbevo.home.camera.device.activity.InputWiFiPsdActivity;
import com.dorbevo.home.camera.hub.activity.GatewayNameActivity;
import com.dorbevo.home.camera.scan.hub.fragment.NotTurnWhiteDialogFragment;
import com.dorbevo.home.camera.scan.hub.presenter.DoorbellJudgeSubPresenterImpl;
import com.dorbevo.home.camera.scan.hub.presenter.IDoorbellJudgeSubPresenter;
import com.dorbevo.home.camera.scan.hub.view.IDoorbellJugdeSubView;
import com.dorbevo.home.camera.setting.ipc.activity.CustomNameActivity;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.common.cache.GatewayDeviceScanCache;
import com.dorbevo.home.common.cache.UserCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.ConstantValue;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.widget.ScanDoorbellJugdeAnimView;
import com.dorbevo.home.widget.adapter.MediaAddAdapter;
import com.dorbevo.network.base.bean.entity.BellDeviceBindResult;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the view interface so the presenter can report back. Every callback returns at once
 * when the activity is already destroyed, so late results never touch dismissed views.
 */
public class DoorbellJudgeSubActivity extends BaseActivity implements IDoorbellJugdeSubView {
    // UI Constants
    private static final int DIALOG_DISMISS_DELAY = 2000;
    
    // ActivityResult Request Codes
    private static final int REQUEST_CODE_CAMERA = 1;
    /**
     * onActivityResult also treats request code 2 the same way as this gallery code.
     */
    private static final int REQUEST_CODE_GALLERY = 3;
    /**
     * Used when the contact editor is opened for an event of type 0; the result is read in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CONTACT_INFO = 5;

    // Intent Extra Keys
    private static final String INTENT_KEY_SSID = "INTENT_KEY_SSID";
    /**
     * These extra keys are written by start and read back by loadIntentExtras.
     */
    private static final String INTENT_KEY_PSD = "INTENT_KEY_PSD";
    private static final String INTENT_KEY_DEVICE_ID = "INTENT_KEY_DEVICE_ID";
    private static final String INTENT_KEY_BELL_CONNECT_MODE = "INTENT_KEY_BELL_CONNECT_MODE";
    private static final String INTENT_KEY_PARAM_1 = "INTENT_KEY_PARAM_1";
    /**
     * Also reused as the Bundle key that hands connectParam, not ipcModel, to the not-turn-white
     * fragment.
     */
    private static final String INTENT_KEY_IPC_MODEL = "IPC_MODEL";

    // UI Elements
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvStep1)
    TextView tvStep1;
    @BindView(R.id.tvStep2)
    TextView tvStep2;
    @BindView(R.id.tvGifInfo)
    TextView tvGifInfo;
    @BindView(R.id.scan_device_container)
    LinearLayout scanDeviceContainer;
    /**
     * Not bound by ButterKnife; setupScanAnim creates it in code and replaces it on each call.
     */
    ScanDoorbellJugdeAnimView scanAnimView;

    // Member Variables
    private boolean isIpc500;
    /**
     * Gateway id used to read GatewayDeviceCache and GatewayDeviceScanCache and passed on to every
     * next screen.
     */
    private String deviceId;
    private String ssid;
    private String password;
    private String ipcModel;
    private String bellConnectMode;
    private String photoPath;
    /**
     * Comes from INTENT_KEY_PARAM_1. It decides isIpc500, the scan mode and the type comparison in
     * isSameDeviceType.
     */
    private String connectParam;
    private IDoorbellJudgeSubPresenter presenter;
    private AlertDialog errorDialog;
    private AlertDialog tipDialog;
    private AlertDialog feedbackDialog;
    private GatewayDevice gatewayDevice;

    /**
     * Local paths of the photos shown in the feedback fragment; addPhoto keeps the list free of
     * duplicates.
     */
    private List photoPaths;
    /**
     * Known children of the gateway, first copied from the scan cache and then extended with the
     * matched new device before being written back to that cache.
     */
    private List childDevices;
    /**
     * Maps a local picture path to the attachment URL returned by the upload; buildPictureParam
     * joins the values and showNotTurnWhiteDialog clears the map.
     */
    private Map uploadedPictures;
    private NotTurnWhiteDialogFragment notTurnWhiteFragment;

    /**
     * -1 means no feedback type has been chosen, and handleFeedbackEvent refuses to submit in that
     * case.
     */
    private int feedbackTypeId = -1;

    /**
     * Sent unchanged as the product type with every feedback post.
     */
    private int productType = 1;

    /**
     * Bound to the looper of the thread that builds the activity; it is used only to auto-dismiss
     * the tip dialog.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Posted by showTipDialog to close the tip after DIALOG_DISMISS_DELAY; it does nothing once
     * the activity is destroyed.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDestroyed()) {
                return;
            }
            dismissTipDialog();
        }
    };

    /**
     * Handles the add-photo dialog: onOkClick takes a photo with the camera and onCancelClick
     * opens the system document picker.
     */
    private DialogUtils.OnClickConfirmButtonListener photoPickerListener = new DialogUtils.OnClickConfirmButtonListener() {
        @Override
        public void onOkClick() {
            // Without camera permission it only requests it and returns, so the user has to choose
            // again after granting.
            if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, ConstantValue.cameraPermission)) {
                requestPermissionsIfNeeded(ConstantValue.cameraPermission);
                return;
            }
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The target file is named after the current time in milliseconds plus ".JPG" and sits
            // in the region's photo folder.
            String pathDir = FileUtils.getPhotoDir(BaseApplication.mCtx, savedRegion);
            File captureFile = new File(pathDir, System.currentTimeMillis() + ".JPG");
            // The path is kept in a field because the camera result carries no path;
            // onActivityResult uploads photoPath.
            photoPath = captureFile.getAbsolutePath();
            // toUri returns a FileProvider content URI on Android N and later and a file URI
            // before that.
            i.putExtra(MediaStore.EXTRA_OUTPUT, toUri(photoPath));
            startActivityForResult(i, REQUEST_CODE_CAMERA);
        }

        @Override
        public void onCancelClick() {
            // Asks for one local image through ACTION_OPEN_DOCUMENT; the result comes back under
            // REQUEST_CODE_GALLERY.
            Intent i = new Intent();
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            i.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            i.setAction(Intent.ACTION_OPEN_DOCUMENT);
            startActivityForResult(i, REQUEST_CODE_GALLERY);
        }
    };

    /**
     * Only the lists are created here; uploadedPictures is created later in initIntentData.
     */
    public DoorbellJudgeSubActivity() {
        photoPaths = new ArrayList(6);
        childDevices = new ArrayList();
    }

    /**
     * Check if the bind device type matches the device type being added
     * @param bindDevice the device to check
     * @return true if device types match
     */
    private boolean isSameDeviceType(BindDevice bindDevice) {
        // Two types match when both are or both are not the IPC500 cam/A kind. For example, a
        // child of that kind and a connectParam of IPC500_CAM give true == true.
        return DorbevoDeviceHelper.isIpc500CamOrAType(bindDevice.getType())
                == DorbevoDeviceHelper.isIpc500CamOrAType(connectParam);
    }

    /**
     * Helper method to update title and info text views based on device type
     */
    private void refreshTitleTexts() {
        // isIpc500 is set in loadIntentExtras, so this must run after the extras are loaded.
        if (isIpc500) {
            tvTitle.setText(R.string.add_camera);
            tvInfo.setText(R.string.hub_judge_info);
            tvStep1.setText(R.string.hub_judge_info1);
            tvStep2.setText(R.string.hub_judge_info2);
            tvGifInfo.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(R.string.add_doorbell);
            tvInfo.setText(R.string.doorbell_jugde_info);
            tvStep1.setText(R.string.doorbell_jugde_info1);
            tvStep2.setText(R.string.doorbell_jugde_info2);
            tvGifInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Initialize scan animation view with specified scan mode
     * @param scanMode animation mode for gateway scanning
     */
    private void setupScanAnim(int scanMode) {
        // An old view first stops its scan and drops its listener so its completion can no longer
        // restart the bind progress.
        if (scanAnimView == null) {
            scanAnimView = new ScanDoorbellJugdeAnimView(getApplicationContext(), scanMode);
        } else {
            scanAnimView.closeScan();
            scanAnimView.setGatewayAnimationListener(null);
            scanAnimView = new ScanDoorbellJugdeAnimView(getApplicationContext(), scanMode);
        }

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Mode 1 (IPC500 cam/A) gets no top margin and any other mode gets 30dp. Both get a bottom
        // margin of 10% of the screen height, for example 200px on a 2000px-tall screen.
        if (scanMode == 1) {
            params.setMargins(0, 0, 0, (int) (DisplayUtil.screenHeight * 0.1));
        } else {
            params.setMargins(0, DisplayUtil.dpToPx(this, 30.0F), 0, (int) (DisplayUtil.screenHeight * 0.1));
        }

        scanAnimView.setLayoutParams(params);
        // Uses the same cam/A test as refreshTitleTexts, so the two visibility settings agree.
        tvGifInfo.setVisibility(scanMode == 1 ? View.VISIBLE : View.GONE);
        // Emptying the container first keeps only the current animation view in it.
        scanDeviceContainer.removeAllViews();
        scanDeviceContainer.addView(scanAnimView);

        // On completion the bind progress is stopped and then started again; this order is kept
        // here and in startScan.
        scanAnimView.setGatewayAnimationListener(new ScanDoorbellJugdeAnimView.GatewayAnimationListener() {
            @Override
            public void onAnimationCompleted(int scanType) {
                if (presenter != null) {
                    presenter.stopBindProgress();
                    presenter.startBindProgress();
                }
            }
        });
        // startScan calls presenter.stopBindProgress without a null check, so the presenter must
        // exist before this runs, as it does in both onCreate and onNewIntent.
        startScan();
    }

    /**
     * Initialize intent data from launching activity
     * @return true if initialization successful, false otherwise
     */
    private boolean initIntentData() {
        // With no launch intent the screen finishes and returns false so that onCreate skips
        // initView.
        if (getLaunchIntent() == null) {
            finish();
            return false;
        }
        uploadedPictures = new HashMap(16);
        uploadedPictures.clear();
        loadIntentExtras();
        // The presenter is given this activity as its view, so every later result arrives through
        // the overridden callbacks.
        presenter = new DoorbellJudgeSubPresenterImpl(this);
        return true;
    }

    /**
     * Load extras from intent
     */
    private void loadIntentExtras() {
        ssid = (String) getLaunchIntent().getStringExtra(INTENT_KEY_SSID);
        password = (String) getLaunchIntent().getStringExtra(INTENT_KEY_PSD);
        deviceId = (String) getLaunchIntent().getStringExtra(INTENT_KEY_DEVICE_ID);
        ipcModel = (String) getLaunchIntent().getStringExtra(INTENT_KEY_IPC_MODEL);
        bellConnectMode = (String) getLaunchIntent().getStringExtra(INTENT_KEY_BELL_CONNECT_MODE);
        connectParam = (String) getLaunchIntent().getStringExtra(INTENT_KEY_PARAM_1);
        // May be null when the cache has no entry; onNextStep then falls back to
        // requestDeviceInfo.
        gatewayDevice = (GatewayDevice) GatewayDeviceCache.getInstance().get(deviceId);
        // Compares case-insensitively against both types; a null connectParam yields false.
        isIpc500 = IpcType.IPC500_CAM.getType().equalsIgnoreCase(connectParam) || IpcType.IPC500A.getType().equalsIgnoreCase(connectParam);
    }

    /**
     * Check if the given path is a picture file
     * @param path the file path to check
     * @return true if the path is a picture file
     */
    private boolean isPictureFile(String path) {
        // Matches an extension anywhere in the path, in all-lower or all-upper case. For example,
        // "/p/a.JPG" matches through "JPG", while an empty or null path returns false.
        String[] exts = {"jpg", "jpeg", "png"};

        for (int i = 0; i < exts.length; i++) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            if (path.contains(exts[i]) || path.contains(exts[i].toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    private void startScan() {
        // Stopping first means repeated calls never leave two bind progresses running.
        presenter.stopBindProgress();
        scanAnimView.startScanLoop();

        // IPC500 cam/A starts the bind progress right after the scan loop starts instead of
        // waiting for the animation.
        if (IpcType.IPC500_CAM.getType().equalsIgnoreCase(connectParam)
                || IpcType.IPC500A.getType().equalsIgnoreCase(connectParam)) {
            if (presenter != null) {
                presenter.startBindProgress();
            }
        }
    }

    /**
     * failureType 0 picks the check-failed message and 1 picks the compatibility message, each in
     * a camera or doorbell wording. onConfirm4 closes this screen and onCancel3 goes home with an
     * add-device refresh.
     */
    private void showConnectionErrorDialog(boolean isIpc500, int failureType) {
        String errorTitle = getString(R.string.connection_error);
        String errorMessage = failureType == 0
                ? getString(isIpc500 ? R.string.super_cam_check_sub_error_tip : R.string.doorbell_check_sub_tip)
                : getString(isIpc500 ? R.string.super_cam_check_sub_compatible_tip : R.string.doorbell_check_sub_error_tip);
        // Any earlier error dialog is closed, so only one is held in errorDialog.
        dismissErrorDialog();
        errorDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(this, errorTitle, errorMessage, R.string.dorbevo_cancel, R.string.add_camera_try_again, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                finish();
            }

            @Override
            public void onCancel3() {
                HomeActivity.startHomeWithRefresh(DoorbellJudgeSubActivity.this, "TYPE_ADD_DEVICE");
            }
        });
    }

    /**
     * Posts nothing until the user confirms. On confirmation it shows loading and sends the type,
     * product, email, message and the comma-joined picture URLs.
     */
    private void submitFeedback(String email, String feedbackMsg) {
        dismissFeedbackDialog();
        feedbackDialog = DialogUtils.createDefaultConfirmDialog(this, R.string.feedback_confirm_feedback, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onOkClick() {
                showLoading();
                presenter.postFeedback(feedbackTypeId, productType, email, feedbackMsg, buildPictureParam(uploadedPictures));
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Clearing the uploaded URLs makes each newly opened feedback dialog start with no
     * attachments.
     */
    private void showNotTurnWhiteDialog() {
        if (uploadedPictures != null) {
            uploadedPictures.clear();
        }
        notTurnWhiteFragment = new NotTurnWhiteDialogFragment();
        Bundle bundle = new Bundle();
        // Stays empty when there is no user or no nickname, and that empty value goes into the
        // contact-us URL.
        String contactInfo = new String();
        if (UserCache.getInstance().getUser() != null && !TextUtils.isEmpty(UserCache.getInstance().getUser().getNickname())) {
            contactInfo = UserCache.getInstance().getUser().getNickname();
        }
        bundle.putString("INTENT_KEY_URL", CommonUtil.buildContactUsUrl(BaseApplication.mCtx,contactInfo, savedRegion, 0, CommonUtil.addDeviceKey));
        bundle.putString(INTENT_KEY_IPC_MODEL, connectParam);
        notTurnWhiteFragment.setArguments(bundle);
        notTurnWhiteFragment.show(getSupportFragmentManager(), "not_turn_white");
    }

    private void showTipDialog(String tip) {
        // Removing the pending callback before posting a new one restarts the two-second timer for
        // each new tip.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, DIALOG_DISMISS_DELAY);

        dismissTipDialog();

        // The status bar takes the toast background colour while the tip shows, and onDismiss
        // restores the home background colour.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.dorbevo_toast_bg)
                .init();
        tipDialog = DialogNewStyleUtil.showToastDialog(this, tip, new DialogNewStyleUtil.OnShowDismissListener() {
            @Override
            public void onDismiss() {
                ImmersionBar.with(DoorbellJudgeSubActivity.this)
                        .statusBarDarkFont(false)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.dorbevo_home_backgroud)
                        .init();
            }

            @Override
            public void onShow() {
                hideLoading();
            }
        });
    }

    /**
     * Start this activity
     */
    public static void start(Context context, String deviceId, String ssid, String password,
                             String ipcModel, String bellConnectMode, String cptiParam) {
        // cptiParam is stored under INTENT_KEY_PARAM_1 and is read back as connectParam.
        Intent intent = new Intent(context, DoorbellJudgeSubActivity.class);
        intent.putExtra(DoorbellJudgeSubActivity.INTENT_KEY_DEVICE_ID, deviceId);
        intent.putExtra(DoorbellJudgeSubActivity.INTENT_KEY_SSID, ssid);
        intent.putExtra(DoorbellJudgeSubActivity.INTENT_KEY_PSD, password);
        intent.putExtra(DoorbellJudgeSubActivity.INTENT_KEY_IPC_MODEL, ipcModel);
        intent.putExtra(DoorbellJudgeSubActivity.INTENT_KEY_BELL_CONNECT_MODE, bellConnectMode);
        intent.putExtra(DoorbellJudgeSubActivity.INTENT_KEY_PARAM_1, cptiParam);
        context.startActivity(intent);
    }

    /**
     * Rejects non-picture paths with a toast. After a 500 ms delay it shows loading and uploads
     * unless the screen is destroyed, and the answer arrives in showPictureUploadResult.
     */
    private void uploadPicture(final String imgPath) {
        DorbevoLog.debugCaller("-->> debug DoorbellJudgeSubActivity upLoadPicture isPicture=" + isPictureFile(imgPath));
        if (!isPictureFile(imgPath)) {
            ToastUtil.showToast(this, R.string.feedback_picture_type_error);
            return;
        }

        if (!TextUtils.isEmpty(imgPath) && presenter != null) {
            Util.delayTask(500, new Util.OnDelayTaskFinishListener() {
                @Override
                public void onFinish() {
                    if (isDestroyed()) {
                        return;
                    }
                    showLoading();
                    presenter.uploadFeedbackPicture(savedUserId, savedRegion, imgPath);
                }
            });
        }
    }

    private void initView() {
        // The minimum height is the larger of 1573px and the screen height minus 60dp and the
        // status bar. For example, 2400 - 180 - 80 = 2140px.
        int minHeight = Math.max(1573, DisplayUtil.screenHeight - DisplayUtil.dpToPx(BaseApplication.mCtx, 60.0F) - DisplayUtil.getStatusBarHeight(BaseApplication.mCtx));
        container.setMinimumHeight(minHeight);
        TextView tvWhite = findViewById(R.id.btnWhite);
        TextViewKt.addUnderline(tvWhite);
        refreshTitleTexts();
        // Mode 1 for IPC500 cam/A and 0 for everything else, matching refreshTitleTexts.
        setupScanAnim(IpcType.IPC500_CAM.getType().equalsIgnoreCase(connectParam) || IpcType.IPC500A.getType().equalsIgnoreCase(connectParam) ? 1 : 0);
    }

    /**
     * Called only after a successful upload. A path already in photoPaths, or a missing fragment,
     * adds nothing, and the fragment's add button is hidden once at least one photo exists.
     */
    private void addPhoto(String imgPath) {
        DorbevoLog.debugCaller("-->> debug DoorbellJudgeSubActivity addPhotoAndVideo isPicture=" + isPictureFile(imgPath));
        if (!isPictureFile(imgPath)) {
            ToastUtil.showToast(this, R.string.feedback_picture_type_error);
            return;
        }
        if (!TextUtils.isEmpty(imgPath) && !photoPaths.contains(imgPath) && notTurnWhiteFragment != null) {
            MediaAddAdapter.MediaInfo mediaInfo = MediaAddAdapter.buildMediaInfo();
            mediaInfo.setPath(imgPath);
            notTurnWhiteFragment.setMediaAdapterData(mediaInfo);
            photoPaths.add(imgPath);
        }
        if (photoPaths.size() > 0 && notTurnWhiteFragment != null
                && notTurnWhiteFragment.getPhotoAddVisible() == View.VISIBLE) {
            notTurnWhiteFragment.setPhotoAddVisible(View.GONE);
        }
    }

    private void showPhotoChooser() {
        // Without storage permission it only requests it and returns; the chooser dialog needs
        // another tap.
        if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, CommonUtil.getStoragePermissions())) {
            requestPermissionsIfNeeded(CommonUtil.getStoragePermissions());
            return;
        }
        DialogUtils.createConfirmWithSubmessageDialogFromResource(this, R.string.feedback_add_photo_title, R.string.feedback_add_photo_content, R.string.album, R.string.add_media_by_camera, photoPickerListener);
    }

    /**
     * On Android N and later the URI comes from FileProvider with the authority
     * "<package>.fileProvider". A missing file is only logged, and any exception is logged and
     * null is returned.
     */
    private Uri toUri(String tmpfilePath) {
        Uri uri = null;
        try {
            DorbevoLog.debugCaller("-->> debug DoorbellJudgeSubActivity test change portrait 6 path=" + tmpfilePath);
            File file = new File(tmpfilePath);
            if (!file.exists()) {
                DorbevoLog.debugCaller("-->> debug DoorbellJudgeSubActivity test change portrait 7 tmpfile not exist");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
                DorbevoLog.debugCaller("-->> debug DoorbellJudgeSubActivity test change portrait 8 uri=" + (uri != null ? uri.getPath() : ""));
            } else {
                uri = Uri.fromFile(new File(tmpfilePath));
                DorbevoLog.debugCaller("-->> debug DoorbellJudgeSubActivity test change portrait 9 uri=" + (uri != null ? uri.getPath() : ""));
            }
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
        return uri;
    }

    /**
     * Drops the path from both the shown list and the uploaded URLs, and shows the add button
     * again when no photo is left.
     */
    private void removePhoto(String path) {
        if (!TextUtils.isEmpty(path) && photoPaths.contains(path)) {
            photoPaths.remove(path);
        }
        if (!TextUtils.isEmpty(path) && notTurnWhiteFragment != null && uploadedPictures.containsKey(path)) {
            uploadedPictures.remove(path);
        }
        if (photoPaths.size() == 0 && notTurnWhiteFragment.getPhotoAddVisible() == View.GONE) {
            notTurnWhiteFragment.setPhotoAddVisible(View.VISIBLE);
        }
    }

    /**
     * Asks the presenter to check the children of this gateway; the outcome arrives through the
     * view callbacks.
     */
    private void requestDeviceInfo() {
        if (presenter != null) {
            presenter.checkChildDevice(deviceId);
        }
    }

    /**
     * Checks run in order: empty email, email format, then type. The first failure shows its
     * toast, and only full success opens the confirm dialog. The type id is stored in
     * feedbackTypeId before any check.
     */
    private void handleFeedbackEvent(DoorbellIEvent busEvent) {
        String email = busEvent.getEmail();
        feedbackTypeId = busEvent.getFeedbackTypeId();
        String feedbackMsg = busEvent.getFeedbackMsg();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(this, R.string.feedback_input_contact_info);
        } else if (!PatternMatchUtil.isEmail(email)) {
            ToastUtil.showToast(this, R.string.feedback_tip_email);
        } else if (feedbackTypeId == -1) {
            ToastUtil.showToast(this, R.string.feedback_type_and_product_error);
        } else {
            submitFeedback(email, feedbackMsg);
        }
    }

    /**
     * Loads the gateway's child list using the region, user and gateway id kept by the base
     * activity.
     */
    private void requestDoorbellCheck() {
        if (presenter != null) {
            presenter.loadGatewayChildList(savedRegion, savedUserId, deviceId);
        }
    }

    /**
     * IPC500-or-V2 gateways go through the child list. Any other gateway, or one missing from the
     * cache, uses checkChildDevice.
     */
    private void onNextStep() {
        if (gatewayDevice != null && DorbevoDeviceHelper.isIpc500OrV2Type(gatewayDevice.getType())) {
            requestDoorbellCheck();
        } else {
            requestDeviceInfo();
        }
    }

    /**
     * Joins the non-empty URL values with commas in the map's iteration order. For example, two
     * entries "u1" and "u2" give "u1,u2", and an empty map gives "". An exception is printed and
     * whatever was built so far is returned.
     */
    private String buildPictureParam(Map uploadedPictures) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            Iterator iterator = uploadedPictures.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entryItem = (Map.Entry)iterator.next();
                if (entryItem == null) {
                    continue;
                }

                if (TextUtils.isEmpty((String)entryItem.getValue())) {
                    continue;
                }
                stringBuilder.append((String)entryItem.getValue());
                if (iterator.hasNext()) {
                    stringBuilder.append(",");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DorbevoLog.debugCaller("-->> debug DoorbellJudgeSubActivity getUploadPictureParam uploadPictureParamSb=" + stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * Each dismiss helper clears its field, so calling it again, as onDestroy does, is a no-op.
     */
    private void dismissErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    private void dismissFeedbackDialog() {
        if (feedbackDialog != null) {
            feedbackDialog.dismiss();
            feedbackDialog = null;
        }
    }

    private void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    @Override
    public void showBindError(String errorMsg) {
        if (isDestroyed()) {
            return;
        }

        ToastUtil.showToast(this, R.string.dorbevo_fail);
    }

    @Override
    public void showBindProgress(int progress) {
        if (isDestroyed()) {
            return;
        }

        if (progress == 1) {
            tvGifInfo.setText(R.string.scan_cam_pro_judge_info_one);
        } else if (progress == 2) {
            tvGifInfo.setText(R.string.scan_cam_pro_judge_info_two);
        } else if (progress == 3) {
            tvGifInfo.setText(R.string.scan_cam_pro_judge_info_three);
        }
    }

    @Override
    public void showPictureCopyResult(String code, String path) {
        if (isDestroyed()) {
            return;
        }

        if ("SUCCESS".equalsIgnoreCase(code)) {
            uploadPicture(path);
        }
    }

    @Override
    public void showBindResult(BellDeviceBindResult bellDeviceBindResult) {
        if (isDestroyed()) {
            return;
        }

        if (bellDeviceBindResult != null && bellDeviceBindResult.getType() == 3) {
            if (notTurnWhiteFragment != null) {
                notTurnWhiteFragment.dismiss();
            }
            DoorbellTestingActivity.start(DoorbellJudgeSubActivity.this, bellDeviceBindResult.getUuid(), deviceId, ssid, password, ipcModel, bellConnectMode, GatewayNameActivity.MODE_SUB_DEVICE);
        } else {
            DorbevoLog.debugCaller("-->> debug DoorbellJudgeSubActivity CheckChildFinish result.getType() "
                    + (bellDeviceBindResult != null ? String.valueOf(bellDeviceBindResult.getType()) : "null"));
            showCheckFailure(0);
        }
    }

    @Override
    public void showMessage(String msg) {
        if (isDestroyed()) {
            return;
        }

        if (msg.equals("SUCCESS")) {
            if (notTurnWhiteFragment != null) {
                notTurnWhiteFragment.showFeedbackSuccess();
            }
            showToast(getString(R.string.feedback_send_success));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showFeedbackOptionError(String msg) {
        if (isDestroyed()) {
            return;
        }

        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(this, msg);
        }
    }

    @Override
    public void showPictureUploadResult(String code, String imgPath, String attchUrl) {
        if (isDestroyed()) {
            return;
        }

        hideLoading();
        if ("SUCCESS".equalsIgnoreCase(code)) {
            addPhoto(imgPath);
            uploadedPictures.put(imgPath, attchUrl);
        } else {
            ToastUtil.showToast(this, R.string.feedback_upload_image_fail);
        }
    }

    @Override
    public void showChildDeviceList(String code, List deviceList) {
        if (isDestroyed()) {
            return;
        }

        GatewayDevice gatewayDeviceCache = GatewayDeviceScanCache.getInstance().getDevice(deviceId);
        // The list is rebuilt on each call, so repeated results do not pile up children.
        childDevices.clear();
        if (gatewayDeviceCache != null && gatewayDeviceCache.getChild() != null) {
            childDevices.addAll(gatewayDeviceCache.getChild());
        }

        if ("SUCCESS".equalsIgnoreCase(code)) {
            // A null list is treated as an empty one.
            List usableList = deviceList == null ? new ArrayList() : deviceList;

            List filteredDevices = new ArrayList();
            filteredDevices.addAll(DorbevoDeviceHelper.filterNewDevices(childDevices, usableList));

            // No new device at all means the sub-device has not joined, so failure 0 is shown.
            if (CollectionUtil.safeFor(filteredDevices).size() == 0) {
                showCheckFailure(0);
                return;
            }

            boolean isAllIpc500CamA = true;
            for (Iterator iterator = filteredDevices.iterator(); iterator.hasNext(); ) {
                BindDevice bindDevice = (BindDevice) iterator.next();

                if (bindDevice == null) {
                    continue;
                }

                if (TextUtils.isEmpty(bindDevice.getType())) {
                    continue;
                }

                if (!isSameDeviceType(bindDevice)) {
                    continue;
                }

                isAllIpc500CamA = false;
                childDevices.add(bindDevice);
                // Creates a scan-cache entry keyed by the gateway id when none exists yet.
                if (gatewayDeviceCache == null) {
                    gatewayDeviceCache = new GatewayDevice();
                    gatewayDeviceCache.setUuid(deviceId);
                }
                gatewayDeviceCache.setChild(childDevices);
                DorbevoDeviceHelper.updateGatewayScanCache(gatewayDeviceCache);
                presenter.stopBindProgress();
                // IPC500 flows continue to gateway naming; other flows continue to doorbell
                // testing. Both pass the sub-device mode.
                if (isIpc500) {
                    GatewayNameActivity.launch(this, bindDevice.getUuid(), deviceId, ssid, password, ipcModel, bellConnectMode, GatewayNameActivity.MODE_SUB_DEVICE);
                } else {
                    DoorbellTestingActivity.start(DoorbellJudgeSubActivity.this, bindDevice.getUuid(), deviceId, ssid, password, ipcModel, bellConnectMode, GatewayNameActivity.MODE_SUB_DEVICE);
                }
                break;
            }

            // Still true when every new device was null, had no type or had the other kind. For
            // example, connectParam IPC500_CAM with only a doorbell-type child leads here.
            if (isAllIpc500CamA) {
                showCheckFailure(1);
                if (presenter != null) {
                    presenter.deleteDevice(((BindDevice) filteredDevices.get(0)).getUuid());
                }
            }
        } else {
            // Any non-success code is turned into a request-error toast.
            ErrorHandleUtil.toastRequestError(this, code);
        }
    }

    /**
     * The camera or doorbell wording is chosen from ipcModel, not from connectParam.
     */
    private void showCheckFailure(int failureType) {
        showConnectionErrorDialog(DorbevoDeviceHelper.isIpc500CamOrAType(ipcModel), failureType);
    }

    @Override
    public void showFeedbackOption(DorbevoFeedbackOption dorbevoFeedbackOption) {

    }

    /**
     * Messages are shown as the tip dialog, which closes itself after two seconds.
     */
    private void showToast(String msg) {
        showTipDialog(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    // photoPath was set just before the camera was launched.
                    uploadPicture(photoPath);
                    break;

                case REQUEST_CODE_CONTACT_INFO:
                    // The contact value is passed to the fragment only when it is a valid email.
                    String contactInfo = data != null ? data.getStringExtra("INTENT_KEY_NICK_NAME") : "";
                    if (!TextUtils.isEmpty(contactInfo) && PatternMatchUtil.isEmail(contactInfo)) {
                        if (notTurnWhiteFragment != null) {
                            notTurnWhiteFragment.setEmail(contactInfo);
                        }
                    }
                    break;

                case 2:
                case REQUEST_CODE_GALLERY:
                    if (data != null && presenter != null) {
                        // From Android Q on, the picked URI and a new .JPG path in the image
                        // folder go to copyPictureToFile; on older versions the URI is resolved to a
                        // file path and uploaded directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File audioFile = new File(FileUtils.getPhotoDir(BaseApplication.mCtx, savedRegion), System.currentTimeMillis() + ".JPG");
                            presenter.copyPictureToFile(data.getData(), audioFile.getAbsolutePath());
                        } else {
                            uploadPicture(FileUtils.getPathFromUri(DoorbellJudgeSubActivity.this, data.getData()));
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Next starts the device check, the white-light link opens the feedback dialog, and the back
     * icon closes the screen.
     */
    @OnClick({
        R.id.ivLeft, R.id.btnWhite, R.id.btnNext
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnNext) {
            onNextStep();
        } else if (id == R.id.btnWhite) {
            showNotTurnWhiteDialog();
        } else if (id == R.id.ivLeft) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_judge_sub);
        // Registering before initIntentData is safe for the early-finish path, because onDestroy
        // unregisters in every case.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        if (!initIntentData()) {
            return;
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        // Teardown closes all three dialogs, stops the bind progress and closes the scan so no
        // callbacks continue after destroy.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        dismissErrorDialog();
        dismissFeedbackDialog();
        dismissTipDialog();
        if (presenter != null) {
            presenter.stopBindProgress();
        }
        if (scanAnimView != null) {
            scanAnimView.closeScan();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoorbellEvent(DoorbellIEvent busEvent) {
        if (busEvent != null && busEvent.getEventType() == 0) {
            CustomNameActivity.startForResult(this, REQUEST_CODE_CONTACT_INFO, 2, getString(R.string.feedback_contact_info), IpcType.IPC300_CAM.getType(), busEvent.getEmail());
        } else if (busEvent != null && busEvent.getEventType() == 1) {
            showPhotoChooser();
        } else if (busEvent != null && busEvent.getEventType() == 2) {
            removePhoto(busEvent.getImgPath());
        } else if (busEvent != null && busEvent.getEventType() == 3) {
            handleFeedbackEvent(busEvent);
        } else if (busEvent != null && busEvent.getEventType() == 4) {
            DoorbellScanSuccessActivity.start(this, deviceId, ssid, password, ipcModel, bellConnectMode);
        }else if (busEvent != null && busEvent.getEventType() == 5) {
            InputWiFiPsdActivity.startForModel(this, IpcType.IPC300_CAM.getType(), "");
            ActivityStack.getInstance().finishDoorbellScanSuccessActivities();
            finish();
        }else if (busEvent != null && busEvent.getEventType() == 6) {
            InputWiFiPsdActivity.startForModel(this, IpcType.IPC300_CAM.getType(), "");
            ActivityStack.getInstance().finishDoorbellScanSuccessActivities();
            finish();
        }else if (busEvent != null && busEvent.getEventType() == 7) {
            GatewayAddActivity.launch(this, ipcModel);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        loadIntentExtras();
        presenter = new DoorbellJudgeSubPresenterImpl(this);
        refreshTitleTexts();
        setupScanAnim(isIpc500 ? 1 : 0);
    }
}
