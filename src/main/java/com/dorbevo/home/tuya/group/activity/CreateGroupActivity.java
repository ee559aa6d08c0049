/*
 * Starts group creation with two ViewPager tabs, plugs first and lights second, each a fragment
 * holding a selectable device list. On the finish button, the selection of whichever tab is
 * showing is read. The first selected device is looked up in the SDK's cached data to get a
 * product id, and that id, with all the selected ids, goes to NameGroupActivity. Selections on the
 * tab not showing are ignored.
 */
package com.dorbevo.home.tuya.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.tuya.group.adapter.GroupTypeAdapter;
import com.dorbevo.home.tuya.group.fragment.LampGroupFragment;
import com.dorbevo.home.tuya.group.fragment.PlugGroupFragment;
import com.dorbevo.home.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * First step of creating a group: a plug tab and a lamp tab, each listing the home's devices of one
 * product. The devices ticked on the shown tab go on to NameGroupActivity.
 */
public class CreateGroupActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tlSwitchType)
    TabLayout tlGroupType;
    @BindView(R.id.vpSwitchType)
    ViewPager vpSwitchType;

    /**
     * Kept as fields so onViewClick can reach each fragment's device adapter; the fragment order
     * given to the pager must match the title order and the page index test below.
     */
    private PlugGroupFragment plugGroupFragment;
    private LampGroupFragment lampGroupFragment;

    public static void launchCreateGroup(Activity activity) {
        activity.startActivity(new Intent(activity, CreateGroupActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.create_group);
        ivRight.setImageResource(R.drawable.menu_finish_icon_state_list);
        ivRight.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvCreateGroupTip)).setText(R.string.create_group_middle_tip);
        plugGroupFragment = new PlugGroupFragment();
        lampGroupFragment = new LampGroupFragment();
        vpSwitchType.setAdapter(new GroupTypeAdapter(getSupportFragmentManager(),
                Arrays.asList(getString(R.string.plug), getString(R.string.light)),
                Arrays.asList(plugGroupFragment, lampGroupFragment)));
        tlGroupType.setupWithViewPager(vpSwitchType);
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.ivRight) {
            // Page 0 is the plug fragment and any other page the lamp fragment, following the
            // order given to GroupTypeAdapter.
            List<String> selectedIds = vpSwitchType.getCurrentItem() == 0
                    ? plugGroupFragment.getDeviceAdapter().getSelectedIds()
                    : lampGroupFragment.getDeviceAdapter().getSelectedIds();
            // Only the first selected device decides the product: ids [x, y] on the lights tab
            // send x's product id. An empty selection and an id the SDK data instance doesn't hold
            // both count as nothing selected.
            DeviceBean first = selectedIds.isEmpty() ? null : TuyaHomeSdk.getDataInstance().getDeviceBean(selectedIds.get(0));
            if (first == null) {
                ToastUtil.showToast(this, getString(R.string.selected_device_empty));
                return;
            }
            // The ids are copied into an ArrayList for the launch.
            NameGroupActivity.startCreate(this, first.getProductId(), new ArrayList<>(selectedIds));
        }
    }
}
