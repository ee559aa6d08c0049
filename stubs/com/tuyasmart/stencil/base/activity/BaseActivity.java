// Stand-in for the Tuya SDK (not served here): base of the Tuya screens: a toolbar with title, back button and menu.
package com.tuyasmart.stencil.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends AppCompatActivity {
    protected Toolbar mToolBar;

    /** Finds the toolbar of the layout, or puts one above the content. */
    protected void initToolbar() {
        ViewGroup content = findViewById(android.R.id.content);
        mToolBar = findToolbar(content);
        if (mToolBar != null) {
            mToolBar.setTitle(getTitle());
            return;
        }
        mToolBar = new Toolbar(this);
        mToolBar.setTitle(getTitle());
        View page = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(mToolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (page != null) {
            content.removeView(page);
            column.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) return (Toolbar) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolBar != null) mToolBar.setTitle(title);
    }

    /**
     * Does nothing in this stub; the SDK's base screen hides the line under its title bar.
     */
    protected void hideTitleBarLine() {
    }

    protected void setDisplayHomeAsUpEnabled() {
        setDisplayHomeAsUpEnabled(v -> onBackPressed());
    }

    protected void setDisplayHomeAsUpEnabled(View.OnClickListener listener) {
        if (mToolBar == null) return;
        mToolBar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mToolBar.setNavigationOnClickListener(listener);
    }

    protected void setMenu(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        if (mToolBar == null) return;
        mToolBar.getMenu().clear();
        mToolBar.inflateMenu(menuRes);
        mToolBar.setOnMenuItemClickListener(listener);
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
