/*
 * Shows one shared member's profile and lets the user remove that member's access. On create it
 * binds views, registers with EventBus, reads launch extras into fields, and asks a
 * MemberPresenterImpl for the account and the share info. The presenter answers through the
 * IMemberView callbacks, which fill the name and device-count rows and set displayName. The remove
 * button opens a confirm dialog whose choice of presenter call depends on memberOperate. EventBus
 * events, a returned activity result and a successful removal reload the share info or close the
 * screen.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.TuyaShareOperateEvent;
import com.dorbevo.home.tuya.family.presenter.IMemberPresenter;
import com.dorbevo.home.tuya.family.presenter.MemberPresenterImpl;
import com.dorbevo.home.tuya.family.view.IMemberView;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.widget.FButton;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberActivity extends BaseActivity implements IMemberView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivPortrait)
    ImageView ivPortrait;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvMemberAccess)
    TextView tvMemberAccess;
    @BindView(R.id.tvMemberSharedDevice)
    TextView tvMemberSharedDevice;
    @BindView(R.id.containerSharedDevice)
    LinearLayout containerSharedDevice;
    @BindView(R.id.ivSharedArrow)
    ImageView ivSharedArrow;
    @BindView(R.id.btnMemberRemove)
    FButton btnMemberRemove;

    /**
     * Holds the remove confirmation currently on screen, so dismissDialog can close it before a
     * new one opens and when the activity is destroyed.
     */
    private AlertDialog dialog;
    private IMemberPresenter presenter;

    /**
     * Access label from the launch intent: compared with the localized guest string to decide
     * whether the shared-device row shows, and lowercased into the remove prompt.
     */
    private String access;
    private long memberId;
    private String account;
    private boolean isHomeAdmin;
    private String deviceId;
    /**
     * Picks the call made when removal is confirmed: "home_guest_remove" or
     * "single_device_share_remove", matched ignoring case; any other value makes confirming do
     * nothing.
     */
    private String memberOperate;
    private String nickName;
    /**
     * Starts empty and is set only in showMemberInfo, so a remove dialog opened before member info
     * arrives formats an empty name into its prompt.
     */
    private String displayName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        // Binding must come before initView and initData because both write to bound views; the
        // EventBus registration here is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText(R.string.profile);
    }

    private void initData() {
        // Without a launch intent the activity closes at once and no presenter is created.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }

        presenter = new MemberPresenterImpl(this);

        access = getLaunchIntent().getStringExtra("INTENT_KEY_ACCESS");
        // A missing member id defaults to 0, which the remove confirmation treats as no member and
        // skips.
        memberId = getLaunchIntent().getLongExtra("INTENT_KEY_MEMBER_ID", 0L);
        account = getLaunchIntent().getStringExtra("INTENT_KEY_ACCOUNT");
        isHomeAdmin = getLaunchIntent().getBooleanExtra("INTENT_KEY_IS_HOME_ADMIN", false);
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        memberOperate = getLaunchIntent().getStringExtra("INTENT_KEY_MEMBER_OPERATE");
        nickName = getLaunchIntent().getStringExtra("INTENT_KEY_NICK_NAME");

        // Reads isHomeAdmin, so it has to run after the extras above are read.
        updateSharedArrow();
        // The account lookup runs only for a non-empty account; share info is loaded either way.
        if (!TextUtils.isEmpty(account)) {
            presenter.queryAccountByUid(account);
        }

        presenter.loadShareInfo(memberId);
        // The shared-device row is made visible only when the access text equals the localized
        // guest string; otherwise it keeps its layout visibility.
        if (access.equals(getResources().getString(R.string.guest))) {
            containerSharedDevice.setVisibility(View.VISIBLE);
        }

        tvMemberAccess.setText(access);
        // The intent nickname is shown first; showMemberInfo may later replace it with the remark
        // name or the name without remark.
        tvNickName.setText(nickName);
    }

    @Override
    public void showMemberInfo(ShareSentUserDetailBean bean) {
        // Presenter callbacks can arrive after the activity is destroyed; returning early keeps
        // them from touching views.
        if (isDestroyed()) {
            return;
        }
        if (bean != null && bean.getDevices() != null) {
            // Fewer than two devices uses the singular format, so 0 and 1 both read singular; 3
            // devices formats 3 into the plural string.
            if (bean.getDevices().size() < 2) {
                tvMemberSharedDevice.setText(String.format(getResources().getString(R.string.device_singular), bean.getDevices().size()));
            } else {
                tvMemberSharedDevice.setText(String.format(getResources().getString(R.string.device_plural), bean.getDevices().size()));
            }
            // A non-empty remark name wins, else a non-null name without remark; with neither, the
            // intent nickname and an empty displayName stay.
            if (bean.getRemarkName() != null && bean.getRemarkName().length() > 0) {
                displayName = bean.getRemarkName();
                tvNickName.setText(bean.getRemarkName());
            } else if (bean.getNameWithoutRemark() != null) {
                displayName = bean.getNameWithoutRemark();
                tvNickName.setText(bean.getNameWithoutRemark());
            }
        }
    }

    @Override
    public void showMemberLoadFailed(String account) {
        if (isDestroyed()) {
            return;
        }
        if (!hasNullArgument(tvAccount)) {
            tvAccount.setText(account);
        }
    }
    @Override
    public void showMemberUpdateFailed(String account) {

    }
    @Override
    public void showMemberSaved(String result) {
        if (isDestroyed()) {
            return;
        }
        // Only an exact "SUCCESS" posts operate 3 and closes; this activity's own subscriber also
        // receives that event, and its operate-3 branch finishes as well.
        if (result.equals("SUCCESS")) {
            EventBus.getDefault().post(new TuyaShareOperateEvent(3));
            finish();
        }
    }
    @Override
    public void showMemberError(String result) {
        if (isDestroyed()) {
            return;
        }
        // Same outcome as showMemberSaved, but compared ignoring case and with the literal as
        // receiver, so a null result is simply ignored.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            EventBus.getDefault().post(new TuyaShareOperateEvent(3));
            finish();
        }
    }
    @Override
    public void showMemberNameError(String result) {

    }

    @Override
    public void showMemberRemoveFailed(String result) {
        if (isDestroyed()) {
            return;
        }
        // "SUCCESS" refreshes the member's share info; any other result is shown as a
        // request-error toast.
        if (result.equals("SUCCESS")) {
            presenter.loadShareInfo(memberId);
        } else {
            ErrorHandleUtil.toastRequestError(MemberActivity.this, result);
        }
    }
    @Override
    public void showMemberRemoved(String result) {
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastRequestError(MemberActivity.this, result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuyaShareOperateEvent(TuyaShareOperateEvent event) {
        if (isDestroyed() || event == null) {
            return;
        }
        if (4 == event.getOperate()) {
            presenter.loadShareInfo(memberId);
        } else if (3 == event.getOperate()) {
            finish();
        }
    }

    @OnClick({R.id.btnMemberRemove, R.id.containerSharedDevice, R.id.ivLeft})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnMemberRemove:
                showRemoveDialog();
                break;
            case R.id.containerSharedDevice:
                MemberAccessActivity.start(this, 20, memberId);
                break;
            case R.id.ivLeft:
                // The back arrow finishes with RESULT_OK and an empty intent.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            default:
                break;
        }
    }

    private void dismissDialog() {
        // Safe to call when no dialog is open; clearing the field keeps a closed dialog from being
        // dismissed again.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void updateSharedArrow() {
        // INVISIBLE rather than GONE keeps the arrow's space, so the row layout is the same for
        // admins and non-admins.
        ivSharedArrow.setVisibility(isHomeAdmin ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps its window from outliving the activity.
        dismissDialog();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 36 reloads the share info; every result is still passed
        // to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 36:
                    presenter.loadShareInfo(memberId);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /* remove dialog*/
    private void showRemoveDialog() {
        // Closing any open dialog first keeps at most one confirmation referenced by the dialog
        // field.
        dismissDialog();
        dialog = DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(this,
                R.string.remove_access, String.format(getResources().getString(R.string.remove_access_tip), displayName, access.toLowerCase()),
                R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // Reads the id again from the same launch extra as the field; 0 means no
                        // member, so nothing is sent.
                        long memberId = getLaunchIntent().getLongExtra("INTENT_KEY_MEMBER_ID", 0L);
                        if (memberId != 0L) {
                            // A home guest is removed with removeShareUser; a single-device share
                            // is cancelled with cancelDeviceShare for deviceId.
                            if (memberOperate.equalsIgnoreCase("home_guest_remove")) {
                                presenter.removeShareUser(memberId);
                            } else if (memberOperate.equalsIgnoreCase("single_device_share_remove")) {
                                presenter.cancelDeviceShare(memberId, deviceId);
                            }
                        }
                    }

                    @Override
                    public void onCancel3() {
                    }

                });
    }

    /**
     * Packs every argument under the keys initData reads, so key names must match on both sides;
     * startActivity is used, so no result returns to the launching activity.
     */
    public static void launch(Activity activity, String access, long memberId, String account, boolean isHomeAdmin, String deviceId, String memberOperate, String nickName) {
        Intent intent = new Intent(activity, MemberActivity.class);
        intent.putExtra("INTENT_KEY_ACCESS", access);
        intent.putExtra("INTENT_KEY_MEMBER_ID", memberId);
        intent.putExtra("INTENT_KEY_ACCOUNT", account);
        intent.putExtra("INTENT_KEY_IS_HOME_ADMIN", isHomeAdmin);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_MEMBER_OPERATE", memberOperate);
        intent.putExtra("INTENT_KEY_NICK_NAME", nickName);
        activity.startActivity(intent);
    }
}
