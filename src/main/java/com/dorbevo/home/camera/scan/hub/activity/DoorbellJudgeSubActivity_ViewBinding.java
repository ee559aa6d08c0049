/*
 * Connects DoorbellJudgeSubActivity to the views under the given root. Eight text, image and
 * layout fields are looked up and cast. Three views (the back arrow, the next button and the white
 * button) only get listeners that forward clicks to onViewClicked. unbind nulls the fields and
 * removes those listeners, and fails if called a second time.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

/**
 * {@link DoorbellJudgeSubActivity}'s ViewBinding.
 */
public class DoorbellJudgeSubActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    private DoorbellJudgeSubActivity target;

    /**
     * Click-only views, kept so unbind can remove their listeners; the activity holds no field for
     * them.
     */
    private View ivLeftView;

    private View btnNextView;

    private View btnWhiteView;

    @UiThread
    public DoorbellJudgeSubActivity_ViewBinding(final DoorbellJudgeSubActivity activity, View source) {
        this.target = activity;
        View view;
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        activity.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        activity.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        activity.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        activity.scanDeviceContainer = Utils.findRequiredViewAsType(source, R.id.scanDeviceContainer, "field 'scanDeviceContainer'", LinearLayout.class);
        activity.tvGifInfo = Utils.findRequiredViewAsType(source, R.id.tvGifInfo, "field 'tvGifInfo'", TextView.class);
        // Field names differ from the layout ids here: tvStep1 and tvStep2 are bound to tv_step1
        // and tv_step2.
        activity.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tvStep1'", TextView.class);
        activity.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tvStep2'", TextView.class);
        // A missing id throws IllegalStateException at bind time with the quoted description.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        ivLeftView = view;
        // Rapid repeated taps produce a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnWhite, "method 'onViewClicked'");
        btnWhiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DoorbellJudgeSubActivity activity = this.target;
        // A second unbind reaches this check and throws.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        activity.tvTitle = null;
        activity.ivRight = null;
        activity.container = null;
        activity.tvInfo = null;
        activity.scanDeviceContainer = null;
        activity.tvGifInfo = null;
        activity.tvStep1 = null;
        activity.tvStep2 = null;
        // Listeners are removed after the fields are cleared, matching the three set in the
        // constructor.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnWhiteView.setOnClickListener(null);
        btnWhiteView = null;
    }
}
