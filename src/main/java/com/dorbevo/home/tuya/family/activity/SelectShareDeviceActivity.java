/*
 * Lets the user tick devices of a home and share them with one account through the Tuya device
 * share API. A caller launches it with one of two start methods: with a uid, or with a share
 * member id. Either way it also passes the ids of devices already shared, which onCreate filters
 * out of the home's device list. On confirm, the uid path calls share directly. The member path
 * first finds the member in the home's share list to learn its uid and, when none was passed, its
 * country code. Success posts a share event, returns RESULT_OK to the caller and closes, while
 * each SDK failure ends in showDeviceError.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.TuyaShareOperateEvent;
import com.dorbevo.home.tuya.family.view.ISelectShareDeviceView;
import com.dorbevo.home.tuya.group.adapter.SelectedDeviceAdapter;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.DeviceShareBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Picks devices of the home to share with a guest: a new one (by uid) or one already sharing
 * (by share member id). Devices shared with them already are not offered again.
 */
public class SelectShareDeviceActivity extends BaseActivity implements ISelectShareDeviceView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvCreateGroupTip)
    TextView tvCreateGroupTip;
    @BindView(R.id.rcvCreateGroupDevice)
    RecyclerView rcvCreateGroupDevice;

    /**
     * Holds the tick state; its selected ids are exactly what gets shared.
     */
    private SelectedDeviceAdapter adapter;
    private long homeId;
    /**
     * May be replaced in shareWithMember by the matched user's country code when the caller passed
     * none.
     */
    private String countryCode;
    /**
     * Null after the member-id start, which never puts this extra; onViewClick uses that null to
     * choose the member path.
     */
    private String uid;
    /**
     * Reads as 0 after the uid start, which never puts this extra.
     */
    private long memberId;

    /**
     * Launch for a share target known by uid; the caller's requestCode gets RESULT_OK after a
     * successful share.
     */
    public static void start(Activity activity, int requestCode, long homeId, String countryCode, List sharedDevices, String uid, boolean isGuest) {
        Intent intent = new Intent(activity, SelectShareDeviceActivity.class);
        // Only device ids travel in the intent, and devIds turns a null list into an empty one, so
        // this extra is always present.
        intent.putStringArrayListExtra("INTENT_KEY_SHARED_DEV_IDS", devIds(sharedDevices));
        intent.putExtra("INTENT_KEY_HOME_ID", homeId);
        intent.putExtra("INTENT_KEY_COUNTRY_CODE", countryCode);
        intent.putExtra("INTENT_KEY_UID", uid);
        intent.putExtra("INTENT_KEY_IS_GUEST", isGuest);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launch for someone already receiving shares and known only by member id; the uid is looked
     * up later in shareWithMember.
     */
    public static void start(Activity activity, int requestCode, long homeId, String countryCode, List sharedDevices, long memberId) {
        Intent intent = new Intent(activity, SelectShareDeviceActivity.class);
        intent.putStringArrayListExtra("INTENT_KEY_SHARED_DEV_IDS", devIds(sharedDevices));
        intent.putExtra("INTENT_KEY_HOME_ID", homeId);
        intent.putExtra("INTENT_KEY_COUNTRY_CODE", countryCode);
        intent.putExtra("INTENT_KEY_MEMBER_ID", memberId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_share_device);
        ButterKnife.bind(this);
        homeId = getLaunchIntent().getLongExtra("INTENT_KEY_HOME_ID", 0L);
        countryCode = getLaunchIntent().getStringExtra("INTENT_KEY_COUNTRY_CODE");
        uid = getLaunchIntent().getStringExtra("INTENT_KEY_UID");
        memberId = getLaunchIntent().getLongExtra("INTENT_KEY_MEMBER_ID", 0L);
        tvTitle.setText(R.string.dev_sharing);
        tvCreateGroupTip.setText(R.string.select_least_one_device);
        ivRight.setImageResource(R.drawable.status_complete);
        adapter = new SelectedDeviceAdapter();
        rcvCreateGroupDevice.setLayoutManager(new LinearLayoutManager(this));
        rcvCreateGroupDevice.setAdapter(adapter);
        // Built after homeId is read, since shareableDevices asks the SDK for this home's devices.
        adapter.setData(shareableDevices());
    }

    /**
     * Raw list whose elements must be DeviceShareBean, since each one is cast before its id is
     * taken.
     */
    private static ArrayList<String> devIds(List sharedDevices) {
        ArrayList<String> ids = new ArrayList<>();
        if (sharedDevices != null) {
            for (Object device : sharedDevices) ids.add(((DeviceShareBean) device).getDevId());
        }
        return ids;
    }

    /**
     * Keeps the home's devices whose id is not in the already-shared list, in the home's order.
     * For example, home devices a, b and c with b already shared give [a, c]. A home the SDK
     * doesn't hold, or one with no device list, gives an empty list.
     */
    private List<DeviceBean> shareableDevices() {
        List<String> skip = getLaunchIntent().getStringArrayListExtra("INTENT_KEY_SHARED_DEV_IDS");
        List<DeviceBean> devices = new ArrayList<>();
        HomeBean home = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        if (home != null && home.getDeviceList() != null) {
            for (DeviceBean device : home.getDeviceList()) {
                if (!skip.contains(device.getDevId())) devices.add(device);
            }
        }
        return devices;
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.ivRight) {
            // An empty selection only shows a toast and sends nothing.
            if (adapter.getSelectedIds().isEmpty()) {
                ToastUtil.showToast(this, R.string.select_least_one_device);
            } else if (uid != null) {
                share(uid);
            } else {
                shareWithMember();
            }
        }
    }

    /**
     * Finds the uid of the existing share, then shares the chosen devices with it too.
     */
    private void shareWithMember() {
        showLoadingDialog();
        TuyaHomeSdk.getDeviceShareInstance().queryUserShareList(homeId, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> users) {
                // The first user whose member id matches wins. For example, users with member ids
                // 5 and 7 and memberId 7 share with the second user's uid. No match ends in an
                // error toast.
                for (SharedUserInfoBean user : users) {
                    if (user.getMemberId() == memberId) {
                        // A country code passed at launch is kept; only a missing one is taken
                        // from the matched user.
                        if (countryCode == null) countryCode = user.getCountryCode();
                        share(user.getUid());
                        return;
                    }
                }
                showDeviceError(getString(R.string.shared_send_user_not_exist));
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                showDeviceError(errorMsg);
            }
        });
    }

    private void share(String shareUid) {
        showLoadingDialog();
        // The selected ids are copied into a new list before being handed to the SDK.
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(homeId, countryCode, shareUid, new ArrayList<>(adapter.getSelectedIds()), new ITuyaResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean result) {
                // The callback can arrive after the screen is closed; a destroyed activity then
                // skips the dialog, the event and the result.
                if (isDestroyed()) return;
                hideLoadingDialog();
                // Tells other screens over EventBus that shares changed, before this one closes.
                EventBus.getDefault().post(new TuyaShareOperateEvent(2));
                // Reaches the caller's onActivityResult with the request code it gave to start.
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                showDeviceError(errorMsg);
            }
        });
    }

    @Override
    public void showDeviceError(String message) {
        // The share callbacks and the share-list lookup all end here, possibly after the activity
        // is gone, hence the same guard.
        if (isDestroyed()) return;
        hideLoadingDialog();
        ErrorHandleUtil.toastTuyaError(this, message);
    }
}
