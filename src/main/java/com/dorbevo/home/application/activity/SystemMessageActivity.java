/*
 * Lists system messages in pages of 20 from SystemMessagePresenterImpl and keeps them in one list
 * that the inner adapter reads directly. Refresh and the first load ask for offset 0 and replace
 * the list. Load-more asks from the current size and appends. The loadingMore flag tells
 * showSystemMessageList which of the two to do. Rows can accept or reject a share through
 * feedbackShare, and the trash icon, after a confirm dialog, deletes them all.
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

import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.presenter.SystemMessagePresenterImpl;
import com.dorbevo.home.application.view.ISystemMessageView;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.message.HandleMessageType;
import com.dorbevo.home.bean.message.SystemMessage;
import com.dorbevo.home.databinding.ItemSystemMessageBinding;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.home.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's system messages (the cloud's and the Tuya SDK's), newest first, a page at a time:
 * pull to refresh, load more at the end, accept or reject a device share, delete them all.
 * Opening the screen marks them read.
 */
public class SystemMessageActivity extends BaseActivity implements ISystemMessageView {
    /**
     * Page length; the second page asks from offset 20 when 20 messages are held.
     */
    private static final int PAGE_SIZE = 20;

    TextView tvTitle;
    ImageView ivRight;
    RecyclerView swipeTarget;
    SmartRefreshLayout swipeToLoadLayout;
    View vSystemMsgTimeLine;

    private SystemMessagePresenterImpl presenter;
    /**
     * The one list the adapter reads; it is changed only in the presenter callbacks.
     */
    private final List<SystemMessage> messages = new ArrayList<>();
    /**
     * A non-static inner class, so it can be built at field setup and read messages directly.
     */
    private final SystemMessageAdapter adapter = new SystemMessageAdapter();
    /**
     * Set by load-more and cleared by loadFirstPage and after each list result.
     */
    private boolean loadingMore;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.system_message);
        ivRight.setImageResource(R.drawable.delete_dorbevo);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);
        // A pull-to-refresh goes through loadFirstPage, which clears loadingMore so the result
        // replaces the list.
        swipeToLoadLayout.setOnRefreshListener(layout -> loadFirstPage());
        swipeToLoadLayout.setOnLoadMoreListener(layout -> {
            loadingMore = true;
            // The offset is the count already held, so with 40 messages the request starts at 40.
            presenter.loadSystemMessage(messages.size(), PAGE_SIZE);
        });
        presenter = new SystemMessagePresenterImpl(this);
        // refreshMessages runs before the first page request; the spinner is shown, then page one
        // is asked for.
        presenter.refreshMessages();
        showLoading();
        loadFirstPage();
    }

    private void loadFirstPage() {
        loadingMore = false;
        presenter.loadSystemMessage(0, PAGE_SIZE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                // With no messages the confirm dialog is not shown.
                if (messages.isEmpty()) {
                    break;
                }
                DialogUtils.createConfirmDialog(this, R.string.system_message_delete_all_confirm, R.string.cancel, R.string.delete,
                        new DialogUtils.OnClickConfirmButtonListener() {
                            @Override
                            public void onOkClick() {
                                deleteAll();
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                break;
            default:
                break;
        }
    }

    private void deleteAll() {
        List<String> tuyaMessageIds = new ArrayList<>();
        for (SystemMessage message : messages) {
            // Only messages with platform code 2 contribute their ids to the delete request.
            if (message.getDevicePlatform() == 2) {
                tuyaMessageIds.add(message.getId());
            }
        }
        showLoading();
        presenter.deleteAllMessages(true, tuyaMessageIds, 0);
    }

    private void answerShare(SystemMessage message, boolean accept) {
        showLoading();
        // getId must hold a decimal integer, since Integer.parseInt throws NumberFormatException
        // otherwise. Accept sends 3 and reject sends 2.
        presenter.feedbackShare(Integer.parseInt(message.getId()), message.getShareId(), accept ? 3 : 2);
    }

    @Override
    public void showSystemMessageList(List viewDatas) {
        hideLoading();
        if (isDestroyed()) {
            return;
        }
        // Both finish calls run, so whichever gesture started the load stops animating.
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
        // A first page replaces the list; a load-more appends to it.
        if (!loadingMore) {
            messages.clear();
        }
        for (Object data : viewDatas) {
            // Skips items the list already holds, judged by contains and so by SystemMessage's
            // equals, which keeps overlapping pages from doubling rows.
            if (!messages.contains(data)) {
                messages.add((SystemMessage) data);
            }
        }
        loadingMore = false;
        // The timeline line is shown only while there are messages.
        vSystemMsgTimeLine.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
        // Every row is rebound, since the list may have been cleared or extended.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSystemMessageError(String errorMsg) {
        hideLoading();
        if (isDestroyed()) {
            return;
        }
        // A failed load leaves the list as it was and only stops the animations.
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
        ToastUtil.showToast(this, errorMsg);
    }

    /**
     * The outcome of deleting all: "SUCCESS" empties the list.
     */
    @Override
    public void showSystemMessageTip(String tip) {
        hideLoading();
        if (isDestroyed()) {
            return;
        }
        if ("SUCCESS".equals(tip)) {
            // Clears the local list without asking for a new page.
            messages.clear();
            vSystemMsgTimeLine.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            // Any other tip is shown as the toast itself.
            ToastUtil.showToast(this, tip);
        }
    }

    /**
     * A share answer the server refused: its message.
     */
    @Override
    public void showSystemMessageDone(String tip) {
        hideLoading();
        // An empty tip shows nothing.
        if (!isDestroyed() && !TextUtils.isEmpty(tip)) {
            ToastUtil.showToast(this, tip);
        }
    }

    @Override
    public void showHandleMessageType(HandleMessageType type) {
        // Only a share event reloads, and it reloads page one, which replaces the list.
        if (type == HandleMessageType.TYPE_SYSTEM_SHARED) {
            loadFirstPage();
        }
    }

    /**
     * A non-static inner class, so it reads the activity's messages and calls answerShare.
     */
    private class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemSystemMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SystemMessage message = messages.get(position);
            ItemSystemMessageBinding binding = holder.binding;
            binding.tvTitle.setText(message.getTitle());
            binding.tvMsg.setText(message.getContent());
            // The same UTC time is formatted twice: once as the day and once as hours and minutes.
            binding.tvMsgDay.setText(DateTimeUtil.formatDate(message.getUtcTime(), "yyyy-MM-dd"));
            binding.tvMsgTime.setText(DateTimeUtil.formatDate(message.getUtcTime(), "HH:mm"));
            binding.tvState.setText(message.getState());
            // The state label is hidden when the state is empty.
            binding.tvState.setVisibility(TextUtils.isEmpty(message.getState()) ? View.GONE : View.VISIBLE);
            // Accept and reject share one visibility. Their listeners are set on every bind, so
            // each one acts on the message bound to that row.
            int answerVisibility = message.isShowAgreeReject() ? View.VISIBLE : View.GONE;
            binding.tvAccept.setText(R.string.accept);
            binding.tvReject.setText(R.string.reject);
            binding.tvAccept.setVisibility(answerVisibility);
            binding.tvReject.setVisibility(answerVisibility);
            binding.tvAccept.setOnClickListener(v -> answerShare(message, true));
            binding.tvReject.setOnClickListener(v -> answerShare(message, false));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemSystemMessageBinding binding;

            Holder(ItemSystemMessageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
