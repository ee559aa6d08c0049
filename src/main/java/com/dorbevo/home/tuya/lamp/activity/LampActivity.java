/*
 * Shows a lamp's colour and white control pages in a swipeable pager and keeps the visible page in
 * step with the lamp's work mode. Device state comes from the presenter through showDevice and
 * from LampMonitorHelper through the listener callbacks. These set the page, the offline notice
 * and whether swiping is allowed. A swipe to another page while online, or a LampWorkModeEvent,
 * opens a loading dialog, starts a countdown of countdownDelay one-second ticks and asks the
 * presenter to switch mode. The next data point update, or the countdown reaching zero, closes the
 * dialog. Page 0 goes with colour and page 1 with white.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.base.ActivityStack;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.LampWorkModeEvent;
import com.dorbevo.home.common.helper.tuya.device.LampMonitorHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.tuya.lamp.adapter.LampFragmentAdapter;
import com.dorbevo.home.tuya.lamp.fragment.LampColourFragment;
import com.dorbevo.home.tuya.lamp.fragment.LampWhiteFragment;
import com.dorbevo.home.tuya.lamp.presenter.ILampPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampView;
import com.dorbevo.home.tuya.plug.activity.DeviceHelpActivity;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.CanScrollViewPager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LampActivity extends BaseActivity implements ILampView, LampMonitorHelper.ILampListener {
  private String deviceId;
  private ILampPresenter presenter;
  @BindView(R.id.viewpager)
  CanScrollViewPager mViewPager;
  private LampFragmentAdapter pagerAdapter;
  /**
   * This is the page shown when a drag began, and it stays -1 until the first drag.
   */
  int pageStartPosition = -1;
  private Dialog privacyDialog;
  @BindView(R.id.tvOffline)
  TextView tvOffline;

  private boolean isShare;
  private boolean online;

  private Map dps;
  private AlertDialog loadingDialog;
  /**
   * counting and CountDownTime are shared with TimerHandler; counting stays true while a tick
   * message is pending.
   */
  private boolean counting;
  private int CountDownTime;
  private TimerHandler mHandler = new TimerHandler(this);
  private long delayMillis = 1000;
  /**
   * This must match the literal 8888 that TimerHandler checks.
   */
  public int WHAT = 8888;
  private long countdownDelay = 10;

  /**
   * Runs the timeout for the loading dialog. A value of 0 dismisses the dialog, clears the count
   * and removes pending ticks. A positive value while idle stores the count and posts the first
   * tick after delayMillis. A positive value while counting only resets the count, so a second
   * tick chain never starts. Negative values change nothing. For example, 10 with delayMillis 1000
   * closes the dialog after about ten seconds if no update arrives.
   */
  private void updateCountDownTime(long  countdownTime) {
    DorbevoLog.errorCaller("-->> debug mCountDownTime " + CountDownTime + "  time " + countdownTime);
    if(countdownTime == 0) {
      dismissWaitDialog();
      counting = false;
      CountDownTime = 0;
      mHandler.removeMessages(WHAT);
    }  else if (!counting && countdownTime > 0) {
      CountDownTime = (int)countdownTime;
      counting = true;
      Message message  = mHandler.obtainMessage();
      message.what = WHAT;
      mHandler.sendMessageDelayed(message, delayMillis);
    } else if (!counting && countdownTime == 0) {
      counting = false;
      CountDownTime = 0;
      mHandler.removeMessages(WHAT);
    } else if (counting && countdownTime > 0) {
      CountDownTime = (int)countdownTime;
    }
  }

  /**
   * Queued messages reference this handler, and it holds the activity only weakly. Each tick
   * subtracts one and posts the next tick until the count reaches zero. At zero it clears counting
   * and dismisses the dialog.
   */
  public static class TimerHandler extends Handler {
    WeakReference activityRef;
    public TimerHandler(LampActivity activity) {
      activityRef = new WeakReference(activity);
    }


    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      if(msg.what == 8888) {
        ((LampActivity)activityRef.get()).CountDownTime = ((LampActivity)activityRef.get()).CountDownTime - 1;
        if(((LampActivity)activityRef.get()).CountDownTime <= 0) {
          ((LampActivity)activityRef.get()).counting = false;
          ((LampActivity)activityRef.get()).mHandler.removeMessages(((LampActivity)activityRef.get()).WHAT);
          ((LampActivity)activityRef.get()).dismissWaitDialog();
        } else {
          Message message= Message.obtain();
          message.what = ((LampActivity)activityRef.get()).WHAT;
          DorbevoLog.errorCaller("-->> debug CountDownTime " + ((LampActivity)activityRef.get()).CountDownTime + " delayMillis " + ((LampActivity)activityRef.get()).delayMillis);
          ((LampActivity)activityRef.get()).mHandler.sendMessageDelayed(message, ((LampActivity)activityRef.get()).delayMillis);
        }
      }
    }
  }

  /**
   * The presenter must exist before the pager listener can call it. Monitoring starts before
   * device info is requested, and the listener is attached last.
   */
  private void initData() {
    if(getLaunchIntent() == null) {
      finish();
      return;
    }
    deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
    presenter = new LampPresenterImpl(deviceId, this);
    LampMonitorHelper.getInstance().startMonitoring(deviceId);

    setupViewPager();
    presenter.showDeviceInfo(deviceId);

    LampMonitorHelper.getInstance().setListener1(this);
  }

  private void dismissPrivacyDialog() {
    if(privacyDialog != null) {
      privacyDialog.dismiss();
      privacyDialog = null;
    }
  }

  private void showOfflineTip() {

    // The formatted tip must contain the help word, because both spans take their range from
    // indexOf on it.
    String tvHelp = getResources().getString(R.string.help_upper_letter);

    String offlineTip = String.format(getResources().getString(R.string.device_offline_tip), tvHelp);

    SpannableStringBuilder builder = new SpannableStringBuilder();

    tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
    builder.append(offlineTip);
    // Only the help word is tappable, and a tap opens the device help page for the lamp.
    builder.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        DeviceHelpActivity.start(LampActivity.this, "add_lamp");
      }
    }, offlineTip.indexOf(tvHelp), offlineTip.indexOf(tvHelp) + tvHelp.length(), 33);

    tvOffline.setText(builder);


    // The colour span is added after the first setText, so the text is set again to show it.
    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lamp_offfline_help)), offlineTip.indexOf(tvHelp), offlineTip.indexOf(tvHelp) + tvHelp.length(), 33);
    tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
    tvOffline.setText(builder);
  }

  private void setupViewPager() {

    pagerAdapter = new LampFragmentAdapter(getSupportFragmentManager());

    LampColourFragment lampColourFragment = LampColourFragment.newInstance(deviceId);

    pagerAdapter.addFragment(lampColourFragment, "");
    LampWhiteFragment lampWhiteFragment = LampWhiteFragment.newInstance(deviceId);
    pagerAdapter.addFragment(lampWhiteFragment, "");

    mViewPager.setAdapter(pagerAdapter);

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        DorbevoLog.errorCaller("-->> debug onPageScrolled position " + position + " positionOffset " + positionOffset + "  positionOffsetPixels " + positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        DorbevoLog.errorCaller("-->> debug onPageSelected position " + position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        DorbevoLog.errorCaller("-->> debug onPageScrollStateChanged state " + state + "  " + mViewPager.getCurrentItem() + "  startPostion " + pageStartPosition);
        // The page is recorded when a drag starts and compared when scrolling settles. A drag that
        // settles back on the same page sends nothing.
        if(state == ViewPager.SCROLL_STATE_DRAGGING) {
          pageStartPosition = mViewPager.getCurrentItem();
        }
        if(state == ViewPager.SCROLL_STATE_IDLE) {
          if(pageStartPosition != mViewPager.getCurrentItem()) {
            // When offline no mode change is sent; showDevice and onStatusChanged also block
            // swiping then.
            if(online) {
              showWaitDialog(false);
              updateCountDownTime(countdownDelay);
              if(mViewPager.getCurrentItem() == 0) {
                presenter.changeWorkMode("colour");
              } else if(mViewPager.getCurrentItem() == 1) {
                presenter.changeWorkMode("white");
              }
            }
          }
        }
      }
    });
  }

  /**
   * The dialog appears only for shared devices, until onConfirm7 stores the acceptance for this
   * region and device.
   */
  private void checkPrivacy() {
    if(isShare) {
      if (!BasisData.getInstance().isTuyaSharePrivacy(savedRegion, deviceId)) {
        showPrivacyDialog();
      }
    }
  }

  private void showPrivacyDialog() {
    dismissPrivacyDialog();
    privacyDialog = DialogNewStyleUtil.showPrivacyDialog(this, new DialogNewStyleUtil.OnClickPrivacyButtonListener() {
      @Override
      public void onPrivacyPolicyClick() {
        WebViewActivity.startWithDefaults(LampActivity.this, CommonUtil.getPrivacyPolicyUrlForRegion(CommonUtil.getCountryCode()), getString(R.string.privacy_policy));
      }

      @Override
      public void onTermsClick() {
        WebViewActivity.startWithDefaults(LampActivity.this, CommonUtil.getTermsOfServiceUrl(), getString(R.string.terms_of_service));
      }

      @Override
      public void onConfirm7() {
        BasisData.getInstance().setTuyaSharePrivacy(savedRegion, deviceId, true);
      }
    });
  }

  public static void launch(Activity activity, String deviceId) {
    Intent intent = new Intent(activity, LampActivity.class);
    intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
    activity.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind must run before initView, because showOfflineTip writes to tvOffline.
    beforeSetContent();
    setContentView(R.layout.activity_lamp);
    EventBus.getDefault().register(this);
    ButterKnife.bind(this);
    initView();
    initData();
  }

  /**
   * Colour and white move the pager without animation. Scene mode opens the theme picker only when
   * ActivityStack reports the lamp screen on top.
   */
  private void switchPageByDps(Map dps) {
    if(PowerStripHelper.getInstance().getWorkMode(dps).equals("colour")) {
      mViewPager.setCurrentItem(0, false);
    } else if(PowerStripHelper.getInstance().getWorkMode(dps).equals("white")) {
      mViewPager.setCurrentItem(1, false);
    } else if(PowerStripHelper.getInstance().getWorkMode(dps).equals("scene")) {
      DorbevoLog.errorCaller("-->> debug scene " + ActivityStack.getInstance().isTopLampActivity());
      if(ActivityStack.getInstance().isTopLampActivity()) {
        ThemesSelectActivity.start(LampActivity.this, deviceId, false);
      }
    }
  }

  @Override
  public void onDestroy() {
    // Pending ticks are removed so the handler does not act after the screen is gone. The event
    // bus, presenter and monitor are released too.
    super.onDestroy();
    dismissPrivacyDialog();
    dismissWaitDialog();
    mHandler.removeMessages(WHAT);
    EventBus.getDefault().unregister(this);
    presenter.release();
    LampMonitorHelper.getInstance().stopMonitoring();
  }

  @Override
  public void showDevice(DeviceBean result) {
    // A null result is ignored. Any mode other than colour or white opens the theme picker here,
    // with no top-of-stack check. The privacy check runs after isShare is set.
    if(result != null) {
      PowerStripHelper.getInstance().updateDevice(result);
      isShare = result.isShare;
      online = result.getIsOnline();
      mViewPager.setNoScroll(!online);

      updateOfflineTip();

      dps = result.getDps();
      if(PowerStripHelper.getInstance().getWorkMode(dps).equals("colour")) {
        mViewPager.setCurrentItem(0, false);
      } else if(PowerStripHelper.getInstance().getWorkMode(dps).equals("white")) {
        mViewPager.setCurrentItem(1, false);
      } else {
        ThemesSelectActivity.start(LampActivity.this, deviceId, false);
      }
      checkPrivacy();
    }
  }

  @Override
  public void showWaitDialog(boolean isCanCancel) {
    // Any earlier loading dialog is closed first, so only one is ever shown.
    if(loadingDialog != null) {
      // kill original dialog
      loadingDialog.dismiss();
      loadingDialog = null;
    }

    loadingDialog = DialogNewStyleUtil.showLoadingDialog(this);
    loadingDialog.setCanceledOnTouchOutside(isCanCancel);
  }

  @Override
  public void dismissWaitDialog() {
    // The reference is kept after dismiss; the next showWaitDialog dismisses it again and replaces
    // it.
    if(loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onWorkModeResult(String result) {
    // result must not be null. "SUCCESS" is not shown to the user.
    if(!result.equals("SUCCESS")) {
      // Any other result string is shown as the toast text.
      ToastUtil.showToast(this, result);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHomeEvent(LampWorkModeEvent event) {
    // Resends the mode of the current page: page 0 sends colour and any other page sends white.
    // Unlike the swipe path, this does not check whether the lamp is online.
    showWaitDialog(false);
    updateCountDownTime(countdownDelay);
    if(mViewPager.getCurrentItem() == 0) {
      presenter.changeWorkMode("colour");
    } else {
      presenter.changeWorkMode("white");
    }
  }

  @Override
  public void onDpUpdate(String devId, String dpStr) {
    // The monitor can still call after destruction, and this return keeps the views from being
    // touched then.
    if(isDestroyed()) {
        return;
    }
    DorbevoLog.errorCaller("-->> debug onDpUpdate devId " + devId + " dps " + dpStr);
    // Reads the full dps for deviceId from the SDK's device cache instead of parsing dpStr.
    dps = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId).getDps();
    switchPageByDps(dps);
    dismissWaitDialog();
    // An update counts as the reply to a mode change, so the countdown stops.
    updateCountDownTime(0);
  }

  @Override
  public void onStatusChanged(String devId, boolean online) {
    DorbevoLog.errorCaller("-->> debug devId " + devId + " online " + online);
    // The parameter shadows the field, so this.online is needed here. Being offline disables
    // swiping and shows the notice.
    this.online = online;
    mViewPager.setNoScroll(!online);
    updateOfflineTip();
  }

  @Override
  public void onNetworkStatusChanged(String devId, boolean status) {

  }

  @Override
  public void onDevInfoUpdate(String devId) {
    DorbevoLog.errorCaller("-->> debug onDevInfoUpdate devId " + devId);
  }

  @Override
  public void onRemoved(String devId) {
    DorbevoLog.errorCaller("-->> debug onRemoved devId " + devId);
  }

  private void initView() {
    showOfflineTip();
  }

  private void updateOfflineTip() {
    // The notice is visible only while the device is offline.
    tvOffline.setVisibility(online ? View.GONE : View.VISIBLE);
  }
}
