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

/**
 * Reset step screen titled connect_to_doorbell. Both the back icon and btnDone only finish it.
 */
public class DoorbellResetRelayActivity extends BaseActivity {
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.container)
    LinearLayout container;
    private String ipcModel;

    private void setupViews() {
        tvTitle.setText(R.string.connect_to_doorbell);

        // Uses the same height rule as the install screen: at least 1573 px, or screen height
        // minus 60 dp and the status bar if larger.
        int minContentHeight = 1573;
        int height = DisplayUtil.screenHeight;

        container.setMinimumHeight(Math.max(minContentHeight, height - DisplayUtil.dpToPx(BaseApplication.mCtx, 60.0F) - DisplayUtil.getStatusBarHeight(BaseApplication.mCtx)));
    }

    public static void launch(Context context, String ipcModel) {
        Intent intent = new Intent(context, DoorbellResetRelayActivity.class);
        intent.putExtra("IPC_MODEL", ipcModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_reset_replay);
        ButterKnife.bind(this);

        // This is null when the screen is started without the IPC_MODEL extra.
        ipcModel = getIntent().getStringExtra("IPC_MODEL");

        setupViews();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
            case R.id.btnDone:
                finish();
                break;
            default:
                break;
        }
    }
}
