/*
 * Tracks one file of a P2P upload batch and turns transfer callbacks into React Native events
 * named "p2p_UploadProgress". A caller builds a task, optionally stores a request id, then calls
 * startUpload, which registers a callback with P2PWorkManager and sends the file. Callback results
 * flow through sendEvent to an image or video path chosen by channel. Image tasks share a static
 * list of finished beans across instances; the item whose index equals size - 1 emits the batch
 * summary, and the image path then clears that list. Cancellation is recorded in a volatile flag.
 */
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.p2p;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.ImageOldBean;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.VideoBean;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.utils.EventUtil;
import com.tuya.smart.transferpeertopeer.P2PWorkManager;
import com.tuya.smart.transferpeertopeer.callback.P2PCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class P2PTaskInfo {

    public  static final int UPLOAD_SUCCESS = 0;
    public  static final int UPLOAD_PROGRESS = 1;
    public  static final int UPLOAD_FAIL = 2;
    public  static final int UPLOAD_CANCEL = 3;
    public static final int UPLOAD_CURRENT_FILE_SUCCESS = 4;
    /**
     * Static, so every task of a batch adds to one list; it is emptied after an image final event
     * or by clear().
     */
    private static volatile List<ImageOldBean> listSuccessBeans = new ArrayList<>();
    public int channel;
    public String deviceId;
    public String taskId;
    public int size;
    public File file;
    /**
     * Not set by the constructor: it must be assigned before an image final event, since the
     * failure collectors iterate it.
     */
    public List<ImageOldBean> listAllBeans;
    private ReactApplicationContext mContext;
    public Object taskBean;
    /**
     * Position of this file in the batch; size - 1 marks the last one, which sends the batch
     * result.
     */
    public int index = 0;
    /**
     * Volatile so a cancel set on one thread is seen by another calling isCanceled.
     */
    private volatile boolean isCancel = false;
    public long requestId;
    /**
     * Per-instance time of the last progress event; starting at 0 lets the first progress event
     * through.
     */
    private long lastTime = 0L;
    private final String TAG = "P2PTaskInfo";

    public P2PTaskInfo(ReactApplicationContext context, int channel, String deviceId, String taskId, int size, File file, Object taskBean) {
        this.mContext = context;
        this.channel = channel;
        this.deviceId = deviceId;
        this.taskId = taskId;
        this.size = size;
        this.file = file;
        this.taskBean = taskBean;
    }

    public static void clear() {
        if(listSuccessBeans!=null) {
            listSuccessBeans.clear();
        }
    }

    /**
     * Builds the fileIds array from the shared success list, one fileId per entry.
     */
    private WritableArray collectSuccessImages() {
        WritableArray array = Arguments.createArray();
        for (ImageOldBean successBean: listSuccessBeans) {
            boolean isAdd = false;
            for (ImageOldBean bean : listSuccessBeans) {
                if (successBean.uniqueId == bean.uniqueId) {
                    isAdd = true;
                    break;
                }
            }
            if (isAdd) {
                array.pushString(successBean.fileId);
            }
        }
        return array;
    }

    /**
     * Returns the image path of each batch bean with no uniqueId match in the success list.
     */
    private WritableArray collectFailedImages() {
        WritableArray array = Arguments.createArray();
        for (ImageOldBean bean: listAllBeans) {
            boolean isSuccess = false;
            for (ImageOldBean successBean : listSuccessBeans) {
                if (successBean.uniqueId == bean.uniqueId) {
                    isSuccess = true;
                    break;
                }
            }
            if (!isSuccess) {
                array.pushString(bean.image);
            }
        }
        return array;
    }

    /**
     * Walks listAllBeans in the same order and with the same test as collectFailedImages, so
     * failedCodes[i] belongs to failedImages[i].
     */
    private WritableArray collectFailedCodes() {
        WritableArray array = Arguments.createArray();
        for (ImageOldBean bean: listAllBeans) {
            boolean isSuccess = false;
            for (ImageOldBean successBean : listSuccessBeans) {
                if (successBean.uniqueId == bean.uniqueId) {
                    isSuccess = true;
                    break;
                }
            }
            if (!isSuccess) {
                array.pushInt(bean.errorCode);
            }
        }
        return array;
    }

    private void sendImageEvent(int code, int progress) {
        if (code == UPLOAD_PROGRESS) {
            // Progress events less than 1000 ms after the previous one are dropped; final codes
            // are never throttled.
            if ((System.currentTimeMillis() - lastTime) < 1000) {
                return;
            }
            lastTime = System.currentTimeMillis();
        }

        WritableMap map = Arguments.createMap();
        map.putInt("code", code);
        map.putString("batchTaskId", taskId);
        if (code == UPLOAD_SUCCESS || code == UPLOAD_FAIL || code == UPLOAD_CANCEL) {
            WritableMap innerMap = Arguments.createMap();
            WritableArray successImages = collectSuccessImages();
            WritableArray failedImages = collectFailedImages();
            WritableArray failedCodes = collectFailedCodes();
            innerMap.putArray("fileIds", successImages);
            innerMap.putArray("failedImages", failedImages);
            innerMap.putArray("failedCodes", failedCodes);
            // Cleared only after all three arrays are built, so the next batch starts with an
            // empty shared list.
            listSuccessBeans.clear();
            map.putMap("success", innerMap);
            sendResultCommandToDevice(code);
        } else if (code == UPLOAD_PROGRESS) {
            // The progress is cumulative over the batch: with size 4, index 1 and 50% of the
            // current file, 150 of 400 rounds to 38.
            int p = P2PUploadUtil.getProgress(progress, size * 100);
            map.putInt("progress", p);
        }

        EventUtil.INSTANCE.sendEvent(mContext, "p2p_UploadProgress", map);
    }

    public void sendVideoEvent(int code, int progress) {
        if (code == UPLOAD_PROGRESS) {
            if ((System.currentTimeMillis() - lastTime) < 1000) {
                return;
            }
            lastTime = System.currentTimeMillis();
        }

        // bean stays null when taskBean is not a VideoBean; the success and fail cases dereference
        // it, so video tasks need a VideoBean.
        VideoBean bean = null;
        if (taskBean instanceof VideoBean) {
            bean = (VideoBean) taskBean;
        }

        WritableMap map = Arguments.createMap();
        map.putInt("code", code);
        map.putString("batchTaskId", taskId);

        switch (code) {
            case UPLOAD_SUCCESS:
                WritableMap successMap = Arguments.createMap();
                successMap.putString("fileId", String.valueOf(bean.getFileId()));
                successMap.putString("videoThumbUrl", bean.getVideoThumb().getImageUrl());
                successMap.putString("videoUrl", bean.getVideoUrl());
                map.putMap("success", successMap);
                break;
            case UPLOAD_PROGRESS:
                // Unlike the image path, the value is forwarded without scaling to a percentage.
                map.putInt("progress", progress);
                break;
            case UPLOAD_FAIL:
                WritableMap errorMap = Arguments.createMap();
                errorMap.putString("errorCode", bean.getError().errorCode);
                errorMap.putString("errorMessage", bean.getError().errorMsg);
                map.putMap("error", errorMap);
                sendResultCommandToDevice(code);
                break;
            case UPLOAD_CANCEL:
                sendResultCommandToDevice(code);
                break;
            default:
                break;
        }
        EventUtil.INSTANCE.sendEvent(mContext, "p2p_UploadProgress", map);
    }

    /**
     * Channels other than image or video send nothing.
     */
    public void sendEvent(int code, int progress) {
        if (channel == P2PChannelConst.IMAGE_CHANNEL) {
            sendImageEvent(code, progress);
        } else if (channel == P2PChannelConst.VIDEO_CHANNEL) {
            sendVideoEvent(code, progress);
        }
    }


    /**
     * Used before a transfer has started, so the cancel event is sent here directly.
     */
    public void cancelPrepareTask() {
        isCancel = true;
        sendEvent(UPLOAD_CANCEL, 0);
    }

    /**
     * Emits no event itself; it stops the shared transfer, whose cancel callback records error
     * code -1.
     */
    public void cancelRunningTask() {
        isCancel = true;
        P2PWorkManager.INSTANCE.setUploadStatus(false);
        P2PWorkManager.INSTANCE.cancelUpDownFile();
    }


    public long getRequestId() {
        return requestId;
    }


    /**
     * Images keep the code as an int; videos keep its decimal string in the bean's error object.
     */
    public void setErrorCode(int errorCode) {
        if (channel == P2PChannelConst.IMAGE_CHANNEL) {
            ((ImageOldBean) taskBean).errorCode = errorCode;
        } else if (channel == P2PChannelConst.VIDEO_CHANNEL) {
            ((VideoBean) taskBean).getError().errorCode = errorCode + "";
        }
    }


    /**
     * The requestId argument only appears in the log line; the field is set through setRequestId.
     */
    public void startUpload(long requestId) {
        L.i(TAG, "start upload ----- " + file.getAbsolutePath() + " requestId = " + requestId);
        // The callback is registered before sendFile so events from this transfer reach this
        // instance.
        P2PWorkManager.INSTANCE.setP2PCallBack(new P2PCallback() {
            @Override
            public void onError(@NotNull Exception exception, int errorCode) {
                setErrorCode(errorCode);
                // Earlier items only record their error code; the last item reports failure for
                // the whole batch.
                if (size - 1 == index) {
                    sendEvent(UPLOAD_FAIL, 0);
                }
            }

            @Override
            public void onFinish() {
                if (channel == P2PChannelConst.IMAGE_CHANNEL) {
                    ImageOldBean bean = (ImageOldBean) taskBean;
                    // The database id of the new history row becomes the bean's fileId, which the
                    // success event reports.
                    String fileId = P2PUploadUtil.saveImageFileInDb(mContext, bean, file, deviceId);
                    bean.fileId = fileId;
                    listSuccessBeans.add(bean);
                } else if (channel == P2PChannelConst.VIDEO_CHANNEL) {
                    VideoBean bean = (VideoBean) taskBean;
                    P2PUploadUtil.saveVideoFileInDb(bean, file, deviceId);
                }
                // With size 3, only index 2 sends the success event carrying the batch's fileIds
                // and failures.
                if (size - 1 == index) {
                    sendEvent(UPLOAD_SUCCESS, 0);
                }
                sendResultCommandToDevice(UPLOAD_CURRENT_FILE_SUCCESS);
            }

            @Override
            public void cancel() {
                setErrorCode(-1);
            }

            @Override
            public void onProgress(int progress) {
                // Offsetting by index * 100 makes progress count across files: the second file at
                // 40% gives 140.
                sendEvent(UPLOAD_PROGRESS, index * 100 + progress);
            }
        });
        P2PWorkManager.INSTANCE.setUploadStatus(true);
        P2PWorkManager.INSTANCE.sendFile(file, taskId);
    }


    public boolean isCanceled() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    private void sendResultCommandToDevice(int code) {
    }
}
