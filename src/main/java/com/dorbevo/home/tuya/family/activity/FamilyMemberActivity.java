/*
 * Reads the member's id, nick name and account, plus the caller's admin flag, from the launch
 * intent, fills the profile views and creates the family member presenter. When an account is
 * present, queryAccountByUid runs and its answer lands in showNameUpdated. Removal passes through
 * a confirm dialog, then loadMemberDetail with the stored member id, and the outcome arrives in
 * showLoadFailed. The remaining view callbacks do nothing here.
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.tuya.family.presenter.FamilyMemberPresenterImpl;
import com.dorbevo.home.tuya.family.presenter.IFamilyMemberPresenter;
import com.dorbevo.home.tuya.family.view.IFamilyMemberView;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.widget.FButton;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * One member of a home: name, account and role. The home's admin can remove the member, which
 * returns RESULT_OK.
 */
public class FamilyMemberActivity extends BaseActivity implements IFamilyMemberView {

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
    @BindView(R.id.ivNameArrow)
    ImageView ivNameArrow;
    @BindView(R.id.btnMemberRemove)
    FButton btnMemberRemove;

    private IFamilyMemberPresenter presenter;
    private long memberId;

    /**
     * Started for a result so the caller can react to a removal; only the member's id, nick name
     * and account travel in the intent.
     */
    public static void start(Activity activity, int requestCode, MemberBean member, boolean isHomeAdmin) {
        Intent intent = new Intent(activity, FamilyMemberActivity.class);
        intent.putExtra("INTENT_KEY_MEMBER_ID", member.getMemberId());
        intent.putExtra("INTENT_KEY_NICK_NAME", member.getNickName());
        intent.putExtra("INTENT_KEY_ACCOUNT", member.getAccount());
        intent.putExtra("INTENT_KEY_IS_HOME_ADMIN", isHomeAdmin);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.profile);
        // Defaults to 0 when the extra is missing, and that is then the id sent on removal.
        memberId = getLaunchIntent().getLongExtra("INTENT_KEY_MEMBER_ID", 0L);
        tvNickName.setText(getLaunchIntent().getStringExtra("INTENT_KEY_NICK_NAME"));
        // The role text is fixed to the owner label; nothing from the member is read for it.
        tvMemberAccess.setText(R.string.camera_share_owner);
        // INVISIBLE keeps the arrow's space so the row does not shift; no tap on the name is
        // handled here.
        ivNameArrow.setVisibility(View.INVISIBLE);
        // Only a home admin sees the remove button, and a missing extra leaves it hidden.
        btnMemberRemove.setVisibility(getLaunchIntent().getBooleanExtra("INTENT_KEY_IS_HOME_ADMIN", false) ? View.VISIBLE : View.GONE);
        presenter = new FamilyMemberPresenterImpl(this);
        String account = getLaunchIntent().getStringExtra("INTENT_KEY_ACCOUNT");
        // An empty or missing account skips the lookup, leaving tvAccount as the layout sets it.
        if (!TextUtils.isEmpty(account)) {
            presenter.queryAccountByUid(account);
        }
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.btnMemberRemove) {
            // The tip is filled with the nick name and the role text in lower case, so a role
            // label "Owner" is inserted as "owner".
            DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(this, R.string.remove_access,
                    String.format(getString(R.string.remove_access_tip), tvNickName.getText(), tvMemberAccess.getText().toString().toLowerCase()),
                    R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                        @Override
                        public void onConfirm4() {
                            // Removal starts only after confirmation; cancel does nothing.
                            presenter.loadMemberDetail(memberId);
                        }

                        @Override
                        public void onCancel3() {
                        }
                    });
        }
    }

    @Override
    public void showUserDetail(ShareSentUserDetailBean userDetailBean) {
    }

    @Override
    public void showRemoveSuccess(String message) {
    }

    /**
     * The result of removing the member: "SUCCESS" or the error.
     */
    @Override
    public void showLoadFailed(String errorMsg) {
        // Results that arrive after the screen is gone are dropped, so no view or toast is
        // touched.
        if (isDestroyed()) return;
        if ("SUCCESS".equals(errorMsg)) {
            // RESULT_OK with an empty intent tells the caller a member was removed.
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, errorMsg);
        }
    }

    /**
     * The member's account, looked up from the uid.
     */
    @Override
    public void showNameUpdated(String name) {
        if (isDestroyed()) return;
        tvAccount.setText(name);
    }

    @Override
    public void showUpdateFailed(String message) {
    }
}
