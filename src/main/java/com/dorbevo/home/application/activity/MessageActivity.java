package com.dorbevo.home.application.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.adapter.MessageAdapter;
import com.dorbevo.home.application.presenter.IMessagePresenter;
import com.dorbevo.home.application.presenter.MessagePresenterImpl;
import com.dorbevo.home.application.view.IMessageView;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.bean.eventBus.MsgCountUpdateEvent;
import com.dorbevo.home.bean.message.AbstractMessage;
import com.dorbevo.home.bean.message.InboxBean;
import com.dorbevo.home.common.cache.DeviceInfoCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseActivity implements IMessageView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rvDeviceMsg)
    RecyclerView rvDeviceMsg;

    private MessageAdapter messageAdapter;
    private IMessagePresenter messagePresenter;
    private List<String> deviceUuids = new ArrayList<>();
    private List<InboxBean> inboxList = new ArrayList<>();

    @OnClick({R.id.ivLeft, R.id.tvTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
               finish();
                break;
            default:
        }
    }

    private void updateUnreadCount(String id, int count) {
        for (int i = 0; i < inboxList.size(); i++) {
            if (inboxList.get(i).getId().equalsIgnoreCase(id)) {
                inboxList.get(i).setUnreadCount(count);
            }
        }
    }

    private void initData() {
        messagePresenter = new MessagePresenterImpl(this);

        inboxList.add(new InboxBean("system_message", getString(R.string.system_message), 0));
        for (ListDeviceItem item : CollectionUtil.safeFor((List<ListDeviceItem>) DorbevoDeviceHelper.toSortedListItems(DeviceInfoCache.getInstance().getAllDeviceInfos()))) {
            InboxBean inboxBean = new InboxBean(item.getBindDevice().getUuid(), item.getBindDevice().getName(), 0);
            inboxList.add(inboxBean);
            deviceUuids.add(item.getBindDevice().getUuid());
        }
    }

    private void initView() {
        tvTitle.setText(R.string.inbox);

        rvDeviceMsg.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter(this, inboxList);
        rvDeviceMsg.setAdapter(messageAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        messagePresenter.loadUnreadInfo(deviceUuids);
    }

    @Override
    public void showUnreadInfo(AbstractMessage.MsgUnreadInfo msgUnreadInfo) {
        if (isDestroyed() || msgUnreadInfo == null) {
            return;
        }
        int unreadInboxCount = msgUnreadInfo.getSystemUnreadCount();
        updateUnreadCount("system_message", msgUnreadInfo.getSystemUnreadCount());
        for (int i = 0; i < msgUnreadInfo.getDevMsgUnreadInfos().size(); i++) {
            updateUnreadCount(msgUnreadInfo.getDevMsgUnreadInfos().get(i).getDeviceId(), msgUnreadInfo.getDevMsgUnreadInfos().get(i).getUnreadCount());
            unreadInboxCount += msgUnreadInfo.getDevMsgUnreadInfos().get(i).getUnreadCount();
        }
        EventBus.getDefault().post(new MsgCountUpdateEvent(unreadInboxCount));
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessageError(String message) {
        if (isDestroyed()) {
            return;
        }

        ToastUtil.showToast(this, message);
    }
}
