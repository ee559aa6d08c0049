/*
 * Fragment base for a single-device player screen that turns player callbacks into saved media and
 * on-screen feedback. A finished recording and an ordinary snapshot are copied to the shared album
 * on the io scheduler and announced to the media scanner, while thumbnail snapshots only update
 * the stored per-device preview. After an ordinary snapshot the image fades in over the adjust
 * view and shrinks toward its bottom-right corner, and a handler worker hides it two seconds
 * later, toasting unless the album save reported an error. Orientation changes toggle the
 * fullscreen window flag and status bar, and a record-time label shows a blinking dot.
 */
package com.dorbevo.home.base.Fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.util.MediaStoreUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.sdk.listener.OnPlayerListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class BasePlayerFragment extends BaseFragment implements OnPlayerListener {
    private ObjectAnimator alphaAnimator;
    private AnimatorSet scaleAnimator;
    public ImageView ivThumbnail = null;
    private Bitmap thumbnail;
    /**
     * Copied from the isVideo argument when the shrink ends; picks the video or photo toast text.
     */
    private boolean savedAsVideo;
    /**
     * Set by saveToAlbum's error path and cleared each time a new thumbnail is shown; when true,
     * hideThumbnailWorker skips the saved-to-album toast.
     */
    private boolean albumSaveFailed;
    private Drawable redDot;
    private Drawable whiteDot;
    protected TextView timeView;
    /**
     * updateRecordTime changes the label only while this is true; showRecordingIndicator sets it
     * and resetTimeView clears it.
     */
    protected boolean recording = false;

    /**
     * Device whose preview path is stored when a thumbnail snapshot arrives; it is not assigned in
     * this class.
     */
    protected String deviceId;
    public static final String[] RECORD_PERMISSIONS = {android.Manifest.permission.RECORD_AUDIO};

    public List itemList = new ArrayList();

    protected boolean landscape = false;

    /**
     * Bound to the looper of the thread that constructs the fragment, so posted workers run on
     * that thread.
     */
    protected Handler handler = new Handler(Looper.myLooper());

    protected MyWorker showRecordTimeWorker = new MyWorker(this) {
        @Override
        public void run() {
            super.run();
            ((BasePlayerFragment) fragmentRef.get()).showRecordTime(500);
        }
    };

    protected MyWorker hideRecordTimeWorker = new MyWorker(this) {
        @Override
        public void run() {
            super.run();
            ((BasePlayerFragment) fragmentRef.get()).hideRecordTime(500);
        }
    };

    /**
     * Holds its fragment only weakly so a pending post does not keep the fragment reachable; run
     * does nothing here and subclasses read fragmentRef.get() themselves.
     */
    public static class MyWorker implements Runnable {
        WeakReference fragmentRef;

        public MyWorker(BasePlayerFragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void run() {
        }
    }

    //region abstract or override

    @Override
    public void onAudioStart(DorbevoMediaPlayer player) {
    }

    @Override
    public void onAudioStop(DorbevoMediaPlayer player) {
    }

    @Override
    public void onBitrate(DorbevoMediaPlayer player, double kbps) {
    }

    @Override
    public void onBufferingStart(DorbevoMediaPlayer player) {
    }

    @Override
    public void onBufferingStop(DorbevoMediaPlayer player) {
    }

    @Override
    public void onFps(DorbevoMediaPlayer player, int fps) {
    }

    protected void showRecordTime(int delayOnLivePage) {
    }

    protected void hideRecordTime(int delayOnLivePage) {
    }

    @Override
    public void onPlayFileBad(DorbevoMediaPlayer player) {

    }

    @Override
    public void onPlayFinish(DorbevoMediaPlayer player) {

    }

    @Override
    public void onPlayOneFinish(DorbevoMediaPlayer player) {

    }

    @Override
    public void onRecordStart(DorbevoMediaPlayer player, boolean result, String path) {

    }

    @Override
    public void onRecordStop(DorbevoMediaPlayer player, boolean result, final String recordPath) {
        // Failed recordings are ignored; on success the file is scanned and then queued for
        // copying into the album's Video folder.
        if (result) {
            scanMediaFile(recordPath);
            saveToAlbum(userId, recordPath, "video/mp4");
        }
    }

    @Override
    public void onRecordTimer(DorbevoMediaPlayer player, int totalTime) {

    }

    @Override
    public void onTalkingStart(DorbevoMediaPlayer player) {

    }

    @Override
    public void onTalkingStop(DorbevoMediaPlayer player) {

    }

    @Override
    public void onVideoStart(DorbevoMediaPlayer player) {

    }

    @Override
    public void onVideoStop(DorbevoMediaPlayer player) {

    }

    @Override
    public void onSnapShot(DorbevoMediaPlayer player, boolean result, String path) {
        // Empty paths are ignored before either branch runs.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (isThumbnailPath(path)) {
            if (result) {
                //预览图
                String previewPath = FileUtils.getPreviewPath(path);
                FileUtils.copyFile(path, previewPath);
                // Stored under the deviceId field, not the player's tag.
                savePreviewPath(deviceId, previewPath);
            }
        } else {
            // Album saving and the thumbnail animation are skipped once the fragment is detached,
            // while the preview branch above still runs.
            if (isDetached()) {
                return;
            }
            if (result) {
                //保存到相册
                saveToAlbum(userId, path, "image/jpeg");
                //刷新相册
                scanMediaFile(path);
                // Animates the image as a photo, so the later toast uses the photo text.
                showSnapshotThumbnail(path, false);
            }
        }
    }
    //endregion


    protected boolean isLandscape() {
        return landscape;
    }


    protected boolean isThumbnailPath(String localSavePath) {
        return !TextUtils.isEmpty(localSavePath) && localSavePath.contains("DORBEVO_THUMBNAIL");
    }

    /**
     * Ignores empty paths and missing files, and swallows any exception from sending the scan
     * broadcast.
     */
    public void scanMediaFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File mediaFile = new File(path);
        if (mediaFile.exists()) {
            try {
                Uri uri = Uri.fromFile(new File(path));
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                BaseApplication.mCtx.sendBroadcast(scanIntent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Leaves the window untouched when getWindow() returns null.
     */
    protected void addFullscreenFlag(BasePlayerFragment activity) {
        if(hasNullArgs(activity,activity.getWindow())){
            return;
        }
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * Supplies the window used by the fullscreen flag helpers.
     */
    protected abstract Window getWindow();

    /**
     * The view whose size the snapshot thumbnail takes; without one no thumbnail is shown.
     */
    protected RelativeLayout getAdjustView() {
        return null;
    }

    protected void clearFullscreenFlag(BasePlayerFragment activity) {
        if(hasNullArgs(activity,activity.getWindow())){
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void onLandscapeChanged(boolean isLandscape) {
    }

    /**
     * 截图后在画面上显示缩略图，并缩小到角落
     *
     * @param path    文件路径
     * @param isVideo 是否为视频文件
     */
    public void showSnapshotThumbnail(final String path, final boolean isVideo) {
        final int width;
        final int height;
        RelativeLayout adjustView = getAdjustView();
        // Both the thumbnail view and the adjust view are required; otherwise only a log line is
        // written.
        if (ivThumbnail != null && adjustView != null) {
            // A pending hide from the previous snapshot is cancelled and the error flag cleared,
            // and the view drops its bitmap before the old bitmap is recycled so it never draws a
            // recycled one.
            handler.removeCallbacks(hideThumbnailWorker);
            albumSaveFailed = false;
            ivThumbnail.setImageBitmap(null);
            if (thumbnail != null && !thumbnail.isRecycled()) {
                thumbnail.recycle();
                thumbnail = null;
            }

            // Cancelling running animators keeps an earlier fade or shrink from overwriting the
            // new view state.
            if (alphaAnimator != null && alphaAnimator.isRunning()) {
                alphaAnimator.cancel();
            }
            if (scaleAnimator != null && scaleAnimator.isRunning()) {
                scaleAnimator.cancel();
            }
            // May be null; the fade-end handler then shows the default preview drawable.
            thumbnail = createThumbnail(path, isVideo);
            ivThumbnail.setVisibility(View.VISIBLE);
            // Both layout params are cast to ConstraintLayout.LayoutParams, so the adjust view and
            // the thumbnail must sit in a ConstraintLayout or a ClassCastException follows.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) adjustView.getLayoutParams();
            width = adjustView.getMeasuredWidth();
            height = adjustView.getMeasuredHeight();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivThumbnail.getLayoutParams();
            // Height is cut to a standard aspect from the measured width. Example: 1080x600 gives
            // ratio 1.8, at least 16:9, so height 1080*9/16 = 607; 1000x700 gives 1.43, so
            // 1000*3/4 = 750; 600x800 keeps 800. A zero height with nonzero width gives an
            // infinite ratio and the 16:9 branch; 0x0 gives NaN and keeps 0.
            double ratio = width * 1.0 / height;
            int calcHeight = height;
            if (ratio >= 1.7777777777777777) {
                calcHeight = width * 9 / 16;
            } else if (ratio >= 1.3333333333333333) {
                calcHeight = width * 3 / 4;
            }

            params.width = width;
            params.height = calcHeight;
            ivThumbnail.setLayoutParams(params);
            // Scale and translation are reset since a cancelled earlier animation can leave the
            // view part-way shrunk.
            ivThumbnail.setScaleY(1f);
            ivThumbnail.setScaleX(1f);
            ivThumbnail.setTranslationY(0);
            ivThumbnail.setTranslationX(0);
            // First phase fades in over 300 ms; the bitmap is only set when the fade ends, so the
            // view fades in empty.
            alphaAnimator = ObjectAnimator.ofFloat(ivThumbnail, "Alpha", 0f, 1f);
            alphaAnimator.setDuration(300);
            DorbevoLog.debugCaller("--->>> onSnapShot result 3333") ;
            alphaAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (thumbnail == null) {
                        ivThumbnail.setImageResource(R.drawable.default_preview);
                    } else {
                        ivThumbnail.setImageBitmap(thumbnail);
                    }
                    // The pivot sits 16 dp in from the right edge so the shrink heads to the
                    // bottom-right corner. Example: width 1080 with 16 dp as 48 px gives pivotX
                    // 1032.
                    int pivotXOffset = (DisplayUtil.dpToPx(BaseApplication.mCtx, 16));
                    int pivotX = width - pivotXOffset;
                    ivThumbnail.setPivotX(pivotX);
                    // In landscape the bottom offset is 120 dp when DisplayUtil.screenHeight
                    // exceeds 1920, else 20 dp; portrait reuses the 16 dp offset. Pivots use the
                    // adjust view's height, not the trimmed thumbnail height.
                    if (isLandscape()) {
                        int landscapeYOffset;
                        if (DisplayUtil.screenHeight > 1920) {
                            landscapeYOffset = (DisplayUtil.dpToPx(BaseApplication.mCtx, 120));
                        } else {
                            landscapeYOffset = (DisplayUtil.dpToPx(BaseApplication.mCtx, 20));
                        }
                        ivThumbnail.setPivotY(height - landscapeYOffset);
                    } else {
                        ivThumbnail.setPivotY(height - pivotXOffset);
                    }
                    DorbevoLog.errorCaller("width " + width + " height " + height + " margin " + pivotXOffset + " pivotX " + pivotX + "" +
                            "  height - margin " + (height - pivotXOffset));
                    DorbevoLog.errorCaller("width " + DisplayUtil.screenWidth + "  height " + DisplayUtil.screenHeight);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            // Second phase shrinks both axes from full size to 20 percent over 600 ms around the
            // pivot set above.
            ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(ivThumbnail, "ScaleX", 1f, 0.2f);
            ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(ivThumbnail, "ScaleY", 1f, 0.2f);
            DorbevoLog.debugCaller("--->>> onSnapShot result 4444") ;
            scaleAnimator = new AnimatorSet();
            scaleAnimator.playTogether(scaleAnimatorX, scaleAnimatorY);
            scaleAnimator.setDuration(600);
            scaleAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The hide is posted only after the shrink completes, so the thumbnail stays
                    // in the corner for 2 seconds; removing first keeps a single pending hide.
                    savedAsVideo = isVideo;
                    handler.removeCallbacks(hideThumbnailWorker);
                    handler.postDelayed(hideThumbnailWorker, 2000L);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            AnimatorSet set = new AnimatorSet();
            // Fade runs before shrink, so the pivot is set before scaling starts.
            set.playSequentially(alphaAnimator, scaleAnimator);
            set.start();
        }else {

            DorbevoLog.debugCaller("--->>> onSnapShot result 2222: "+adjustView+" ivThumbnail: "+ivThumbnail) ;
        }
    }

    private Bitmap createThumbnail(String path, boolean isVideo) {
        // Video thumbnails come from a frame of the file, with any exception caught and null
        // returned; the retriever is released in every case.
        if (isVideo) {
            Bitmap b = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                b = retriever.getFrameAtTime();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return b;
        }
        // Returns null when the file cannot be decoded as an image.
        return BitmapFactory.decodeFile(path);
    }

    protected void showRecordingIndicator() {
        // Needs a time view; the dot drawables are loaded once and given bounds, which
        // setCompoundDrawables needs to draw them.
        if (isDestroyed2() || timeView == null) {
            return;
        }
        recording = true;
        if (redDot == null) {
            redDot = getResources().getDrawable(R.drawable.solid_circle_red);
            redDot.setBounds(0, 0, redDot.getMinimumWidth(), redDot.getMinimumHeight());
        }

        if (whiteDot == null) {
            whiteDot = getResources().getDrawable(R.drawable.solid_circle_white);
            whiteDot.setBounds(0, 0, whiteDot.getMinimumWidth(), whiteDot.getMinimumHeight());
        }

    }

    protected void resetTimeView() {
        if (isDestroyed2()) {
            return;
        }
        if (timeView != null) {
            // Shows zero duration, hides the label and stops the blinking updates.
            timeView.setText(DateTimeUtil.formatDurationHms(0));
            timeView.setVisibility(View.GONE);
        }
        recording = false;
    }

    protected void updateRecordTime(long time) {
        if (isDestroyed2()) {
            return;
        }
        if (timeView != null && recording) {
            timeView.setText(DateTimeUtil.formatDurationHms(time));
            //红点和白点交替显示
            if (timeView.getTag() != null && ((Integer) timeView.getTag()).intValue() != 16) {
                timeView.setTag(Integer.valueOf(16));
                timeView.setCompoundDrawables(whiteDot, null, null, null);
            } else {
                timeView.setTag(Integer.valueOf(32));
                timeView.setCompoundDrawables(redDot, null, null, null);
            }
        }
    }

    public void updateStatusBar() {
        // Landscape hides the system bars and lays out behind them; portrait shows them and fits
        // system windows.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .fitsSystemWindows(false)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    /**
     * Same background copy as saveMediaToAlbum: jpeg goes to Dorbevo/<userId>/Snapshot, mp4 to
     * Dorbevo/<userId>/Video, and other types and missing files are skipped. Errors are logged and
     * set albumSaveFailed, which suppresses the toast if it arrives before the hide worker runs.
     */
    public void saveToAlbum(String userId, String filepath, String mimeType) {
        Observable.just(mimeType).flatMap(new Func1<String, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(String s) {
                if (TextUtils.isEmpty(s) || !(new File(filepath)).exists()) {
                } else {
                    String pathName = "Dorbevo";
                    pathName += File.separator + userId;
                    if ("image/jpeg".equalsIgnoreCase(s)) {
                        pathName += File.separator + "Snapshot";
                        MediaStoreUtil.saveImageFile(BaseApplication.mCtx, filepath, pathName, null, null, s, null);
                    } else if ("video/mp4".equalsIgnoreCase(s)) {
                        pathName += File.separator + "Video";
                        MediaStoreUtil.saveVideoFile(BaseApplication.mCtx, filepath, pathName, null, null, s, null);
                    }
                }
                return Observable.just(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DorbevoLog.debugCaller("--->>> saveToAlbum error " + e + " path " + filepath);
                albumSaveFailed = true;
            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateStatusBar();
        // The landscape flag is updated before onLandscapeChanged so overrides and isLandscape see
        // the new orientation; fullscreen is set in landscape and cleared in portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
            onLandscapeChanged(true);
            addFullscreenFlag(this);
        } else {
            landscape = false;
            onLandscapeChanged(false);
            clearFullscreenFlag(this);
        }
    }
    /**
     * Runs on the handler two seconds after the shrink ends: hides and resets the thumbnail view,
     * unsets then recycles the bitmap, and toasts the video or photo message unless an album save
     * error was reported.
     */
    private MyWorker hideThumbnailWorker = new MyWorker(this) {
        @Override
        public void run() {
            super.run();
            ivThumbnail.setVisibility(View.GONE);
            ivThumbnail.setScaleY(1f);
            ivThumbnail.setScaleX(1f);
            ivThumbnail.setImageBitmap(null);
            if (thumbnail != null && !thumbnail.isRecycled()) {
                thumbnail.recycle();
                thumbnail = null;
            }
            if (!albumSaveFailed) {
                ToastUtil.showToast(getActivity(), savedAsVideo ? R.string.living_file_save_to_album : R.string.living_photo_file_save_to_album);
            }

        }
    };


    public void savePreviewPath( String deviceId,String path) {
        String previewKey = String.format("%s_%s", "device_preview", deviceId);
        // Keys are device_preview_<deviceId> under the userId scope; the old preview file is
        // deleted before the new path is stored, so each device keeps one preview per user.
        String oldPreview = GlobalPrefs.getString(BaseApplication.mCtx, userId, previewKey, "");
        FileUtils.deleteFile(oldPreview);
        GlobalPrefs.putString(BaseApplication.mCtx, userId, previewKey, path);
    }
}
