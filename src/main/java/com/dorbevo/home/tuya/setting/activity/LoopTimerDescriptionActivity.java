/*
 * Shows an explanatory screen for the loop timer: a title, an example sentence with two phrases
 * colored differently, and a looping animation. onCreate inflates the layout, binds the annotated
 * fields through ButterKnife, and only then runs initView, because the fields are null until they
 * are bound. Both the back icon and the done button simply close the screen.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.widget.base.BaseLoopAnimView;

public class LoopTimerDescriptionActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLoopTimerDescExample)
    TextView tvLoopTimerDescExample;
    @BindView(R.id.blvLoopTimer)
    BaseLoopAnimView blvLoopTimer;

    /**
     * Starts the screen with no extras and expects no result back.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoopTimerDescriptionActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        tvTitle.setText(R.string.loop_timer);
        setupDescriptionText();
        blvLoopTimer.setupAnimView("BEAN_TYPE_CREATE_LOOPER");
        blvLoopTimer.startLoop();
    }

    /**
     * Fills the detail template with two example phrases, then finds each phrase in the finished
     * text to color it.
     */
    private void setupDescriptionText() {
        String first = getResources().getString(R.string.loop_timer_description_exmaple_first);
        String second = getResources().getString(R.string.loop_timer_description_exmaple_second);
        String desc = String.format(getResources().getString(R.string.create_loop_timer_detail), first, second);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(desc);
        // The first phrase is located by its last occurrence and the second by its first
        // occurrence. Both phrases must appear in the formatted text, because a missing phrase
        // gives an index of -1 as the span start.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.mCtx, R.color.theme_blue)),
                desc.lastIndexOf(first), desc.lastIndexOf(first) + first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.mCtx, R.color.theme_text)),
                desc.indexOf(second), desc.indexOf(second) + second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoopTimerDescExample.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoopTimerDescExample.setText(spannableStringBuilder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loop_timer_description);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The back icon and the done button share one handler, and either one just finishes the
     * activity.
     */
    @OnClick({R.id.ivLeft, R.id.btnLoopTimerDescDone})
    public void onViewClick(View v) {
        switch(v.getId()) {
            case R.id.ivLeft:
            case R.id.btnLoopTimerDescDone:
                finish();
                break;
            default:
                break;
        }
    }
}
