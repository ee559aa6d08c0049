/*
 * Fragment base that receives player callbacks, where only snapshots are handled and the other
 * events are left empty for subclasses. A snapshot whose path contains DORBEVO_THUMBNAIL is copied
 * to a preview path, and that path is stored per device under the current user, replacing and
 * deleting the previous preview. Any other successful snapshot is copied into the shared album on
 * the io scheduler and announced to the media scanner, but only while the fragment is not
 * destroyed. The device id is read from the player's tag.
 */
package com.dorbevo.home.base.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.util.MediaStoreUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.sdk.listener.OnPlayerListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

import java.io.File;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BaseMutilPlayFragment extends BaseFragment implements OnPlayerListener {

    //region abstract or override
    @Override
    public void onAudioStart(final DorbevoMediaPlayer player) {
    }

    @Override
    public void onAudioStop(DorbevoMediaPlayer player) {
    }

    @Override
    public void onBitrate(final DorbevoMediaPlayer player, final double kbps) {
    }

    @Override
    public void onBufferingStart(final DorbevoMediaPlayer player) {
    }

    @Override
    public void onBufferingStop(final DorbevoMediaPlayer player) {
    }

    @Override
    public void onFps(final DorbevoMediaPlayer player, final int fps) {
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
        // The cast throws ClassCastException if the player was tagged with anything but a String.
        String deviceId = (String) player.getTag();
        DorbevoLog.debugCaller("--->>> onSnapShot "+" result "+result+" devideId "+deviceId+" path "+path) ;
        // Thumbnail snapshots are kept even after the fragment is destroyed; only the album branch
        // checks isDestroyed2.
        if (isThumbnailPath(path)) {
            if (result) {
                DorbevoLog.debugCaller("--->>> onSnapShot isAutoSnapShot "+isThumbnailPath(path)) ;
                //预览图
                String previewPath = FileUtils.getPreviewPath(path);
                // The preview path derived from the snapshot path is what gets recorded, not the
                // snapshot path itself.
                FileUtils.copyFile(path, previewPath);
                saveDevicePreview(deviceId, previewPath);
            }
        } else {
            if (isDestroyed2()) {
                return;
            }
            // The album copy runs asynchronously, so the scan broadcast below is sent right away
            // for the original snapshot path rather than after the copy finishes.
            if (result) {
                //保存到相册
                saveMediaToAlbum(userId, path, "image/jpeg");
                //刷新相册
                scanMediaFile(path);
            }
        }
    }


    /**
     * Null or empty paths count as not being thumbnails.
     */
    protected boolean isThumbnailPath(String localSavePath) {
        return !TextUtils.isEmpty(localSavePath) && localSavePath.contains("DORBEVO_THUMBNAIL");
    }
    //endregion

    //region logic
    public void scanMediaFile(String path) {
        // Empty paths and files that do not exist are ignored; any exception from building or
        // sending the broadcast is swallowed.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File mediaFile = new File(path);
        if (mediaFile.exists()) {
            try {
                Uri uri = Uri.fromFile(new File(path));
                // Asks the system media scanner to index the file so gallery apps can see it.
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                BaseApplication.mCtx.sendBroadcast(scanIntent);
            } catch (Exception e) {
            }
        }
    }

    private void saveDevicePreview( String deviceId,String path) {
        // Key example: device id cam1 gives device_preview_cam1; a null device id gives
        // device_preview_null.
        String previewKey = String.format("%s_%s", "device_preview", deviceId);
        // Entries are scoped by userId, so each user keeps its own preview per device; the
        // previous preview file is deleted before the new path replaces it.
        String oldFile = GlobalPrefs.getString(BaseApplication.mCtx, userId, previewKey, "");
        FileUtils.deleteFile(oldFile);
        GlobalPrefs.putString(BaseApplication.mCtx, userId, previewKey, path);
    }

    public void saveMediaToAlbum(String userId, String filepath, String mimeType) {
        // Runs on the io scheduler. An existing file goes to "Dorbevo/<userId>/Snapshot" for
        // image/jpeg or "Dorbevo/<userId>/Video" for video/mp4, with MIME compared
        // case-insensitively. Other types and missing files are skipped, and true is emitted
        // either way.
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
                // Exceptions thrown by MediaStoreUtil inside call arrive here on the main thread
                // and are only logged.
                DorbevoLog.debugCaller("--->>> saveMediaToAlbum error " + e + " path " + filepath);
            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
    }
    //endregion
    @Override
    public boolean hasNullArgs(Object... objects){
        // Same behaviour as BaseFragment.hasNullArgs: true at the first null, false for no
        // arguments; passing a null array itself throws NullPointerException in the loop.
        for (Object obj : objects) {
            if(obj == null){
                return true;
            }
        }
        return false;
    }
}
