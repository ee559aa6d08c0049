/*
 * Holds one homeId, taken from the launch intent or else the current home, and reloads it through
 * the presenter via loadHome on each resume. The presenter answers through the view methods.
 * showCurrentHome fills the title, device grid and admin buttons, two list callbacks fill owners
 * and guests, and updateHomeList fills the switch list. Picking a home or coming back from a
 * removal changes homeId, and the success callbacks post a HomeFamilyChangeEvent before reloading.
 * Member and guest rows open detail screens and pass on the admin flag of the last loaded home.
 */
package com.dorbevo.home.tuya.family.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.HomeFamilyChangeEvent;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.family.adapter.HomeListAdapter;
import com.dorbevo.home.tuya.family.adapter.HomeManagerDeviceAdapter;
import com.dorbevo.home.tuya.family.adapter.HomeManagerMemberAdapter;
import com.dorbevo.home.tuya.family.adapter.HomeManagerShareUserAdapter;
import com.dorbevo.home.tuya.family.presenter.HomeManagerPresenterImpl;
import com.dorbevo.home.tuya.family.presenter.IHomeManagerPresenter;
import com.dorbevo.home.tuya.family.view.IHomeManagerView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A home's devices, its members (owners) and the guests its devices are shared with. The title
 * opens the list of homes to switch to; the admin adds owners and guests. Everything is reloaded
 * when the screen comes back to the front.
 */
public class HomeManagerActivity extends BaseActivity implements IHomeManagerView {
    /**
     * Request codes for the screens started from here; onActivityResult reads only
     * REQUEST_HOME_SETTING, and the other screens' changes show through the onResume reload.
     */
    private static final int REQUEST_ADD_OWNER = 35;
    private static final int REQUEST_ADD_GUEST = 17;
    private static final int REQUEST_MEMBER = 36;
    private static final int REQUEST_HOME_SETTING = 39;
    private static final int REQUEST_NAME_HOME = 18;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.btnHomeManagerOwnerAdd)
    TextView btnHomeManagerOwnerAdd;
    @BindView(R.id.btnHomeManagerGuestAdd)
    TextView btnHomeManagerGuestAdd;
    @BindView(R.id.rcvHomeManagerDevice)
    RecyclerView rcvHomeManagerDevice;
    @BindView(R.id.rcvHomeManagerOwner)
    RecyclerView rcvHomeManagerOwner;
    @BindView(R.id.rcvHomeManagerGuest)
    RecyclerView rcvHomeManagerGuest;
    @BindView(R.id.rcvHomeList)
    RecyclerView rcvHomeList;
    @BindView(R.id.flHomeList)
    FrameLayout flHomeList;

    private IHomeManagerPresenter presenter;
    /**
     * Adapters are made once and only receive new data, so the listeners set in onCreate stay
     * attached across reloads.
     */
    private final HomeManagerDeviceAdapter deviceAdapter = new HomeManagerDeviceAdapter();
    private final HomeManagerMemberAdapter ownerAdapter = new HomeManagerMemberAdapter();
    private final HomeManagerShareUserAdapter guestAdapter = new HomeManagerShareUserAdapter();
    private final HomeListAdapter homeListAdapter = new HomeListAdapter();
    /**
     * Set to 0 after a home removal until another id is chosen, which pauses the onResume reload.
     */
    private long homeId;
    /**
     * The last home from showCurrentHome; null until the first one arrives.
     */
    private HomeBean home;

    /**
     * Home id 0 shows the current home.
     */
    public static void launchHomeManager(Context context, int requestCode, long homeId) {
        Intent intent = new Intent(context, HomeManagerActivity.class);
        intent.putExtra("INTENT_KEY_HOME_ID", homeId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_manager);
        ButterKnife.bind(this);
        homeId = getLaunchIntent().getLongExtra("INTENT_KEY_HOME_ID", 0L);
        // Resolved once here, so later changes to the current home do not move this screen unless
        // homeId is reassigned.
        if (homeId == 0L) homeId = FamilyManager.getInstance().getCurrentHomeId();
        presenter = new HomeManagerPresenterImpl(this);
        ivRight.setImageResource(R.drawable.menu_setting_icon_state_list);
        flHomeList.setVisibility(View.GONE);
        // Devices show three per row; owners, guests and the home list are vertical lists.
        rcvHomeManagerDevice.setLayoutManager(new GridLayoutManager(this, 3));
        rcvHomeManagerDevice.setAdapter(deviceAdapter);
        rcvHomeManagerOwner.setLayoutManager(new LinearLayoutManager(this));
        rcvHomeManagerOwner.setAdapter(ownerAdapter);
        rcvHomeManagerGuest.setLayoutManager(new LinearLayoutManager(this));
        rcvHomeManagerGuest.setAdapter(guestAdapter);
        rcvHomeList.setLayoutManager(new LinearLayoutManager(this));
        rcvHomeList.setAdapter(homeListAdapter);
        ownerAdapter.setListener(new HomeManagerMemberAdapter.HomeManagerMemberListener() {
            @Override
            public void onMemberClick(MemberBean member) {
                // isAdmin is read at tap time, so it reflects the last home loaded.
                FamilyMemberActivity.start(HomeManagerActivity.this, REQUEST_MEMBER, member, isAdmin());
            }

            @Override
            public void onMemberIconClick(MemberBean member) {
                // An icon tap acts the same as a row tap.
                onMemberClick(member);
            }
        });
        guestAdapter.setListener(new HomeManagerShareUserAdapter.HomeManagerShareUserListener() {
            @Override
            public void onItemClick(SharedUserInfoBean user) {
                // Guests open MemberActivity with the "home_guest_remove" tag and their remark
                // name, without a request code.
                MemberActivity.launch(HomeManagerActivity.this, getString(R.string.guest), user.getMemberId(), user.getUid(),
                        isAdmin(), null, "home_guest_remove", user.getRemarkName());
            }

            @Override
            public void onIconClick(SharedUserInfoBean user) {
                // An icon tap acts the same as a row tap.
                onItemClick(user);
            }
        });
        // Any pick first hides the list, which had to be visible to be tapped.
        homeListAdapter.setListener(homeBean -> {
            toggleHomeList();
            // A null entry means a new home, so NameHomeActivity opens with home id 0.
            if (homeBean == null) {
                NameHomeActivity.launch(this, REQUEST_NAME_HOME, 0L, null);
            } else {
                // The picked id goes to the presenter's deleteHome and becomes this screen's
                // homeId, so later reloads work on the picked home.
                presenter.deleteHome(homeBean.getHomeId());
                homeId = homeBean.getHomeId();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once its home is removed, the manager loads the home made current instead (showDeleteFailed).
        if (homeId != 0L) loadHome();
    }

    private void loadHome() {
        // All three presenter calls get the same homeId in this order; the screen's sections are
        // filled only by the view callbacks below.
        presenter.quitHome(homeId);
        presenter.setCurrentHome(homeId);
        presenter.selectHome(homeId);
    }

    private boolean isAdmin() {
        // False until showCurrentHome has stored a home.
        return home != null && home.isAdmin();
    }

    private void toggleHomeList() {
        // Hiding happens here directly; the list becomes visible only in updateHomeList, when its
        // flag is true.
        if (flHomeList.getVisibility() == View.VISIBLE) {
            flHomeList.setVisibility(View.GONE);
        } else {
            presenter.setHomeVisible(true);
        }
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.tvTitle || id == R.id.flHomeList) {
            toggleHomeList();
        } else if (id == R.id.ivRight) {
            // The settings screen's removal result is handled in onActivityResult.
            HomeSettingActivity.start(this, REQUEST_HOME_SETTING, homeId);
        } else if (id == R.id.btnHomeManagerOwnerAdd) {
            // The owner button passes 0 and the guest button 1 as the second argument, with the
            // title text as the home's name.
            AddMemberActivity.start(this, 0, homeId, tvTitle.getText().toString(), REQUEST_ADD_OWNER);
        } else if (id == R.id.btnHomeManagerGuestAdd) {
            AddMemberActivity.start(this, 1, homeId, tvTitle.getText().toString(), REQUEST_ADD_GUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A removed home leaves the first remaining home current.
        if (requestCode == REQUEST_HOME_SETTING && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("INTENT_KEY_HOME_REMOVED", false)) {
            // onResume runs after this, and homeId 0 stops it from reloading the removed home;
            // loadHomeList then refreshes the homes.
            homeId = 0L;
            presenter.loadHomeList();
        }
    }

    @Override
    public void showCurrentHome(HomeBean currentHomeBean) {
        // A null home is ignored, keeping the previous title, devices and admin buttons.
        if (isDestroyed() || currentHomeBean == null) return;
        home = currentHomeBean;
        tvTitle.setText(home.getName());
        deviceAdapter.setData(home.getDeviceList());
        // Adding owners and guests is offered only to the admin; GONE also frees their space.
        int adminOnly = home.isAdmin() ? View.VISIBLE : View.GONE;
        btnHomeManagerOwnerAdd.setVisibility(adminOnly);
        btnHomeManagerGuestAdd.setVisibility(adminOnly);
    }

    /**
     * The home's members.
     */
    @Override
    public void showRoomList(List homeBeanList) {
        if (isDestroyed()) return;
        // The raw list goes straight to the owner adapter, whose rows hand back MemberBean items.
        ownerAdapter.setData(homeBeanList);
    }

    /**
     * The users the home's devices are shared with.
     */
    @Override
    public void showGroupList(List lightBeanList) {
        if (isDestroyed()) return;
        // The raw list goes straight to the guest adapter, whose rows hand back SharedUserInfoBean
        // items.
        guestAdapter.setData(lightBeanList);
    }

    /**
     * The homes to switch to: all but this one.
     */
    @Override
    public void updateHomeList(List deviceBeanList, boolean isDeviceOnline) {
        if (isDestroyed()) return;
        // Each item is cast to HomeBean and the home on screen is dropped: homes 5, 7 and 9 with
        // homeId 7 leave 5 and 9.
        List<HomeBean> others = new ArrayList<>();
        for (Object bean : deviceBeanList) {
            if (((HomeBean) bean).getHomeId() != homeId) others.add((HomeBean) bean);
        }
        homeListAdapter.setData(others);
        // The list is shown only when the second argument is true; otherwise the refreshed data
        // stays hidden.
        flHomeList.setVisibility(isDeviceOnline ? View.VISIBLE : View.GONE);
    }

    /**
     * The current home was switched.
     */
    @Override
    public void notifyChangeHomeState(String msg) {
        if (isDestroyed()) return;
        if ("SUCCESS".equals(msg)) {
            // Subscribers to HomeFamilyChangeEvent get the new homeId before this screen reloads
            // it.
            EventBus.getDefault().post(new HomeFamilyChangeEvent(homeId));
            loadHome();
        } else {
            ErrorHandleUtil.toastTuyaError(this, msg);
        }
    }

    /**
     * The first remaining home became current after this one was removed.
     */
    @Override
    public void showDeleteFailed(String errorMsg) {
        if (isDestroyed()) return;
        if ("SUCCESS".equals(errorMsg)) {
            // The id is read back from FamilyManager rather than kept, and both the event and the
            // reload use it.
            homeId = FamilyManager.getInstance().getCurrentHomeId();
            EventBus.getDefault().post(new HomeFamilyChangeEvent(homeId));
            loadHome();
        } else {
            // Any other result closes the screen instead of showing an error.
            finish();
        }
    }

    /**
     * Create, rename, join and load failures are only toasted; the screen keeps the data it has.
     */
    @Override
    public void showCreateFailed(String errorMsg) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void showRenameFailed(String errorMsg) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void showJoinFailed(String errorMsg) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void notifyLoadHomesFailed(String errorMsg) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }
}
