/*
 * Loads one day of cloud playback records for a device and hands them, along with the playback
 * connection settings, to a day view. loadDayRecords shows the loading dialog and stores the user
 * and mode. Only when cloudMode is true does it ask the model for that day's file list, which it
 * fetches on an IO thread and handles on the main thread. The success callback filters the entries
 * by their event flags, orders them newest first, reads the saved server address, caches every
 * value in fields and then calls showDayPlaybackList. The error callback reports a failure with
 * empty values instead.
 */
package com.dorbevo.home.camera.player.presenter;

import android.text.TextUtils;

import com.dorbevo.common.bean.UrlBean;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.IPv4IntTransformer;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.player.model.DoorbellPlaybackModelImpl;
import com.dorbevo.home.camera.player.model.IDoorbellPlaybackModel;
import com.dorbevo.home.camera.player.view.IDorbevoDayView;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.aws.AwsDoorbellFileInfo;
import com.dorbevo.network.base.bean.entity.aws.AwsDoorbellFileListResult;
import com.dorbevo.network.base.core.SharedData;
import com.dorbevo.network.util.EncryptHelper;
import com.dorbevo.sdk.widget.scroller.bean.RecFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DorbevoDayPresenterImpl implements IDorbevoDayPresenter {

    /**
     * Held weakly so a pending network callback does not keep the view alive; every view call
     * first checks that get() is not null.
     */
    private WeakReference<IDorbevoDayView> viewRef;
    private IDoorbellPlaybackModel model;

    public DorbevoDayPresenterImpl(IDorbevoDayView view) {
        viewRef = new WeakReference<>(view);
        model = new DoorbellPlaybackModelImpl();
    }

    /**
     * The same list instance is cleared and refilled on each successful response and is passed to
     * the view, so the view sees later refills.
     */
    private List<RecFragment> records = new ArrayList<>();
    private String userId;
    private boolean cloudMode;
    private int sourceType;
    private long startTime;
    private String fileType;
    private String ip;
    private int port;
    private int encrypted;
    private int channel;
    private int gapTime;
    private int storage;
    private String filePrefix;

    /**
     * When cloudMode is false nothing is requested, so the loading dialog shown here gets no later
     * list callback from this method. The timestamp is in seconds: it is multiplied by 1000 and
     * formatted as a UTC yyyyMMdd day string for the request.
     */
    @Override
    public void loadDayRecords(String deviceId, boolean cloudMode, String userId, long timestamp, int sourceType, int seekTime, int bindType, int mediaDataType, boolean isMainCam) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().showLoadingDialog();
            DorbevoLog.errorCaller("-->> loadRecInfo showLoadingDialog ");
        }
        this.userId = userId;
        this.cloudMode = cloudMode;
        this.sourceType = sourceType;

        // A mediaDataType of 5 selects the local-record flag check below and is also passed to the
        // model.
        boolean isLocalRecord = mediaDataType == 5;
        if (cloudMode) {
            model.getPlaybackUrl(deviceId, userId, DateTimeUtil.formatUtcDate(timestamp * 1000, "yyyyMMdd"), bindType, isLocalRecord).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResponse<AwsDoorbellFileListResult>>() {
                @Override
                public void call(BaseResponse<AwsDoorbellFileListResult> awsDoorbellFileListResultBaseResponse) {
                    List<RecFragment> temp = new ArrayList<>();
                    // Success depends only on the response code, so a successful response with no
                    // data or no file info still reports true with an empty list.
                    boolean isSuccess = awsDoorbellFileListResultBaseResponse != null && awsDoorbellFileListResultBaseResponse.getCode() == StateCode.SUCCESS.code;
                    if (awsDoorbellFileListResultBaseResponse != null && awsDoorbellFileListResultBaseResponse.getCode() == StateCode.SUCCESS.code && awsDoorbellFileListResultBaseResponse.getData() != null && awsDoorbellFileListResultBaseResponse.getData().getFileinfo() != null) {
                        // Orders the files by getS descending, so starts 100 and 200 come out as
                        // 200, then 100.
                        Collections.sort(awsDoorbellFileListResultBaseResponse.getData().getFileinfo(), new Comparator<AwsDoorbellFileInfo>() {
                            @Override
                            public int compare(AwsDoorbellFileInfo o1, AwsDoorbellFileInfo o2) {
                                return o2.getS() - o1.getS();

                            }
                        });
                        for (int i = 0; i < awsDoorbellFileListResultBaseResponse.getData().getFileinfo().size(); i++) {
                            AwsDoorbellFileInfo item = awsDoorbellFileListResultBaseResponse.getData().getFileinfo().get(i);
                            // Keep entries whose event flags for this record type are not all -1
                            boolean validSize;
                            if (isLocalRecord) {
                                // For local records an entry is kept if it has no flag object or
                                // if any of P, R or A differs from -1; for example, P=-1, R=-1,
                                // A=0 is kept, while all three at -1 is dropped.
                                validSize = (item == null || item.getE() == null || item.getE().getP() != -1 || item.getE().getR() != -1 || item.getE().getA() != -1);
                            } else if (isMainCam) {
                                // For the main camera the M, S and C flags are checked instead.
                                validSize = (item == null || item.getE() == null || item.getE().getM() != -1 || item.getE().getS() != -1 || item.getE().getC() != -1);
                            } else {
                                // Otherwise only the M and S flags decide whether the entry is
                                // kept.
                                validSize = (item == null || item.getE() == null || item.getE().getM() != -1 || item.getE().getS() != -1);
                            }
                            if (validSize) {
                                // Only getS and getL are carried into the fragment; the three
                                // string fields are left empty.
                                temp.add(new RecFragment(item.getS(), item.getL(), "", "", ""));
                            }
                        }
                    }
                    EncryptHelper encryptHelper = EncryptHelper.INSTANCE;
                    String appId = encryptHelper.getAppId();
                    String apiSecret = encryptHelper.getApiSecretValue();

                    GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
                    int channel = bindType;
                    int gapTime = SharedData.getInstance().getGapTime();
                    String fileType = null;
                    String filePrefix;
                    int storage;
                    // With no data in the response, the file type and prefix end up as empty
                    // strings and storage falls back to 7.
                    if (awsDoorbellFileListResultBaseResponse.getData() != null) {
                        fileType = awsDoorbellFileListResultBaseResponse.getData().getFiletype();
                        filePrefix = awsDoorbellFileListResultBaseResponse.getData().getFilePrefix();
                        storage = awsDoorbellFileListResultBaseResponse.getData().getStorage();
                    } else {
                        filePrefix = null;
                        storage = 7;
                    }
                    // Null or empty values become "", so the view gets non-null strings on this
                    // path.
                    if (TextUtils.isEmpty(fileType)) {
                        fileType = "";
                    }
                    if (TextUtils.isEmpty(filePrefix)) {
                        filePrefix = "";
                    }
                    String prevServer = globalPrefs.getServerUrl();
                    String ip;
                    int port;
                    int encrypted = 1;
                    // The saved server URL supplies the ip and port. encrypted is 1 unless the
                    // parsed URL reports no encryption; with no saved URL, ip is "", port is 0 and
                    // encrypted stays 1.
                    if (!TextUtils.isEmpty(prevServer)) {
                        UrlBean urlBean = IPv4IntTransformer.parseUrl(prevServer);
                        ip = urlBean.getIp();
                        port = urlBean.getPort();
                        encrypted = 0;
                        if (urlBean.isEncryption()) {
                            encrypted = 1;
                        }
                    } else {
                        ip = "";
                        port = 0;
                    }

                    // The old records are replaced only here, after a response, and startTime is
                    // set to the requested timestamp.
                    records.clear();
                    startTime = timestamp;
                    records.addAll(temp);
                    // Orders the records by getStartTime descending, matching the order used for
                    // the file list above.
                    Collections.sort(records, new Comparator<RecFragment>() {
                        @Override
                        public int compare(RecFragment o1, RecFragment o2) {
                            return o2.getStartTime() - o1.getStartTime();
                        }
                    });
                    // The qualified this is needed because the locals of the same names shadow the
                    // fields.
                    DorbevoDayPresenterImpl.this.fileType = fileType;
                    DorbevoDayPresenterImpl.this.ip = ip;
                    DorbevoDayPresenterImpl.this.port = port;
                    DorbevoDayPresenterImpl.this.channel = channel;
                    DorbevoDayPresenterImpl.this.gapTime = gapTime;
                    DorbevoDayPresenterImpl.this.storage = storage;
                    DorbevoDayPresenterImpl.this.encrypted = encrypted;
                    DorbevoDayPresenterImpl.this.filePrefix = filePrefix;
                    if (viewRef != null && viewRef.get() != null) {
                        // seekTime is passed through unchanged from the original call.
                        viewRef.get().showDayPlaybackList(isSuccess, cloudMode, startTime, records, fileType, ip, port, channel, gapTime, storage, encrypted, appId, apiSecret, filePrefix, seekTime);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (viewRef != null && viewRef.get() != null) {
                        // On failure the cached fields and records are left as they were, and the
                        // view gets false, the requested timestamp, and nulls or zeros for
                        // everything else.
                        viewRef.get().showDayPlaybackList(false, cloudMode, timestamp, null, null, null, 0, 0, 0, 0, 0, null, null, null, seekTime);
                    }
                }
            });
        }
    }
}
