package com.dorbevo.home.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.ManageAccountActivity;
import com.dorbevo.home.application.activity.AboutActivity;
import com.dorbevo.home.application.activity.AppSettingsActivity;
import com.dorbevo.home.application.activity.CommunityActivity;
import com.dorbevo.home.application.activity.HelpActivity;
import com.dorbevo.home.application.activity.LegalActivity;
import com.dorbevo.home.base.Fragment.BaseFragment;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.eventBus.MsgCountUpdateEvent;
import com.dorbevo.home.bean.eventBus.UserCloudUpdateEvent;
import com.dorbevo.home.bean.message.AbstractMessage;
import com.dorbevo.home.bean.message.DevMsgUnreadInfo;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.presenter.HomeMinePresenterImpl;
import com.dorbevo.home.home.presenter.IHomeMinePresenter;
import com.dorbevo.home.home.view.IHomeMineView;
import com.dorbevo.home.util.DoubleClickUtils;
import com.dorbevo.home.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "mine" tab. It opens panels through DorbevoRNManager, shows the inbox unread badge and shows
 * the free trial label.
 */
public class HomeMineFragment extends BaseFragment implements IHomeMineView {
    private final String tag = HomeMineFragment.class.getSimpleName();
    private View rootView;
    @BindView(R.id.ivCloud)
    ImageView ivCloud;
    @BindView(R.id.tvCloud)
    TextView tvCloud;
    @BindView(R.id.llClub)
    LinearLayout llClub;
    @BindView(R.id.llSkills)
    LinearLayout llSkills;
    @BindView(R.id.tvFreeTrail)
    TextView tvFreeTrail;
    @BindView(R.id.ivInboxUnread)
    ImageView ivInboxUnread;
    private Unbinder unbinder;
    private IHomeMinePresenter presenter;
    private boolean plugMode;
    private boolean skillsHidden;
    private List<String> uuids = new ArrayList<>();
    private List packInfos = new ArrayList<>();
    private boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Registration here is paired with unregister in onDestroyView, so events are received
        // only while the view exists.
        EventBus.getDefault().register(this);
        // Must follow binding, since it sets text, images and visibility on the bound views.
        applyPlugState();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Pack info is fetched again on every resume; the presenter is null until onCreateView
            // has run.
            presenter.getPackAllInfo();
        }
    }

    @Override
    public void notifyLoadMessagesSuccess(List msgPackInfos) {
        if (msgPackInfos != null && packInfos != null) {
            // The same list instance is kept; only its contents are replaced.
            packInfos.clear();
            packInfos.addAll(msgPackInfos);
        }
    }

    @Override
    public void notifyLoadMessagesFailed(String msg) {

    }

    @Override
    public void notifyUnreadInfo(AbstractMessage.MsgUnreadInfo msgUnreadInfo) {
        if (isDestroyed2()) {
            return;
        }
        // Total unread is the system count plus each device's count. For example, 2 system
        // messages and devices with 3 and 1 give 6.
        int allCount = msgUnreadInfo.getSystemUnreadCount();
        for (int i = 0; i < msgUnreadInfo.getDevMsgUnreadInfos().size(); i++) {
            allCount += ((DevMsgUnreadInfo) msgUnreadInfo.getDevMsgUnreadInfos().get(i)).getUnreadCount();
        }
        // Posted on the bus, so this fragment's own onMsgUnreadResult receives it on the main
        // thread.
        EventBus.getDefault().post(new MsgCountUpdateEvent(allCount));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgUnreadResult(MsgCountUpdateEvent event) {
        if (event != null && ivInboxUnread != null) {
            if (isDestroyed2()) {
                return;
            }
            // The badge shows only for a positive count.
            ivInboxUnread.setVisibility(event.getSystemMsgCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.llClub, R.id.llSkills, R.id.llAccount, R.id.llInbox, R.id.llCloud, R.id.llAppSetting, R.id.llHelp, R.id.llAbout, R.id.llPrivacy})
    public void onViewClick(View v) {
        // Repeated taps in quick succession are ignored.
        if (DoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.llSkills:
                openPanelById(1);
                break;
            case R.id.llClub:
                CommunityActivity.start(getActivity());
                break;
            case R.id.llHelp:
                HelpActivity.start(getActivity());
                break;
            case R.id.llAccount:
                ManageAccountActivity.launch(getActivity());
                break;
            case R.id.llCloud:
                onCloudClick();
                break;
            case R.id.llInbox:
                onInboxClick();
                break;
            case R.id.llPrivacy:
                LegalActivity.start(getActivity());
                break;
            case R.id.llAbout:
                AboutActivity.start(getActivity());
                break;
            case R.id.llAppSetting:
                AppSettingsActivity.launch(getActivity());
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a reload. The presenter is null before onCreateView, so
        // early calls do nothing.
        if (isVisibleToUser) {
            DorbevoLog.errorCaller("-->> debug isVisibleToUser " + isVisibleToUser);
            if (presenter != null) {
                presenter.getPackAllInfo();
                refreshUuids();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserCloudUpdateEvent(UserCloudUpdateEvent event) {
        if (event != null && !hasNullArgs(tvFreeTrail)) {
            if (isDestroyed2()) {
                return;
            }
            // Visible only in plug mode and when the free cloud status is not -1.
            tvFreeTrail.setVisibility(plugMode && event.getFree_cloud_status() != -1 ?
                    View.VISIBLE : View.GONE);
        }
    }

    private void onCloudClick() {
        openPanel();
    }

    private void onInboxClick() {
        openPanelDefault();
    }

    private void openPanelDefault() {
        // One shared flag allows only one panel to open at a time across all three open methods.
        // Each callback clears it on both success and failure, and code 1000 is treated as
        // success.
        if (loading) {
            return;
        }
        loading = true;
        showLoading();
        DorbevoRNManager.INSTANCE.openSystemMessage(new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse yrMiddleServiceResponse) {
                int code = yrMiddleServiceResponse.getCode();
                if (code == 1000) {
                    hideLoading();
                    loading = false;
                } else {
                    hideLoading();
                    loading = false;
                    ToastUtil.showToast(getActivity(), getString(R.string.open_panel_fail_tip));
                }
            }
        });
    }

    private void openPanel() {
        if (loading) {
            return;
        }
        loading = true;
        showLoading();
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", 1);
        DorbevoRNManager.INSTANCE.openSubscriber(data, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse yrMiddleServiceResponse) {
                if (isDestroyed2()) {
                    return;
                }
                int code = yrMiddleServiceResponse.getCode();
                if (code == 1000) {
                    hideLoading();
                    loading = false;
                } else {
                    hideLoading();
                    loading = false;
                    if (getActivity() != null) {
                        ToastUtil.showToast(getActivity(), getActivity().getString(R.string.open_panel_fail_tip));
                    }
                }
            }
        });
    }

    private void openPanelById(int type) {
        if (loading) {
            return;
        }
        loading = true;
        showLoading();
        DorbevoRNManager.INSTANCE.openSmart(type, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse yrMiddleServiceResponse) {
                int code = yrMiddleServiceResponse.getCode();
                if (code == 1000) {
                    hideLoading();
                    loading = false;
                } else {
                    hideLoading();
                    loading = false;
                    ToastUtil.showToast(getActivity(), getString(R.string.open_panel_fail_tip));
                }
            }
        });
    }

    private void refreshUuids() {
        // The list is reused, so it is cleared before the current device uuids are collected.
        uuids.clear();
        for (DeviceInfo info : CollectionUtil.safeFor((List<DeviceInfo>) DorbevoDeviceHelper.getAllDeviceInfos())) {
            uuids.add(info.getDorbevoDevice().getUuid());
        }
        if (presenter != null) {
            presenter.loadUnreadInfo(uuids);
        }
    }

    private void applyPlugState() {
        // Both flags are fixed here, so the cloud label is always the plug text and the club and
        // skills rows are always visible.
        plugMode = true;
        skillsHidden = false;
        ivCloud.setImageResource(R.drawable.dorbevo_plus);
        tvCloud.setText(plugMode ? R.string.key_cloud_dorbevo_plug : R.string.dorbevo_cloud);
        llClub.setVisibility(skillsHidden ? View.GONE : View.VISIBLE);
        llSkills.setVisibility(skillsHidden ? View.GONE : View.VISIBLE);
    }

    private void initData() {
        presenter = new HomeMinePresenterImpl(this);
    }
}
