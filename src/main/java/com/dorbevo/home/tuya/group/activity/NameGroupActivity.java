/*
 * Collects a group name and either creates a group or renames one, chosen by the launch type: 1
 * renames the group whose id came in the intent, and any other value creates a group from the
 * product id and device ids in the intent. The Save button follows the input and is enabled only
 * while it is non-empty. A tap on Save shows a loading dialog and calls the presenter. Its answer
 * comes back through showResult, which hides the dialog and either toasts the error or finishes
 * the screen.
 */
package com.dorbevo.home.tuya.group.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.GroupManageEvent;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.group.presenter.INameGroupPresenter;
import com.dorbevo.home.tuya.group.presenter.NameGroupPresenterImpl;
import com.dorbevo.home.tuya.group.view.INameGroupView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.InputFrameView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Names a group: type 0 creates it from the product and devices picked in CreateGroupActivity,
 * type 1 renames an existing group.
 */
public class NameGroupActivity extends BaseActivity implements INameGroupView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ipvGroupName)
    InputFrameView ipvGroupName;
    @BindView(R.id.btnGroupSave)
    Button btnGroupSave;

    private INameGroupPresenter presenter;
    private long groupId;
    /**
     * 1 means rename; 0, the default when the extra is missing, and any other value mean create.
     */
    private int type;

    public static void start(Context context, long groupId, int type, String groupName) {
        Intent intent = new Intent(context, NameGroupActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_TYPE", type);
        intent.putExtra("INTENT_KEY_GROUP_NAME", groupName);
        context.startActivity(intent);
    }

    /**
     * Sets type 0 so the screen creates a group; the product id and device ids are read back from
     * the intent only when Save is tapped.
     */
    public static void startCreate(Activity activity, String productId, ArrayList<String> deviceIds) {
        Intent intent = new Intent(activity, NameGroupActivity.class);
        intent.putExtra("INTENT_KEY_TYPE", 0);
        intent.putExtra("INTENT_KEY_PRODUCT_ID", productId);
        intent.putStringArrayListExtra("INTENT_KEY_DEVICE_IDS", deviceIds);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_group);
        ButterKnife.bind(this);
        presenter = new NameGroupPresenterImpl(this);
        groupId = getLaunchIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0L);
        type = getLaunchIntent().getIntExtra("INTENT_KEY_TYPE", 0);
        tvTitle.setText(type == 1 ? R.string.rename : R.string.create_group);
        btnGroupSave.setText(R.string.save);
        ipvGroupName.setInputTitle(getString(R.string.name))
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        btnGroupSave.setEnabled(!TextUtils.isEmpty(ipvGroupName.getInputText()));
                    }
                });
        // Save starts disabled; the watcher above turns it on once the input holds text.
        btnGroupSave.setEnabled(false);
        String groupName = getLaunchIntent().getStringExtra("INTENT_KEY_GROUP_NAME");
        if (!TextUtils.isEmpty(groupName)) {
            ipvGroupName.setEtInputText(groupName);
            // Puts the cursor after the prefilled name, e.g. at index 7 for a seven-letter name.
            ipvGroupName.setEtSelection(groupName.length());
        }
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.btnGroupSave) {
            String name = ipvGroupName.getInputText();
            // Names over 50 characters stop here with a toast and no request; a name of exactly 50
            // is accepted.
            if (name.length() > 50) {
                ToastUtil.showToast(this, getString(R.string.name_too_long));
                return;
            }
            // The dialog stays up until showResult hides it.
            showLoadingDialog();
            if (type == 1) {
                presenter.renameGroup(groupId, name);
            } else {
                presenter.createGroup(name, getLaunchIntent().getStringExtra("INTENT_KEY_PRODUCT_ID"),
                        getLaunchIntent().getStringArrayListExtra("INTENT_KEY_DEVICE_IDS"));
            }
        }
    }

    @Override
    public void showResult(String result) {
        // A result that arrives after the screen is destroyed is dropped without touching the
        // views.
        if (isDestroyed()) {
            return;
        }
        hideLoadingDialog();
        // Only the text SUCCESS, in any letter case, counts as success; any other result is passed
        // to the error toast.
        if (!"SUCCESS".equalsIgnoreCase(result)) {
            ErrorHandleUtil.toastTuyaError(this, result);
        } else if (type == 1) {
            // Posts a GroupManageEvent so screens subscribed on the EventBus can refresh after the
            // rename.
            EventBus.getDefault().post(new GroupManageEvent(true));
            finish();
        } else {
            // After a create, the home screen is reopened with the TYPE_ADD_GROUP refresh flag
            // before this screen closes.
            HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_GROUP");
            finish();
        }
    }
}
