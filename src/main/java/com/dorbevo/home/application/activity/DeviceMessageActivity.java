/*
 * Lists the alarm messages of one device, whose id and name come from the intent, and lets the
 * user delete them one at a time or several at once. The presenter loads pages and reports back
 * through the IDeviceMessageView callbacks. Those callbacks fill messages, which the adapter reads
 * directly. Delete mode is a flag and the selectedIds set, which both the title bar and each row
 * read. A batch delete sends one request per selected id and leaves delete mode once every id has
 * been reported deleted.
 */
package com.dorbevo.home.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorbevo.common.bean.DataEffect;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.presenter.DeviceMessagePresenterImpl;
import com.dorbevo.home.application.presenter.IDeviceMsgPresenter;
import com.dorbevo.home.application.view.IDeviceMessageView;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.databinding.ItemCameraMessageBinding;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.network.base.bean.PushCode;
import com.dorbevo.network.base.bean.entity.DeviceMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The messages of one device, newest first, a page at a time (pull to refresh, load more at the
 * end); the right icon starts choosing messages to delete. Opening it marks them read.
 */
public class DeviceMessageActivity extends BaseActivity implements IDeviceMessageView {
    private static final String INTENT_KEY_DEVICE_ID = "INTENT_KEY_DEVICE_ID";
    private static final String INTENT_KEY_DEVICE_NAME = "INTENT_KEY_DEVICE_NAME";

    View containerTitle;
    ImageView ivLeft;
    TextView tvTitle;
    ImageView ivRight;
    View containerDeteleTitle;
    TextView tvDeleteTitle;
    TextView tvDeleteRight;
    RecyclerView swipeTarget;
    SmartRefreshLayout swipeToLoadLayout;
    View vDeviceMsgTimeLine;
    View clvDeviceMsgBottomContainer;
    TextView tvDeviceMsgToMuchTip;
    ImageView btnDeviceMsgToMuchClose;
    TextView tvDeviceMsgSubscribeTip;
    ImageView btnDeviceMsgSubscribe;
    TextView btnDeviceMsgDeleteCancel;
    TextView btnDeviceMsgDeleteConfirm;

    private IDeviceMsgPresenter presenter;
    private final List<DeviceMessage> messages = new ArrayList<>();
    /**
     * Holds ids as strings, matching the ids that deletes send and report back; showDeleteMode
     * clears it each time the mode is entered or left.
     */
    private final Set<String> selectedIds = new HashSet<>();
    private final DeviceMessageAdapter adapter = new DeviceMessageAdapter();
    private boolean deleting;

    public static void start(Context context, String deviceId, String deviceName) {
        Intent intent = new Intent(context, DeviceMessageActivity.class);
        intent.putExtra(INTENT_KEY_DEVICE_ID, deviceId);
        intent.putExtra(INTENT_KEY_DEVICE_NAME, deviceName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_device_msg);
        ButterKnife.bind(this);
        String deviceId = getIntent().getStringExtra(INTENT_KEY_DEVICE_ID);
        if (TextUtils.isEmpty(deviceId)) {
            // Without a device id there is nothing to load, so the screen closes at once.
            finish();
            return;
        }
        tvTitle.setText(getIntent().getStringExtra(INTENT_KEY_DEVICE_NAME));
        tvDeleteRight.setText(R.string.select_all);
        // These tips start hidden; this screen never shows them again, and its close button only
        // hides them.
        setViewsVisible(false, tvDeviceMsgToMuchTip, btnDeviceMsgToMuchClose, tvDeviceMsgSubscribeTip, btnDeviceMsgSubscribe);
        showDeleteMode(false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);
        // The listeners read presenter when they fire, so assigning it a few lines below is early
        // enough. A refresh passes null to ask for the first page, while load-more passes the
        // messages already loaded.
        swipeToLoadLayout.setOnRefreshListener(layout -> presenter.loadDeviceMessages(null));
        swipeToLoadLayout.setOnLoadMoreListener(layout -> presenter.loadDeviceMessages(messages));
        presenter = new DeviceMessagePresenterImpl(this, deviceId);
        presenter.markMessageRead(deviceId, INTENT_KEY_DEVICE_ID, 0);
        showLoading();
        presenter.loadDeviceMessages(null);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                if (!messages.isEmpty()) {
                    showDeleteMode(true);
                }
                break;
            case R.id.tvDeleteRight:
                // Selects every loaded message and never toggles, so tapping again keeps all of
                // them selected; messages on pages not yet loaded are not included.
                for (DeviceMessage message : messages) {
                    selectedIds.add(String.valueOf(message.getId()));
                }
                updateDeleteTitle();
                break;
            case R.id.ivDeleteLeft:
            case R.id.btnDeviceMsgDeleteCancel:
                showDeleteMode(false);
                break;
            case R.id.btnDeviceMsgDeleteConfirm:
                if (!selectedIds.isEmpty()) {
                    showLoading();
                    // One delete per id. Each reported deletion removes its id from selectedIds,
                    // so the loop walks a copy in case a callback arrives while it runs.
                    for (String id : new ArrayList<>(selectedIds)) {
                        presenter.deleteDeviceMessage(id);
                    }
                }
                break;
            case R.id.btnDeviceMsgToMuchClose:
                setViewsVisible(false, tvDeviceMsgToMuchTip, btnDeviceMsgToMuchClose);
                break;
            default:
                break;
        }
    }

    private void showDeleteMode(boolean on) {
        deleting = on;
        selectedIds.clear();
        containerTitle.setVisibility(on ? View.GONE : View.VISIBLE);
        containerDeteleTitle.setVisibility(on ? View.VISIBLE : View.GONE);
        clvDeviceMsgBottomContainer.setVisibility(on ? View.VISIBLE : View.GONE);
        setViewsVisible(on, btnDeviceMsgDeleteCancel, btnDeviceMsgDeleteConfirm);
        updateDeleteTitle();
    }

    private void updateDeleteTitle() {
        tvDeleteTitle.setText(getString(R.string.device_message_selected, selectedIds.size()));
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps a push type to its row text; any type other than the three named here, including
     * motion, shows the motion text.
     */
    private String messageText(int type) {
        if (type == PushCode.SOUND_DETECT.code) {
            return getString(R.string.warn_message_sound);
        } else if (type == PushCode.PIR_DETECT.code) {
            return getString(R.string.human_detection);
        } else if (type == PushCode.CRYING_DETECT.code) {
            return getString(R.string.crying_detected);
        }
        return getString(R.string.warn_message_motion);
    }

    @Override
    public void showDeviceMessageList(List viewDatas, boolean isMore) {
        hideLoading();
        if (isDestroyed()) {
            return;
        }
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
        // A first page replaces the list and a further page is appended, so a refresh drops rows
        // loaded earlier.
        if (!isMore) {
            messages.clear();
        }
        for (Object data : viewDatas) {
            messages.add((DeviceMessage) data);
        }
        // The time line is drawn only when there is at least one message.
        vDeviceMsgTimeLine.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeviceMessageUpdate(String msgId, String msgContent, boolean isFirst) {
        // Any message update reloads the first page, which also drops pages loaded by load-more.
        presenter.loadDeviceMessages(null);
    }

    @Override
    public void showDeviceMessageEffect(String messageId, String deviceId, DataEffect dataEffect) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeviceMessageDeleted(String messageId) {
        if (isDestroyed()) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            // Ids are compared as strings because the id from getId is turned into a string when
            // the delete is requested.
            if (String.valueOf(messages.get(i).getId()).equals(messageId)) {
                messages.remove(i);
                break;
            }
        }
        selectedIds.remove(messageId);
        // A delete from a row's own button is not in the set either, so it also hides the loading
        // view and leaves delete mode. In a batch, the loading view stays until the last selected
        // id comes back.
        if (selectedIds.isEmpty()) {
            hideLoading();
            showDeleteMode(false);
        }
        vDeviceMsgTimeLine.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeviceMessageRead(String deviceId, boolean success) {
    }

    @Override
    public void showDeviceMessageError(String message) {
        hideLoading();
        if (isDestroyed()) {
            return;
        }
        // Both are stopped, whichever one was running, so that neither indicator keeps spinning
        // after an error.
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
        ToastUtil.showToast(this, message);
    }

    private class DeviceMessageAdapter extends RecyclerView.Adapter<DeviceMessageAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemCameraMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DeviceMessage message = messages.get(position);
            String id = String.valueOf(message.getId());
            ItemCameraMessageBinding binding = holder.binding;
            // A recycled row may still be swiped open from the message it showed before.
            binding.smlContainer.scrollTo(0, 0);
            // The message time is in seconds and the formatter takes milliseconds, so 60 becomes
            // 60000.
            long time = message.getTime() * 1000L;
            // Every row repeats the device name shown in the title bar.
            binding.titleText.setText(tvTitle.getText());
            binding.msgText.setText(messageText(message.getType()));
            binding.msgDayText.setText(DateTimeUtil.formatDate(time, "yyyy-MM-dd"));
            binding.msgTimeText.setText(DateTimeUtil.formatDate(time, "HH:mm"));
            binding.deleteChoiceIcon.setVisibility(deleting ? View.VISIBLE : View.GONE);
            binding.deleteChoiceIcon.setSelected(selectedIds.contains(id));
            // Deletes only this message, whether or not delete mode is on;
            // showDeviceMessageDeleted then removes the row.
            binding.btnDeviceDeleteText.setOnClickListener(v -> {
                showLoading();
                presenter.deleteDeviceMessage(id);
            });
            binding.devMsgContent.setOnClickListener(v -> {
                // Outside delete mode a tap on the row does nothing.
                if (!deleting) {
                    return;
                }
                // Toggles the selection: remove returns false when the id was not selected, and
                // then it is added.
                if (!selectedIds.remove(id)) {
                    selectedIds.add(id);
                }
                updateDeleteTitle();
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemCameraMessageBinding binding;

            Holder(ItemCameraMessageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
