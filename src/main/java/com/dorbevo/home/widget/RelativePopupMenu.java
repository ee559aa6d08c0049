/*
 * Builds a popup menu in code from a list of items and shows it centred above an anchor.
 * refreshRows rebuilds every row from the item list. A tap marks only that item selected, rebuilds
 * the rows so the bold style moves, and reports the position and the item. Picking a row doesn't
 * close the menu. While the menu shows, the whole activity window can be dimmed, and closing it by
 * any route restores full opacity and calls the dismiss listener.
 */
package com.dorbevo.home.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorbevo.home.widget.bean.RelativePopMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A small menu shown above an anchor view, one row per item; the selected item is bold. Picking
 * an item selects it and reports it.
 */
public class RelativePopupMenu {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);

        void onMenuItemClick(RelativePopMenuItem item);
    }

    public interface OnMenuItemDisMissListener {
        void onDismiss();
    }

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final LinearLayout content;
    /**
     * Items in display order; the position reported on a tap is the index here.
     */
    private final List<RelativePopMenuItem> items = new ArrayList<>();
    private boolean dimBackground = true;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnMenuItemDisMissListener onMenuItemDisMissListener;

    public RelativePopupMenu(Activity activity) {
        this.activity = activity;
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        content.setBackground(background);
        // Focusable, so the menu takes touches and the back key while it shows.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with outside touchable, this lets a tap outside the menu dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Opacity is reset on every dismissal, whether or not the window was dimmed.
                setWindowAlpha(1f);
                if (onMenuItemDisMissListener != null) {
                    onMenuItemDisMissListener.onDismiss();
                }
            }
        });
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics()));
    }

    public RelativePopupMenu setHeight(int height) {
        popupWindow.setHeight(height);
        return this;
    }

    public RelativePopupMenu setWidth(int width) {
        popupWindow.setWidth(width);
        return this;
    }

    /**
     * Whether the screen behind the menu is dimmed while it shows.
     */
    public RelativePopupMenu dimBackground(boolean dim) {
        this.dimBackground = dim;
        return this;
    }

    /**
     * Whether the menu fades in and out.
     */
    public RelativePopupMenu needAnimationStyle(boolean need) {
        // Style 0 shows and hides the menu without animation.
        popupWindow.setAnimationStyle(need ? android.R.style.Animation_Dialog : 0);
        return this;
    }

    public RelativePopupMenu addMenuList(List<RelativePopMenuItem> menuItems) {
        // Appends to the items already added, then rebuilds every row.
        items.addAll(menuItems);
        refreshRows();
        return this;
    }

    public RelativePopupMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    public RelativePopupMenu setOnMenuItemDisMissListener(OnMenuItemDisMissListener listener) {
        this.onMenuItemDisMissListener = listener;
        return this;
    }

    private void refreshRows() {
        // Old rows are removed first, so a rebuild never duplicates rows.
        content.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final RelativePopMenuItem item = items.get(i);
            TextView row = new TextView(activity);
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER);
            row.setPadding(dp(12), dp(10), dp(12), dp(10));
            row.setTextColor(item.isSelected() ? Color.BLACK : Color.DKGRAY);
            row.setTypeface(null, item.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (RelativePopMenuItem other : items) {
                        // Matches by identity, so only the tapped item stays selected even if
                        // other items are equal to it.
                        other.setSelected(other == item);
                    }
                    refreshRows();
                    if (onMenuItemClickListener != null) {
                        // The position is reported before the item; both come from the pass that
                        // built this row.
                        onMenuItemClickListener.onMenuItemClick(position);
                        onMenuItemClickListener.onMenuItemClick(item);
                    }
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Shows the menu centred above anchor, offsetY pixels higher.
     */
    public void showAtLocation(View anchor, int offsetY) {
        // The popup isn't laid out yet, so the content is measured here. The width is measured
        // exactly when a positive width is set and without limit otherwise, and the height is
        // always measured without limit.
        content.measure(View.MeasureSpec.makeMeasureSpec(Math.max(popupWindow.getWidth(), 0), popupWindow.getWidth() > 0
                ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Example: an anchor at x 100 that is 200 wide, with a menu 120 wide, gives x 140. An
        // anchor top of 800, a menu height of 300 and an offsetY of 20 give y 480.
        int x = location[0] + (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = location[1] - content.getMeasuredHeight() - offsetY;
        if (dimBackground) {
            setWindowAlpha(0.7f);
        }
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // Changes the alpha of the activity window itself, so at 0.7 the whole activity content
        // appears faded.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
