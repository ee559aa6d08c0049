/*
 * Runs the home-creation wait screen. It starts a looping animation, reads the requested home name
 * from the launch intent (falling back to "Home"), and asks FamilyManager for the user's home
 * list. If homes already exist, the first one is renamed to the requested name; if the list is
 * empty or the query fails, the presenter creates a new home with no rooms. onHomeCreateError,
 * part of the view interface handed to the presenter, then leaves the screen after a delay on
 * "SUCCESS" or at once with a failure toast. Leaving stops the animation, opens HomeActivity with
 * the add-home refresh type and finishes.
 */
package com.dorbevo.home.tuya.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.device.presenter.CreateHomePresenterImpl;
import com.dorbevo.home.tuya.device.presenter.ICreateHomePresenter;
import com.dorbevo.home.tuya.device.view.ICreateHomeView;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.base.BaseLoopAnimView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class CreateHomeActivity extends BaseActivity implements ICreateHomeView {

    @BindView(R.id.blvCreatingHome)
    BaseLoopAnimView blvCreatingHome;

    private ICreateHomePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_create_home);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onSlideBack() {
        super.onSlideBack();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Backing out still sends the user to HomeActivity with the add-home refresh type, even
        // while a create or rename request may still be running.
        HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_HOME");
        finish();
        super.onBackPressed();
    }

    @Override
    public void onHomeCreateError(String code) {
        // The code is compared case-insensitively, so "success" also takes the delayed path.
        // "SUCCESS" waits 3000 ms before leaving, while any other code, including null, shows the
        // failure toast and leaves at once.
        if ("SUCCESS".equalsIgnoreCase(code)) {
            CommonUtil.runDelayed(3000, new CommonUtil.OnDelayTimeFinishListener() {
                @Override
                public void onFinish() {
                    goHomeAndFinish();
                }
            });
        } else {
            ToastUtil.showToast(this, R.string.dorbevo_fail);
            goHomeAndFinish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void launchCreateHome(Context context, String homeName) {
        Intent intent = new Intent(context, CreateHomeActivity.class);
        intent.putExtra("INTENT_KEY_ADD_HOME_ID", homeName);
        context.startActivity(intent);
    }

    private void goHomeAndFinish() {
        blvCreatingHome.stopLoop();
        HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_HOME");
        finish();
    }

    private void initView() {

    }

    private void initData() {
        // With no launch intent the screen closes before starting the animation or sending any
        // request.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        presenter = new CreateHomePresenterImpl(this);
        blvCreatingHome.setupAnimView("BEAN_TYPE_CREATE_HOME");
        blvCreatingHome.startLoop();
        // A missing extra falls back to "Home"; the final local lets the callbacks below read it.
        final String homeName = getLaunchIntent().getStringExtra("INTENT_KEY_ADD_HOME_ID") != null ? getLaunchIntent().getStringExtra("INTENT_KEY_ADD_HOME_ID") : "Home";
        FamilyManager.getInstance().queryHomeList2(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                // Existing homes are reused rather than adding another home to the account.
                if (CollectionUtil.isNotEmpty(homeBeans)) {
                    updateHomeInfo(homeName, homeBeans);
                } else {
                    // An empty room list means the new home is created without rooms.
                    List<Long> roomList = new ArrayList<>();
                    presenter.createHome(homeName, roomList);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                // The name is read again from the intent with the same fallback, giving the same
                // value as homeName.
                String finalHomeName = getLaunchIntent().getStringExtra("INTENT_KEY_ADD_HOME_ID") != null ? getLaunchIntent().getStringExtra("INTENT_KEY_ADD_HOME_ID") : "Home";
                List<Long> roomList = new ArrayList<>();
                presenter.createHome(finalHomeName, roomList);
            }
        });
    }

    // Reuses the first existing home by renaming it instead of creating a new one.
    private void updateHomeInfo(String homeName, List<HomeBean> homeBeans) {
        DorbevoLog.debugCaller("-->> updateHome begin " + Thread.currentThread());
        // Only the first home in the list is changed; its longitude, latitude and geo name are
        // passed back as they are, so only the name differs.
        TuyaHomeSdk.newHomeInstance(homeBeans.get(0).getHomeId()).updateHome(homeName, homeBeans.get(0).getLon(), homeBeans.get(0).getLat(), homeBeans.get(0).getGeoName(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debugCaller("-->> updateHome onError code " + code + "  msg " + error);
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debugCaller("-->> updateHome onSuccess code ");
            }
        });
        // The success path starts right after the update request is sent, without waiting for its
        // callbacks, whose outcome is only logged, so the screen leaves after the 3000 ms delay
        // either way.
        onHomeCreateError("SUCCESS");
    }
}
