package com.dorbevo.home.camera.setting.ipc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.DetectionSchedule;
import com.dorbevo.home.camera.setting.ipc.presenter.DorbevoDetectionSchedulePresenterImpl;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoDetectionScheduleView;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.databinding.ItemDetectionScheduleBinding;
import com.dorbevo.home.util.ToastUtil;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The detection schedules of a camera: type 0 motion and 1 sound (three schedules the device
 * always keeps), 5 a doorbell's PIR plans (up to three). A switch turns a schedule on or off; a
 * tap edits it; the add icon adds a PIR plan.
 */
public class DorbevoDetectionScheduleActivity extends BaseActivity implements IDorbevoDetectionScheduleView {
    private static final int MAX_SCHEDULES = 3;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivDeviceIcon)
    ImageView ivDeviceIcon;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.btnDetectionScheduleOption)
    TextView btnDetectionScheduleOption;
    @BindView(R.id.rcvDetectionSchedule)
    RecyclerView rcvDetectionSchedule;
    @BindView(R.id.tvDetectionScheduleTip)
    TextView tvDetectionScheduleTip;
    private final List<DetectionSchedule> schedules = new ArrayList<>();
    private DorbevoDetectionSchedulePresenterImpl presenter;
    private String deviceId;
    private int type;

    public static void launch(Context context, String deviceId, int type) {
        Intent intent = new Intent(context, DorbevoDetectionScheduleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("DORBEVO_INTENT_KEY_DETECT_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection_schedule);
        ButterKnife.bind(this);
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        type = getLaunchIntent().getIntExtra("DORBEVO_INTENT_KEY_DETECT_TYPE", 0);
        tvTitle.setText(R.string.schedule);
        ivRight.setImageResource(R.drawable.add);
        ivRight.setVisibility(View.INVISIBLE);
        DeviceInfo info = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        tvDeviceName.setText(info != null && info.getDorbevoDevice() != null ? info.getDorbevoDevice().getName() : "");
        btnDetectionScheduleOption.setVisibility(View.GONE);
        rcvDetectionSchedule.setLayoutManager(new LinearLayoutManager(this));
        rcvDetectionSchedule.setAdapter(new ScheduleAdapter());
        presenter = new DorbevoDetectionSchedulePresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.deleteDetectionSchedule(savedUserId, type, deviceId);
    }

    @OnClick
    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.ivRight) {
            edit(null, schedules.size() + 1);
        }
    }

    private void edit(DetectionSchedule schedule, int scheduleId) {
        DorbevoCreateDetectionScheduleActivity.launchForResult(this, 1, deviceId, schedule, scheduleId, schedule == null ? 0 : 1, type);
    }

    @Override
    public void showSchedule(int status, List timeItems) {
        if (isDestroyed()) {
            return;
        }
        schedules.clear();
        for (Object item : timeItems) {
            schedules.add((DetectionSchedule) item);
        }
        rcvDetectionSchedule.getAdapter().notifyDataSetChanged();
        tvDetectionScheduleTip.setVisibility(schedules.isEmpty() ? View.VISIBLE : View.GONE);
        ivRight.setVisibility(type == 5 && schedules.size() < MAX_SCHEDULES ? View.VISIBLE : View.INVISIBLE);
    }

    /** The schedules could not be read: none are shown. */
    @Override
    public void showScheduleMode(int mode) {
        showSchedule(mode, new ArrayList());
    }

    @Override
    public void showEnabled(boolean enabled) {
        if (isDestroyed()) {
            return;
        }
        if (enabled) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showMessage(String msg) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (!"SUCCESS".equalsIgnoreCase(msg)) {
            ToastUtil.showToast(this, R.string.get_fail);
        }
        presenter.deleteDetectionSchedule(savedUserId, type, deviceId);
    }

    private static String weekDaysText(List<Integer> weekDays) {
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        StringBuilder text = new StringBuilder();
        for (int day : weekDays) {
            if (day > 0 && day < names.length) {
                text.append(text.length() == 0 ? "" : " ").append(names[day]);
            }
        }
        return text.toString();
    }

    private class ScheduleAdapter extends RecyclerView.Adapter<ScheduleHolder> {
        @NonNull
        @Override
        public ScheduleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ScheduleHolder(ItemDetectionScheduleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ScheduleHolder holder, int position) {
            DetectionSchedule schedule = schedules.get(position);
            ItemDetectionScheduleBinding item = holder.binding;
            item.tvItemScheduleTime.setText(String.format(Locale.US, "%02d:%02d-%02d:%02d",
                    schedule.getStartH(), schedule.getStartM(), schedule.getEndH(), schedule.getEndM()));
            item.tvItemScheduleWeekDays.setText(weekDaysText(schedule.getWeekDays()));
            if (item.btnItemScheduleSwitch.isChecked() != schedule.isOpen()) {
                item.btnItemScheduleSwitch.toggleNoCallback();
            }
            item.btnItemScheduleSwitch.setOnClickChangeListener((button, isChecked) -> {
                schedule.setOpen(!isChecked);
                presenter.saveDetectionSchedule(savedUserId, type, deviceId, schedule);
            });
            item.getRoot().setOnClickListener(v -> edit(schedule, schedule.getId()));
        }

        @Override
        public int getItemCount() {
            return schedules.size();
        }
    }

    private static class ScheduleHolder extends RecyclerView.ViewHolder {
        final ItemDetectionScheduleBinding binding;

        ScheduleHolder(ItemDetectionScheduleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
