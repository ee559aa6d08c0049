/*
 * Runs the account screen, which shows the avatar, nickname and two-factor status, and drives
 * logout and avatar replacement. User info is requested through the presenter, and it answers
 * through the IManageAccountView callbacks below, each of which returns early once the activity is
 * destroyed. An avatar change follows one chain of request codes: the popup asks for permissions,
 * then the camera (0x143) or gallery (0x141) supplies an image, then the system crop (0x144) or
 * UCrop (UCrop.REQUEST_CROP) writes it to the avatar path, and finally that file is compressed and
 * uploaded. Logout first tears down device connections, and the loggingOut flag stops a second
 * confirm dialog from opening while one logout is in flight.
 */
package com.dorbevo.home.account.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.data.StringHelper;
import com.dorbevo.common.utils.graphics.BitmapUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.account.presenter.IManageAccountPresenter;
import com.dorbevo.home.account.presenter.ManageAccountPresenterImpl;
import com.dorbevo.home.account.view.IManageAccountView;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.UserCloudUpdateEvent;
import com.dorbevo.home.common.helper.AccountHelper;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.push.notification.NotificationManager;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.PhotoPopupWindows;
import com.dorbevo.network.base.bean.entity.UserInfoResult;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class ManageAccountActivity extends BaseActivity implements IManageAccountView {

    /**
     * These views are filled by ButterKnife.bind in onCreate and set back to null by the binding's
     * unbind, so they must not be touched before onCreate binds them.
     */
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.containerAccount)
    View containerAccount;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.containerNickname)
    View containerNickname;
    @BindView(R.id.ivImgAvatar)
    RoundedImageView ivImgAvatar;
    @BindView(R.id.tvTwoAuthStatus)
    TextView tvTwoAuthStatus;

    /**
     * Created in initData, and loadUserInfo relies on it, so initData must run before any
     * user-info fetch.
     */
    private IManageAccountPresenter presenter;
    /**
     * Set true when logout is confirmed and cleared by showLogoutResult, whether it succeeds or
     * fails; onViewClicked ignores the logout button while it is true.
     */
    private boolean loggingOut;
    /**
     * Holds at most one popup; showPhotoPopup dismisses the old one before creating another, and
     * onDismiss sets this back to null.
     */
    private PhotoPopupWindows photoPopup;
    /**
     * Starts as savedRegion in initView and is replaced by the account from user info. It is
     * passed to AccountActivity and to SignActivity after logout.
     */
    private String accountName;

    /**
     * Only the value 1 is shown as "on" by updateTwoAuthStatus. It comes from user info or from
     * the TwoAuthActivity result.
     */
    private int twoAuthStatus;

    /**
     * Permission request codes that onPermissionsGrantedWithCode matches to decide between camera
     * capture and gallery pick.
     */
    private int cameraRequestCode = 1;
    private int galleryRequestCode = 2;

    /**
     * On confirm, device connections are torn down first. logout runs only when
     * destroyAllConn reports 0. Any other code goes through showLogoutResult with "ERROR", which shows
     * the error and clears loggingOut.
     */
    private DialogUtils.OnClickConfirmButtonListener logoutConfirmListener = new DialogUtils.OnClickConfirmButtonListener() {
        @Override
        public void onOkClick() {
            // Set before the asynchronous teardown so that taps on logout during the wait cannot
            // open another dialog.
            ManageAccountActivity.this.loggingOut = true;
            ManageAccountActivity.this.showLoading();

            DeviceCmdService.getInstance(BaseApplication.mCtx).destroyAllConn(new OnActionResultListener() {
                @Override
                public void onResult(int errCode) {
                    if (errCode == 0) {
                        // The presenter reports back through showLogoutResult, which clears
                        // loggingOut.
                        ManageAccountActivity.this.presenter.logout();
                    } else {
                        ManageAccountActivity.this.showLogoutResult("ERROR");
                        ManageAccountActivity.this.loggingOut = false;
                    }
                }
            });
        }

        @Override
        public void onCancelClick() {

        }
    };

    /**
     * Asks any installed app to handle the generic crop action with a 1:1 ratio and a 300x300
     * output written to dest. It returns true only when an activity resolves the intent and has
     * been started. It returns false when no handler exists or an exception occurs, and the caller
     * then falls back to UCrop.
     */
    private boolean startSystemCrop(Uri source, Uri dest) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.android.camera.action.CROP");
            intent.setDataAndType(source, "image/*");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and later the URIs are FileProvider content URIs, so each resolving
                // package is granted read/write access to the source here and to the destination
                // below.
                grantUriPermissionsToIntent(this, intent, source);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            // With return-data false the crop result is written to the "output" file rather than
            // returned in the Intent, which is why the 0x144 branch reads the avatar path.
            intent.putExtra("return-data", false);
            intent.putExtra("output", dest);
            intent.putExtra("dragAndScale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                grantUriPermissionsToIntent(this, intent, dest);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            DorbevoLog.debugCaller("-->> debug ManageAccountActivity test change portrait 11 crop is supported=" + (intent.resolveActivity(getPackageManager()) != null));
            // Without this check, starting an intent that no app handles would throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                // 0x144 is the crop result code handled in onActivityResult.
                startActivityForResult(intent, 0x144);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private Uri buildUriFromPath(String path) {
        Uri outputFileUri = null;
        try {
            DorbevoLog.debugCaller("-->> debug ManageAccountActivity test change portrait 6 path=" + path);
            File tmpfile = new File(path);
            if (!tmpfile.exists()) {
                DorbevoLog.debugCaller("-->> debug ManageAccountActivity test change portrait 7 tmpfile not exist");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outputFileUri = FileProvider.getUriForFile(ManageAccountActivity.this, getPackageName() + ".fileProvider", new File(path));
                DorbevoLog.debugCaller("-->> debug ManageAccountActivity test change portrait 8 uri=" + (outputFileUri != null ? outputFileUri.getPath() : ""));
            } else {
                outputFileUri = Uri.fromFile(new File(path));
                DorbevoLog.debugCaller("-->> debug ManageAccountActivity test change portrait 9 uri=" + (outputFileUri != null ? outputFileUri.getPath() : ""));
            }
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
        return outputFileUri;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_dorbevo_manage_account);
        // Binding must come before initView, which writes tvTitle and ivImgAvatar.
        ButterKnife.bind(this);
        initView();
        // initData runs last because it creates the presenter and immediately fetches user info.
        initData();
    }

    @OnClick({R.id.ivLeft, R.id.containerAccount, R.id.containerNickname, R.id.ivImgAvatar, R.id.containerChangePsd, R.id.btnLogout, R.id.containerTwoAuth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.containerAccount:
                AccountActivity.start(accountName);
                break;
            case R.id.containerNickname:
                // Request code 325 equals 0x145, so an OK result from the nickname screen
                // refetches user info in onActivityResult.
                SetNameActivity.start(this, 325, tvNickName.getText().toString(), 0L);
                break;
            case R.id.ivImgAvatar:
                showPhotoPopup();
                break;
            case R.id.containerChangePsd:
                ChangePasswordActivity.start(this);
                break;
            case R.id.btnLogout:
                // While a logout is in flight, further taps are ignored instead of stacking
                // dialogs.
                if (!loggingOut) {
                    DialogUtils.createConfirmWithSubmessageDialogFromResource(this, R.string.account_logout, R.string.logout_confirm, R.string.cancel_upper_case, R.string.confirm_upper_case, logoutConfirmListener);
                }
                break;
            case R.id.containerTwoAuth:
                // Request code 326 equals 0x146, whose result carries the new two-factor status.
                TwoAuthActivity.startTwoAuthActivity(this, twoAuthStatus, 326);
                break;
            default:
                break;
        }
    }

    private void initData() {
        loggingOut = false;
        presenter = new ManageAccountPresenterImpl(this);
        loadUserInfo();
    }

    private void initView() {
        tvTitle.setText(R.string.dorbevo_account);
        accountName = savedRegion;
        loadAvatar(false);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ManageAccountActivity.class));
    }

    /**
     * Grants read and write access to uri to every package whose activity resolves the intent with
     * MATCH_DEFAULT_ONLY. It does nothing if any argument is null, and any exception is printed
     * rather than thrown.
     */
    public static void grantUriPermissionsToIntent(Context context, Intent intent, Uri uri) {
        if (context == null || intent == null || uri == null) {
            return;
        }
        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resolveInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    private void loadAvatar(boolean uploadNew) {
        File avatarFile = new File(FileUtils.getAvatarPath(BaseApplication.mCtx, savedRegion));
        if (uploadNew && avatarFile.exists()) {
            Glide.with(this).load(avatarFile).apply(
                            new RequestOptions()
                            .circleCrop()
                            .placeholder(R.drawable.user)
                            .error(R.drawable.user)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(ivImgAvatar);
        } else {
            Glide.with(this).load(GlobalPrefs.getInstance(getApplicationContext()).getAvatarUrl()).apply(
                    new RequestOptions()
                            .circleCrop()
                            .placeholder(R.drawable.user)
                            .error(R.drawable.user)).into(ivImgAvatar);
        }
    }

    @Override
    public void showLogoutResult(final String value) {
        if (isDestroyed()) {
            return;
        }
        hideLoadingDialog();
        if (value.equals("SUCCESS")) {
            AccountHelper.getInstance().logout();
            FamilyManager.getInstance().clearCurrentHome();
            NotificationManager.getInstance().cancelAllNotifications();
            SignActivity.startWithAccount(ManageAccountActivity.this, accountName, "");
            ManageAccountActivity.this.finish();
        } else {
            ErrorHandleUtil.toastRequestError(this, value);
        }
        loggingOut = false;
    }

    @Override
    public void showUploadAvatarResult(final String value) {
        if (isDestroyed()) {
            return;
        }
        // On success the new local file is shown at once through loadAvatar(true). The head
        // picture from the Tuya user object is copied into GlobalPrefs only after a 1000 ms delay.
        if (value.equals("SUCCESS")) {
            ToastUtil.showToast(ManageAccountActivity.this, R.string.account_set_portrait);
            Util.delayTask(1000, new Util.OnDelayTaskFinishListener() {
                @Override
                public void onFinish() {
                    GlobalPrefs.getInstance(BaseApplication.mCtx).setHeadPic(TuyaHomeSdk.getUserInstance().getUser().getHeadPic());
                    DorbevoLog.debugCaller("-->> debug TuyaHomeSdk.getHeadPic() " + TuyaHomeSdk.getUserInstance().getUser().getHeadPic());
                }
            });
            loadAvatar(true);
        } else {
            ToastUtil.showToast(ManageAccountActivity.this, value);
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Loading-dialog calls are dropped after destruction because presenter callbacks can
        // arrive late.
        if (isDestroyed()) {
            return;
        }
        hideLoading();
    }

    @Override
    public void showLoadingDialog() {
        if (isDestroyed()) {
            return;
        }
        showLoading();
    }

    @Override
    public void notifyLoadUserInfoState(final String result, UserInfoResult userInfoResult) {
        if (isDestroyed()) {
            return;
        }
        if (result.equals("SUCCESS")) {
            Glide.with(ManageAccountActivity.this).load(GlobalPrefs.getInstance(getApplicationContext()).getAvatarUrl()).apply(
                    new RequestOptions()
                            .circleCrop()
                            .placeholder(R.drawable.user)
                            .error(R.drawable.user)).into(ivImgAvatar);
            if (userInfoResult != null) {
                BasisData.getInstance().setFreeCloudStatus(savedUserId, userInfoResult.getFree_cloud_status());
                EventBus.getDefault().post(new UserCloudUpdateEvent(userInfoResult.getFree_cloud_status()));
                DorbevoRNManager.INSTANCE.setUserInfo(userInfoResult.getAccount(), userInfoResult.getNickname(), null, null, null);
            }
            if (userInfoResult != null && !TextUtils.isEmpty(userInfoResult.getAccount())) {
                accountName = userInfoResult.getAccount();
            } else {
                accountName = GlobalPrefs.getInstance(this).getAccount();
            }
            if (userInfoResult != null) {
                // A null nickname is shown as empty text rather than as "null".
                tvNickName.setText(StringHelper.nullToEmpty(userInfoResult.getNickname()));
                twoAuthStatus = userInfoResult.getTwo_auth();
            }
            updateTwoAuthStatus();
        } else {
            ErrorHandleUtil.toastRequestError(ManageAccountActivity.this, result);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                case 0x144:
                    // Cropped image: compress it and upload it as the new avatar
                    try {
                        // Both crop paths write to this avatar path, so the file is read from
                        // here; the UCrop output URI below is only logged.
                        String savePicPath = FileUtils.getAvatarPath(BaseApplication.mCtx, savedRegion);
                        DorbevoLog.debugCaller("-->> debug ManageAccountActivity test change portrait 10 savePicPath=" + savePicPath);
                        if (requestCode == UCrop.REQUEST_CROP) {
                            Uri ucropResultUri = data != null ? UCrop.getOutput(data) : null;
                            DorbevoLog.debugCaller("-->> debug ManageAccountActivity test change portrait 12 ucrop result uri=" + (ucropResultUri != null ? ucropResultUri.getPath() : ""));
                        }
                        DorbevoLog.debugCaller("-->> debug file path  " + FileUtils.getAvatarPath(BaseApplication.mCtx, savedRegion));

                        // The compressed copy in the cache directory is what gets uploaded, and
                        // the outcome arrives in showUploadAvatarResult. If any step throws, the
                        // exception is printed and nothing is uploaded.
                        String compressPath = BitmapUtil.compressImage(savePicPath, FileUtils.getCompressCacheDir(BaseApplication.mCtx));
                        DorbevoLog.debugCaller("-->> debug compressPath " + compressPath);
                        presenter.uploadAvatar(new File(compressPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0x141:
                    if (data != null && data.getData() != null) {
                        DorbevoLog.debugCaller("-->> debug ManageAccountActivity test change portrait 5 image path=" + BitmapUtil.getRealPathFromUri(this, data.getData()) + " uri=" + (data.getData().getPath()));

                        Uri originUri = data.getData();
                        // The system crop gets a FileProvider destination. UCrop, which runs as an
                        // activity inside this app, gets a plain file URI to the same avatar path.
                        boolean isCropSupported = startSystemCrop(originUri, buildUriFromPath(FileUtils.getAvatarPath(BaseApplication.mCtx, savedRegion)));
                        if (!isCropSupported) {
                            startUCrop(originUri, Uri.fromFile(new File(FileUtils.getAvatarPath(BaseApplication.mCtx, savedRegion))));
                        }
                    }
                    break;
                case 0x142:
                    if (data != null && data.getData() != null) {
                        Uri desrUri = Uri.fromFile(new File(FileUtils.getAvatarPath(BaseApplication.mCtx, savedRegion)));
                        boolean isCropSupported = startSystemCrop(data.getData(), desrUri);
                        if (!isCropSupported) {
                            startUCrop(Uri.fromFile(new File(getTempImagePath())), Uri.fromFile(new File(FileUtils.getAvatarPath(BaseApplication.mCtx, savedRegion))));
                        }
                    }
                    break;
                case 0x143:
                    // The camera wrote its image to the temp path passed in
                    // captureImageWithCamera, so the crop starts from that file and data is not
                    // checked here.
                    boolean isCropSupported = startSystemCrop(buildUriFromPath(getTempImagePath()), buildUriFromPath(FileUtils.getAvatarPath(BaseApplication.mCtx, savedRegion)));
                    if (!isCropSupported) {
                        startUCrop(Uri.fromFile(new File(getTempImagePath())), Uri.fromFile(new File(FileUtils.getAvatarPath(BaseApplication.mCtx, savedRegion))));
                    }
                    break;
                case 0x145:
                    // The nickname screen (325) returned OK, so user info is fetched again to show
                    // the new name.
                    presenter.getUserInfo();
                    break;
                case 0x146:
                    if (data != null) {
                        // If the extra is missing, the current status is kept.
                        twoAuthStatus = data.getIntExtra("INTENT_KEY_DATA_TYPE", twoAuthStatus);
                        updateTwoAuthStatus();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onPermissionsGrantedWithCode(int code) {
        super.onPermissionsGrantedWithCode(code);
        if (code == cameraRequestCode) {
            captureImageWithCamera();
        } else if (code == galleryRequestCode) {
            pickImageFromGallery();
        }
    }

    private void showPhotoPopup() {
        if (photoPopup != null) {
            photoPopup.dismiss();
        }
        // The camera choice always goes through the permission request. The gallery choice opens
        // the picker directly when storage permissions are already held.
        photoPopup = new PhotoPopupWindows(ManageAccountActivity.this, new PhotoPopupWindows.OnClickSelectPhotoListener() {
            @Override
            public void onClick(boolean clickCamera) {
                if (clickCamera) {
                    requestPermissionsWithCode(CommonUtil.getCameraPermissions(), cameraRequestCode);
                } else {
                    if (EasyPermissions.hasPermissions(ManageAccountActivity.this, CommonUtil.getStoragePermissions())) {
                        pickImageFromGallery();
                    } else {
                        requestPermissionsWithCode(CommonUtil.getStoragePermissions(), galleryRequestCode);
                    }
                }
            }
        });
        photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the reference on dismiss lets the next showPhotoPopup skip dismissing a
                // popup that is already gone.
                photoPopup = null;
            }
        });
        // Anchored at the bottom centre of the R.id.root view.
        photoPopup.showAtLocation((View) findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void pickImageFromGallery() {
        // Opens a single local image through the document picker, and the result arrives as 0x141.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(intent, 0x141);
    }

    private void captureImageWithCamera() {
        DorbevoLog.debugCaller("-->> debug ManageAccountActivity test change portrait 2 tmpPath=" + getTempImagePath());
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to the temp path, which the 0x143
        // branch then reads.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, buildUriFromPath(getTempImagePath()));
        startActivityForResult(intent, 0x143);
    }

    private String getTempImagePath() {
        // Both the capture and the crop of a camera photo use this same path, so the two must keep
        // agreeing.
        return FileUtils.getCacheImagePath(BaseApplication.mCtx, savedRegion);
    }

    private void loadUserInfo() {
        // The fetch is asynchronous; the saved avatar is shown meanwhile and reloaded in
        // notifyLoadUserInfoState.
        presenter.getUserInfo();
        loadAvatar(false);
    }

    /**
     * Fallback crop with a 1:1 ratio and output capped at 300x300 pixels. The result arrives as
     * UCrop.REQUEST_CROP.
     */
    public void startUCrop(Uri source, Uri dest) {
        UCrop uCrop = UCrop.of(source, dest)
                .withAspectRatio(1, 1)
                .withMaxResultSize(300, 300);
        uCrop.start(this);
    }

    private void updateTwoAuthStatus() {
        // A status of 1 shows "on", and any other value, including the initial 0, shows "off".
        tvTwoAuthStatus.setText(getString(twoAuthStatus == 1 ? R.string.two_auth_status_on : R.string.two_auth_status_off));
    }
}
