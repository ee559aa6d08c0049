/*
 * Shows the router setup guide for one brand. The brand comes from the integer type in the launch
 * intent, and the title is also taken from the intent. showSteps chooses the string and picture
 * resources for the type, and setSteps fills up to four fixed step rows, hiding the rows and
 * pictures it has no resource for. A type outside 1 to 4, including the default 0 when the extra
 * is missing, leaves the steps and top tip as the layout defines them.
 */
package com.dorbevo.home.camera.device.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;

/**
 * The steps that put one router brand on a 2.4 GHz network. The type is the brand's
 * (1 Netgear, 2 ASUS, 3 D-Link, 4 TP-Link).
 */
public class RouterConfigureActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRouterConfigureTopTip_1)
    TextView tvRouterConfigureTopTip_1;
    @BindView(R.id.tvRouterConfigureStep_1)
    TextView tvRouterConfigureStep_1;
    @BindView(R.id.ivRouterConfigureStp_1)
    ImageView ivRouterConfigureStp_1;
    @BindView(R.id.tvRouterConfigureStep_2)
    TextView tvRouterConfigureStep_2;
    @BindView(R.id.ivRouterConfigureStp_2)
    ImageView ivRouterConfigureStp_2;
    @BindView(R.id.tvRouterConfigureStep_3)
    TextView tvRouterConfigureStep_3;
    @BindView(R.id.ivRouterConfigureStp_3)
    ImageView ivRouterConfigureStp_3;
    @BindView(R.id.tvRouterConfigureStep_4)
    TextView tvRouterConfigureStep_4;
    @BindView(R.id.ivRouterConfigureStp_4)
    ImageView ivRouterConfigureStp_4;
    @BindView(R.id.tvRouterConfigureBottomTip_1)
    TextView tvRouterConfigureBottomTip_1;
    @BindView(R.id.tvRouterConfigureBottomTip_2)
    TextView tvRouterConfigureBottomTip_2;

    /**
     * The title is shown exactly as given; only the type decides which steps appear.
     */
    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, RouterConfigureActivity.class);
        intent.putExtra("INTENT_KEY_TITLE", title);
        intent.putExtra("INTENT_KEY_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_configure);
        ButterKnife.bind(this);
        // With no launch intent the screen closes before any view is filled.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        tvTitle.setText(getLaunchIntent().getStringExtra("INTENT_KEY_TITLE"));
        showSteps(getLaunchIntent().getIntExtra("INTENT_KEY_TYPE", 0));
    }

    private void showSteps(int type) {
        // Both bottom tips get the same text for every type. They are set before the switch, so
        // the default case still has them.
        tvRouterConfigureBottomTip_1.setText(R.string.key_confignet_router_configure_bottom_tip_tp_link_1);
        tvRouterConfigureBottomTip_2.setText(R.string.key_confignet_router_configure_bottom_tip_tp_link_2);
        switch (type) {
            case 1:
                // Netgear has no top tip and three steps, each with a picture; the fourth row and
                // its picture are hidden.
                setSteps(0, new int[]{R.string.key_confignet_router_configure_step_net_gear_1,
                                R.string.key_confignet_router_configure_step_net_gear_2,
                                R.string.key_confignet_router_configure_step_net_gear_3},
                        new int[]{R.drawable.cfgnw_router_configure_netgear_1,
                                R.drawable.cfgnw_router_configure_netgear_2,
                                R.drawable.cfgnw_router_configure_netgear_3});
                break;
            case 2:
                // ASUS fills all four rows, each with a picture, and hides the top tip.
                setSteps(0, new int[]{R.string.key_confignet_router_configure_step_asus_1,
                                R.string.key_confignet_router_configure_step_asus_2,
                                R.string.key_confignet_router_configure_step_asus_3,
                                R.string.key_confignet_router_configure_step_asus_4},
                        new int[]{R.drawable.cfgnw_router_configure_asus_1,
                                R.drawable.cfgnw_router_configure_asus_2,
                                R.drawable.cfgnw_router_configure_asus_3,
                                R.drawable.cfgnw_router_configure_asus_4});
                break;
            case 3:
                // D-Link has three steps but only two pictures. Step 3 shows without a picture,
                // and row 4 is hidden entirely.
                setSteps(0, new int[]{R.string.key_confignet_router_configure_step_d_link_1,
                                R.string.key_confignet_router_configure_step_d_link_2,
                                R.string.key_confignet_router_configure_step_d_link_3},
                        new int[]{R.drawable.cfgnw_router_configure_dlink_1,
                                R.drawable.cfgnw_router_configure_dlink_2});
                break;
            case 4:
                // TP-Link is the only case with a top tip, and it uses all four rows.
                setSteps(R.string.key_confignet_router_configure_top_tip_tp_link_1,
                        new int[]{R.string.key_confignet_router_configure_step_tp_link_1,
                                R.string.key_confignet_router_configure_step_tp_link_2,
                                R.string.key_confignet_router_configure_step_tp_link_3,
                                R.string.key_confignet_router_configure_step_tp_link_4},
                        new int[]{R.drawable.cfgnw_router_configure_tplink_1,
                                R.drawable.cfgnw_router_configure_tplink_2,
                                R.drawable.cfgnw_router_configure_tplink_3,
                                R.drawable.cfgnw_router_configure_tplink_4});
                break;
            default:
                break;
        }
    }

    /**
     * Shows the given steps in order, each with its picture when it has one; the rest are hidden.
     * A top tip of 0 hides the top paragraph.
     */
    private void setSteps(int topTip, int[] steps, int[] icons) {
        // These arrays fix the limit at four rows, so steps or icons past index 3 are never shown.
        TextView[] stepViews = {tvRouterConfigureStep_1, tvRouterConfigureStep_2, tvRouterConfigureStep_3, tvRouterConfigureStep_4};
        ImageView[] iconViews = {ivRouterConfigureStp_1, ivRouterConfigureStp_2, ivRouterConfigureStp_3, ivRouterConfigureStp_4};
        // A resource id of 0 means no tip. setText is skipped for it, because 0 is not a valid
        // resource id.
        tvRouterConfigureTopTip_1.setVisibility(topTip == 0 ? View.GONE : View.VISIBLE);
        if (topTip != 0) {
            tvRouterConfigureTopTip_1.setText(topTip);
        }
        for (int i = 0; i < stepViews.length; i++) {
            // Step text and picture visibility are decided separately, so a step can be visible
            // while its picture is hidden.
            stepViews[i].setVisibility(i < steps.length ? View.VISIBLE : View.GONE);
            if (i < steps.length) {
                stepViews[i].setText(steps[i]);
            }
            // Each picture goes with the step of the same index, so the icons array must follow
            // the order of the steps.
            iconViews[i].setVisibility(i < icons.length ? View.VISIBLE : View.GONE);
            if (i < icons.length) {
                iconViews[i].setImageResource(icons[i]);
            }
        }
    }

    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        }
    }
}
