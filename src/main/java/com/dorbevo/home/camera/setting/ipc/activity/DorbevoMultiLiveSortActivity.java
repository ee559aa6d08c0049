/*
 * Lets the user split the devices from a multi-live list into an ordered add grid and a remove
 * grid, and stores that split per user. The add list comes from the caller as JSON. The remove
 * list comes from stored ids matched against the device cache. Each adapter is built on the
 * activity's own list, so moving a device edits the lists and then refreshes both adapters. The
 * right button stores both lists and returns them as comma-joined id strings. The left button only
 * stores a default add order and finishes without a result.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.json.GsonHelper;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.camera.setting.ipc.adapter.LiveAddSortAdapter;
import com.dorbevo.home.camera.setting.ipc.adapter.LiveRemoveSortAdapter;
import com.dorbevo.home.common.cache.DeviceInfoCache;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.DoubleClickUtils;
import com.dorbevo.home.widget.DashedLineView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DorbevoMultiLiveSortActivity extends BaseActivity {
	private final String simpleClassName = getClass().getSimpleName();

	@BindView(R.id.add_rv)
	RecyclerView mRvcAdd;
	@BindView(R.id.remove_rv)
	RecyclerView mRvcRemove;
	@BindView(R.id.vLine)
	DashedLineView vLine;

	/**
	 * All four lists are created in initData. The two id lists stay empty until a save fills them
	 * from the item lists.
	 */
	private List addItems;
	private List removeItems;
	private List addDeviceIds;
	private List removeDeviceIds;

	private LiveAddSortAdapter addAdapter;
	private LiveRemoveSortAdapter removeAdapter;

	/**
	 * The caller passes a JSON array of ListDeviceItem and gets the outcome in onActivityResult
	 * with the same requestCode.
	 */
	public static void start(Activity activity, String listJsonStr, int requestCode) {
		Intent starter = new Intent(activity, com.dorbevo.home.camera.setting.ipc.activity.DorbevoMultiLiveSortActivity.class);
		starter.putExtra("INTENT_KEY_DATA_PARAM_1", listJsonStr);
		activity.startActivityForResult(starter, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multi_live_sort);
		ButterKnife.bind(this);

		initView();
		initData();

		// Must follow initData, because the adapters are built around addItems and removeItems,
		// which are null before it runs.
		setupRecyclerViews();
	}

	@Override
	public boolean shouldApplyStatusBar() {
		return true;
	}

	@Override
	public int getStatusBarMode() {
		return 4;
	}

	/**
	 * Joins with commas and no trailing separator: ["A", "B", "C"] gives "A,B,C", an empty list
	 * gives "", and null gives null.
	 */
	private String joinDeviceIds(List deviceIds) {
		if (deviceIds == null) {
			return null;
		}
		StringBuilder strBuilder = new StringBuilder();
		boolean isFirst = true;
		for (int i = 0; i < deviceIds.size(); i++) {
			String deviceId = (String) deviceIds.get(i);
			if (isFirst) {
				isFirst = false;
			} else {
				strBuilder.append(",");
			}
			strBuilder.append(deviceId);
		}

		return strBuilder.toString();
	}

	/**
	 * Rebuilds the remove grid for savedUserId in stored id order. A stored id with no matching
	 * cached device is dropped, and only the first match per id is added.
	 */
	private void loadRemoveItems() {
		// Stored ids are read per savedUserId. An empty or missing value returns early and leaves
		// removeItems empty.
		String removeStr = BasisData.getInstance().getMultiLiveSortRemove(savedUserId);
		List removeIdList = splitDeviceIds(removeStr);
		if (CollectionUtil.isEmpty(removeIdList)) {
			return;
		}
		List allDevices = DeviceInfoCache.getInstance().getAllDeviceInfos();
		// Output order follows removeIdList. The sorted device list only decides which entry wins
		// when two cached devices share an id.
		allDevices = DorbevoDeviceHelper.toSortedListItems(allDevices);
		if (CollectionUtil.isNotEmpty(allDevices)) {
			for (int i = 0; i < removeIdList.size(); i++) {
				String deviceId = (String) removeIdList.get(i);
				for (int j = 0; j < allDevices.size(); j++) {
					ListDeviceItem item = (ListDeviceItem) allDevices.get(j);
					if (deviceId.equals(item.getDeviceId())) {
						removeItems.add(item);
						break;
					}
				}
			}
		}
	}

	/**
	 * Returns a new, modifiable list either way. String.split drops trailing empty parts, so
	 * "A,B," gives [A, B], while "A,,B" keeps an empty id in the middle.
	 */
	private List splitDeviceIds(String deviceIdsStr) {
		if (!TextUtils.isEmpty(deviceIdsStr)) {
			String[] ids = deviceIdsStr.split(",");
			return new ArrayList<>(Arrays.asList(ids));
		} else {
			return new ArrayList<>();
		}
	}

	private void setupRecyclerViews() {
		addAdapter = new LiveAddSortAdapter(0, addItems);
		// Only the add grid can be reordered by dragging; the remove grid has no drag setup.
		addAdapter.getDraggableModule().setDragEnabled(true);

		addAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
			@Override
			public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
				// Shrinks the dragged cell to 90%. With fill-after it stays at that size until the
				// end-of-drag animation scales it back, and ivOperate stays hidden for the whole
				// drag.
				ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f);
				scaleAnimation.setFillAfter(true);
				viewHolder.itemView.startAnimation(scaleAnimation);
				BaseViewHolder holder = (BaseViewHolder) viewHolder;
				holder.getView(R.id.ivOperate).setVisibility(View.GONE);
			}

			@Override
			public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

			}

			@Override
			public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
				ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f);
				scaleAnimation.setFillAfter(true);
				viewHolder.itemView.startAnimation(scaleAnimation);
				BaseViewHolder holder = (BaseViewHolder) viewHolder;
				holder.getView(R.id.ivOperate).setVisibility(View.VISIBLE);
			}
		});
		final GridLayoutManager addLayoutManager = new GridLayoutManager(this, 2);
		mRvcAdd.setLayoutManager(addLayoutManager);
		mRvcAdd.setAdapter(addAdapter);
		RecyclerView.ItemAnimator itemAnimator = mRvcAdd.getItemAnimator();
		// Only the add grid turns off change animations; the remove grid keeps its default item
		// animator.
		if (itemAnimator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}

		addAdapter.setRemoveListener(new LiveAddSortAdapter.IRemoveItemListener() {
			@Override
			public void onRemove(ListDeviceItem item, int pos) {
				// The item is appended to the end of removeItems, and pos must be its index in
				// addItems for the removal below. Both adapters are refreshed in full because both
				// lists changed.
				removeItems.add(item);
				removeAdapter.notifyDataSetChanged();
				updateRemoveListVisibility();

				addItems.remove(pos);
				addAdapter.notifyDataSetChanged();
			}
		});

		removeAdapter = new LiveRemoveSortAdapter(0, removeItems);
		final GridLayoutManager removeLayoutManager = new GridLayoutManager(this, 2);
		mRvcRemove.setLayoutManager(removeLayoutManager);
		mRvcRemove.setAdapter(removeAdapter);
		removeAdapter.setAddItemListener(new LiveRemoveSortAdapter.IAddItemListener() {
			@Override
			public void onAddItemClick(ListDeviceItem item, int pos) {
				// This is the reverse move: the item leaves removeItems at pos and is appended to
				// addItems, so a restored device always lands last in the add grid.
				removeItems.remove(pos);
				removeAdapter.notifyDataSetChanged();
				updateRemoveListVisibility();

				addItems.add(item);
				addAdapter.notifyDataSetChanged();
			}
		});
		updateRemoveListVisibility();
	}

	/**
	 * When removeItems is empty, the grid is taken out of the layout but the dashed line only
	 * turns INVISIBLE, so it keeps its space.
	 */
	private void updateRemoveListVisibility() {
		if (removeItems.size() > 0) {
			mRvcRemove.setVisibility(View.VISIBLE);
			vLine.setVisibility(View.VISIBLE);
		} else {
			mRvcRemove.setVisibility(View.GONE);
			vLine.setVisibility(View.INVISIBLE);
		}
	}

	@OnClick(value = {R.id.ivLeftDrag, R.id.ivRightDrag})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ivLeftDrag:
				// Stores a default add order, then closes without setResult, so the caller sees
				// RESULT_CANCELED with no extras.
				if (!DoubleClickUtils.isDoubleClick()) {
					persistSort();
					finish();
				}
				break;
			case R.id.ivRightDrag:
				if (!DoubleClickUtils.isDoubleClick()) {
					saveSortResult();
				}
				break;
		}
	}

	/**
	 * Example: if addItems has ids A and B and removeItems has C, it stores and returns "A,B" and
	 * "C". An empty remove grid returns "" rather than null.
	 */
	private void saveSortResult() {
		saveSortState();
		Intent intent = new Intent();
		intent.putExtra("INTENT_KEY_DATA_PARAM_2", joinDeviceIds(addDeviceIds));
		intent.putExtra("INTENT_KEY_DATA_PARAM_3", joinDeviceIds(removeDeviceIds));
		setResult(RESULT_OK, intent);
		finish();
	}

	private void initView() {
	}

	private void initData() {
		// The lists are rebuilt on every create; any earlier sort state lives only in BasisData.
		addItems = new ArrayList();
		removeItems = new ArrayList();
		addDeviceIds = new ArrayList();
		removeDeviceIds = new ArrayList();
		if (getLaunchIntent() != null) {
			String listJsonStr = getLaunchIntent().getStringExtra("INTENT_KEY_DATA_PARAM_1");
			List tempItems = GsonHelper.toList(listJsonStr, ListDeviceItem[].class);
			if (CollectionUtil.isNotEmpty(tempItems)) {
				for (int i = 0; i < tempItems.size(); i++) {
					ListDeviceItem item = (ListDeviceItem) tempItems.get(i);
					// Null entries and items whose getBindDevice is null are skipped, so the add
					// grid can hold fewer devices than the caller sent.
					if (item != null && item.getBindDevice() != null) {
						addItems.add(item);
					}
				}
			}
		}

		loadRemoveItems();
	}

	/**
	 * Writes the add list only when nothing is stored yet for this user, using the current grid
	 * order. Otherwise the stored order is left as it is and drags made on this visit are not
	 * saved.
	 */
	private void saveDefaultAddIds() {
		String addedIds = BasisData.getInstance().getMultiLiveSortAdd(savedUserId);
		List addIdList = splitDeviceIds(addedIds);
		if (CollectionUtil.isEmpty(addIdList)) {
			for (int i = 0; i < addItems.size(); i++) {
				ListDeviceItem item = (ListDeviceItem) addItems.get(i);
				addDeviceIds.add(item.getDeviceId());
			}
			BasisData.getInstance().addMultiLiveSort(savedUserId, joinDeviceIds(addDeviceIds));
		}
	}

	/**
	 * Appends to addDeviceIds and removeDeviceIds, which are empty until now, then stores both
	 * lists. saveSortResult reads the same lists for its extras, so this has to run first.
	 */
	private void saveSortState() {
		for (int i = 0; i < removeItems.size(); i++) {
			ListDeviceItem item = (ListDeviceItem) removeItems.get(i);
			removeDeviceIds.add(item.getDeviceId());
		}
		for (int i = 0; i < addItems.size(); i++) {
			ListDeviceItem item = (ListDeviceItem) addItems.get(i);
			addDeviceIds.add(item.getDeviceId());
		}
		BasisData.getInstance().addMultiLiveSort(savedUserId, joinDeviceIds(addDeviceIds));
		BasisData.getInstance().removeMultiLiveSort(savedUserId, joinDeviceIds(removeDeviceIds));
	}

	private void persistSort() {
		saveDefaultAddIds();
	}

}
