/*
 * Presents a popup that lists quick responses in a RecyclerView, with a cancel button below them.
 * Init runs once from the constructor: it inflates pop_select_quick_notice, creates the adapter,
 * hands it the list given to the constructor, and forwards each item tap to the caller's
 * OnClickSelectPhotoListener. The window then gets full width, content height, focus and a tinted
 * background, and a touch released above the list closes it.
 */
package com.dorbevo.home.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.player.adapter.QuickResponseAdapter;
import com.dorbevo.network.base.bean.entity.QuickResponseResult;

import java.util.List;

public class QuickNoticeWindows extends PopupWindow {

    private Context mContext;
    private OnClickSelectPhotoListener mOnClickListener;

    /**
     * Stored as passed and given to the adapter in Init, and not read by this class afterwards.
     */
    private List<QuickResponseResult> mQuickResponseList;
    private QuickResponseAdapter mAdapter;

    private View mMenuView;

    public QuickNoticeWindows(Activity context, List<QuickResponseResult> list, OnClickSelectPhotoListener onClickListener) {
        super(context);
        this.mContext = context;
        this.mQuickResponseList = list;
        this.mOnClickListener = onClickListener;
        Init();
    }

    private void Init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_select_quick_notice, null);
        RecyclerView rcv = mMenuView.findViewById(R.id.rcv);
        mAdapter = new QuickResponseAdapter(mContext);
        mAdapter.setListener(new QuickResponseAdapter.QuickResponseSelectListener() {
            @Override
            public void onItemClick(QuickResponseResult result) {
                // Picking an item only reports it. Unlike cancel or a release above the list, it
                // does not dismiss the popup, so the caller has to close it if needed.
                if (null != mOnClickListener) {
                    mOnClickListener.onClick(result);
                }
            }

        });
        // A LinearLayoutManager built from just a context lays items out in a vertical
        // single-column list.
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        rcv.setAdapter(mAdapter);
        mAdapter.setData(mQuickResponseList);
        Button btnCancel = mMenuView.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(mMenuView);
        this.setAnimationStyle(R.style.from_bottom_anim);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // The high byte 0xCC is the alpha, so this background is about 80 percent opaque instead
        // of fully transparent.
        ColorDrawable dw = new ColorDrawable(0xCC010C11);
        this.setBackgroundDrawable(dw);
        // Dismiss when the touch is released above the list
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Measured against the list's top: with the list at y 250, a release at y 100
                // dismisses, while one inside the list at y 300 does not.
                int height = mMenuView.findViewById(R.id.rcv).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch reaching the root is reported as handled, whether or not it
                // dismisses.
                return true;
            }
        });
    }


    public interface OnClickSelectPhotoListener {
        /**
         * Receives the tapped item exactly as the adapter passed it.
         */
        void onClick(QuickResponseResult result);
    }
}
