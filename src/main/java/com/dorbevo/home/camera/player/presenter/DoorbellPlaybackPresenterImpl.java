/*
 * Presents one day of a doorbell's recordings, fetched either from a cloud file list or from the
 * device's SD card, as RecFragment lists sorted newest start first, with each start stored as an
 * offset from a base kept in queryTime. loadPlaybackRecords passes the request to the cloud or the
 * SD-card loader. Each loader stores the request keys, rebuilds the shared fragments list and
 * hands it to the view, and refreshPlaybackRecords replays that cache when the keys match.
 * queryDeviceMessages depends on an earlier load, since it maps each message's device time onto
 * those fragments by binary search. Results reach the view through a weak reference that is
 * checked before each call.
 */
package com.dorbevo.home.camera.player.presenter;

import android.text.TextUtils;

import com.dorbevo.common.bean.UrlBean;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.IPv4IntTransformer;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.player.model.DoorbellPlaybackModelImpl;
import com.dorbevo.home.camera.player.model.IDoorbellPlaybackModel;
import com.dorbevo.home.camera.player.view.IDoorbellPlaybackView;
import com.dorbevo.home.util.PlayBackUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.DeviceMessage;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.network.base.bean.entity.aws.AwsDoorbellFileInfo;
import com.dorbevo.network.base.bean.entity.aws.AwsDoorbellFileListResult;
import com.dorbevo.network.base.core.SharedData;
import com.dorbevo.network.pack.PackService;
import com.dorbevo.network.util.EncryptHelper;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.RecordFragment;
import com.dorbevo.sdk.listener.OnAction1Listener;
import com.dorbevo.sdk.listener.OnGetSdcardRecordListener;
import com.dorbevo.sdk.security.DorbevoSecurityCreator;
import com.dorbevo.sdk.security.SecurityType;
import com.dorbevo.sdk.widget.scroller.bean.RecFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DoorbellPlaybackPresenterImpl implements IDoorbellPlaybackPresenter {
    /**
     * Request keys of the last load; refreshPlaybackRecords compares them with new arguments to
     * choose between replaying the cache and reloading, and a failed cloud response clears
     * deviceId to force a reload.
     */
    private String deviceId;
    private boolean cloudPlayback;
    private String userId;
    /**
     * Base time added to each fragment's relative start: the requested time for cloud loads, and
     * time plus zone offset for SD-card loads.
     */
    private long queryTime;
    private int timeZoneOffset;
    /**
     * View parameters saved by the last load and passed back unchanged when the cache is replayed.
     */
    private String fileType;
    private String serverIp;
    private int serverPort;
    private int recordType;
    private int accountId;
    private int storageType;
    private int encryptionFlag;
    private String filePrefix;
    /**
     * Set when any cloud file carries events for the chosen record type; reset at the start of
     * each load, and the SD-card result always reports false to the view.
     */
    private boolean hasEventRecord;

    private IDoorbellPlaybackModel model;
    /**
     * Fragments of the last loaded day, replaced wholesale by each load and kept sorted by
     * descending start time, which findFragmentByTime relies on.
     */
    private List<RecFragment> fragments = new ArrayList<>();

    /**
     * Held weakly so this presenter does not keep the view alive; every callback checks get() and
     * drops its result when the view is gone.
     */
    private WeakReference viewRef;

    public DoorbellPlaybackPresenterImpl(IDoorbellPlaybackView view) {
        this.viewRef = new WeakReference(view);
        this.model = new DoorbellPlaybackModelImpl();
    }

    @Override
    public void queryDeviceMessages(String deviceId, int startTime, int limitCount) {
        int start = startTime;
        // start of the day following startTime (86400 seconds per day)
        int nextStart = (start / 86400) * 86400 + 86400;
        // Requests messages from startTime up to the next day boundary in ascending order, capped
        // at limitCount; the call runs on an IO thread and the result is delivered on the main
        // thread.
        this.model.sendPlaybackCommand(deviceId, start, 2, nextStart, 0, limitCount, "ASC")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<DeviceMessage>>>() {
                    @Override
                    public void call(BaseResponse<List<DeviceMessage>> baseResponse) {
                        // Maps each fragment's thumbnail key to the files of a message whose
                        // device time falls inside that fragment; when several messages land in
                        // one fragment, the last one in the response wins.
                        Map dataMap = new HashMap<>();
                        // Success depends only on the code, so a success with null data still
                        // reports true with an empty map.
                        boolean isSuccess = baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code;
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null) {
                            if (baseResponse.getData() != null && baseResponse.getData() != null) {
                                for (DeviceMessage deviceMessage : baseResponse.getData()) {
                                    // Messages outside every loaded fragment, or all messages when
                                    // nothing has been loaded yet, are skipped.
                                    RecFragment fragment = findFragmentByTime(deviceMessage.getDevice_time());
                                    if (fragment != null) {
                                        dataMap.put(fragment.getThumbnailCacheKey(), deviceMessage.getFiles());
                                    }
                                }
                            }
                        }
                        if (viewRef != null && viewRef.get() != null) {
                            ((IDoorbellPlaybackView) viewRef.get()).showRecordThumbnails(isSuccess, dataMap);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (viewRef != null && viewRef.get() != null) {
                            ((IDoorbellPlaybackView) viewRef.get()).showRecordThumbnails(false, null);
                        }
                    }
                });
    }

    /**
     * Binary search over fragments, which are sorted newest first; a fragment matches when
     * eventTime lies between queryTime plus its start and queryTime plus its end, inclusive, and a
     * gap returns null. With queryTime 0 and starts 3600, 1800 and 0, each 600 seconds long,
     * eventTime 1900 probes index 1 (1800 to 2400) and returns it at once. eventTime 1000 probes
     * index 1, moves to index 2 (0 to 600), which ends before 1000, so j drops below i and null is
     * returned.
     */
    private RecFragment findFragmentByTime(int eventTime) {
        if (this.fragments == null || this.fragments.size() == 0) {
            return null;
        } else {
            int i = 0;
            // j starts one past the end, so a middle equal to the size is clamped to the last
            // element below.
            int j = this.fragments.size();

            while(i <= j) {
                int middle = (i + j) / 2;
                RecFragment recFragment = null;
                if (middle >= this.fragments.size()) {
                    recFragment = this.fragments.get(this.fragments.size() - 1);
                } else {
                    recFragment = this.fragments.get(middle);
                }

                // Once the range narrows to one index, that fragment is the only candidate left.
                if (i == j) {
                    return recFragment.getStartTime() + recFragment.getDuration() + queryTime < eventTime
                            || recFragment.getStartTime() + queryTime > eventTime ? null : recFragment;
                }

                // The fragment ends before the event, so the event is newer and the search moves
                // to lower indices, which hold later starts.
                if (recFragment.getStartTime() + recFragment.getDuration() + queryTime < eventTime) {
                    j = middle - 1;
                } else {
                    if (recFragment.getStartTime() + queryTime <= eventTime) {
                        return recFragment;
                    }

                    // The fragment starts after the event, so the search moves to higher indices,
                    // which hold earlier starts.
                    i = middle + 1;
                }
            }

            return null;
        }
    }

    @Override
    public void queryPackInfo(String deviceId, String user, int packType) {
        PackService.getInstance().getPackInfoByType(deviceId, packType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PackInfoResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewRef != null && viewRef.get() != null) {
                            ((IDoorbellPlaybackView)viewRef.get()).showPlaybackPackInfo("ERROR", null);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<PackInfoResult> packInfoResultBaseResponse) {
                        // Only a success code reports "SUCCESS" with the response data; a failure
                        // code, a null response or a stream error all report "ERROR" with null.
                        if (packInfoResultBaseResponse != null && packInfoResultBaseResponse.getCode() == StateCode.SUCCESS.code) {
                            if (viewRef != null && viewRef.get() != null) {
                                ((IDoorbellPlaybackView)viewRef.get()).showPlaybackPackInfo("SUCCESS", packInfoResultBaseResponse.getData());
                            }
                        } else {
                            if (viewRef != null && viewRef.get() != null) {
                                ((IDoorbellPlaybackView)viewRef.get()).showPlaybackPackInfo("ERROR", null);
                            }
                        }
                    }
                });
    }

    @Override
    public void decryptMovieFile(String filePath) {
        // Decrypts with the Twofish security type; the listener's code 0 counts as success, and
        // the returned path is passed to the view either way.
        DorbevoSecurityCreator security = new DorbevoSecurityCreator(BaseApplication.mCtx, SecurityType.getSecurityType(SecurityType.SECURITY_TYPE_TWOFISH.getIntValue()), null);
        security.decryptCloudMovieFile(filePath, new OnAction1Listener() {
            @Override
            public void onResult(int code, String path) {
                DorbevoLog.errorCaller("-->> debug file " + filePath + " result " + code + " path " + path);
                if (viewRef != null && viewRef.get() != null) {
                    ((IDoorbellPlaybackView)viewRef.get()).showDecryptedVideo(code == 0, path);
                }
            }
        });
    }

    @Override
    public void refreshPlaybackRecords(String deviceId, boolean isCloud, String userId, long time, int timeZone, int seekTime, int bindType, int deviceType, boolean needEvent) {
        // When the view is gone, nothing happens: neither a reload nor a replay.
        if (viewRef != null && viewRef.get() != null) {
            // Cached records are reused only when device, source, user, day and time zone all
            // match and the ids are non-empty; seekTime, bindType, deviceType and needEvent
            // are not compared, so changing only those redisplays the cache.
            if (TextUtils.isEmpty(deviceId) || !deviceId.equals(this.deviceId)
                    || isCloud != cloudPlayback || TextUtils.isEmpty(userId) || !userId.equals(this.userId)
                    || time != this.queryTime || timeZone != this.timeZoneOffset) {
                // Any key mismatch starts a full load, including its loading dialog.
                loadPlaybackRecords(deviceId, isCloud, userId, time, timeZone, seekTime, bindType, deviceType, needEvent);
                return;
            }
            ((IDoorbellPlaybackView)viewRef.get()).showPlaybackList(true, cloudPlayback, queryTime, fragments,
                    this.fileType, this.serverIp, this.serverPort, this.recordType, this.accountId, this.storageType, this.encryptionFlag,
                    EncryptHelper.instance.getAppIdValue(), EncryptHelper.instance.getApiSecretValue(), this.filePrefix, seekTime);
        }
    }

    @Override
    public void loadPlaybackRecords(String deviceId, boolean isCloud, String userId, long time, int timeZone, int seekTime, int bindType, int deviceType, boolean needEvent) {
        // The loading dialog is shown before dispatch, and both loaders later answer through
        // showDayRecords.
        if (viewRef != null && viewRef.get() != null) {
            ((IDoorbellPlaybackView)viewRef.get()).showLoadingDialog();
        }

        if (isCloud) {
            loadCloudFiles(deviceId, userId, time, timeZone, seekTime, bindType, deviceType, needEvent);
        } else {
            loadSdcardRecords(deviceId, userId, time, timeZone, seekTime, bindType, deviceType, needEvent);
        }
    }

    private void loadCloudFiles(String deviceId, String userId, long time, int timeZone, int seekTime, int bindType, int deviceType, boolean needEvent) {
        // Keys are stored before the request is sent, while queryTime is updated only when a
        // response arrives.
        this.hasEventRecord = false;
        this.deviceId = deviceId;
        this.userId = userId;
        this.cloudPlayback = true;
        this.timeZoneOffset = timeZone;
        // deviceType 5 changes the URL request, uses record type 2 for event lookup and sets the
        // isOwl flag on each fragment.
        boolean isOwl = deviceType == 5;
        // time is in seconds and is turned into milliseconds to format the UTC day string that
        // keys the request.
        this.model.getPlaybackUrl(deviceId, userId, DateTimeUtil.formatUtcDate(time * 1000, "yyyyMMdd"),  bindType, isOwl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<AwsDoorbellFileListResult>>() {
            @Override
            public void call(BaseResponse<AwsDoorbellFileListResult> baseResponse) {
                List<RecFragment> fragmentList = new ArrayList<>();
                List<RecFragment> recTypeList = new ArrayList<>();
                boolean isSuccess = baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code;
                if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null && baseResponse.getData().getFileinfo() != null) {
                    // Files are sorted by descending start offset, so each file's predecessor in
                    // the loop is the next later file.
                    Collections.sort(baseResponse.getData().getFileinfo(), new Comparator<AwsDoorbellFileInfo>() {
                        @Override
                        public int compare(AwsDoorbellFileInfo o1, AwsDoorbellFileInfo o2) {
                            return o2.getS() - o1.getS();
                        }
                    });
                    // Record type for event lookup: 2 for deviceType 5, otherwise 1 when events
                    // are wanted, otherwise 0.
                    int recType = 0;
                    if (isOwl) {
                        recType = 2;
                    } else if (needEvent) {
                        recType = 1;
                    }
                    for (int i = 0; i < baseResponse.getData().getFileinfo().size(); ++i) {
                        AwsDoorbellFileInfo fileinfo = baseResponse.getData().getFileinfo().get(i);
                        AwsDoorbellFileInfo.AwsDoorbellFileRecord awsDoorbellFileRecord = fileinfo.getE();
                        List<Integer> eventTypes = PlayBackUtil.INSTANCE.getEventTypes(awsDoorbellFileRecord, recType);
                        // Trims a file that runs into the later file before it. With a previous
                        // start of 100 and this file at 50 lasting 60, the end 110 overlaps by 10
                        // and the length becomes 50; a file ending at or before 100 keeps its full
                        // length.
                        int fileLength = i > 0 ? (baseResponse.getData().getFileinfo().get(i - 1).getS() > (fileinfo.getS() + fileinfo.getL()) ? fileinfo.getL() : (fileinfo.getL() - Math.abs(fileinfo.getS() + fileinfo.getL() - baseResponse.getData().getFileinfo().get(i - 1).getS()))) : fileinfo.getL();
                        // The fragment keeps the relative offset as its start, while its key uses
                        // time plus offset, e.g. "abc-3700" for device abc, time 3600 and offset
                        // 100.
                        RecFragment recFragment = new RecFragment(fileinfo.getS(),
                                fileLength,
                                buildFragmentKey(deviceId, (int)time + fileinfo.getS()),
                                "", true, isOwl);
                        recFragment.setDetectTypes(eventTypes);
                        recFragment.setTitle(PlayBackUtil.INSTANCE.getEventNames(eventTypes));
                        recFragment.setDetectIcon(PlayBackUtil.INSTANCE.getEventIcons(eventTypes));
                        // A file with events for this record type marks its fragment for event
                        // display and sets hasEventRecord for the view.
                        boolean isRecordEvent = !PlayBackUtil.INSTANCE.isEmptyForDevice(awsDoorbellFileRecord, recType);
                        if (isRecordEvent) {
                            hasEventRecord = true;
                            recFragment.setEventShow(true);
                        }
                        fragmentList.add(recFragment);
                    }
                }
                // The bindType argument becomes recordType for the view.
                int deviceTimeZone = bindType;
                int accountId = SharedData.getInstance().getGapTime();
                String fileType = null;
                // storageType defaults to 7, and fileType and filePrefix default to empty strings,
                // when the response has no data or empty values.
                int storageType = 7;
                String filePrefix = null;
                if (baseResponse.getData() != null) {
                    fileType = baseResponse.getData().getFiletype();
                    filePrefix = baseResponse.getData().getFilePrefix();
                    storageType = baseResponse.getData().getStorage();
                }
                if (TextUtils.isEmpty(fileType)) {
                    fileType = "";
                }
                if (TextUtils.isEmpty(filePrefix)) {
                    filePrefix = "";
                }

                String serverIp = "";
                int serverPort = 0;
                // Without a stored server URL, the IP stays empty, the port stays 0 and the
                // encryption flag is 1.
                boolean isEncnoption = true;
                String ipPort = GlobalPrefs.getInstance(BaseApplication.mCtx).getServerUrl();
                if (!TextUtils.isEmpty(ipPort)) {
                    UrlBean urlBean = IPv4IntTransformer.parseUrl(ipPort);
                    serverIp = urlBean.getIp();
                    serverPort = urlBean.getPort();
                    isEncnoption = urlBean.isEncryption();
                }
                int encryptionFlag = isEncnoption ? 1 : 0;
                // The shared list is replaced even on a failed response, so that load leaves an
                // empty day rather than the previous one.
                fragments.clear();
                fragments.addAll(fragmentList);
                queryTime = time;
                // Clearing deviceId makes the next refreshPlaybackRecords reload instead of
                // replaying this failed result.
                if (!isSuccess) {
                    DoorbellPlaybackPresenterImpl.this.deviceId = null;
                }
                // Sorts newest first, the order findFragmentByTime expects.
                Collections.sort(fragments, new Comparator<RecFragment>() {
                    @Override
                    public int compare(RecFragment o1, RecFragment o2) {
                        return o2.getStartTime() - o1.getStartTime();
                    }
                });
                List<RecFragment> list = PlayBackUtil.INSTANCE.filterEventShow(fragments);
                // Saved so that refreshPlaybackRecords can pass the same values back when it
                // replays the cache.
                DoorbellPlaybackPresenterImpl.this.fileType = fileType;
                DoorbellPlaybackPresenterImpl.this.serverIp = serverIp;
                DoorbellPlaybackPresenterImpl.this.serverPort = serverPort;
                recordType = deviceTimeZone;
                DoorbellPlaybackPresenterImpl.this.accountId = accountId;
                DoorbellPlaybackPresenterImpl.this.storageType = storageType;
                DoorbellPlaybackPresenterImpl.this.encryptionFlag = encryptionFlag;
                DoorbellPlaybackPresenterImpl.this.filePrefix = filePrefix;
                if (viewRef != null && viewRef.get() != null) {
                    ((IDoorbellPlaybackView)viewRef.get()).showDayRecords(isSuccess, true, time, fragments, list, fileType, serverIp, serverPort, deviceTimeZone, accountId, storageType, encryptionFlag, filePrefix, seekTime, hasEventRecord);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A stream error shows an empty day but leaves fragments, queryTime and the stored
                // keys as they were before the request.
                if (viewRef != null && viewRef.get() != null) {
                    ((IDoorbellPlaybackView)viewRef.get()).showDayRecords(false, true, time, null, new ArrayList<RecFragment>(), null, null, 0, 0, 0, 0, 0, null, seekTime, hasEventRecord);
                }
            }
        });
    }

    private void loadSdcardRecords(String deviceId, String userId, long time, int timeZone, int seekTime, int bindType, int deviceType, boolean needEvent) {
        // SD-card loads have no server, file type or prefix, so the cached view parameters are
        // reset to empty strings and zeros, with recordType 1.
        hasEventRecord = false;
        this.deviceId = deviceId;
        this.userId = userId;
        this.cloudPlayback = false;
        this.timeZoneOffset= timeZone;
        this.fileType = new String();
        this.serverIp = new String();
        this.serverPort = 0;
        this.recordType = 1;
        this.accountId = 0;
        this.storageType = 0;
        this.encryptionFlag = 0;
        this.filePrefix = new String();
        // The device is asked for the day shifted by the zone offset: time 86400 with timeZone
        // 3600 queries 90000, and that sum becomes the base for relative starts.
        int extraTimeZone = (int)time + timeZone;
        hasEventRecord = false;
        // deviceType 5 uses camGetRecList and shows events; other types use getSDcardRecordList
        // without them.
        if (deviceType == 5) {
            DeviceCmdService.getInstance(BaseApplication.mCtx).camGetRecList(deviceId, extraTimeZone, new OnGetSdcardRecordListener() {
                @Override
                public void onGetSdcardRecordInfo(int resultCode, RecordFragment[] recordFragments) {
                    // The cloud flag is false in both calls; only the event-display flag differs
                    // between them.
                    handleSdcardRecordInfo(resultCode, recordFragments, extraTimeZone, false, seekTime, true);
                }
            });
        } else {
            DeviceCmdService.getInstance(BaseApplication.mCtx).getSDcardRecordList(deviceId, extraTimeZone, new OnGetSdcardRecordListener() {
                @Override
                public void onGetSdcardRecordInfo(int resultCode, RecordFragment[] recordFragments) {
                    handleSdcardRecordInfo(resultCode, recordFragments, extraTimeZone, false, seekTime, false);
                }
            });
        }
    }

    /**
     * Turns the device's record array into relative fragments and sends them to the view; a
     * non-zero code or a null array gives an empty, failed day.
     */
    private void handleSdcardRecordInfo(int resultCode, RecordFragment[] recordFragments, int queryTimeZone, boolean isCloud, int seekTime, boolean isEventShow) {
        boolean isSuccess;
        DorbevoLog.debugCaller("-->> DoorbellPlaybackPresenterImpl onGetSdcardRecordInfo code " + resultCode);
        List<RecFragment> fragmentList = new ArrayList<>();
        List<RecFragment> recTypeList = new ArrayList<>();
        if (resultCode != 0 || null == recordFragments) {
            isSuccess = false;
        } else {
            isSuccess = true;
            // Reverses the array in place, so the fragment built before each one is the one that
            // followed it in the device's order.
            for (int i = 0, j = recordFragments.length - 1; i < j; i++, j--) {
                RecordFragment fragment = recordFragments[i];
                recordFragments[i] = recordFragments[j];
                recordFragments[j] = fragment;
            }
            for (int i = 0; i < recordFragments.length; i++) {
                RecordFragment recordFragment = recordFragments[i];
                DorbevoLog.debugCaller("-->> SD DORBEVO-  start " + recordFragment.getStart() + " length " + recordFragment.getLen());
                RecFragment recFragment;
                // The first fragment keeps its full length; its start is made relative by
                // subtracting queryTimeZone, while its key keeps the device's absolute start.
                if (i == 0) {
                    recFragment = new RecFragment(recordFragment.getStart() - queryTimeZone,
                            recordFragment.getLen(),
                            buildFragmentKey(deviceId, recordFragment.getStart()),
                            "", false, isEventShow);
                } else {
                    RecFragment lastFragment = fragmentList.get(i - 1);
                    int curStart = recordFragment.getStart() - queryTimeZone;
                    int lastStart = lastFragment.getStartTime();
                    // Trims overlap with the fragment built just before: a last start of 100 with
                    // a current start of 50 and length 60 ends at 110, so the length becomes 50.
                    int fileLength = (recordFragment.getLen() + curStart) > lastStart ? (recordFragment.getLen() - Math.abs(recordFragment.getLen() + curStart - lastStart)) : recordFragment.getLen();
                    recFragment = new RecFragment(recordFragment.getStart() - queryTimeZone,
                            fileLength,
                            buildFragmentKey(deviceId, recordFragment.getStart()),
                            "", false, isEventShow);
                }
                // Every SD-card fragment gets the same generic event title from resources.
                recFragment.setTitle(getEventTitle());
                recFragment.setCloudPlayback(false);
                recFragment.setEventShow(isEventShow);
                fragmentList.add(recFragment);
            }
        }
        fragments.clear();
        fragments.addAll(fragmentList);
        // queryTime holds time plus the zone offset here, so findFragmentByTime adds that offset
        // back to the relative starts.
        queryTime = queryTimeZone;
        Collections.sort(fragments, new Comparator<RecFragment>() {
            @Override
            public int compare(RecFragment o1, RecFragment o2) {
                return o2.getStartTime() - o1.getStartTime();
            }
        });
        // Only the event-showing device type passes the whole list as the second list; other types
        // pass an empty one.
        if (isEventShow) {
            recTypeList.addAll(fragments);
        }
        // No thread switch is made on this path, so the view is called on whichever thread runs
        // the device listener.
        if (viewRef != null && viewRef.get() != null) {
            ((IDoorbellPlaybackView)viewRef.get()).showDayRecords(isSuccess, isCloud, queryTimeZone, fragments,
                    recTypeList, null, null, 0, 0, 0, 0, 0, null, seekTime, false);
        }
    }

    private String getEventTitle() {
        return BaseApplication.mCtx.getResources().getString(R.string.playback_event_event);
    }

    /**
     * Keys are the device id, a hyphen and the epoch second, e.g. "abc-3700"; cloud and SD-card
     * fragments share this format.
     */
    private String buildFragmentKey(String deviceId, int epochTime) {
        return String.format("%s-%d", deviceId, Integer.valueOf(epochTime));
    }
}
