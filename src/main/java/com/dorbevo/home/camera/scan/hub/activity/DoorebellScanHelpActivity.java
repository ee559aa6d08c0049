/*
 * Shows a help page for when adding a camera fails to connect. start opens it without extras, and
 * onCreate binds the views, sets the title and applies the usual minimum container height. The
 * only handled click is the back button, which finishes the screen.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;

public class DoorebellScanHelpActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * No extras are sent because the screen reads none.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DoorebellScanHelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_scan_help);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.add_camera_connected_failed);
        // The height is the larger of 1573 px and the screen height minus 60 dp and the status
        // bar, which keeps the layout at least 1573 px tall on short screens.
        int mContainerMinHeight = Math.max(1573, DisplayUtil.screenHeight - DisplayUtil.dpToPx(BaseApplication.mCtx, 60.0F) - DisplayUtil.getStatusBarHeight(BaseApplication.mCtx));
        container.setMinimumHeight(mContainerMinHeight);
    }

    /**
     * Only ivLeft is bound to this handler, so the switch has a single case.
     */
    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }
}
