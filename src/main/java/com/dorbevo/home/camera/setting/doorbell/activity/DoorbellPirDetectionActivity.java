/*
 * Shows and edits a doorbell's PIR motion settings, its per-label AI detection settings and its
 * cloud subscription state. On each resume it starts five presenter requests, and the presenter
 * answers through the IDoorbellPirDetectionView callbacks below. Those callbacks store results in
 * fields such as pirState, zoneRects and the five AwsAiDetection objects, then redraw the matching
 * views. User actions go the other way: switches, sensitivity labels and label rows build a
 * request from those same fields, show loading and call the presenter, whose reply comes back
 * through the same callbacks. The subscription button keeps its state in the tag of
 * tvSubscribeStatus, set by showCloudPackage and read on click to open the subscription panel
 * through DorbevoRNManager.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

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
import com.dorbevo.home.R2;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DetectionSchedule;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.camera.setting.doorbell.presenter.DoorbellPirDetectionPresenterImpl;
import com.dorbevo.home.camera.setting.doorbell.presenter.IDoorbellPirDetectionPresenter;
import com.dorbevo.home.camera.setting.doorbell.view.IDoorbellPirDetectionView;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoDetectionScheduleActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoDetectionZoneActivity;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.helper.camera.DorbevoCloudHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.widget.LabelDetectionItemView;
import com.dorbevo.network.base.bean.entity.AwsAiDetection;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.CloudPackageResult;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.network.base.bean.entity.PackageInfo;
import com.dorbevo.sdk.device.bean.SensitivityLevel;
import com.dorbevo.sdk.device.bean.hub.PirState;
import com.dorbevo.sdk.device.bean.hub.ZoneRect;
import com.suke.widget.SwitchStateButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoorbellPirDetectionActivity extends BaseActivity implements IDoorbellPirDetectionView {
    /**
     * Firmware threshold for the human-shape zone row; isPdSupported compares it with the device
     * version for models not matched by type.
     */
    private final static String KEY_SPECIFIED_FW = "0.1.42";

    @BindView(R2.id.containerSchedule)
    ConstraintLayout containerSchedule;
    @BindView(R2.id.containerHumanShape)
    ConstraintLayout containerHumanShape;
    @BindView(R2.id.containerPDZone)
    View containerPDZone;
    @BindView(R2.id.animalLabelView)
    LabelDetectionItemView animalDetectContainer;
    /**
     * Tip overlay opened by the question mark; while it is visible, onViewClicked treats any bound
     * click as a dismiss.
     */
    @BindView(R2.id.containerHumanShapeTip)
    ConstraintLayout containerHumanShapeTip;
    @BindView(R2.id.humanLabelView)
    LabelDetectionItemView humanDetectContainer;
    @BindView(R2.id.faceLabelView)
    LabelDetectionItemView faceDetectContainer;
    @BindView(R2.id.packageLabelView)
    LabelDetectionItemView packageDetectContainer;
    @BindView(R2.id.vehicleLabelView)
    LabelDetectionItemView vehicleDetectContainer;

    @BindView(R2.id.ivLeft)
    ImageView ivLeft;
    @BindView(R2.id.ivRight)
    ImageView ivRight;

    /**
     * Main PIR switch; setPirMotionState keeps it in line with pirState.enable, and its state also
     * decides whether the sensitivity, schedule and human-shape rows show.
     */
    @BindView(R2.id.switchPirMotionDetection)
    SwitchStateButton switchPirMotionDetection;
    /**
     * Human-shape switch; when PIR is on and isPdSupported is true, its checked state decides
     * whether the zone row shows.
     */
    @BindView(R2.id.switchShapeDetection)
    SwitchStateButton switchShapeDetection;

    @BindView(R2.id.cslDetectionSensitivity)
    ConstraintLayout cslDetectionSensitivity;
    @BindView(R2.id.tvDetectionLow)
    TextView tvDetectionLow;
    @BindView(R2.id.tvDetectionMedium)
    TextView tvDetectionMedium;
    @BindView(R2.id.tvDetectionHigh)
    TextView tvDetectionHigh;

    @BindView(R2.id.tvDetectionScheduleTime)
    TextView tvDetectionScheduleTime;
    @BindView(R2.id.tvPDZoneState)
    TextView tvPDZoneState;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    @BindView(R2.id.tvSubscribeStatus)
    TextView tvSubscribeStatus;
    @BindView(R2.id.tv_subscribe_des)
    TextView tvSubscribeDes;
    @BindView(R2.id.tv_subscribe_time)
    TextView tvSubscribeTime;

    /**
     * Created in initData; every device request made from this screen goes through it.
     */
    private IDoorbellPirDetectionPresenter presenter;

    private String deviceId;
    /**
     * Last PIR state from showDoorbellInfo or a successful showPirState; it is null until one
     * arrives, and refreshPirState does nothing while it or its sensitivity level is null.
     */
    private PirState pirState;

    /**
     * Subscription states; updateSubscribeStatus stores them as the tag of tvSubscribeStatus and
     * handleSubscribeClick reads them back, comparing only with ==, so just their distinctness
     * matters here.
     */
    private final int subscribeStatusNone = 0x10;
    private final int subscribeStatusFreeTrial = 0x20;
    private final int subscribeStatusExpired = 0x30;
    private final int subscribeStatusPro = 0x40;
    private final int subscribeStatusUpgrade = 0x50;

    /**
     * Set by showCloudPackage; packageId is 0 when the result carries no package info, and
     * handleSubscribeClick then leaves it out of the panel properties.
     */
    private int packageId;
    private String subscribeDes;
    private String subscribeTime;

    /**
     * Local copies of each AI label's settings. They start as placeholders built here, are
     * replaced by server objects in the updateXDetection methods, and are changed in place by the
     * label listeners and buildDetectionList before a request is sent.
     */
    private AwsAiDetection humanDetection = new AwsAiDetection("human", 0, 0);
    private AwsAiDetection faceDetection = new AwsAiDetection("face", 0, 0);
    private AwsAiDetection packageDetection = new AwsAiDetection("package", 0, 0);
    private AwsAiDetection vehicleDetection = new AwsAiDetection("vehicle", 0, 0);
    private AwsAiDetection animalDetection = new AwsAiDetection("animal", 0, 0);
    /**
     * Last rectangles from a successful showZoneRects; hasZoneRects looks only at the first one.
     */
    private ZoneRect[] zoneRects;

    /**
     * Guards requestPanel so a second tap cannot open another panel while one request is still
     * waiting for its callback.
     */
    private boolean requesting = false;

    /**
     * Starts this screen for one device; the id goes under INTENT_KEY_DEVICE_ID, the extra that
     * initData reads back.
     */
    public static void launch(Context context, String deviceId, String deviceName) {
        Intent intent = new Intent(context, DoorbellPirDetectionActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_PARAM_1", deviceName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bell_pri_detection);
        // Views must be bound before initView and initListener use them, and initData must create
        // the presenter before any listener can call it.
        ButterKnife.bind(this);

        initData();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the schedule or zone screen reloads the schedule
        // count and zone rectangles along with everything else.
        refreshDeviceData();
    }

    @OnClick({R2.id.ivLeft, R2.id.tvSubscribeStatus, R2.id.tvDetectionLow, R2.id.tvDetectionMedium, R2.id.tvDetectionHigh, R2.id.containerSchedule, R2.id.containerPDZone, R2.id.ivQuestionMark})
    public void onViewClicked(View view) {
        // An open tip swallows the click: the first tap on any of these views only hides it, and
        // the intended action needs a second tap.
        if (containerHumanShapeTip.getVisibility() == View.VISIBLE) {
            containerHumanShapeTip.setVisibility(View.GONE);
            return;
        }
        int i = view.getId();
        if (i == R.id.ivLeft) {
            finish();
        } else if (i == R.id.tvSubscribeStatus) {
            handleSubscribeClick();
        } else if (i == R.id.containerSchedule) {
            DorbevoDetectionScheduleActivity.launch(this, deviceId, 5);
        } else if (i == R.id.containerPDZone) {
            // Opens the zone editor; the zone row's ON/OFF text is refreshed by getPdZoneRects on
            // the next resume.
            DorbevoDetectionZoneActivity.launch(this, deviceId, true);
        } else if (i == R.id.tvDetectionLow) {
            // The three sensitivity labels go through saveSensitivity, whose result arrives in
            // showPirState.
            saveSensitivity(SensitivityLevel.SENSITIVITY_LEVEL_LOW);
        } else if (i == R.id.tvDetectionMedium) {
            saveSensitivity(SensitivityLevel.SENSITIVITY_LEVEL_MIDDLE);
        } else if (i == R.id.tvDetectionHigh) {
            saveSensitivity(SensitivityLevel.SENSITIVITY_LEVEL_HIGH);
        } else if (i == R.id.ivQuestionMark) {
            toggleHumanShapeTip();
        }
    }

    private void toggleHumanShapeTip() {
        if (containerHumanShapeTip.getVisibility() == View.VISIBLE) {
            containerHumanShapeTip.setVisibility(View.GONE);
        } else {
            containerHumanShapeTip.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        // Read from the extra written by launch; every helper lookup and presenter call on this
        // screen is keyed on it.
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        presenter = new DoorbellPirDetectionPresenterImpl(this);
    }

    private void initView() {
        tvTitle.setText(R.string.pir_detection);

        BindDevice bindDevice = DorbevoDeviceHelper.getBindDevice(deviceId);
        if (bindDevice != null && !TextUtils.isEmpty(bindDevice.getType())) {
            bindDevice.getType();
        } else {
            IpcType.IPC500_CAM.getType();
        }

        initDetectionDefaults();
    }

    private void initDetectionDefaults() {
        // Starts with PIR shown as off and all three sensitivity labels in the neutral color until
        // showDoorbellInfo supplies the real state.
        setPirMotionState(false);
        tvDetectionLow.setTag(112);
        tvDetectionLow.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.dorbevo_text_assistant11));
        tvDetectionMedium.setTag(112);
        tvDetectionMedium.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.dorbevo_text_assistant11));
        tvDetectionHigh.setTag(112);
        tvDetectionHigh.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.dorbevo_text_assistant11));
    }

    private void initListener() {
        // Sends the negation of the state the switch reports as the new PIR value, and applies
        // that same value to the switch of all five AI labels through buildDetectionList; the PIR
        // switch itself is moved later by showPirState.
        switchPirMotionDetection.setOnClickChangeListener(new SwitchStateButton.OnClickChangeListener() {
            @Override
            public void onClickChanged(SwitchStateButton sSBTemp, boolean state) {
                showLoading();
                presenter.setPirState(savedUserId, deviceId, pirState, !state, buildDetectionList(!state));
            }
        });
        switchShapeDetection.setOnClickChangeListener(new SwitchStateButton.OnClickChangeListener() {
            @Override
            public void onClickChanged(SwitchStateButton sSBTemp, boolean state) {
                // Uses the same inversion as the PIR switch; showPirEnabled flips this switch once
                // the presenter reports success.
                showLoading();
                presenter.setMotionEnabled(savedUserId, deviceId, !state);
            }
        });
        // Each label row gets a listener built the same way: schedule and zone clicks do nothing,
        // the low, medium and high clicks write sensitivity 0, 1 or 2, the switch writes 1 or 0,
        // and each then saves only that one detection.
        humanDetectContainer.setLabelItemListener(new LabelDetectionItemView.OnLabelItemListener() {
            @Override
            public void onDetectionScheduleClick() {
            }

            @Override
            public void onDetectionZoneClick() {
            }

            @Override
            public void onDetectionLowClick(boolean isLow) {
                // When the view passes true, no request is made; otherwise the new level is
                // written and saved.
                if (isLow) {
                    return;
                }
                // detectionTemp is the field itself, so the new sensitivity is stored locally
                // before the presenter answers and stays there even if the save fails.
                AwsAiDetection detectionTemp = humanDetection;
                detectionTemp.setSensitivity(0);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onDetectionMediumClick(boolean isMedium) {
                if (isMedium) {
                    return;
                }
                AwsAiDetection detectionTemp = humanDetection;
                detectionTemp.setSensitivity(1);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onDetectionHighClick(boolean isHigh) {
                if (isHigh) {
                    return;
                }
                AwsAiDetection detectionTemp = humanDetection;
                detectionTemp.setSensitivity(2);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onClickChanged(SwitchStateButton sSBTemp, boolean state) {
                AwsAiDetection detectionTemp = humanDetection;
                // Here state is used directly, unlike the PIR and shape switches, so on maps to 1
                // and off to 0.
                detectionTemp.setSwitch(state ? 1 : 0);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }
        });
        // Same pattern as the human row, writing into faceDetection.
        faceDetectContainer.setLabelItemListener(new LabelDetectionItemView.OnLabelItemListener() {
            @Override
            public void onDetectionScheduleClick() {
            }

            @Override
            public void onDetectionZoneClick() {
            }

            @Override
            public void onDetectionLowClick(boolean isLow) {
                if (isLow) {
                    return;
                }
                AwsAiDetection detectionTemp = faceDetection;
                detectionTemp.setSensitivity(0);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onDetectionMediumClick(boolean isMedium) {
                if (isMedium) {
                    return;
                }
                AwsAiDetection detectionTemp = faceDetection;
                detectionTemp.setSensitivity(1);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onDetectionHighClick(boolean isHigh) {
                if (isHigh) {
                    return;
                }
                AwsAiDetection detectionTemp = faceDetection;
                detectionTemp.setSensitivity(2);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onClickChanged(SwitchStateButton sSBTemp, boolean state) {
                AwsAiDetection detectionTemp = faceDetection;
                detectionTemp.setSwitch(state ? 1 : 0);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }
        });
        // Same pattern as the human row, writing into packageDetection.
        packageDetectContainer.setLabelItemListener(new LabelDetectionItemView.OnLabelItemListener() {
            @Override
            public void onDetectionScheduleClick() {
            }

            @Override
            public void onDetectionZoneClick() {
            }

            @Override
            public void onDetectionLowClick(boolean isLow) {
                if (isLow) {
                    return;
                }
                AwsAiDetection detectionTemp = packageDetection;
                detectionTemp.setSensitivity(0);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onDetectionMediumClick(boolean isMedium) {
                if (isMedium) {
                    return;
                }
                AwsAiDetection detectionTemp = packageDetection;
                detectionTemp.setSensitivity(1);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onDetectionHighClick(boolean isHigh) {
                if (isHigh) {
                    return;
                }
                AwsAiDetection detectionTemp = packageDetection;
                detectionTemp.setSensitivity(2);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onClickChanged(SwitchStateButton sSBTemp, boolean state) {
                AwsAiDetection detectionTemp = packageDetection;
                detectionTemp.setSwitch(state ? 1 : 0);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }
        });
        // Same pattern as the human row, writing into vehicleDetection.
        vehicleDetectContainer.setLabelItemListener(new LabelDetectionItemView.OnLabelItemListener() {
            @Override
            public void onDetectionScheduleClick() {
            }

            @Override
            public void onDetectionZoneClick() {
            }

            @Override
            public void onDetectionLowClick(boolean isLow) {
                if (isLow) {
                    return;
                }
                AwsAiDetection detectionTemp = vehicleDetection;
                detectionTemp.setSensitivity(0);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onDetectionMediumClick(boolean isMedium) {
                if (isMedium) {
                    return;
                }
                AwsAiDetection detectionTemp = vehicleDetection;
                detectionTemp.setSensitivity(1);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onDetectionHighClick(boolean isHigh) {
                if (isHigh) {
                    return;
                }
                AwsAiDetection detectionTemp = vehicleDetection;
                detectionTemp.setSensitivity(2);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onClickChanged(SwitchStateButton sSBTemp, boolean state) {
                AwsAiDetection detectionTemp = vehicleDetection;
                detectionTemp.setSwitch(state ? 1 : 0);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }
        });
        // Same pattern as the human row, writing into animalDetection.
        animalDetectContainer.setLabelItemListener(new LabelDetectionItemView.OnLabelItemListener() {
            @Override
            public void onDetectionScheduleClick() {
            }

            @Override
            public void onDetectionZoneClick() {
            }

            @Override
            public void onDetectionLowClick(boolean isLow) {
                if (isLow) {
                    return;
                }
                AwsAiDetection detectionTemp = animalDetection;
                detectionTemp.setSensitivity(0);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onDetectionMediumClick(boolean isMedium) {
                if (isMedium) {
                    return;
                }
                AwsAiDetection detectionTemp = animalDetection;
                detectionTemp.setSensitivity(1);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onDetectionHighClick(boolean isHigh) {
                if (isHigh) {
                    return;
                }
                AwsAiDetection detectionTemp = animalDetection;
                detectionTemp.setSensitivity(2);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }

            @Override
            public void onClickChanged(SwitchStateButton sSBTemp, boolean state) {
                AwsAiDetection detectionTemp = animalDetection;
                detectionTemp.setSwitch(state ? 1 : 0);
                List<AwsAiDetection> detections = new ArrayList<>();
                detections.add(detectionTemp);
                saveDetections(detections);
            }
        });
    }

    private void refreshDeviceData() {
        // Loading is shown once for all five requests; among the view callbacks, only
        // showPirState, showPirEnabled, showDoorbellInfo and showAiConfigSaved hide it.
        showLoading();
        presenter.refreshCloudPackage(savedUserId, deviceId);
        presenter.getDeviceAiConfig(deviceId);
        presenter.loadDoorbellInfo(savedUserId, deviceId);
        presenter.loadPirPlan(deviceId, false);
        presenter.getPdZoneRects(savedUserId, deviceId);
    }

    private void refreshPirState() {
        // Without a PIR state and a sensitivity level, the screen keeps its defaults or last drawn
        // state.
        if (pirState == null || pirState.sensitivityLevel == null) {
            return;
        }
        setPirMotionState(pirState.enable);
        updateSensitivityLabels(pirState.sensitivityLevel);
    }

    private void updateSensitivityLabels(SensitivityLevel sensitivityLevel) {
        if (isDestroyed() || sensitivityLevel == null) {
            return;
        }
        SensitivityLevel levelLow = SensitivityLevel.SENSITIVITY_LEVEL_LOW;
        // The matching label turns theme blue and the other two take the neutral color; for
        // example, SENSITIVITY_LEVEL_MIDDLE colors only the medium label.
        tvDetectionLow.setTag(96);
        tvDetectionLow.setTextColor(sensitivityLevel == levelLow ? ContextCompat.getColor(BaseApplication.mCtx, R.color.theme_blue) : ContextCompat.getColor(BaseApplication.mCtx, R.color.dorbevo_text_assistant11));

        SensitivityLevel levelMiddle = SensitivityLevel.SENSITIVITY_LEVEL_MIDDLE;
        tvDetectionMedium.setTag(96);
        tvDetectionMedium.setTextColor(sensitivityLevel == levelMiddle ? ContextCompat.getColor(BaseApplication.mCtx, R.color.theme_blue) : ContextCompat.getColor(BaseApplication.mCtx, R.color.dorbevo_text_assistant11));

        SensitivityLevel levelHigh = SensitivityLevel.SENSITIVITY_LEVEL_HIGH;
        tvDetectionHigh.setTag(96);
        tvDetectionHigh.setTextColor(sensitivityLevel == levelHigh ? ContextCompat.getColor(BaseApplication.mCtx, R.color.theme_blue) : ContextCompat.getColor(BaseApplication.mCtx, R.color.dorbevo_text_assistant11));
    }

    private void saveSensitivity(SensitivityLevel level) {
        showLoading();
        // pirState is passed as it stands and may still be null before the first showDoorbellInfo;
        // the reply comes back through showPirState, which hides the loading.
        presenter.setSensitivity(savedUserId, deviceId, pirState, level);
    }

    private void setPirMotionState(boolean open) {
        if (isDestroyed()) {
            return;
        }

        // If any of the three containers is missing, nothing is changed, including the switch.
        if (hasNullArgument(cslDetectionSensitivity, containerSchedule, containerHumanShape)) {
            return;
        }

        // Closing PIR hides the sensitivity, schedule and human-shape rows together.
        cslDetectionSensitivity.setVisibility(open ? View.VISIBLE : View.GONE);
        containerSchedule.setVisibility(open ? View.VISIBLE : View.GONE);
        containerHumanShape.setVisibility(open ? View.VISIBLE : View.GONE);
        // The switch is flipped only when its checked state differs from open, so repeated calls
        // with the same value leave it alone.
        if (switchPirMotionDetection.isChecked() != open) {
            switchPirMotionDetection.toggleNoCallback();
        }

        // The zone row needs all three: PIR on, a supported device, and the shape switch checked;
        // its text then shows ON or OFF according to hasZoneRects.
        if (open && isPdSupported() && switchShapeDetection.isChecked()) {
            containerPDZone.setVisibility(View.VISIBLE);
            tvPDZoneState.setText(getString(hasZoneRects() ? R.string.on_uppercase : R.string.off_uppercase));
        } else {
            containerPDZone.setVisibility(View.GONE);
        }
    }

    private void updateSubscribeStatus(int status) {
        // The status is kept as the button's tag so handleSubscribeClick can branch on it later;
        // Expired is drawn the same as None.
        tvSubscribeStatus.setTag(status);
        if (status == subscribeStatusNone || status == subscribeStatusExpired) {
            tvSubscribeStatus.setText(getResources().getString(R.string.subscribe));
            tvSubscribeStatus.setTextColor(getResources().getColor(R.color.theme_white));
            tvSubscribeStatus.setBackgroundResource(R.drawable.button_blue_state_list_radius_5);
            tvSubscribeDes.setVisibility(View.GONE);
            tvSubscribeTime.setVisibility(View.GONE);
        } else if (status == subscribeStatusFreeTrial) {
            tvSubscribeStatus.setText(getResources().getString(R.string.free_trial_14_day));
            tvSubscribeStatus.setTextColor(getResources().getColor(R.color.theme_white));
            tvSubscribeStatus.setBackgroundResource(R.drawable.button_blue_state_list_radius_5);
            tvSubscribeDes.setVisibility(View.GONE);
            tvSubscribeTime.setVisibility(View.GONE);
        } else if (status == subscribeStatusPro) {
            // Only the Pro state shows the description and date, using subscribeDes and
            // subscribeTime as showCloudPackage left them.
            tvSubscribeStatus.setText(getResources().getString(R.string.pro));
            tvSubscribeStatus.setTextColor(getResources().getColor(R.color.theme_blue));
            tvSubscribeStatus.setBackgroundResource(R.drawable.button_ipc_selected_state_list_radius_5);
            tvSubscribeDes.setText(subscribeDes);
            tvSubscribeTime.setText(subscribeTime);
            tvSubscribeDes.setVisibility(View.VISIBLE);
            tvSubscribeTime.setVisibility(View.VISIBLE);
        } else if (status == subscribeStatusUpgrade) {
            tvSubscribeStatus.setText(getResources().getString(R.string.upgrade_to_pro));
            tvSubscribeStatus.setTextColor(getResources().getColor(R.color.theme_white));
            tvSubscribeStatus.setBackgroundResource(R.drawable.button_blue_state_list_radius_5);
            tvSubscribeDes.setVisibility(View.GONE);
            tvSubscribeTime.setVisibility(View.GONE);
        }
    }

    private void setShapeDetectionState(boolean isPd) {
        // Returns early when the switch already matches, since toggleNoCallback flips the switch
        // rather than setting a value.
        if (isPd == switchShapeDetection.isChecked()) {
            return;
        }

        switchShapeDetection.toggleNoCallback();
    }

    private void updatePdZoneView() {
        // Applies the same rule as the end of setPirMotionState but reads the PIR flag from
        // pirState, so a null pirState hides the zone row.
        if (pirState != null && pirState.enable && isPdSupported() && switchShapeDetection.isChecked()) {
            containerPDZone.setVisibility(View.VISIBLE);
            tvPDZoneState.setText(getString(hasZoneRects() ? R.string.on_uppercase : R.string.off_uppercase));
        } else {
            containerPDZone.setVisibility(View.GONE);
        }
    }

    private void saveDetections(List<AwsAiDetection> detections) {
        // All label edits end here; showAiConfigSaved hides the loading and redraws from the
        // returned list on success.
        showLoading();
        presenter.dispatchAiConfig(savedUserId, deviceId, detections);
    }

    private void setDetectionItemsEnabled(boolean enable) {
        // showCloudPackage enables these rows only for an in-service AI plan; every other
        // subscription state disables all five.
        humanDetectContainer.updateEnable(enable);
        faceDetectContainer.updateEnable(enable);
        packageDetectContainer.updateEnable(enable);
        vehicleDetectContainer.updateEnable(enable);
        animalDetectContainer.updateEnable(enable);
    }

    private void updateDetections(List<AwsAiDetection> detections) {
        // An empty list leaves every row as it was.
        if (CollectionUtil.isEmpty(detections)) {
            return;
        }

        for (AwsAiDetection detection : detections) {
            // Entries without a name are skipped and names match ignoring case, so "HUMAN" updates
            // the human row; any other name is ignored.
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

    private void updateHumanDetection(AwsAiDetection humanDetection) {
        if (humanDetection == null) {
            return;
        }
        // The field now refers to the server's object, so later edits from the listener and from
        // buildDetectionList change that object.
        this.humanDetection = humanDetection;
        // A switch value of 1 shows on; any other value, including 0, shows off.
        humanDetectContainer.updateSwitch(humanDetection.getSwitch() == 1);
        humanDetectContainer.updateSensitivity(humanDetection.getSensitivity());
    }

    private void updateFaceDetection(AwsAiDetection faceDetection) {
        if (faceDetection == null) {
            return;
        }
        // Same as updateHumanDetection, for the face row.
        this.faceDetection = faceDetection;
        faceDetectContainer.updateSwitch(faceDetection.getSwitch() == 1);
        faceDetectContainer.updateSensitivity(faceDetection.getSensitivity());
    }

    private void updatePackageDetection(AwsAiDetection packageDetection) {
        if (packageDetection == null) {
            return;
        }
        // Same as updateHumanDetection, for the package row.
        this.packageDetection = packageDetection;
        packageDetectContainer.updateSwitch(packageDetection.getSwitch() == 1);
        packageDetectContainer.updateSensitivity(packageDetection.getSensitivity());
    }

    private void updateVehicleDetection(AwsAiDetection vehicleDetection) {
        if (vehicleDetection == null) {
            return;
        }
        // Same as updateHumanDetection, for the vehicle row.
        this.vehicleDetection = vehicleDetection;
        vehicleDetectContainer.updateSwitch(vehicleDetection.getSwitch() == 1);
        vehicleDetectContainer.updateSensitivity(vehicleDetection.getSensitivity());
    }

    private void updateAnimalDetection(AwsAiDetection animalDetection) {
        if (animalDetection == null) {
            return;
        }
        // Same as updateHumanDetection, for the animal row.
        this.animalDetection = animalDetection;
        animalDetectContainer.updateSwitch(animalDetection.getSwitch() == 1);
        animalDetectContainer.updateSensitivity(animalDetection.getSensitivity());
    }

    @Override
    public void showZoneRects(boolean isSuccess, ZoneRect[] rects) {
        if (isDestroyed()) {
            return;
        }
        // A failed load keeps the previous rectangles. On success only the text changes; the row's
        // visibility is left to setPirMotionState and updatePdZoneView.
        if (!isSuccess) {
            return;
        }
        zoneRects = rects;
        tvPDZoneState.setText(getString(hasZoneRects() ? R.string.on_uppercase : R.string.off_uppercase));
    }

    @Override
    public void showPirState(boolean isSuccess, PirState pirState, boolean isSendAi) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (isSuccess) {
            // The switch is flipped first, and refreshPirState then calls setPirMotionState, which
            // flips it again only if it still differs from pirState.enable; when pirState or its
            // sensitivity level is null, that second step is skipped.
            this.pirState = pirState;
            switchPirMotionDetection.toggleNoCallback();
            refreshPirState();
        } else {
            ToastUtil.showToast(this, R.string.fail);
        }
    }

    @Override
    public void showPirEnabled(boolean isSuccess) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        // Order matters: the shape switch is flipped before updatePdZoneView, which reads its new
        // state to show or hide the zone row.
        if (isSuccess) {
            switchShapeDetection.toggleNoCallback();
            updatePdZoneView();
        } else {
            ToastUtil.showToast(this, getString(R.string.dorbevo_fail));
        }
    }

    @Override
    public void showAiConfig(boolean isSuccess, List<AwsAiDetection> detections) {
        if (isDestroyed()) {
            return;
        }
        // A failure is dropped silently, and this callback does not hide loading.
        if (isSuccess) {
            updateDetections(detections);
        }
    }

    @Override
    public void showDoorbellInfo(boolean isSuccess, int code, DeviceCmdResultEntity deviceCmdResultEntity) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        // A missing PIR state leaves the screen as it was, though loading is already hidden by
        // then.
        if (!isSuccess || deviceCmdResultEntity == null || deviceCmdResultEntity.getPirState() == null) {
            return;
        }
        pirState = deviceCmdResultEntity.getPirState();
        // The shape switch is set before refreshPirState so that setPirMotionState sees its
        // current value when deciding on the zone row.
        setShapeDetectionState(deviceCmdResultEntity.isPd());
        refreshPirState();
    }

    @Override
    public void showAiConfigSaved(boolean isSuccess, List<AwsAiDetection> detections) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (isSuccess) {
            updateDetections(detections);
        }
    }

    @Override
    public void showScheduleList(String resultCode, List<DetectionSchedule> list) {
        // The list is checked before the result code, and any of these early returns keeps the
        // previous text.
        if (isDestroyed() || hasNullArgument(tvDetectionScheduleTime)) {
            return;
        }
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        if (!"SUCCESS".equalsIgnoreCase(resultCode)) {
            return;
        }
        // Counts open schedules and skips null entries; for three entries of which two are open,
        // the text is formatted with 2.
        int num = 0;
        for (DetectionSchedule schedule : CollectionUtil.safeFor(list)) {
            if (schedule == null) {
                continue;
            }
            if (schedule.isOpen()) {
                num++;
            }
        }
        tvDetectionScheduleTime.setText(String.format(getString(R.string.active_schedule), num));
    }

    @Override
    public void showCloudPackage(boolean isSuccess, CloudPackageResult data) {
        if (isDestroyed()) {
            return;
        }

        // A free-cloud status other than -1 takes precedence over the package result: the button
        // shows the trial state and the AI rows are disabled even when isSuccess is true.
        boolean isFreeTrial = BasisData.getInstance().getFreeCloudStatus(savedUserId) != -1;
        if (isFreeTrial) {
            updateSubscribeStatus(subscribeStatusFreeTrial);
            setDetectionItemsEnabled(false);
            return;
        }

        // A failed load is shown as no subscription.
        if (!isSuccess) {
            updateSubscribeStatus(subscribeStatusNone);
            setDetectionItemsEnabled(false);
            return;
        }

        if (isSuccess) {
            DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
            // Uses the device's own zone when the device is known, otherwise the current zone from
            // CountryUtil.
            float zone = deviceInfo != null && deviceInfo.getDorbevoDevice() != null
                    ? deviceInfo.getDorbevoDevice().getZone() : CountryUtil.getCurrentZone();
            PackInfoResult packInfoResultCloud = data.getCloud();
            PackageInfo packageInfo = data.getPackage_info();
            packageId = packageInfo == null ? 0 : packageInfo.getId();
            // isInService needs a cloud block and DorbevoCloudHelper.isExpired returning true for
            // its end time in that zone; isAiCloud needs package level 3, and the Pro state needs
            // both.
            boolean isInService = packInfoResultCloud != null && DorbevoCloudHelper.isExpired(packInfoResultCloud.getEnd_time(), zone);
            boolean isAiCloud = packageInfo != null && packageInfo.getLevel() == 3;
            // A cloud status other than 0 picks the next-bill wording; otherwise the will-expire
            // wording is used.
            boolean isNextBill = packInfoResultCloud != null && packInfoResultCloud.getStatus() != 0;
            subscribeDes = isNextBill ? getResources().getString(R.string.key_cloud_next_bill_date) :
                    getResources().getString(R.string.cloud_storage_will_expire_date);
            if (isInService && isAiCloud) {
                // end_time is multiplied by 1000L, so the product is a long: 3,000,000 becomes
                // 3,000,000,000, past the int limit of 2,147,483,647, without overflow.
                subscribeTime = DorbevoDeviceHelper.formatDeviceDate(deviceId, packInfoResultCloud.getEnd_time() * 1000L);
                updateSubscribeStatus(subscribeStatusPro);
                setDetectionItemsEnabled(true);
            } else if (isInService) {
                subscribeTime = DorbevoDeviceHelper.formatDeviceDate(deviceId, packInfoResultCloud.getEnd_time() * 1000L);
                updateSubscribeStatus(subscribeStatusUpgrade);
                setDetectionItemsEnabled(false);
            } else {
                // Without a cloud block, subscribeTime keeps any earlier value; the expired state
                // hides the time view anyway.
                if (packInfoResultCloud != null) {
                    subscribeTime = DorbevoDeviceHelper.formatDeviceDate(deviceId, packInfoResultCloud.getEnd_time() * 1000L);
                }
                updateSubscribeStatus(subscribeStatusExpired);
                setDetectionItemsEnabled(false);
            }
        }
    }

    private List<AwsAiDetection> buildDetectionList(boolean enable) {
        // Returns the five shared detection objects themselves, in the order human, face, package,
        // vehicle, animal, with each switch set to 1 or 0. The fields therefore already hold the
        // new switch values before the presenter answers.
        List<AwsAiDetection> list = new ArrayList<>();
        AwsAiDetection humanDetectionTemp = humanDetection;
        humanDetectionTemp.setSwitch(enable ? 1 : 0);
        list.add(humanDetectionTemp);
        AwsAiDetection faceDetectionTemp = faceDetection;
        faceDetectionTemp.setSwitch(enable ? 1 : 0);
        list.add(faceDetectionTemp);
        AwsAiDetection packageDetectionTemp = packageDetection;
        packageDetectionTemp.setSwitch(enable ? 1 : 0);
        list.add(packageDetectionTemp);
        AwsAiDetection vehicleDetectionTemp = vehicleDetection;
        vehicleDetectionTemp.setSwitch(enable ? 1 : 0);
        list.add(vehicleDetectionTemp);
        AwsAiDetection animalDetectionTemp = animalDetection;
        animalDetectionTemp.setSwitch(enable ? 1 : 0);
        list.add(animalDetectionTemp);
        return list;
    }

    private void handleSubscribeClick() {
        // The tag is the status stored by updateSubscribeStatus; showCloudPackage sets it on every
        // path past its destroyed check, so this reads whatever that callback last wrote.
        int tag = (int) tvSubscribeStatus.getTag();
        // An active Pro plan opens nothing.
        if (tag == subscribeStatusPro) {
            return;
        }
        HashMap<String, Object> propertyMap = new HashMap<>();
        propertyMap.put("uuid", deviceId);
        if (packageId != 0) {
            propertyMap.put("packageId", packageId);
        }
        // Fixed panel properties sent with every request; the device name and model are added only
        // when the device is known locally.
        propertyMap.put("type", 2);
        propertyMap.put("isSetting", true);
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null) {
            propertyMap.put("deviceName", deviceInfo.getDorbevoDevice().getName());
            propertyMap.put("model", deviceInfo.getDorbevoDevice().getType());
        }
        // isUpgrade is false for the trial, none and expired states, and true only for the Upgrade
        // state.
        if (tag == subscribeStatusFreeTrial) {
            propertyMap.put("isUpgrade", false);
        }
        if (tag == subscribeStatusNone) {
            propertyMap.put("isUpgrade", false);
        }
        if (tag == subscribeStatusExpired) {
            propertyMap.put("isUpgrade", false);
        }
        if (tag == subscribeStatusUpgrade) {
            propertyMap.put("isUpgrade", true);
        }
        requestPanel(propertyMap);
    }

    private void requestPanel(HashMap<String, Object> propertyMap) {
        // Ignores taps while a panel request is still waiting; the callback clears the flag on
        // both outcomes.
        if (requesting) {
            return;
        }
        requesting = true;
        showLoading();
        DorbevoRNManager.INSTANCE.openSubscriber(propertyMap, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                if (isDestroyed()) {
                    return;
                }
                // Any code other than 1000 shows a failure toast, and both branches hide loading
                // and clear the flag. If the screen is already destroyed, the callback returns
                // first and leaves the flag set.
                if (response.getCode() != 1000) {
                    hideLoading();
                    requesting = false;
                    ToastUtil.showToast(DoorbellPirDetectionActivity.this, BaseApplication.mCtx.getString(R.string.open_panel_fail_tip));
                } else {
                    hideLoading();
                    requesting = false;
                }
            }
        });
    }

    private boolean hasZoneRects() {
        // Only the first rectangle is checked, and it counts when any side is above 0: (0,0,0,0)
        // reads as OFF and (0,0,40,30) as ON; a null or empty array is OFF.
        return zoneRects != null
                && zoneRects.length > 0
                && (zoneRects[0].left > 0
                || zoneRects[0].top > 0
                || zoneRects[0].right > 0
                || zoneRects[0].bottom > 0);
    }

    // Human shape zones are supported by IPC500 models or by firmware from KEY_SPECIFIED_FW on
    private boolean isPdSupported() {
        // Without a device id no lookup is possible, so the zone row stays hidden.
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }

        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        // A device that DorbevoDeviceHelper does not know, or that has no device record, is
        // treated as unsupported.
        if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null) {
            if (IpcType.IPC500_CAM.getType()
                    .equalsIgnoreCase(deviceInfo.getDorbevoDevice().getType())) {
                return true;
            }
            if (IpcType.IPC500A.getType()
                    .equalsIgnoreCase(deviceInfo.getDorbevoDevice().getType())) {
                return true;
            }
            // The comparison uses Util.getVersionNum on both sides, so firmware equal to
            // KEY_SPECIFIED_FW counts as supported.
            return Util.getVersionNum(deviceInfo.getDorbevoDevice().getVersion()) >= Util.getVersionNum(KEY_SPECIFIED_FW);
        }
        return false;
    }
}
