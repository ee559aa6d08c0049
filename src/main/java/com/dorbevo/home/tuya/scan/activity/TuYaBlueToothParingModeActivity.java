/*
 * Shows pairing-mode instructions for a plug, a pet feeder or an air purifier, chosen from a
 * horizontal selector. onCreate inflates the layout, binds the views and calls initView, which
 * fills stepsByCategory and the adapter. The subtitle of each selector model holds a product
 * category. That category is the key into stepsByCategory, whose inner map holds the texts for
 * steps "1" to "3". Tapping an item shows its steps and moves the selection, while the back icon
 * and the try-again button both close the screen.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.tuya.YRTuyaSdkHelper;
import com.dorbevo.home.tuya.scan.adapter.TuYaPairModeHelpAdapter;
import com.dorbevo.home.tuya.scan.adapter.TuyaPairModeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuYaBlueToothParingModeActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBlueTooth1)
    TextView tvBlueTooth1;
    @BindView(R.id.tvBlueTooth2)
    TextView tvBlueTooth2;
    @BindView(R.id.tuya_blue_tooth_pairing_mode_try_again_btn)
    TextView tryAgainBtn;
    @BindView(R.id.tvBlueTooth3)
    TextView tvBlueTooth3;
    @BindView(R.id.tuya_blue_tooth_pairing_mode_top_selector)
    RecyclerView selectorRv;

    /**
     * Maps a category to a map from step number to text, and is filled once in setupUI. Its keys
     * must match the model subtitles, or showStepsFor shows nothing.
     */
    private HashMap<String, Map<String, String>> stepsByCategory = new HashMap<>();

    private TuYaPairModeHelpAdapter adapter;

    /**
     * The list order is the selector order, so position 0 is the plug. subtitle holds the category
     * key that showStepsFor looks up.
     */
    private List<TuyaPairModeModel> buildPairModeModels() {
        List<TuyaPairModeModel> models = new ArrayList<>();
        TuyaPairModeModel plugModel = new TuyaPairModeModel();
        plugModel.name = getString(R.string.dorbevo_plug);
        plugModel.iconRes = R.drawable.dorbevo_home_plug_net;
        plugModel.subtitle = YRTuyaSdkHelper.INSTANCE.getTUYA_PRODUCT_CATEGORY_PLUG();
        TuyaPairModeModel feederModel = new TuyaPairModeModel();
        feederModel.name = getString(R.string.key_petfeeder_dorbevo_pet_feeder);
        feederModel.iconRes = R.drawable.cfgnw_ic_device_pet_feeder_name_icon;
        feederModel.subtitle = YRTuyaSdkHelper.INSTANCE.getTUYA_PRODUCT_CATEGORY_FEEDER();
        TuyaPairModeModel purifierModel = new TuyaPairModeModel();
        purifierModel.name = getString(R.string.pairingmodeproduct_airpurifier);
        purifierModel.iconRes = R.drawable.dorbevo_pair_mode_air_purifier;
        purifierModel.subtitle = YRTuyaSdkHelper.INSTANCE.getTUYA_PRODUCT_CATEGORY_AIR_PURIFIER();
        models.add(plugModel);
        models.add(feederModel);
        models.add(purifierModel);
        return models;
    }

    /**
     * Outer keys are the same category strings used as model subtitles, and inner keys "1" to "3"
     * feed the three step views. The feeder and purifier reuse the plug's step 3 text, and the
     * purifier also reuses its step 1.
     */
    private Map<String, Map<String, String>> buildStepsByCategory() {
        Map<String, Map<String, String>> map = new HashMap<>();

        // Plug
        Map<String, String> plugMap = new HashMap<>();
        plugMap.put("1", getString(R.string.pairing_mode_step1));
        plugMap.put("2", getString(R.string.pairing_mode_step2));
        plugMap.put("3", getString(R.string.pairing_mode_step3));
        map.put(YRTuyaSdkHelper.INSTANCE.getTUYA_PRODUCT_CATEGORY_PLUG(), plugMap);

        // Pet Feeder
        Map<String, String> feederMap = new HashMap<>();
        feederMap.put("1", getString(R.string.key_petfeeder_reset_step1));
        feederMap.put("2", getString(R.string.key_petfeeder_reset_step2));
        feederMap.put("3", getString(R.string.pairing_mode_step3));
        map.put(YRTuyaSdkHelper.INSTANCE.getTUYA_PRODUCT_CATEGORY_FEEDER(), feederMap);

        // Air Purifier
        Map<String, String> purifierMap = new HashMap<>();
        purifierMap.put("1", getString(R.string.pairing_mode_step1));
        purifierMap.put("2", getString(R.string.pairingmodeinstruction_airpurifier_step2));
        purifierMap.put("3", getString(R.string.pairing_mode_step3));
        map.put(YRTuyaSdkHelper.INSTANCE.getTUYA_PRODUCT_CATEGORY_AIR_PURIFIER(), purifierMap);

        return map;
    }
    /**
     * Plain launch with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TuYaBlueToothParingModeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Leaves the current texts as they are if the model is null, has no category, or its category
     * has no steps. A key missing among "1" to "3" yields null, which clears that view's text. For
     * example, the feeder shows its two reset strings, then the shared step 3 text.
     */
    private void showStepsFor(TuyaPairModeModel model) {
        if (model == null || TextUtils.isEmpty(model.subtitle) || !stepsByCategory.containsKey(model.subtitle) || stepsByCategory.get(model.subtitle) == null || stepsByCategory.get(model.subtitle).isEmpty()) {
            return;
        }
        Map<String, String> stepsMap = stepsByCategory.get(model.subtitle);
        String step1 = stepsMap.get("1");
        String step2 = stepsMap.get("2");
        String step3 = stepsMap.get("3");
        tvBlueTooth1.setText(step1);
        tvBlueTooth2.setText(step2);
        tvBlueTooth3.setText(step3);
    }

    private void initView() {
        tvTitle.setText(R.string.pairing_mode_title);
        setupUI();
    }

    private void setupUI() {
        // This must run before any tap reaches showStepsFor, which reads this map.
        stepsByCategory.putAll(buildStepsByCategory());

        adapter = new TuYaPairModeHelpAdapter();
        selectorRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectorRv.setAdapter(adapter);
        adapter.setData(buildPairModeModels());
        adapter.setSelectedPosition(0);

        adapter.setExtra(new TuYaPairModeHelpAdapter.TuYaPairModeHelpListener() {
            @Override
            public void onItemClick(int position, TuyaPairModeModel model) {
                // Both calls use the tapped item: its model chooses the steps and its position
                // moves the highlight.
                showStepsFor(model);
                adapter.setSelectedPosition(position);
            }
        });

        adapter.setSelectedPosition(0);
        // The try-again button only closes this screen.
        tryAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_blue_tooth_paring_mode);
        // Binding has to follow setContentView so the annotated fields find their views, and it
        // has to come before initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Bound by ButterKnife to the back icon, and a click there closes the screen.
     */
    @OnClick(R.id.ivLeft)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        }
    }
}
