/*
 * Shows and edits a camera's detection settings: motion and sound alarm levels, cry detection,
 * five AI object detections (human, face, package, vehicle, animal) and the cloud subscription
 * that enables or disables the AI rows. Each onResume calls fetchDetectionData, which sends
 * several presenter requests. The presenter answers through the IDorbevoDetectionView callbacks,
 * which redraw the LabelDetectionItemView rows and hide the loading indicator that each request
 * shows. User edits in the rows go back through the presenter the same way. The five
 * AwsAiDetection fields are shared state: server lists replace them, and row listeners change them
 * in place before sending them. The capability flags read in initData decide which rows are
 * visible and which requests are made, so initData must run before initView, initListener and the
 * first fetch.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.AlarmLevel;
import com.dorbevo.home.bean.camera.DetectionSchedule;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.camera.setting.ipc.presenter.IDorbevoDetectionPresenter;
import com.dorbevo.home.camera.setting.ipc.presenter.DorbevoDetectionPresenterImpl;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoDetectionView;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoCloudHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.LabelDetectionItemView;
import com.dorbevo.network.base.bean.entity.AwsAiDetection;
import com.dorbevo.network.base.bean.entity.CloudPackageResult;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.network.base.bean.entity.PackageInfo;
import com.dorbevo.sdk.device.bean.MTAreaInfo;
import com.suke.widget.SwitchButton;
import com.suke.widget.SwitchStateButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for one device, chosen by the extras passed to launch; all presenter traffic is keyed by
 * savedUserId and deviceId.
 */
public class DorbevoDetectionActivity extends BaseActivity implements IDorbevoDetectionView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.motionDetectContainer)
    LabelDetectionItemView motionDetectContainer;

    @BindView(R.id.soundDetectContainer)
    LabelDetectionItemView soundDetectContainer;

    @BindView(R.id.cryDetectContainer)
    LabelDetectionItemView cryDetectContainer;

    @BindView(R.id.humanDetectContainer)
    LabelDetectionItemView humanDetectContainer;

    @BindView(R.id.faceDetectContainer)
    LabelDetectionItemView faceDetectContainer;

    @BindView(R.id.packageDetectContainer)
    LabelDetectionItemView packageDetectContainer;

    @BindView(R.id.vehicleDetectContainer)
    LabelDetectionItemView vehicleDetectContainer;

    @BindView(R.id.animalDetectContainer)
    LabelDetectionItemView animalDetectContainer;

    @BindView(R.id.tvSubscribeStatus)
    TextView tvSubscribeStatus;

    @BindView(R.id.tvSubscribeDes)
    TextView tvSubscribeDes;

    @BindView(R.id.tvSubscribeTime)
    TextView tvSubscribeTime;

    @BindView(R.id.cslDorbevoPro)
    ConstraintLayout cslDorbevoPro;

    @BindView(R.id.tvAwsCloudDes)
    TextView tvAwsCloudDes;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    /**
     * Device id from the launch intent, passed to every presenter request and to the schedule and
     * zone screens.
     */
    private String deviceId;
    /**
     * Read from the launch intent and kept for the screen; nothing else here reads it.
     */
    private String deviceAddType;
    private IDorbevoDetectionPresenter presenter;
    /**
     * True when IpcControlHelper reports firmware support for the device; it shows the cry row,
     * adds the cry state request to each fetch and selects the larger gone margin for the pro
     * panel.
     */
    private boolean supportsCryDetection;
    /**
     * True when IpcControlHelper reports support for the device; it shows the zone entry on the
     * motion row and adds the zone request to each fetch.
     */
    private boolean supportsDetectionZone;

    /**
     * Subscription states that updateSubscribeStatus stores as the tag of tvSubscribeStatus and
     * openUpgradePanel reads back; this code only compares them with each other.
     */
    private final int STATUS_UNSUBSCRIBED = 0x10; // 未订阅
    private final int STATUS_FREE_TRIAL = 0x20; // 免费试用
    private final int STATUS_EXPIRED = 0x30; // 过期
    private final int STATUS_PRO = 0x40; // 专业版
    private final int STATUS_UPGRADE = 0x50; // 升级

    /**
     * Defaults for the five AI detections, each named with the string updateDetectionList matches
     * on; a server list replaces them, and the listeners and buildDetectionList change them in
     * place.
     */
    private AwsAiDetection humanDetection = new AwsAiDetection("human", 0, 0);
    private AwsAiDetection faceDetection = new AwsAiDetection("face", 0, 0);
    private AwsAiDetection packageDetection = new AwsAiDetection("package", 0, 0);
    private AwsAiDetection vehicleDetection = new AwsAiDetection("vehicle", 0, 0);
    private AwsAiDetection animalDetection = new AwsAiDetection("animal", 0, 0);
    /**
     * Id of the current cloud package from showCloudPackage, or 0 when the result had no package
     * info; openUpgradePanel sends it only when it is not 0.
     */
    private int packageId;
    /**
     * Label and date for the pro state; showCloudPackage fills both before it calls
     * updateSubscribeStatus, which copies them into the views only for STATUS_PRO.
     */
    private String subscribeDesText;
    private String subscribeTimeText;

    /**
     * The extra keys written here must match the ones initData reads, or deviceId comes back null.
     */
    public static void launch(Context context, String deviceId, String deviceAddType) {
        Intent intent = new Intent(context, DorbevoDetectionActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", deviceAddType);
        context.startActivity(intent);
    }

    /**
     * Views must be bound before initView and initListener touch them, and initData must set the
     * capability flags and presenter first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection);
        ButterKnife.bind(this);

        initData();

        initView();

        initListener();
    }

    /**
     * Refetches on every resume, so changes made on the schedule or zone screens appear when the
     * user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchDetectionData();
    }

    /**
     * Adopts the server object as the field, so later edits change and resend that same instance;
     * a null entry leaves the row unchanged. A switch value of 1 turns the row on and any other
     * value turns it off. Sensitivity 2, 1 or 0 is the same index the listeners write for High,
     * Medium and Low.
     */
    private void updateFaceDetection(AwsAiDetection faceDetection) {
        if (faceDetection == null) {
            return;
        }
        this.faceDetection = faceDetection;
        faceDetectContainer.updateSwitch(faceDetection.getSwitch() == 1 ? true : false);
        faceDetectContainer.updateSensitivity(faceDetection.getSensitivity());
    }

    /**
     * Same as updateFaceDetection, for the human row and field.
     */
    private void updateHumanDetection(AwsAiDetection humanDetection) {
        if (humanDetection == null) {
            return;
        }
        this.humanDetection = humanDetection;
        humanDetectContainer.updateSwitch(humanDetection.getSwitch() == 1 ? true : false);
        humanDetectContainer.updateSensitivity(humanDetection.getSensitivity());
    }

    /**
     * Same as updateFaceDetection, for the package row and field.
     */
    private void updatePackageDetection(AwsAiDetection packageDetection) {
        if (packageDetection == null) {
            return;
        }
        this.packageDetection = packageDetection;
        packageDetectContainer.updateSwitch(packageDetection.getSwitch() == 1 ? true : false);
        packageDetectContainer.updateSensitivity(packageDetection.getSensitivity());
    }

    /**
     * Same as updateFaceDetection, for the vehicle row and field.
     */
    private void updateVehicleDetection(AwsAiDetection vehicleDetection) {
        if (vehicleDetection == null) {
            return;
        }
        this.vehicleDetection = vehicleDetection;
        vehicleDetectContainer.updateSwitch(vehicleDetection.getSwitch() == 1 ? true : false);
        vehicleDetectContainer.updateSensitivity(vehicleDetection.getSensitivity());
    }

    /**
     * Same as updateFaceDetection, for the animal row and field.
     */
    private void updateAnimalDetection(AwsAiDetection animalDetection) {
        if (animalDetection == null) {
            return;
        }
        this.animalDetection = animalDetection;
        animalDetectContainer.updateSwitch(animalDetection.getSwitch() == 1 ? true : false);
        animalDetectContainer.updateSensitivity(animalDetection.getSensitivity());
    }

    /**
     * Reads the launch extras, works out the device's capabilities and creates the presenter. With
     * no launch intent the activity is finished and none of these fields are set.
     */
    private void initData() {
        Intent intent = getLaunchIntent();
        if (intent == null) {
            finish();
            return;
        }
        String deviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        this.deviceId = deviceId;
        String deviceAddType = intent.getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
        this.deviceAddType = deviceAddType;

        // Both flags are read once per screen creation; fetchDetectionData and initView rely on
        // them, and they are not refreshed on resume.
        supportsCryDetection = IpcControlHelper.INSTANCE.isDeviceFirmwareSupported(deviceId);
        supportsDetectionZone = IpcControlHelper.INSTANCE.isDeviceSupported(deviceId);

        // The presenter gets this activity as its view, so its replies arrive in the show*
        // callbacks below.
        presenter = new DorbevoDetectionPresenterImpl(this);
    }

    /**
     * Wires every row to the presenter. The motion and sound rows use alarm levels and the type
     * numbers 0 (motion) and 1 (sound); the five AI rows edit their AwsAiDetection and save it
     * through saveDetections.
     */
    private void initListener() {
        // Motion row, type 0: the level clicks send an alarm level, the schedule and zone entries
        // open their screens, and the switch also drives the AI detections.
        motionDetectContainer.setLabelItemListener(new LabelDetectionItemView.OnLabelItemListener() {
            @Override
            public void onDetectionHighClick(boolean select) {
                // The option reports whether it is already selected; clicking the selected level
                // sends nothing.
                if (!select) {
                    setSoundOrMotionLevel(0, AlarmLevel.High);
                }
            }

            @Override
            public void onDetectionMediumClick(boolean select) {
                if (!select) {
                    setSoundOrMotionLevel(0, AlarmLevel.Medium);
                }
            }

            @Override
            public void onDetectionLowClick(boolean select) {
                if (!select) {
                    setSoundOrMotionLevel(0, AlarmLevel.Low);
                }
            }

            @Override
            public void onDetectionScheduleClick() {
                // The last argument is the type number, 0 for motion, matching
                // setSoundOrMotionLevel.
                DorbevoDetectionScheduleActivity.launch(DorbevoDetectionActivity.this, deviceId, 0);
            }

            @Override
            public void onDetectionZoneClick() {
                DorbevoDetectionZoneActivity.launch(DorbevoDetectionActivity.this, deviceId, false);
            }

            @Override
            public void onClickChanged(SwitchStateButton switchStateButton, boolean isOn) {
                if (isOn) {
                    setDetectionList(AlarmLevel.High, buildDetectionList(AlarmLevel.High));
                } else {
                    setDetectionList(AlarmLevel.Close, buildDetectionList(AlarmLevel.Close));
                }
            }
        });

        // Sound row, type 1: level clicks and the switch send only the sound level; the zone entry
        // does nothing.
        soundDetectContainer.setLabelItemListener(new LabelDetectionItemView.OnLabelItemListener() {
            @Override
            public void onDetectionHighClick(boolean select) {
                if (!select) {
                    setSoundOrMotionLevel(1, AlarmLevel.High);
                }
            }

            @Override
            public void onDetectionMediumClick(boolean select) {
                if (!select) {
                    setSoundOrMotionLevel(1, AlarmLevel.Medium);
                }
            }

            @Override
            public void onDetectionLowClick(boolean select) {
                if (!select) {
                    setSoundOrMotionLevel(1, AlarmLevel.Low);
                }
            }

            @Override
            public void onDetectionScheduleClick() {
                DorbevoDetectionScheduleActivity.launch(DorbevoDetectionActivity.this, deviceId, 1);
            }

            @Override
            public void onDetectionZoneClick() {

            }

            @Override
            public void onClickChanged(SwitchStateButton switchStateButton, boolean isOn) {
                if (isOn) {
                    setSoundOrMotionLevel(1, AlarmLevel.High);
                } else {
                    setSoundOrMotionLevel(1, AlarmLevel.Close);
                }
            }
        });

        // Cry row: only the switch acts; its level, schedule and zone callbacks do nothing.
        cryDetectContainer.setLabelItemListener(new LabelDetectionItemView.OnLabelItemListener() {
            @Override
            public void onDetectionHighClick(boolean select) {

            }

            @Override
            public void onDetectionMediumClick(boolean select) {

            }

            @Override
            public void onDetectionLowClick(boolean select) {

            }

            @Override
            public void onDetectionScheduleClick() {

            }

            @Override
            public void onDetectionZoneClick() {

            }

            @Override
            public void onClickChanged(SwitchStateButton switchStateButton, boolean isOn) {
                // The loading indicator stays up until a presenter reply reaches a callback that
                // hides it.
                showLoading();
                presenter.setMotionDetectionEnabled(savedUserId, deviceId, isOn);
            }
        });

        // Human row: High, Medium and Low write sensitivity 2, 1 and 0, and the switch writes 1 or
        // 0. Each edit sends a one-item list.
        humanDetectContainer.setLabelItemListener(new LabelDetectionItemView.OnLabelItemListener() {
            @Override
            public void onDetectionHighClick(boolean select) {
                if (select) {
                    return;
                }
                // The local name is the same object as the field, so the new sensitivity stays in
                // humanDetection even before the server answers.
                AwsAiDetection detection = humanDetection;
                detection.setSensitivity(2);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionMediumClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = humanDetection;
                detection.setSensitivity(1);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionLowClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = humanDetection;
                detection.setSensitivity(0);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionScheduleClick() {

            }

            @Override
            public void onDetectionZoneClick() {

            }

            @Override
            public void onClickChanged(SwitchStateButton switchStateButton, boolean isOn) {
                AwsAiDetection detection = humanDetection;
                detection.setSwitch(isOn ? 1 : 0);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }
        });

        // Face row: same pattern as the human row, acting on faceDetection.
        faceDetectContainer.setLabelItemListener(new LabelDetectionItemView.OnLabelItemListener() {
            @Override
            public void onDetectionHighClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = faceDetection;
                detection.setSensitivity(2);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionMediumClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = faceDetection;
                detection.setSensitivity(1);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionLowClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = faceDetection;
                detection.setSensitivity(0);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionScheduleClick() {

            }

            @Override
            public void onDetectionZoneClick() {

            }

            @Override
            public void onClickChanged(SwitchStateButton switchStateButton, boolean isOn) {
                AwsAiDetection detection = faceDetection;
                detection.setSwitch(isOn ? 1 : 0);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }
        });

        // Package row: same pattern as the human row, acting on packageDetection.
        packageDetectContainer.setLabelItemListener(new LabelDetectionItemView.OnLabelItemListener() {
            @Override
            public void onDetectionHighClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = packageDetection;
                detection.setSensitivity(2);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionMediumClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = packageDetection;
                detection.setSensitivity(1);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionLowClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = packageDetection;
                detection.setSensitivity(0);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionScheduleClick() {

            }

            @Override
            public void onDetectionZoneClick() {

            }

            @Override
            public void onClickChanged(SwitchStateButton switchStateButton, boolean isOn) {
                AwsAiDetection detection = packageDetection;
                detection.setSwitch(isOn ? 1 : 0);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }
        });

        // Vehicle row: same pattern as the human row, acting on vehicleDetection.
        vehicleDetectContainer.setLabelItemListener(new LabelDetectionItemView.OnLabelItemListener() {
            @Override
            public void onDetectionHighClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = vehicleDetection;
                detection.setSensitivity(2);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionMediumClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = vehicleDetection;
                detection.setSensitivity(1);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionLowClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = vehicleDetection;
                detection.setSensitivity(0);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionScheduleClick() {

            }

            @Override
            public void onDetectionZoneClick() {

            }

            @Override
            public void onClickChanged(SwitchStateButton switchStateButton, boolean isOn) {
                AwsAiDetection detection = vehicleDetection;
                detection.setSwitch(isOn ? 1 : 0);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }
        });

        // Animal row: same pattern as the human row, acting on animalDetection.
        animalDetectContainer.setLabelItemListener(new LabelDetectionItemView.OnLabelItemListener() {
            @Override
            public void onDetectionHighClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = animalDetection;
                detection.setSensitivity(2);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionMediumClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = animalDetection;
                detection.setSensitivity(1);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionLowClick(boolean select) {
                if (select) {
                    return;
                }
                AwsAiDetection detection = animalDetection;
                detection.setSensitivity(0);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }

            @Override
            public void onDetectionScheduleClick() {

            }

            @Override
            public void onDetectionZoneClick() {

            }

            @Override
            public void onClickChanged(SwitchStateButton switchStateButton, boolean isOn) {
                AwsAiDetection detection = animalDetection;
                detection.setSwitch(isOn ? 1 : 0);

                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detection);
                saveDetections(detections);
            }
        });
    }

    /**
     * Applies the capability flags read in initData: the cry row is removed from layout when
     * unsupported, and the motion row's zone entry shows only with zone support.
     */
    private void initView() {
        tvTitle.setText(R.string.detection_setting_title);
        ivRight.setVisibility(View.INVISIBLE);
        cryDetectContainer.setVisibility(supportsCryDetection ? View.VISIBLE : View.GONE);
        motionDetectContainer.setDetectionZoneVisibleEnable(supportsDetectionZone);
        // Called after the cry row visibility is set, because the margin is chosen from the same
        // flag.
        updateProLayoutMargin();
    }

    /**
     * Opens the subscription panel for every state except pro.
     */
    private void openUpgradePanel() {
        if (tvSubscribeStatus == null) {
            return;
        }
        // Reads the tag written by updateSubscribeStatus, so showCloudPackage must have reported a
        // status before this button works.
        int status = (int) tvSubscribeStatus.getTag();
        if (status == STATUS_PRO) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("uuid", deviceId);
        // A packageId of 0 means showCloudPackage had no package info, so the key is left out of
        // the map.
        if (packageId != 0) {
            paramMap.put("packageId", packageId);
        }
        paramMap.put("type", 2);
        paramMap.put("isSetting", true);
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null) {
            paramMap.put("deviceName", deviceInfo.getDorbevoDevice().getName());
            paramMap.put("model", deviceInfo.getDorbevoDevice().getType());
        }
        // isUpgrade is true only for STATUS_UPGRADE and false for free trial, unsubscribed and
        // expired.
        if (status == STATUS_FREE_TRIAL) {
            paramMap.put("isUpgrade", false);
        }
        if (status == STATUS_UNSUBSCRIBED) {
            paramMap.put("isUpgrade", false);
        }
        if (status == STATUS_EXPIRED) {
            paramMap.put("isUpgrade", false);
        }
        if (status == STATUS_UPGRADE) {
            paramMap.put("isUpgrade", true);
        }
        openRnPanel(paramMap);
    }

    /**
     * Click handler bound by ButterKnife: the subscription button opens the panel, and the left
     * icon closes the screen.
     */
    @OnClick({R.id.tvSubscribeStatus, R.id.ivLeft})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvSubscribeStatus) {
            openUpgradePanel();
        } else if (id == R.id.ivLeft) {
            finish();
        }
    }

    /**
     * Applies both levels from one showAlarmLevels reply.
     */
    private void updateAlarmLevels(AlarmLevel soundAlarmLevel, AlarmLevel motionAlarmLevel) {
        updateSoundDetection(soundAlarmLevel);
        updateMotionDetection(motionAlarmLevel);
    }

    /**
     * The type is 0 for motion and 1 for sound; the reply comes back through showAlarmLevel with
     * the same type.
     */
    private void setSoundOrMotionLevel(int type, AlarmLevel level) {
        showLoading();
        presenter.setDetectionSensitivity(savedUserId, deviceId, type, level);
    }

    /**
     * Maps an alarm level onto the row: Close turns the switch off and clears the level with -1,
     * while Low, Medium and High turn it on with index 0, 1 and 2. Any other value leaves the row
     * unchanged.
     */
    private void updateMotionDetection(AlarmLevel motionAlarmLevel) {
        if (motionAlarmLevel == AlarmLevel.Close) {
            motionDetectContainer.updateSwitch(false);
            motionDetectContainer.updateSensitivity(-1);
        } else if (motionAlarmLevel == AlarmLevel.Low) {
            motionDetectContainer.updateSwitch(true);
            motionDetectContainer.updateSensitivity(0);
        } else if (motionAlarmLevel == AlarmLevel.Medium) {
            motionDetectContainer.updateSwitch(true);
            motionDetectContainer.updateSensitivity(1);
        } else if (motionAlarmLevel == AlarmLevel.High) {
            motionDetectContainer.updateSwitch(true);
            motionDetectContainer.updateSensitivity(2);
        }
    }

    /**
     * Same mapping as updateMotionDetection, applied to the sound row.
     */
    private void updateSoundDetection(AlarmLevel soundAlarmLevel) {
        if (soundAlarmLevel == AlarmLevel.Close) {
            soundDetectContainer.updateSwitch(false);
            soundDetectContainer.updateSensitivity(-1);
        } else if (soundAlarmLevel == AlarmLevel.Low) {
            soundDetectContainer.updateSwitch(true);
            soundDetectContainer.updateSensitivity(0);
        } else if (soundAlarmLevel == AlarmLevel.Medium) {
            soundDetectContainer.updateSwitch(true);
            soundDetectContainer.updateSensitivity(1);
        } else if (soundAlarmLevel == AlarmLevel.High) {
            soundDetectContainer.updateSwitch(true);
            soundDetectContainer.updateSensitivity(2);
        }
    }

    /**
     * Redraws the subscription area for one status and stores it as the button's tag for
     * openUpgradePanel. Only pro shows the description and date and hides the cloud note; the
     * other three states show a blue action button instead.
     */
    private void updateSubscribeStatus(int status) {
        if (tvSubscribeStatus == null) {
            return;
        }
        // Stored before any branch, so even an unknown status becomes the tag while the views are
        // left as they were.
        tvSubscribeStatus.setTag(status);
        if (status == STATUS_UNSUBSCRIBED || status == STATUS_EXPIRED) { // show subscribe button
            tvSubscribeStatus.setText(getResources().getString(R.string.subscribe));
            tvSubscribeStatus.setTextColor(getResources().getColor(R.color.theme_white));
            tvSubscribeStatus.setBackgroundResource(R.drawable.button_blue_state_list_radius_5);
            tvSubscribeDes.setVisibility(View.GONE);
            tvSubscribeTime.setVisibility(View.GONE);
            tvAwsCloudDes.setVisibility(View.VISIBLE);
        } else if (status == STATUS_FREE_TRIAL) { // show free trial button
            tvSubscribeStatus.setText(getResources().getString(R.string.free_trial_14_day));
            tvSubscribeStatus.setTextColor(getResources().getColor(R.color.theme_white));
            tvSubscribeStatus.setBackgroundResource(R.drawable.button_blue_state_list_radius_5);
            tvSubscribeDes.setVisibility(View.GONE);
            tvSubscribeTime.setVisibility(View.GONE);
            tvAwsCloudDes.setVisibility(View.VISIBLE);
        } else if (status == STATUS_PRO) { // show pro button
            tvSubscribeStatus.setText(getResources().getString(R.string.pro));
            tvSubscribeStatus.setTextColor(getResources().getColor(R.color.theme_blue));
            tvSubscribeStatus.setBackgroundResource(R.drawable.button_ipc_selected_state_list_radius_5);
            tvSubscribeDes.setText(subscribeDesText);
            tvSubscribeTime.setText(subscribeTimeText);
            tvSubscribeDes.setVisibility(View.VISIBLE);
            tvSubscribeTime.setVisibility(View.VISIBLE);
            tvAwsCloudDes.setVisibility(View.GONE);
        } else if (status == STATUS_UPGRADE) { // show upgrade button
            tvSubscribeStatus.setText(getResources().getString(R.string.upgrade_to_pro));
            tvSubscribeStatus.setTextColor(getResources().getColor(R.color.theme_white));
            tvSubscribeStatus.setBackgroundResource(R.drawable.button_blue_state_list_radius_5);
            tvSubscribeDes.setVisibility(View.GONE);
            tvSubscribeTime.setVisibility(View.GONE);
            tvAwsCloudDes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the motion level together with the AI detection list in one request.
     */
    private void setDetectionList(AlarmLevel alarmLevel, List<AwsAiDetection> list) {
        showLoading();
        presenter.setDetectionLevels(savedUserId, deviceId, alarmLevel, list);
    }

    /**
     * Sets one switch value on all five AI fields in place and returns them in a fixed order:
     * human, face, package, vehicle, animal. Close gives switch 0 and any other level gives 1, and
     * sensitivities are kept. For example, High turns on all five with their current
     * sensitivities.
     */
    private List<AwsAiDetection> buildDetectionList(AlarmLevel level) {
        List<AwsAiDetection> detections = new ArrayList<>();
        int switchState;
        if (level == AlarmLevel.Close) {
            switchState = 0;
        } else {
            switchState = 1;
        }
        humanDetection.setSwitch(switchState);
        detections.add(humanDetection);

        faceDetection.setSwitch(switchState);
        detections.add(faceDetection);

        packageDetection.setSwitch(switchState);
        detections.add(packageDetection);

        vehicleDetection.setSwitch(switchState);
        detections.add(vehicleDetection);

        animalDetection.setSwitch(switchState);
        detections.add(animalDetection);

        return detections;
    }

    /**
     * Every AI row edit goes through here, so each save shows the loading indicator until a
     * presenter reply hides it.
     */
    private void saveDetections(List<AwsAiDetection> detections) {
        showLoading();
        presenter.setDetectionObjects(savedUserId, deviceId, detections);
    }

    /**
     * Routes each server entry to its row by a case-insensitive name match. Null entries, empty
     * names and unknown names are skipped. If a name appears twice, the later entry wins, because
     * each update replaces the field.
     */
    private void updateDetectionList(List<AwsAiDetection> list) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        for (AwsAiDetection detection : list) {
            if (detection == null || TextUtils.isEmpty(detection.getName())) {
                continue;
            }
            if ("human".equalsIgnoreCase(detection.getName())) {
                updateHumanDetection(detection);
            } else if ("face".equalsIgnoreCase(detection.getName())) {
                updateFaceDetection(detection);
            } else if ("package".equalsIgnoreCase(detection.getName())) {
                updatePackageDetection(detection);
            } else if ("vehicle".equalsIgnoreCase(detection.getName())) {
                updateVehicleDetection(detection);
            } else if ("animal".equalsIgnoreCase(detection.getName())) {
                updateAnimalDetection(detection);
            }
        }
    }

    /**
     * Enables or disables only the five AI rows; motion, sound and cry stay usable whatever the
     * subscription.
     */
    private void setAiItemsEnabled(boolean enabled) {
        humanDetectContainer.updateEnable(enabled);
        faceDetectContainer.updateEnable(enabled);
        packageDetectContainer.updateEnable(enabled);
        vehicleDetectContainer.updateEnable(enabled);
        animalDetectContainer.updateEnable(enabled);
    }

    /**
     * Set while a panel request is pending, so repeated taps do not open several panels; the
     * callback clears it.
     */
    private boolean isRequestingPanel = false;
    private void openRnPanel(HashMap<String, Object> paramMap) {
        if (isRequestingPanel) {
            return;
        }
        isRequestingPanel = true;
        showLoading();
        // The callback may arrive after the screen closes, so it exits early when the activity is
        // destroyed.
        DorbevoRNManager.INSTANCE.openSubscriber(paramMap, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                if (isDestroyed()) {
                    return;
                }
                // Both outcomes hide loading and allow a new request; only a code other than 1000
                // also shows the failure toast.
                if (response.getCode() == 1000) {
                    hideLoading();
                    isRequestingPanel = false;
                } else {
                    hideLoading();
                    isRequestingPanel = false;
                    ToastUtil.showToast(DorbevoDetectionActivity.this, BaseApplication.mCtx.getString(R.string.open_panel_fail_tip));
                }
            }
        });
    }

    /**
     * goneTopMargin applies only while the view cslDorbevoPro is top-constrained to is GONE. The
     * value is dp_88 when cry detection is supported and dp_8 otherwise.
     */
    private void updateProLayoutMargin() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cslDorbevoPro.getLayoutParams();
        layoutParams.goneTopMargin = (int) (supportsCryDetection ? getResources().getDimension(R.dimen.dp_88) : getResources().getDimension(R.dimen.dp_8));
        cslDorbevoPro.setLayoutParams(layoutParams);
    }

    /**
     * Works out the subscription state. An active free cloud status is checked first and wins over
     * the package result; otherwise a failed or empty result means unsubscribed. Only the pro
     * state enables the AI rows.
     */
    @Override
    public void showCloudPackage(boolean status, CloudPackageResult result) {
        if (isDestroyed()) {
            return;
        }
        // check free cloud status
        boolean isFreeCloudActive = BasisData.getInstance().getFreeCloudStatus(savedUserId) != -1;
        // getFreeCloudStatus returning anything other than -1 counts as an active free trial,
        // whatever status and result say.
        if (isFreeCloudActive) {
            updateSubscribeStatus(STATUS_FREE_TRIAL);
            setAiItemsEnabled(false);
            return;
        }
        if (!status) {
            updateSubscribeStatus(STATUS_UNSUBSCRIBED);
            setAiItemsEnabled(false);
            return;
        }
        if (status) {
            // The device's own zone is preferred; the current country zone is used when no device
            // info is cached.
            DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
            float zone = 0;
            if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null) {
                zone = deviceInfo.getDorbevoDevice().getZone();
            } else {
                zone = CountryUtil.getCurrentZone();
            }
            PackInfoResult cloudPackage = result.getCloud();
            PackageInfo packageInfo = result.getPackage_info();
            // Stored for openUpgradePanel, which leaves the key out when it is 0.
            packageId = packageInfo == null ? 0 : packageInfo.getId();
            // Despite its name, this flag is true only when a cloud package exists and
            // DorbevoCloudHelper.isExpired returns true for its end time in the zone; that true
            // case leads to the pro and upgrade branches.
            boolean isInValidTime = cloudPackage != null && DorbevoCloudHelper.isExpired(cloudPackage.getEnd_time(), zone);
            boolean isPro = packageInfo != null && packageInfo.getLevel() == 3;
            // Any cloud status other than 0 selects the next-bill-date label instead of the
            // will-expire label.
            boolean isAutoRenewal = cloudPackage != null && cloudPackage.getStatus() != 0;
            subscribeDesText = isAutoRenewal ? getResources().getString(R.string.key_cloud_next_bill_date) : getResources().getString(R.string.cloud_storage_will_expire_date);
            // For example, when isExpired returns true and the package level is 3, the status is
            // pro and the AI rows are enabled. With level 2 it becomes upgrade, and when isExpired
            // returns false it becomes expired.
            if (isInValidTime && isPro) { // pro
                // Multiplying by 1000L is done in long arithmetic, so a large int end time cannot
                // overflow.
                subscribeTimeText = DorbevoDeviceHelper.formatDeviceDate(deviceId, cloudPackage.getEnd_time() * 1000L);
                updateSubscribeStatus(STATUS_PRO);
                setAiItemsEnabled(true);
            } else if (isInValidTime) { // upgrade
                subscribeTimeText = DorbevoDeviceHelper.formatDeviceDate(deviceId, cloudPackage.getEnd_time() * 1000L);
                updateSubscribeStatus(STATUS_UPGRADE);
                setAiItemsEnabled(false);
            } else { // expired
                subscribeTimeText = DorbevoDeviceHelper.formatDeviceDate(deviceId, cloudPackage.getEnd_time() * 1000L);
                updateSubscribeStatus(STATUS_EXPIRED);
                setAiItemsEnabled(false);
            }

        }
    }

    /**
     * Reply to the motion and sound level load; a failed reply hides loading but leaves both rows
     * as they were.
     */
    @Override
    public void showAlarmLevels(boolean status, AlarmLevel soundAlarmLevel, AlarmLevel motionAlarmLevel) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (status) {
            updateAlarmLevels(soundAlarmLevel, motionAlarmLevel);
        }
    }

    /**
     * Reply to one level change. Type 0 updates the motion row and 1 the sound row; a failure
     * shows a toast and leaves the row as it was.
     */
    @Override
    public void showAlarmLevel(boolean status, int type, AlarmLevel alarmLevel) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (!status) {
            ToastUtil.showToast(this, R.string.get_fail);
            return;
        }
        if (status && type == 0) {
            updateMotionDetection(alarmLevel);
        } else if (status && type == 1) {
            updateSoundDetection(alarmLevel);
        }
    }

    /**
     * Updates the cry switch without hiding loading, so another reply must hide it.
     */
    @Override
    public void showSwitchState(boolean status, boolean state) {
        if (isDestroyed()) {
            return;
        }
        if (status) {
            cryDetectContainer.updateSwitch(state);
        }
    }

    /**
     * Hides loading and applies the AI detection list through the same name matching as
     * showRecordList.
     */
    @Override
    public void showTimeRanges(boolean status, List<AwsAiDetection> list) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (status) {
            updateDetectionList(list);
        }
    }

    /**
     * Applies the AI detection list without touching the loading indicator.
     */
    @Override
    public void showRecordList(boolean status, List<AwsAiDetection> list) {
        if (isDestroyed()) {
            return;
        }
        if (status) {
            updateDetectionList(list);
        }
    }

    /**
     * Hides loading and updates the cry switch, or shows a failure toast when the reply failed.
     */
    @Override
    public void showFlags(boolean status, boolean state) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (status) {
            cryDetectContainer.updateSwitch(state);
        } else {
            ToastUtil.showToast(this, getString(R.string.dorbevo_fail));
        }
    }

    /**
     * Shows ON or OFF on the motion row's zone entry; a failed reply or null info leaves the text
     * unchanged.
     */
    @Override
    public void showAreaInfo(boolean status, MTAreaInfo info) {
        if (isDestroyed()) {
            return;
        }
        if (status && info != null) {
            motionDetectContainer.setDetectionZoneStateText(getString(info.state ? R.string.on_uppercase : R.string.off_uppercase));
        }
    }

    /**
     * Shows loading once and sends every load request. The zone and cry state requests are sent
     * only when initData found support for them. Replies arrive in any order, and several of them
     * hide the shared indicator.
     */
    private void fetchDetectionData() {
        showLoading();
        presenter.loadDetectionConfig(savedUserId, deviceId);
        presenter.refreshDetection(savedUserId, deviceId);
        presenter.loadDetectionSchedule(savedUserId, deviceId);
        presenter.toggleDetection(savedUserId, deviceId);
        if (supportsDetectionZone) {
            presenter.resetDetection(savedUserId, deviceId);
        }
        presenter.getDeviceAiConfig(deviceId);
        if (supportsCryDetection) {
            presenter.loadDetectionState(savedUserId, deviceId);
        }
    }

    /**
     * Sound schedule reply: counts the open entries into the sound row's label. Lists shorter than
     * 3 leave the label unchanged.
     */
    @Override
    public void showItems(boolean status, List<DetectionSchedule> items) {
        if (isDestroyed()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        // For example, three schedules with two open format active_schedule with 2; null entries
        // are not counted.
        if (status && !CollectionUtil.isEmpty(items) && items.size() >= 3) {
            int count = 0;
            for (DetectionSchedule schedule : CollectionUtil.safeFor(items)) {
                if (schedule != null && schedule.isOpen()) {
                    count++;
                }
            }
            soundDetectContainer.setDetectionScheduleTimeText(String.format(getString(R.string.active_schedule), count));
        }
    }

    /**
     * Same counting as showItems, written into the motion row's schedule label instead.
     */
    @Override
    public void showDetails(boolean status, List<DetectionSchedule> items) {
        if (!isDestroyed() && status && !CollectionUtil.isEmpty(items) && items.size() >= 3) {
            int count = 0;
            for (DetectionSchedule schedule : CollectionUtil.safeFor(items)) {
                if (schedule != null && schedule.isOpen()) {
                    count++;
                }
            }
            motionDetectContainer.setDetectionScheduleTimeText(String.format(getString(R.string.active_schedule), count));
        }
    }

    /**
     * Created when the activity object is created, before onCreate assigns presenter, so the null
     * guard keeps an early callback from failing; when presenter is set it sends the state through
     * setMotionDetectionEnabled.
     */
    private SwitchButton.OnCheckedChangeListener switchCheckedListener = new SwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            if (presenter == null) {
                return;
            }
            showLoading();
            presenter.setMotionDetectionEnabled(savedUserId, deviceId, isChecked);
        }
    };


}
