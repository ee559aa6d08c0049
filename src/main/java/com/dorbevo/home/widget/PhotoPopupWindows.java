/*
 * Shows a full-width popup built from pop_select_photo, offering take photo, pick from album and
 * cancel. Init runs once from the constructor: it inflates the layout, wires the three buttons and
 * the outside-release dismissal, then configures the window. The caller learns the choice through
 * OnClickSelectPhotoListener, which gets true for the camera and false for the album, while cancel
 * reports nothing.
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

import com.dorbevo.home.R;

public class PhotoPopupWindows extends PopupWindow {

	private Context context;
	private OnClickSelectPhotoListener mOnClickListener;

	private View mMenuView;

	public PhotoPopupWindows(Activity context, OnClickSelectPhotoListener onClickListener) {
		super(context);
		this.context = context;
		this.mOnClickListener = onClickListener;
		Init();
	}

	private void Init() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pop_select_photo, null);
		Button btTakePhoto = mMenuView.findViewById(R.id.btnTakePhoto);
		Button btAlbum = mMenuView.findViewById(R.id.btnAlbum);
		Button btnCancel = mMenuView.findViewById(R.id.btnCancel);

		// The callback runs before dismiss, and the popup closes even when no listener was
		// supplied.
		btTakePhoto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(mOnClickListener != null) {
					mOnClickListener.onClick(true);
				}
				dismiss();
			}
		});

		btAlbum.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(mOnClickListener != null) {
					mOnClickListener.onClick(false);
				}
				dismiss();
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dismiss();
			}
		});

		this.setContentView(mMenuView);
		this.setAnimationStyle(R.style.from_bottom_anim);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable lets the popup receive key events such as back while it is shown.
		this.setFocusable(true);
		// An alpha of zero makes the window background fully transparent, so only the inflated
		// layout shows.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
		// Dismiss when the touch is released above the button container
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// Read on every event because the container's position is known only after layout.
				// For example, with its top at 400 px, a release at y 300 dismisses and a release
				// at y 500 does not.
				int height = mMenuView.findViewById(R.id.containerBtn).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Every touch that reaches the root is reported as handled, whether or not it
				// dismisses.
				return true;
			}
		});

	}

	public interface OnClickSelectPhotoListener {
		/**
		 * isTakePhoto is true for the camera button and false for the album button.
		 */
		void onClick(boolean isTakePhoto);
	}
}
