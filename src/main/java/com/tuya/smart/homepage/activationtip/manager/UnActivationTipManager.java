/*
 * Manages the home-page bubble that tells the user how many devices are waiting for network
 * activation. getView inflates the layout, applies theme margins, creates a fresh presenter and
 * wires the click listeners. The presenter then pushes device lists back through
 * updateActivationTipView, either when getData is called with a home id or when its family
 * observers fire. Tapping the close icon hides the bubble and sets a flag that blocks further
 * updates until getView runs again.
 */
package com.tuya.smart.homepage.activationtip.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.TYThemeUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.service.R;
import com.tuya.smart.homepage.activationtip.api.IDeviceActivationTipView;
import com.tuya.smart.homepage.activationtip.present.PlugPlayActivationTipPresenter;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.utils.ViewUtils;

import java.util.List;

/**
 * 待配网设备冒泡
 */
public class UnActivationTipManager implements View.OnClickListener, IDeviceActivationTipView {

    private static final String TAG = "UnActivationTipManager";

    private PlugPlayActivationTipPresenter mTipPresenter = null;
    private View mDeviceActivationTipView = null;
    private TextView mTipTitleView = null;
    private ImageView mImvClose = null;
    private Fragment mFragment;

    /**
     * Set when the user closes the bubble; getData and updateActivationTipView return early while
     * it is true, and getView resets it.
     */
    private boolean isCloseView = false;

    public UnActivationTipManager(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Must run after initPresenter, because it registers the presenter's family observers, and
     * after mDeviceActivationTipView is assigned.
     */
    private void initView() {
        mTipTitleView = mDeviceActivationTipView.findViewById(R.id.tv_tip_title);
        mImvClose = mDeviceActivationTipView.findViewById(R.id.imv_close_tip);
        mImvClose.setOnClickListener(this);
        mDeviceActivationTipView.setOnClickListener(this);
        mTipPresenter.registerFamilyDetailObserver();
    }

    /**
     * 外部触发获取数据
     */
    public void getData(long homeId) {
        L.d(TAG, "getData:" + homeId);
        // Before the first getView there is no presenter, so the call is dropped.
        if (mTipPresenter != null) {
            L.d(TAG, "getData: isCloseView:" + isCloseView);
            if (isCloseView) {
                return;
            }
            mTipPresenter.getUnActivationDevices(homeId);
        }
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent, boolean isRefreshData) {
        // isRefreshData is passed as the attach-to-parent flag of inflate.
        View rootView = inflater.inflate(R.layout.homepage_layout_device_activation_tip, parent, isRefreshData);
        mDeviceActivationTipView = rootView.findViewById(R.id.cl_device_activation_tip);
        setThemeDimen(mDeviceActivationTipView);
        initPresenter();
        initView();
        isCloseView = false;
        return mDeviceActivationTipView;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon hides the bubble; a tap anywhere else on the bubble opens the
        // activation list.
        if (v.getId() == R.id.imv_close_tip) {
            isCloseView = true;
            ViewUtils.setViewGone(mDeviceActivationTipView);
        } else {
            if (mTipPresenter != null) {
                mTipPresenter.goToDeviceActivationTipPage();
            }
        }

    }

    @Override
    public void onDestroy() {
        if(mTipPresenter != null)
            mTipPresenter.onDestroy();
    }

    /**
     * 设置主题相关维度
     */
    public void setThemeDimen(View contentView) {
        // The theme dimension P4 is converted from dp to pixels and used for the left, top and
        // right margins and the bottom padding; the cast requires the parent to supply margin
        // layout params.
        int size = TYThemeUtil.dp2px(contentView.getContext(), TyTheme.INSTANCE.getDimen("P4"));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.leftMargin = size;
        layoutParams.topMargin = size;
        layoutParams.rightMargin = size;
        contentView.setLayoutParams(layoutParams);
        contentView.setPadding(0, 0, 0, size);
    }

    @Override
    public void updateActivationTipView(List<DeviceBean> devices) {
        L.d(TAG, "updateActivationTipView isCloseView:" + isCloseView);
        if(isCloseView) {
            return;
        }
        if (devices != null && devices.size() > 0) {
            L.d(TAG, "updateActivationTipView:" + devices.size());
            int deviceCount = devices.size();
            // For three pending devices, the count is passed as the string "3" into the localized
            // template.
            String title = String.format(mTipTitleView.getResources().getString(R.string.ty_home_activator_numtip), String.valueOf(deviceCount));
            mTipTitleView.setText(title);
            ViewUtils.setViewVisible(mDeviceActivationTipView);
        } else {
            ViewUtils.setViewGone(mDeviceActivationTipView);
        }
    }

    /**
     * Returns 0 for a null key; otherwise returns the theme dimension for key converted to pixels.
     */
    private int getSize(View view, String key) {
        if (key == null){
            return 0;
        }
        return TYThemeUtil.dp2px(view.getContext(), TyTheme.INSTANCE.getDimen(key));
    }

    private void initPresenter() {
        // The previous presenter is destroyed before it is replaced, so repeated getView calls do
        // not leave its family-detail observer registered.
        if (mTipPresenter != null) {
            mTipPresenter.onDestroy();
        }
        mTipPresenter = new PlugPlayActivationTipPresenter(mFragment, this);
    }


}
