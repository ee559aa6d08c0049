/*
 * Base for a full-width popup that rises from the bottom. The constructor inflates the subclass
 * layout and sets size, focus, animation and a transparent background. It then installs a touch
 * handler that dismisses on release above the button container and hands the inflated view to
 * bindView.
 */
package com.dorbevo.home.widget.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dorbevo.home.R;

public abstract class BasePopupWindows extends PopupWindow {
	private Context context;
	private View mContentView;

	/**
	 * getLayoutId and bindView run inside this constructor, before subclass fields are
	 * initialised, so implementations must not rely on them.
	 */
	public BasePopupWindows(Activity context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContentView = inflater.inflate(getLayoutId(), null);
		setContentView(mContentView);
		setAnimationStyle(R.style.from_bottom_anim);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		// Dismiss when the touch is released above the button container
		mContentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Every layout from getLayoutId must contain containerBtn, or this call fails on a
				// null view. Example: with its top at 600, a release at y 400 dismisses while one
				// at 650 does not.
				int height = mContentView.findViewById(R.id.containerBtn).getTop();
				int y=(int) event.getY();
				if(event.getAction()== MotionEvent.ACTION_UP){
					if(y<height){
						dismiss();
					}
				}
				// Returning true consumes every touch on the content view, not only releases.
				return true;
			}
		});

		bindView(mContentView);
	}

	public abstract int getLayoutId();

	public abstract void bindView(View view);
}
