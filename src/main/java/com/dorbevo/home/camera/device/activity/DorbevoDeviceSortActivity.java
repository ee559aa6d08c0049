package com.dorbevo.home.camera.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.camera.device.Component.DeviceSortComponent;
import com.dorbevo.home.camera.device.adapter.DorbevoDeviceSortAdapter;
import com.dorbevo.home.camera.device.presenter.IDorbevoDeviceSortPresenter;
import com.dorbevo.home.camera.device.presenter.DorbevoDeviceSortPresenterImpl;
import com.dorbevo.home.camera.device.view.IDorbevoDeviceSortView;
import com.dorbevo.home.util.ErrorHandleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lets the user reorder devices by dragging and sends the new order through the presenter.
 */
public class DorbevoDeviceSortActivity extends BaseActivity implements IDorbevoDeviceSortView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rvDevceList)
    RecyclerView rvDevceList;

    private IDorbevoDeviceSortPresenter presenter;

    private DorbevoDeviceSortAdapter adapter;
    private List deviceList = new ArrayList<>();

    // 排序组件
    private DeviceSortComponent sortComponent;

    /**
     * The device list is passed as a JSON array of ListDeviceItem under this extra key, and
     * initData reads the same key.
     */
    public static void start(Context context, String listDeviceItemJsonStr) {
        Intent intent = new Intent(context, DorbevoDeviceSortActivity.class);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", listDeviceItemJsonStr);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dorbevo_device_sort);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getLaunchIntent();
        // With no launch intent the activity finishes and no presenter is created.
        if (intent == null) {
            finish();
        } else {
            presenter = new DorbevoDeviceSortPresenterImpl(this);
            String deviceListJsonStr = intent.getStringExtra("INTENT_KEY_DATA_PARAM_1");
            DorbevoLog.errorCaller("---->>  deviceListJsonStr " + deviceListJsonStr);
            // Gson returns null when the extra is missing.
            List<ListDeviceItem> listDeviceItems = new Gson().fromJson(deviceListJsonStr, new TypeToken<List<ListDeviceItem>>() {}.getType());
            // Only a non-empty parse replaces the list. The field itself is never reassigned, so
            // it stays non-null.
            if (CollectionUtil.isNotEmpty(listDeviceItems)) {
                deviceList.clear();
                deviceList.addAll(listDeviceItems);
            }
        }
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.camera_list));
        ivRight.setImageResource(R.drawable.define_blue);
        initRecyclerView();
    }

    /**
     * 初始化 RecyclerView + 挂载排序组件
     */
    private void initRecyclerView() {
        // 1. 初始化适配器
        adapter = new DorbevoDeviceSortAdapter();
        rvDevceList.setLayoutManager(new LinearLayoutManager(this));
        rvDevceList.setAdapter(adapter);
        // 2. 初始化排序组件
        sortComponent = new DeviceSortComponent();
        // 3. ✅ 绑定 RecyclerView
        sortComponent.bindRecyclerView(rvDevceList);
        // 4. ✅ 绑定 Adapter
        sortComponent.bindAdapter(adapter);
        // 5. 配置排序组件
        sortComponent.setup();
        // 6. 设置列表项交互事件
        initItemClickListener();
        // 7. 加载数据到适配器
        adapter.setData(deviceList);
        // 8. 刷新排序组件
        sortComponent.refresh();
    }

    /**
     * 监听列表项点击事件
     */
    private void initItemClickListener() {
        // Must run after the adapter is created, because setOnItemClickListener does nothing while
        // the adapter is null.
        setOnItemClickListener(new DorbevoDeviceSortAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {
                // A long press hands the holder to the sort component to begin a drag.
                if (sortComponent != null) {
                    sortComponent.startDrag(holder);
                }
            }
        });
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            // Returns before showLoading, so no spinner is shown when there is no sort component.
            if (sortComponent == null) return;
            showLoading();
            // The sort map and the sorted items are both read from the component at the moment of
            // the tap.
            Map updateSortResultMap = sortComponent.getSortMap();
            if (presenter != null) {
                presenter.updateDeviceSort(savedRegion, updateSortResultMap, sortComponent.getSortedItems());
            }
        }
    }

    @Override
    public void showSortResult(String result, String failedInfo) {
        // The result can arrive after the screen is destroyed. In that case the UI is left alone.
        if (isDestroyed()) return;
        hideLoading();
        // Any result other than "SUCCESS" (case ignored) keeps the screen open and shows
        // failedInfo.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            finish();
        } else {
            ErrorHandleUtil.toastRequestError(this, failedInfo);
        }
    }

    /**
     * Does nothing until the adapter exists.
     */
    private void setOnItemClickListener(DorbevoDeviceSortAdapter.OnItemClickListener onItemClickListener) {
        if (adapter != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }

}
