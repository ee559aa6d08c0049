/*
 * Lets the user drag the detection area over the device's saved preview image and switch it on or
 * off. isPir picks one of two paths. PIR zones are loaded with loadDetectionZone, kept as a
 * ZoneRect array and saved scaled to 1024; the motion area is loaded with resetDetectionZone, kept
 * as MTAreaInfo and saved scaled to 1920. The first read arrives through showZones or
 * showAreaInfo. Save results arrive through the methods ending in At and replace the kept data,
 * which goes back with every save.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.setting.ipc.presenter.DorbevoDetectionZonePresenterImpl;
import com.dorbevo.home.camera.setting.ipc.presenter.IDorbevoDetectionZonePresenter;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoDetectionZoneView;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.SwitchButtonUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.sdk.device.bean.MTAreaInfo;
import com.dorbevo.sdk.device.bean.hub.ZoneRect;
import com.steelkiwi.cropiwa.SelectAreaIwaView;
import com.suke.widget.SwitchButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The area of the picture that detection watches, dragged over the device's last preview. A
 * camera keeps a motion area on its step grid; a doorbell (isPir) keeps PIR zones on 1024x768.
 * The switch turns the area on or off, Save stores the dragged area.
 */
public class DorbevoDetectionZoneActivity extends BaseActivity implements IDorbevoDetectionZoneView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvDetectionZoneTip)
    TextView tvDetectionZoneTip;
    @BindView(R.id.sbDetectionZoneSwitch)
    SwitchButton sbDetectionZoneSwitch;
    @BindView(R.id.iwaSelectArea)
    SelectAreaIwaView ciwaSelectArea;
    @BindView(R.id.ivDetectionTarget)
    ImageView ivDetectionTarget;
    private IDorbevoDetectionZonePresenter presenter;
    private String deviceId;
    private boolean isPir;
    /**
     * Last motion area read from or stored on the camera; null until showAreaInfo succeeds, and
     * sent back with each save.
     */
    private MTAreaInfo areaInfo;
    /**
     * Last PIR zones read or stored; null until showZones succeeds.
     */
    private ZoneRect[] zones;

    public static void launch(Context context, String deviceId, boolean isPir) {
        Intent intent = new Intent(context, DorbevoDetectionZoneActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DATA_TYPE", isPir);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection_zone);
        ButterKnife.bind(this);
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        isPir = getLaunchIntent().getBooleanExtra("INTENT_KEY_DATA_TYPE", false);
        tvTitle.setText(R.string.detection_setting_title);
        ivRight.setVisibility(View.GONE);
        tvRight.setText(R.string.dorbevo_save);
        tvRight.setVisibility(View.VISIBLE);
        String preview = getDevicePreviewValue(deviceId);
        // With no saved preview the image view keeps its layout default.
        if (!TextUtils.isEmpty(preview)) {
            ivDetectionTarget.setImageBitmap(BitmapFactory.decodeFile(preview));
        }
        // The switch saves at once with zone index 0; for PIR the whole kept zone array goes with
        // it.
        sbDetectionZoneSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            showLoading();
            if (isPir) {
                presenter.saveZoneRects(savedUserId, deviceId, 0, zones, isChecked);
            } else {
                presenter.setZoneEnabled(savedUserId, deviceId, 0, areaInfo, isChecked);
            }
        });
        presenter = new DorbevoDetectionZonePresenterImpl(this);
        if (isPir) {
            presenter.loadDetectionZone(savedUserId, deviceId);
        } else {
            presenter.resetDetectionZone(savedUserId, deviceId);
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.tvRight})
    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.tvRight) {
            saveArea();
        }
    }

    private void saveArea() {
        // The view's current size is the scale base for the dragged area.
        int width = ciwaSelectArea.getWidth();
        int height = ciwaSelectArea.getHeight();
        RectF area = ciwaSelectArea.getArea();
        showLoading();
        if (isPir) {
            // Index 0 and the kept data go with the new area; loading stays up until showZonesAt
            // or showAreaInfoAt calls showResult.
            presenter.setZoneArea(savedUserId, deviceId, 0, zones, DorbevoDeviceHelper.scaleRectTo1024(area, width, height));
        } else {
            presenter.saveDetectionZone(savedUserId, deviceId, 0, areaInfo, DorbevoDeviceHelper.scaleRectTo1920(area, width, height));
        }
    }

    private void setSwitchQuietly(boolean checked) {
        // Flips only when the state differs and without the listener, so showing what the device
        // reported does not send a save back.
        if (sbDetectionZoneSwitch.isChecked() != checked) {
            SwitchButtonUtil.toggleNoCallback(sbDetectionZoneSwitch);
        }
    }

    private void showResult(boolean isSuccess) {
        // Results may arrive after the activity is destroyed.
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (!isSuccess) {
            ToastUtil.showToast(this, R.string.get_fail);
        }
    }

    /** The camera's motion area as read from it. */
    @Override
    public void showAreaInfo(boolean isSuccess, MTAreaInfo mtAreaInfo) {
        // Failures are dropped silently here; the switch and area keep their layout state.
        if (isDestroyed() || !isSuccess || mtAreaInfo == null) {
            return;
        }
        areaInfo = mtAreaInfo;
        setSwitchQuietly(mtAreaInfo.state);
        if (mtAreaInfo.areaRects != null && mtAreaInfo.areaRects.length > 0) {
            // Only the first rectangle is shown, converted from the device's step grid with
            // horMaxSteps and verMaxSteps.
            RectF rect = DorbevoDeviceHelper.toRectF(mtAreaInfo.horMaxSteps, mtAreaInfo.verMaxSteps, mtAreaInfo.areaRects[0]);
            // Posted so the view's width and height are read after layout; during onCreate they
            // may still be 0.
            ciwaSelectArea.post(() -> {
                RectF viewRect = DorbevoDeviceHelper.scaleRectFrom1920(rect, ciwaSelectArea.getWidth(), ciwaSelectArea.getHeight());
                // An invalid result leaves the selector's current area untouched.
                if (!DorbevoDeviceHelper.isInvalidRect(viewRect)) {
                    ciwaSelectArea.setArea(viewRect);
                }
            });
        }
    }

    @Override
    public void showAreaInfoAt(boolean isSuccess, int absolutelyIndex, MTAreaInfo mtAreaInfo) {
        showResult(isSuccess);
        // A failed save keeps the earlier areaInfo, so the next save starts from the last stored
        // state.
        if (isSuccess && mtAreaInfo != null) {
            areaInfo = mtAreaInfo;
        }
    }

    /** The doorbell's PIR zones as read from it; the first zone is the one shown. */
    @Override
    public void showZones(boolean isSuccess, ZoneRect[] zoneRects) {
        if (isDestroyed() || !isSuccess || zoneRects == null || zoneRects.length == 0) {
            return;
        }
        // Kept even when switched off, so turning the switch on sends these zones back.
        zones = zoneRects;
        ZoneRect zone = zoneRects[0];
        // The zone is on only with positive width and height; left 0 and right 0 gives off, and
        // then no area is drawn.
        boolean on = zone != null && zone.right > zone.left && zone.bottom > zone.top;
        setSwitchQuietly(on);
        if (on) {
            ciwaSelectArea.post(() -> {
                RectF viewRect = DorbevoDeviceHelper.zoneToRectF(zone, ciwaSelectArea.getWidth(), ciwaSelectArea.getHeight());
                if (!DorbevoDeviceHelper.isInvalidRect(viewRect)) {
                    ciwaSelectArea.setArea(viewRect);
                }
            });
        }
    }

    @Override
    public void showZonesAt(boolean isSuccess, int index, ZoneRect[] rects) {
        showResult(isSuccess);
        if (isSuccess) {
            // On failure the old zones stay in place.
            zones = rects;
        }
    }
}
