/*
 * Runs the home screen: a title showing the current home, a drop-down list of the user's other
 * homes, and three device tabs (all, plug, light) in a ViewPager. onCreateView binds the views,
 * builds the tabs and restores the tab last chosen from GlobalPrefs. It then registers with
 * DeviceManager, creates the presenter and subscribes to EventBus. Tapping the title expands the
 * list and asks the presenter for homes; the answer comes back through notifyLoadHomesSuccess,
 * which puts the current home's name in the title and lists the rest. Whether the list is open is
 * kept as an Integer tag on tvTitle. Page changes store the chosen tab, and a TuYaHomeEvent moves
 * the pager to a given tab.
 */
package com.dorbevo.home.home.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.google.android.material.tabs.TabLayout;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.Fragment.BaseFragment;
import com.dorbevo.home.bean.eventBus.HomeFamilyChangeEvent;
import com.dorbevo.home.bean.eventBus.TuYaHomeEvent;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.home.adapter.DeviceTypeAdapter;
import com.dorbevo.home.home.view.IHomeFragView;
import com.dorbevo.home.tuya.TuyaManager;
import com.dorbevo.home.tuya.device.activity.ControlCenterActivity;
import com.dorbevo.home.tuya.device.deviceManager.DeviceManager;
import com.dorbevo.home.tuya.device.presenter.HomeFragmentPresenterImpl;
import com.dorbevo.home.tuya.device.presenter.IHomeFragmentPresenter;
import com.dorbevo.home.tuya.family.activity.NameHomeActivity;
import com.dorbevo.home.tuya.family.adapter.HomeListAdapter;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements
    ViewPager.OnPageChangeListener, DeviceManager.IHomeDataListener, IHomeFragView {

  /**
   * The view fields are filled by ButterKnife.bind in onCreateView and must not be used before it.
   */
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.ivRight)
  ImageView ivRight;
  @BindView(R.id.ivSecondRight)
  ImageView ivSecondRight;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.vp_tab)
  ViewPager vp_tab;
  @BindView(R.id.flHomeList)
  FrameLayout flHomeList;
  @BindView(R.id.rcvHomeList)
  RecyclerView rcvHomeList;

  private View rootView;
  /**
   * tabTitles and tabFragments are parallel: index i's title labels fragment i. The order all,
   * plug, lamp is the 0/1/2 that initView and onPageSelected rely on.
   */
  private List tabTitles;
  private List tabFragments;
  private DeviceTypeAdapter typeAdapter;
  private HomeListAdapter homeListAdapter;
  /**
   * Set while a help-center request is pending so repeated taps on ivRight start only one request;
   * the callback clears it.
   */
  private boolean isRequesting = false;
  private IHomeFragmentPresenter presenter;

  private void initView() {
    ivSecondRight.setImageResource(R.drawable.multi_home_add);
    ivRight.setImageResource(R.drawable.home_cam_feedback);
    // Tag 0 means the home list is collapsed; toggleHomeList flips it between 0 and 1.
    tvTitle.setTag(0);
    TuyaManager.INSTANCE.onLogin();
    flHomeList.setVisibility(View.GONE);
    tabTitles = new ArrayList();
    tabTitles.add(getResources().getString(R.string.key_petfeeder_appliance));
    tabTitles.add(getResources().getString(R.string.plug));
    tabTitles.add(getResources().getString(R.string.light));
    tabFragments = new ArrayList();
    tabFragments.add(new HomeAllFragment());
    tabFragments.add(new HomePlugFragment());
    tabFragments.add(new HomeLampFragment());
    typeAdapter = new DeviceTypeAdapter(getChildFragmentManager(), tabTitles, tabFragments);
    vp_tab.setAdapter(typeAdapter);
    // A limit equal to the number of tabs (3) keeps every tab's fragment alive, so switching tabs
    // does not rebuild them.
    vp_tab.setOffscreenPageLimit(tabFragments.size());
    tabLayout.setupWithViewPager(vp_tab);
    vp_tab.addOnPageChangeListener(this);
    // Restores the stored tab: "USER_SELECTED_HOME_PLUG" gives page 1, "USER_SELECTED_HOME_LAMP"
    // gives page 2, and any other value, including "USER_SELECTED_HOME_ALL", gives page 0. false
    // jumps to the page without animation.
    String selectedHomeId = GlobalPrefs.getInstance(BaseApplication.mCtx).getSelectedHome();
    if (selectedHomeId.equals("USER_SELECTED_HOME_PLUG")) {
      vp_tab.setCurrentItem(1, false);
    } else if (selectedHomeId.equals("USER_SELECTED_HOME_LAMP")) {
      vp_tab.setCurrentItem(2, false);
    } else {
      vp_tab.setCurrentItem(0, false);
    }
    initHomeList();
  }

  /**
   * Shows a loading state and asks DorbevoRNManager to open the help center with empty params. Any
   * response code other than 1000 shows a failure toast.
   */
  private void openPanel() {
    if (isRequesting) {
      return;
    }
    isRequesting = true;
    showLoading();
    HashMap params = new HashMap();
    YRMiddleServiceListener listener = new YRMiddleServiceListener() {
      @Override
      public void onCall(YRMiddleServiceResponse response) {
        hideLoading();
        isRequesting = false;
        // getActivity() can be null if the fragment detached before the response arrived; the
        // toast is skipped then, but loading and the flag are still reset.
        if (response.getCode() != 1000 && getActivity() != null) {
          ToastUtil.showToast(getActivity(), getActivity().getString(R.string.open_panel_fail_tip));
        }
      }
    };
    DorbevoRNManager.INSTANCE.openHelpCenter(params, listener);
  }


  /**
   * setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from its
   * own minimum size. A failure is only logged and leaves the old arrow in place.
   */
  private void setTitleArrowDown() {
    try {
      Drawable topDrawable = getResources().getDrawable(R.drawable.home_toggle_down_black);
      topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
          topDrawable.getMinimumHeight());
      tvTitle.setCompoundDrawables(null, null, topDrawable, null);
    } catch (Exception e) {
      DorbevoLog.errorCaller("-->> debug " + e.getMessage());
    }
  }

  private void setTitleArrowUp() {
    try {
      Drawable topDrawable = getResources().getDrawable(R.drawable.home_toggle_up_black);
      topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
          topDrawable.getMinimumHeight());
      tvTitle.setCompoundDrawables(null, null, topDrawable, null);
    } catch (Exception e) {
      DorbevoLog.errorCaller("-->> debug " + e.getMessage());
    }
  }

  /**
   * Picking a row closes the list first. A non-null home posts a HomeFamilyChangeEvent with its
   * id; a null entry opens NameHomeActivity instead.
   */
  private void initHomeList() {
    flHomeList.setVisibility(View.GONE);
    homeListAdapter = new HomeListAdapter();
    homeListAdapter.setListener(new HomeListAdapter.HomeListListener() {
      @Override
      public void onHomeClick(HomeBean bean) {
        toggleHomeList();
        if (bean != null) {
          EventBus.getDefault().post(new HomeFamilyChangeEvent(bean.getHomeId()));
        } else {
          NameHomeActivity.launch(getActivity(), 18, 0L, null);
        }
      }
    });
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    rcvHomeList.setLayoutManager(linearLayoutManager);
    rcvHomeList.setAdapter(homeListAdapter);
  }

  /**
   * A null or empty list leaves the adapter's old data as it is. When the panel is not showing,
   * the tag and arrow are reset to collapsed.
   */
  private void updateHomeList(List homeList) {
    if (homeList != null && homeList.size() > 0) {
      if (flHomeList.getVisibility() != View.VISIBLE) {
        tvTitle.setTag(0);
        setTitleArrowDown();
      }
      homeListAdapter.setData(homeList);
    }
  }

  private void initData() {
    DeviceManager deviceManager = DeviceManager.getInstance();
    // Registering here means DeviceManager can call back into this fragment through
    // IHomeDataListener.
    deviceManager.registerHomeDataListener(this);
    // The presenter exists only from here on; toggleHomeList calls it, so initData must run before
    // any title tap.
    presenter = new HomeFragmentPresenterImpl(this);
  }

  @Override
  public void notifyLoadListSuccess(String result, List homeList) {
    // Only a "SUCCESS" result is used. The current home's name goes into the title and that home
    // is removed from the caller's list, so the adapter shows only the others. For example, with
    // homes 1, 2, 3 and current id 2, the title shows home 2 and the adapter gets 1 and 3. The
    // break right after remove is needed, since carrying on the loop over a list just changed
    // would throw.
    if (result.equals("SUCCESS") && homeList != null) {
      for (HomeBean bean : (List<HomeBean>) homeList) {
        DorbevoLog.errorCaller("--> debug notifyLoadHomeListSuccess homeName size   home id " + bean.getHomeId());
        if (bean.getHomeId() == FamilyManager.getInstance().getCurrentHomeId()) {
          DorbevoLog.errorCaller("-->> debug notifyLoadHomeListSuccess  homeName " + bean.getName());
          tvTitle.setText(bean.getName());
          homeList.remove(bean);
          break;
        }
      }
      // Unlike updateHomeList, this sets the data even if no current home was found, and it does
      // not touch the arrow.
      homeListAdapter.setData(homeList);
    }
  }

  /**
   * Opening reloads the homes every time. ivRight is made INVISIBLE rather than GONE, so the title
   * bar keeps its layout while the list is shown.
   */
  public void toggleHomeList() {
    // The title tag holds 1 while the home list is expanded, 0 otherwise
    if ((Integer) tvTitle.getTag() == 1) {
      tvTitle.setTag(0);
      setTitleArrowDown();
      flHomeList.setVisibility(View.GONE);
      ivRight.setVisibility(View.VISIBLE);
    } else {
      presenter.loadHomes();
      tvTitle.setTag(1);
      setTitleArrowUp();
      flHomeList.setVisibility(View.VISIBLE);
      ivRight.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void notifyLoadHomesSuccess(List list) {
    if (list != null) {
      // Same removal of the current home as in notifyLoadListSuccess, with the same need for the
      // break; the remaining list then goes through updateHomeList.
      for (HomeBean bean : (List<HomeBean>) list) {
        DorbevoLog.errorCaller("--> debug homeName size   home id " + bean.getHomeId());
        if (bean.getHomeId() == FamilyManager.getInstance().getCurrentHomeId()) {
          DorbevoLog.errorCaller("--> debug homeName " + bean.getName());
          tvTitle.setText(bean.getName());
          list.remove(bean);
          break;
        }
      }
      updateHomeList(list);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_home, container, false);
    ButterKnife.bind(this, rootView);
    initView();
    initData();
    // EventBus throws if the same subscriber registers twice. onCreateView can run again for this
    // instance when its view is recreated, while unregister happens only in onDestroy.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Stores the chosen tab so initView can restore it. A position above 2 is not stored.
    DorbevoLog.errorCaller("-->> debug onPageSelected position " + position);
    if (position == 0) {
      GlobalPrefs.getInstance(BaseApplication.mCtx).setSelectedHome("USER_SELECTED_HOME_ALL");
    } else if (position == 1) {
      GlobalPrefs.getInstance(BaseApplication.mCtx).setSelectedHome("USER_SELECTED_HOME_PLUG");
    } else if (position == 2) {
      GlobalPrefs.getInstance(BaseApplication.mCtx).setSelectedHome("USER_SELECTED_HOME_LAMP");
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTuYaHomeEvent(TuYaHomeEvent event) {
    // The event index is used as the page number as given; nothing runs once the fragment is
    // destroyed.
    if (isDestroyed2() || event == null) return;
    vp_tab.setCurrentItem(event.getIndex(), false);
  }

  @OnClick({R.id.tvTitle, R.id.flHomeList, R.id.ivRight, R.id.ivSecondRight})
  public void onViewClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.tvTitle:
      case R.id.flHomeList:
        toggleHomeList();
        break;
      case R.id.ivSecondRight:
        ControlCenterActivity.launchControlCenter(getActivity());
        break;
      case R.id.ivRight:
        onRightClick();
        break;
      default:
        break;
    }
  }

  private void onRightClick() {
    openPanel();
  }

  @Override
  public void showTitle(HomeBean bean) {
    // A null home leaves the current title unchanged.
    if (bean != null) {
      tvTitle.setText(bean.getName());
    }
  }
}
