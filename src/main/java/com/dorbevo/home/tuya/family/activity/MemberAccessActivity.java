/*
 * Shows the devices shared with one family member in a three-column grid and lets the user revoke
 * access by dragging a device onto a delete icon while in edit mode. onCreate binds the views,
 * builds the grid and drag helper, then reads the member id and asks the presenter to load share
 * info. The presenter answers through showMemberDetail, showAccessDenied, showAccessError and
 * refreshAccess. Edit mode is stored as tvOption's tag (0 or 1), which both the option button and
 * the long-press handler read. Leaving the screen through back, slide-back or ivLeft posts
 * TuyaShareOperateEvent(4).
 */
package com.dorbevo.home.tuya.family.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.TuyaShareOperateEvent;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.common.listener.OnRecyclerItemClickListener;
import com.dorbevo.home.tuya.family.adapter.MemberAccessDeviceAdapter;
import com.dorbevo.home.tuya.family.presenter.IMemberAccessPresenter;
import com.dorbevo.home.tuya.family.presenter.MemberAccessPresenterImpl;
import com.dorbevo.home.tuya.family.view.IMemberAccessView;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.tuya.smart.home.sdk.bean.DeviceShareBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;

import org.greenrobot.eventbus.EventBus;

public class MemberAccessActivity extends BaseActivity implements IMemberAccessView {

    /**
     * Callback used by the drag code to switch the delete icon between its highlighted and normal
     * images.
     */
    interface DragListener {
        void onDeleteZoneHover(boolean hover);
    }

    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    @BindView(R.id.ivPortrait)
    ImageView ivPortrait;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvOption)
    TextView tvOption;

    @BindView(R.id.rcvDevices)
    RecyclerView rcvDevices;

    @BindView(R.id.tvName)
    TextView tvName;

    /**
     * Member whose shared devices are shown; read from the launch intent and 0 if the extra is
     * absent.
     */
    private long memberId;

    private IMemberAccessPresenter presenter;

    private MemberAccessDeviceAdapter deviceAdapter;

    /**
     * At most one confirmation dialog is kept; dismissAlertDialog closes the previous one before a
     * new one is shown and on destroy.
     */
    private AlertDialog alertDialog;

    private ItemTouchHelper itemTouchHelper;
    /**
     * Becomes true once the dragged item has been released; only then does hovering over the
     * delete icon trigger removal.
     */
    private boolean canRemoveOnDrag;
    private DragListener dragListener;

    private void dismissAlertDialog() {
        if(alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Turns the delete icon back to normal and re-arms the drop flag; called after a removal and
     * whenever a drag view is cleared.
     */
    private void resetDragState() {
        if(dragListener != null) {
            dragListener.onDeleteZoneHover(false);
        }
        canRemoveOnDrag = false;
    }


    private void initRecyclerView() {
        deviceAdapter = new MemberAccessDeviceAdapter();
        GridLayoutManager layoutModule = new GridLayoutManager(this, 3);
        rcvDevices.setLayoutManager(layoutModule);
        rcvDevices.setAdapter(deviceAdapter);

        deviceAdapter.setListener(new MemberAccessDeviceAdapter.MemberAccessDeviceListener() {
            @Override
            public void onDeviceClick(DeviceShareBean bean) {

            }

            @Override
            public void onDeviceItemClick(DeviceShareBean bean, int position) {

            }
        });

        // Long press is the only way a drag starts, because the helper's own long-press drag is
        // switched off below.
        rcvDevices.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvDevices) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // dragging is only possible in edit mode (tag 1)
                if ((int)tvOption.getTag() == 1) {
                    itemTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {

            }
        });

        dragListener = new DragListener() {
            @Override
            public void onDeleteZoneHover(boolean hover) {
                if (hover) {
                    ivDelete.setImageResource(R.drawable.delete_blue_dorbevo);
                } else {
                    ivDelete.setImageResource(R.drawable.delete_dorbevo);
                }
            }
        };

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Returning false leaves startDrag in onItemLongClick as the only entry point,
                // which keeps dragging limited to edit mode.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Items can be dragged in all four directions; the 0 swipe flags disable swiping,
                // so onSwiped is never reached.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }


            @Override
            public long getAnimationDuration(RecyclerView rv, int animationType, float animateDx, float animateDy) {
                // the drag was released, so a drop on the delete icon now removes the item
                canRemoveOnDrag = true;
                return super.getAnimationDuration(rv, animationType, animateDx, animateDy);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (dragListener == null) {
                    return;
                }
                // This is the space between the bottom of the delete icon and the bottom of the
                // screen, used to place the drop zone.
                int keyboardHeight = DisplayUtil.screenHeight - ivDelete.getBottom();
                // the item has been dragged down onto the delete icon
                if (dY >= (recyclerView.getHeight() - keyboardHeight - viewHolder.itemView.getBottom() - ivDelete.getHeight())) {
                    dragListener.onDeleteZoneHover(true);
                    // Only after release: the item is hidden and dragging disabled, the confirm
                    // dialog opens for its position, and the method returns before super so the
                    // default translation is not drawn for this frame.
                    if (canRemoveOnDrag) {
                        viewHolder.itemView.setVisibility(View.INVISIBLE);
                        deviceAdapter.setDragEnabled(false);
                        showRemoveDeviceDialog(viewHolder.getAdapterPosition());
                        deviceAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                        resetDragState();
                        return;
                    }
                }
                else {
                    viewHolder.itemView.getVisibility();
                    dragListener.onDeleteZoneHover(false);
                }

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            // Runs when the drag view is released or cancelled; rebinding every item redraws the
            // grid from adapter data, and the hover state and drop flag are reset.
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);

                deviceAdapter.notifyDataSetChanged();
                resetDragState();
            }
        });
        itemTouchHelper.attachToRecyclerView(rcvDevices);
    }

    private void initData() {
        // Without a launch intent there is no member to show, so the screen closes at once.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }

        memberId = getLaunchIntent().getLongExtra("INTENT_KEY_MEMBER_ID", 0L);

        presenter = new MemberAccessPresenterImpl(this);
        // Loading is asynchronous; the result arrives through showMemberDetail or one of the error
        // callbacks.
        presenter.loadShareInfo(memberId);
    }

    private void initView() {
        tvTitle.setText(R.string.shared_access);
        ivRight.setImageResource(R.drawable.add);
        // The tag must be set before any long press or option click, because both unbox it with an
        // int cast and a null tag would throw.
        tvOption.setTag(0);
        initRecyclerView();
    }

    private void showRemoveDeviceDialog(final int position) {
        // Bails out when the position no longer maps to an item, for example after a data reload
        // during the drag.
        if (deviceAdapter == null || deviceAdapter.getItem(position) == null) {
            return;
        }
        dismissAlertDialog();
        // The message is filled with the member's displayed name and the device name at the
        // dropped position.
        alertDialog = DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(this, R.string.remove_access,
                String.format(getResources().getString(R.string.member_device_remove_tip),
                        tvName.getText().toString(), deviceAdapter.getItem(position).getDeviceName()),
                R.string.cancel_upper_case, R.string.confirm_upper_case,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // The item is looked up again on confirm because the adapter data may have
                        // changed while the dialog was open.
                        if (deviceAdapter.getItem(position) == null) {
                            return;
                        }

                        // Sends the member, the device to drop and the adapter's full device id
                        // list to the presenter.
                        presenter.disableShare(memberId, deviceAdapter.getItem(position).getDevId(), deviceAdapter.getDevIds());
                    }

                    @Override
                    public void onCancel3() {
                    }
                });
    }

    /**
     * Opens the screen for a result using the caller's request code, passing the member id under
     * the key that initData reads.
     */
    public static void start(Activity activity, int requestCode, long memberId) {
        Intent intent = new Intent(activity, MemberAccessActivity.class);
        intent.putExtra("INTENT_KEY_MEMBER_ID", memberId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Tag 1 is edit mode, showing the delete icon and a done label; tag 0 hides the icon and shows
     * the delete label.
     */
    private void toggleEditMode() {
        if ((int)tvOption.getTag() == 1) {
            tvOption.setTag(0);
            tvOption.setText(R.string.delete_uppercase);

            ivDelete.setVisibility(View.GONE);
        } else {
            tvOption.setTag(1);
            tvOption.setText(R.string.dorbevo_done);

            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAccessError(String msg) {
        // Presenter callbacks can arrive after the activity is gone, so each view callback checks
        // isDestroyed before touching the UI.
        if(isDestroyed()) return;

        ErrorHandleUtil.toastTuyaError(this, msg);
    }

    @Override
    public void refreshAccess() {
        if(isDestroyed()) return;

        // Posts TuyaShareOperateEvent(3) and closes this screen.
        EventBus.getDefault().post(new TuyaShareOperateEvent(3));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 32 is the request code used when opening SelectShareDeviceActivity in onViewClick,
            // so a successful selection reloads the shared devices.
            if (requestCode == 32) {
                presenter.loadShareInfo(memberId);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_access);
        // Views must be bound before initView, which uses them, and initView must run before
        // initData so the adapter exists when data arrives.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissAlertDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event is posted before default back handling so it is sent even though the
            // activity then finishes.
            EventBus.getDefault().post(new TuyaShareOperateEvent(4));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSlideBack() {
        super.onSlideBack();
        EventBus.getDefault().post(new TuyaShareOperateEvent(4));
    }

    @OnClick({R.id.ivRight, R.id.tvOption, R.id.ivLeft})
    public void onViewClick(View v) {
        int vId = v.getId();
        if (vId == R.id.ivLeft) {
            EventBus.getDefault().post(new TuyaShareOperateEvent(4));
            finish();
        } else if (vId == R.id.ivRight) {
            // Passes the current home id and the devices already shared, so the selection screen
            // can start from the member's current access.
            SelectShareDeviceActivity.start(this, 32, FamilyManager.getInstance().getCurrentHomeId(), null, deviceAdapter.getData(), memberId);
        } else if (vId == R.id.tvOption) {
            toggleEditMode();
        }
    }

    @Override
    public void showAccessDenied(String msg) {
        if(isDestroyed()) return;

        // The comparison ignores case; a success reply reloads the list, and any other message is
        // shown as a toast.
        if (msg.equalsIgnoreCase("SUCCESS")) {
            presenter.loadShareInfo(memberId);
        }
        else {
            ErrorHandleUtil.toastTuyaError(this, msg);
        }
    }

    @Override
    public void showMemberDetail(ShareSentUserDetailBean bean) {
        if(isDestroyed()) return;

        if (bean != null) {
            // A non-empty remark name takes priority over the plain name; if neither is set,
            // tvName keeps its previous text.
            if (bean.getRemarkName() != null && bean.getRemarkName().length() > 0) {
                tvName.setText(bean.getRemarkName());
            }
            else if (bean.getNameWithoutRemark() != null) {
                tvName.setText(bean.getNameWithoutRemark());
            }
            // The device list is replaced even when no name is available; a null bean leaves the
            // screen unchanged.
            deviceAdapter.setData(bean.getDevices());
        }
    }
}
