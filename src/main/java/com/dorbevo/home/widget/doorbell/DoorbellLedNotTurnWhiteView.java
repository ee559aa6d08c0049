/*
 * Drives a multi-step troubleshooting panel for a doorbell whose LED does not turn white. One
 * inflated layout holds several step containers, and onClick hides the current container and shows
 * the next, so the containers act as pages. On the "other" step, two buttons blink:
 * self-rescheduling runnables on a shared Handler swap each button's right drawable and record the
 * on/off phase in the button's tag, and moving to another step cancels them. Close, feedback,
 * media, Wi-Fi and start-over actions are passed to an OnUnableConnectClickListener. The host
 * supplies issue types, media and the manual URL, and calls release when done.
 */
package com.dorbevo.home.widget.doorbell;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.adapter.FeedbackAdapter;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.adapter.MediaAddAdapter;
import com.dorbevo.network.base.bean.entity.FeedbackType;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout whose only child is the inflated layout. It is the click listener for every
 * control registered in initListener and dispatches on view id.
 */
public class DoorbellLedNotTurnWhiteView extends LinearLayout implements View.OnClickListener {
    private FButton btnChooseFlashBlue;
    private FButton btnChooseOthers;
    private View containerChoose;
    private ImageView ivChooseRight;
    private View containerFlashBlueChoose;
    private FButton btnFlashBlueChooseDone;
    private FButton btnFlashBlueChooseHelp;
    private ImageView ivFlashBlueChoose;
    private View containerNeedMoreHelpChoose;
    private ImageView ivNeedMoreHelpLeft;
    private TextView tvNeedMoreHelpTitle;
    private ImageView ivNeedMoreHelpRight;
    private AutoCompleteTextView etContent;
    private FButton btnSend;
    private RelativeLayout containerEmail;
    private TextView tvEmail;
    private RelativeLayout containerIssue;
    private TextView tvIssueTitle;
    private ImageView ivIssueSwitch;
    private RecyclerView rvIssue;
    private RelativeLayout photoAndVideoTop;
    private ImageView ivPhotoAndVideoTopAdd;
    private RecyclerView rvPhotoAndView;

    private View containerFeedbackChoose;
    private ImageView ivFeedbackLeft;
    private TextView tvFeedbackTitle;
    private ImageView ivFeedbackRight;
    private TextView tvFeedbackInfo;

    private TextView tvFlashBlueChooseInfo1;
    private TextView tvFlashBlueChooseInfo2;
    private TextView tvFlashBlueChooseInfo3;
    private TextView tvFlashBlueChooseInfo4;
    private WebView feedbackWebView;
    private ImageView ivFeedbackLoading;

    private FButton btnFeedback;
    private FButton btnFlashingBlue;
    private FButton btnFlashingOrange;
    private FButton btnSolidBlue;

    private ImageView ivFlashBlueChooseLeft;
    private ImageView ivFlashBlueChooseRight;

    private ImageView ivOtherChooseLeft;
    private ImageView ivOtherChooseRight;

    private View containerFlashingBlueChoose;
    private ImageView ivFlashingBlueLeft;
    private ImageView ivFlashingBlueRight;
    private FButton btnFlashingBlueConnectWifi;

    private View containerFlashingOrangeChoose;
    private ImageView ivFlashingOrangeLeft;
    private ImageView ivFlashingOrangeRight;
    private FButton btnFlashingOrangeConnectWifi;

    private View containerSolidBlueChoose;
    private ImageView ivSolidBlueLeft;
    private ImageView ivSolidBlueRight;
    private FButton btnSolidBlueStartOver;

    private View containerOtherChoose;
    private TextView ivFlashBlueChooseTitle;
    private View containerUserManualChoose;
    private ImageView ivUserManualLeft;
    private ImageView ivUserManualRight;
    private WebView webView;

    /**
     * Tag values stored on btnFlashingBlue and btnFlashingOrange to record which drawable is
     * showing. The runnables read these tags with an int cast, so a tag must be set before either
     * runnable first runs.
     */
    private static final int BLUE_LIGHT_ON = 1;
    private static final int BLUE_LIGHT_OFF = 2;

    private static final int ORANGE_LIGHT_ON = 3;
    private static final int ORANGE_LIGHT_OFF = 4;

    /**
     * Milliseconds between drawable swaps. Blue swaps every 500 ms, so one on-off cycle takes 1 s;
     * orange takes 2 s, so the two buttons blink at visibly different rates.
     */
    private static final int BLUE_LIGHT_DELAY_TIME = 500;
    private static final int ORANGE_LIGHT_DELAY_TIME = 1000;

    private FeedbackAdapter mFeedBackIssueAdapter;

    /**
     * Tag values for ivIssueSwitch that record whether the issue list is shown;
     * toggleIssueContainer flips between them.
     */
    private static int FEEDBACK_TYPE_OPEN = 1;
    private static int FEEDBACK_TYPE_CLOSE = 0;

    private OnUnableConnectClickListener mListener;
    private MediaAddAdapter mMediaAddAdapter;
    private String mIssueString;
    /**
     * Id of the chosen feedback type. It stays -1 until the user taps an issue whose name matches
     * a FeedbackType, and onSendFeedbackClick receives it as it stands.
     */
    private int mFeedbackTypeId = -1;

    /**
     * While this is true, which is its initial value, the help button asks the listener to open a
     * chat robot instead of showing the need-more-help step.
     */
    private boolean openChatRobot = true;
    private Drawable mFlashingBlueOnDrawable, mFlashingBlueOffDrawable;
    private Drawable mFlashingOrangeOnDrawable, mFlashingOrangeOffDrawable;
    private Drawable mSolidBlueDrawable;
    /**
     * Bound to the looper of the thread that constructs the view. Both flash runnables are posted
     * here, so they run on that thread when they update the buttons.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    /**
     * Swaps the blue button between its on and off drawables and reschedules itself, so it blinks
     * until removeCallbacks cancels it. Starting from tag ON, the first run shows off, and 500 ms
     * later it shows on again.
     */
    private Runnable mBlueFlashing = new Runnable() {
        @Override
        public void run() {
            if ((int) btnFlashingBlue.getTag() == BLUE_LIGHT_ON) {
                btnFlashingBlue.setTag(BLUE_LIGHT_OFF);
                btnFlashingBlue.setCompoundDrawables(null, null, mFlashingBlueOffDrawable, null);
            } else {
                btnFlashingBlue.setTag(BLUE_LIGHT_ON);
                btnFlashingBlue.setCompoundDrawables(null, null, mFlashingBlueOnDrawable, null);
            }
            mHandler.postDelayed(mBlueFlashing, BLUE_LIGHT_DELAY_TIME);
        }
    };

    /**
     * Same toggle as mBlueFlashing, applied to the orange button and rescheduled every 1000 ms.
     */
    private Runnable mOrangeFlashing = new Runnable() {
        @Override
        public void run() {
            if ((int) btnFlashingOrange.getTag() == ORANGE_LIGHT_ON) {
                btnFlashingOrange.setTag(ORANGE_LIGHT_OFF);
                btnFlashingOrange.setCompoundDrawables(null, null, mFlashingOrangeOffDrawable, null);
            } else {
                btnFlashingOrange.setTag(ORANGE_LIGHT_ON);
                btnFlashingOrange.setCompoundDrawables(null, null, mFlashingOrangeOnDrawable, null);
            }
            mHandler.postDelayed(mOrangeFlashing, ORANGE_LIGHT_DELAY_TIME);
        }
    };
    /**
     * Chooses which feedback UI setupWebViewVisible shows; it starts false.
     */
    private boolean mChinaApp = false;

    public DoorbellLedNotTurnWhiteView(Context context) {
        this(context, null);
    }

    /**
     * Order matters: init must find every view before the setup calls and initListener use them.
     * setupDorbevoIssueSpinner(null) only sets the arrow's closed tag, so toggleIssueContainer can
     * read a tag before any issue types arrive.
     */
    public DoorbellLedNotTurnWhiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        setupDorbevoIssueSpinner(null);
        setupPhotoAndVideo();
        setupWebViewVisible();
        initListener();
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflated without attaching so the view references can be looked up first; addView at the
        // end makes it this layout's child.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_doorbell_led_not_turn_white, this, false);

        containerChoose = view.findViewById(R.id.containerChoose);
        ivChooseRight = view.findViewById(R.id.ivChooseRight);
        btnChooseFlashBlue = view.findViewById(R.id.btnChooseFlashBlue);
        btnChooseOthers = view.findViewById(R.id.btnChooseOthers);

        containerFlashBlueChoose = view.findViewById(R.id.containerFlashBlueChoose);
        ivFlashBlueChooseLeft = view.findViewById(R.id.ivFlashBlueChooseLeft);
        ivFlashBlueChooseTitle = view.findViewById(R.id.ivFlashBlueChooseTitle);
        ivFlashBlueChooseRight = view.findViewById(R.id.ivFlashBlueChooseRight);
        tvFlashBlueChooseInfo1 = view.findViewById(R.id.tvFlashBlueChooseInfo1);
        tvFlashBlueChooseInfo2 = view.findViewById(R.id.tvFlashBlueChooseInfo2);
        tvFlashBlueChooseInfo3 = view.findViewById(R.id.tvFlashBlueChooseInfo3);
        tvFlashBlueChooseInfo4 = view.findViewById(R.id.tvFlashBlueChooseInfo4);
        ivFlashBlueChoose = view.findViewById(R.id.ivFlashBlueChoose);
        btnFlashBlueChooseDone = view.findViewById(R.id.btnFlashBlueChooseDone);
        btnFlashBlueChooseHelp = view.findViewById(R.id.btnFlashBlueChooseHelp);

        containerNeedMoreHelpChoose = view.findViewById(R.id.containerNeedMoreHelpChoose);
        ivNeedMoreHelpLeft = view.findViewById(R.id.ivNeedMoreHelpLeft);
        tvNeedMoreHelpTitle = view.findViewById(R.id.tvNeedMoreHelpTitle);
        ivNeedMoreHelpRight = view.findViewById(R.id.ivNeedMoreHelpRight);
        feedbackWebView = view.findViewById(R.id.feedbackWebView);
        containerEmail = view.findViewById(R.id.containerEmail);
        tvEmail = view.findViewById(R.id.tvEmail);
        containerIssue = view.findViewById(R.id.containerIssue);
        photoAndVideoTop = view.findViewById(R.id.photoAndVideoTop);
        tvIssueTitle = view.findViewById(R.id.tvIssueTitle);
        ivIssueSwitch = view.findViewById(R.id.ivIssueSwitch);
        rvIssue = view.findViewById(R.id.rvIssue);
        ivPhotoAndVideoTopAdd = view.findViewById(R.id.ivPhotoAndVideoTopAdd);
        rvPhotoAndView = view.findViewById(R.id.rvPhotoAndView);
        etContent = view.findViewById(R.id.etContent);
        btnSend = view.findViewById(R.id.btnSend);

        // Prefills the email row with the stored account; setEmail can replace it later.
        GlobalPrefs mPref = GlobalPrefs.getInstance(BaseApplication.mCtx);
        String email = mPref.getAccount();
        tvEmail.setText(email);

        // Must run after etContent and btnSend are found, because it evaluates the send button's
        // state immediately.
        setupFeedbackContentListener();

        // A zero color gives a fully transparent background, and the alpha call also clears the
        // drawable that setBackgroundColor installed.
        feedbackWebView.setBackgroundColor(0);
        feedbackWebView.getBackground().setAlpha(0);

        // Bounds are set by hand because setCompoundDrawables draws each drawable at its existing
        // bounds; without them the icons would have zero size. If loading throws, the stack trace
        // is printed and any drawables not yet loaded stay null.
        try {
            mFlashingBlueOnDrawable = ContextCompat.getDrawable(context, R.drawable.doorbell_flashing_blue_on);
            mFlashingBlueOnDrawable.setBounds(0, 0, mFlashingBlueOnDrawable.getMinimumWidth(), mFlashingBlueOnDrawable.getMinimumHeight());
            mFlashingBlueOffDrawable = ContextCompat.getDrawable(context, R.drawable.doorbell_flashing_blue_off);
            mFlashingBlueOffDrawable.setBounds(0, 0, mFlashingBlueOffDrawable.getMinimumWidth(), mFlashingBlueOffDrawable.getMinimumHeight());

            mFlashingOrangeOnDrawable = ContextCompat.getDrawable(context, R.drawable.doorbell_flashing_orange_on);
            mFlashingOrangeOnDrawable.setBounds(0, 0, mFlashingOrangeOnDrawable.getMinimumWidth(), mFlashingOrangeOnDrawable.getMinimumHeight());
            mFlashingOrangeOffDrawable = ContextCompat.getDrawable(context, R.drawable.doorbell_flashing_orange_off);
            mFlashingOrangeOffDrawable.setBounds(0, 0, mFlashingOrangeOffDrawable.getMinimumWidth(), mFlashingOrangeOffDrawable.getMinimumHeight());

            // A separate drawable loaded from the same blue-on resource. No runnable swaps it, so
            // the solid-blue button stays lit.
            mSolidBlueDrawable = ContextCompat.getDrawable(context, R.drawable.doorbell_flashing_blue_on);
            mSolidBlueDrawable.setBounds(0, 0, mSolidBlueDrawable.getMinimumWidth(), mSolidBlueDrawable.getMinimumHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }

        containerOtherChoose = view.findViewById(R.id.containerOtherChoose);
        ivOtherChooseLeft = view.findViewById(R.id.ivOtherChooseLeft);
        ivOtherChooseRight = view.findViewById(R.id.ivOtherChooseRight);

        btnFlashingBlue = view.findViewById(R.id.btnFlashingBlue);
        btnFlashingOrange = view.findViewById(R.id.btnFlashingOrange);
        btnSolidBlue = view.findViewById(R.id.btnSolidBlue);
        btnFlashingBlue.setCompoundDrawables(null, null, mFlashingBlueOnDrawable, null);
        btnFlashingOrange.setCompoundDrawables(null, null, mFlashingOrangeOnDrawable, null);
        btnSolidBlue.setCompoundDrawables(null, null, mSolidBlueDrawable, null);

        // Both blinking buttons start in the ON phase to match the on drawables just set, and the
        // runnables cast these tags to int.
        btnFlashingBlue.setTag(BLUE_LIGHT_ON);
        btnFlashingOrange.setTag(ORANGE_LIGHT_ON);

        containerFlashingBlueChoose = view.findViewById(R.id.containerFlashingBlueChoose);
        ivFlashingBlueLeft = view.findViewById(R.id.ivFlashingBlueLeft);
        ivFlashingBlueRight = view.findViewById(R.id.ivFlashingBlueRight);
        btnFlashingBlueConnectWifi = view.findViewById(R.id.btnFlashingBlueConnectWifi);

        containerFlashingOrangeChoose = view.findViewById(R.id.containerFlashingOrangeChoose);
        ivFlashingOrangeLeft = view.findViewById(R.id.ivFlashingOrangeLeft);
        ivFlashingOrangeRight = view.findViewById(R.id.ivFlashingOrangeRight);
        btnFlashingOrangeConnectWifi = view.findViewById(R.id.btnFlashingOrangeConnectWifi);

        containerSolidBlueChoose = view.findViewById(R.id.containerSolidBlueChoose);
        ivSolidBlueLeft = view.findViewById(R.id.ivSolidBlueLeft);
        ivSolidBlueRight = view.findViewById(R.id.ivSolidBlueRight);
        btnSolidBlueStartOver = view.findViewById(R.id.btnSolidBlueStartOver);

        containerFeedbackChoose = view.findViewById(R.id.containerFeedbackChoose);
        ivFeedbackLeft = view.findViewById(R.id.ivFeedbackLeft);
        ivFeedbackLoading = view.findViewById(R.id.ivFeedbackLoading);
        tvFeedbackTitle = view.findViewById(R.id.tvFeedbackTitle);
        ivFeedbackRight = view.findViewById(R.id.ivFeedbackRight);
        tvFeedbackInfo = view.findViewById(R.id.tvFeedbackInfo);
        btnFeedback = view.findViewById(R.id.btnFeedback);

        containerUserManualChoose = view.findViewById(R.id.containerUserManualChoose);
        ivUserManualLeft = view.findViewById(R.id.ivUserManualLeft);
        ivUserManualRight = view.findViewById(R.id.ivUserManualRight);
        webView = view.findViewById(R.id.webView);
        // Needs tvFeedbackInfo, which is found just above.
        setupClickableTv();

        // Minimum height in pixels for the first two steps: the screen height minus 60 dp and the
        // status bar, with a floor of 1573. For example, a 2400 px screen at density 3 with a 72
        // px status bar gives 2400 - 180 - 72 = 2148, which is above 1573.
        int max = Math.max(1573, DisplayUtil.screenHeight - DisplayUtil.dpToPx(BaseApplication.mCtx, 60.0F) - DisplayUtil.getStatusBarHeight(BaseApplication.mCtx));
        containerChoose.setMinimumHeight(max);
        containerFlashBlueChoose.setMinimumHeight(max);

        addView(view);
    }

    /**
     * With mChinaApp false, the feedback web view shows and the native email, issue and photo rows
     * are hidden; true reverses each of these.
     */
    private void setupWebViewVisible() {
        feedbackWebView.setVisibility(mChinaApp ? View.GONE : View.VISIBLE);
        containerEmail.setVisibility(mChinaApp ? View.VISIBLE : View.GONE);
        containerIssue.setVisibility(mChinaApp ? View.VISIBLE : View.GONE);
        photoAndVideoTop.setVisibility(mChinaApp ? View.VISIBLE : View.GONE);
    }

    /**
     * Routes clicks from these controls to onClick. A control whose id has no branch there does
     * nothing when clicked.
     */
    private void initListener() {
        ivChooseRight.setOnClickListener(this);
        btnChooseFlashBlue.setOnClickListener(this);
        btnChooseOthers.setOnClickListener(this);
        ivNeedMoreHelpLeft.setOnClickListener(this);
        ivNeedMoreHelpRight.setOnClickListener(this);
        containerEmail.setOnClickListener(this);
        containerIssue.setOnClickListener(this);
        ivPhotoAndVideoTopAdd.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        ivFlashBlueChooseLeft.setOnClickListener(this);
        ivFlashBlueChooseRight.setOnClickListener(this);
        btnFlashBlueChooseDone.setOnClickListener(this);
        btnFlashBlueChooseHelp.setOnClickListener(this);
        ivOtherChooseLeft.setOnClickListener(this);
        ivOtherChooseRight.setOnClickListener(this);
        btnFlashingBlue.setOnClickListener(this);
        btnFlashingOrange.setOnClickListener(this);
        btnSolidBlue.setOnClickListener(this);
        ivFlashingBlueLeft.setOnClickListener(this);
        ivFlashingBlueRight.setOnClickListener(this);
        btnFlashingBlueConnectWifi.setOnClickListener(this);
        ivFlashingOrangeLeft.setOnClickListener(this);
        ivFlashingOrangeRight.setOnClickListener(this);
        btnFlashingOrangeConnectWifi.setOnClickListener(this);
        containerSolidBlueChoose.setOnClickListener(this);
        ivSolidBlueLeft.setOnClickListener(this);
        ivSolidBlueRight.setOnClickListener(this);
        btnSolidBlueStartOver.setOnClickListener(this);
        ivFeedbackLeft.setOnClickListener(this);
        ivFeedbackRight.setOnClickListener(this);
        btnFeedback.setOnClickListener(this);
        ivUserManualLeft.setOnClickListener(this);
        ivUserManualRight.setOnClickListener(this);
    }

    /**
     * Shows the feedback step in place of the need-more-help and user-manual steps.
     */
    public void gotoFeedbackSuccessView() {
        containerNeedMoreHelpChoose.setVisibility(View.GONE);
        containerFeedbackChoose.setVisibility(View.VISIBLE);
        containerUserManualChoose.setVisibility(View.GONE);
    }

    /**
     * Adapts the flashing-blue step to the device kind. For a SuperCam, the first two info lines
     * are hidden and the last two texts and the reset image are swapped. The help button is shown
     * in both cases.
     */
    public void initSubDeviceView(boolean isSuperCam) {
        tvFlashBlueChooseInfo1.setVisibility(isSuperCam ? GONE : VISIBLE);
        tvFlashBlueChooseInfo2.setVisibility(isSuperCam ? GONE : VISIBLE);
        btnFlashBlueChooseHelp.setVisibility(VISIBLE);
        tvFlashBlueChooseInfo3.setText(isSuperCam ? BaseApplication.mCtx.getString(R.string.super_cam_led_not_turn_white_info1) : BaseApplication.mCtx.getString(R.string.doorbell_led_not_turn_white_info6));
        tvFlashBlueChooseInfo4.setText(isSuperCam ? BaseApplication.mCtx.getString(R.string.super_cam_led_not_turn_white_info2) : BaseApplication.mCtx.getString(R.string.doorbell_led_not_turn_white_info7));
        ivFlashBlueChoose.setImageResource((isSuperCam ? R.drawable.supercam_reset : R.drawable.doorbell_reset));
    }

    /**
     * Dispatches on view id. Every right-side icon closes through onCloseClick, and the left icons
     * step back to an earlier container. Listener calls are skipped when no listener is set, so
     * those clicks do nothing. Moving from the other-choose step to a detail step stops the
     * blinking, and coming back restarts it.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivChooseRight || id == R.id.ivFlashBlueChooseRight || id == R.id.ivNeedMoreHelpRight ||
                id == R.id.ivFeedbackRight || id == R.id.ivUserManualRight || id == R.id.ivFlashingBlueRight ||
                id == R.id.ivFlashingOrangeRight || id == R.id.ivSolidBlueRight || id == R.id.ivOtherChooseRight) {
            if (mListener != null) {
                mListener.onCloseClick();
            }
        } else if (id == R.id.btnChooseFlashBlue) {
            // Moves from the start step to the flashing-blue reset step; ivFlashBlueChooseLeft
            // reverses this.
            containerChoose.setVisibility(View.GONE);
            containerFlashBlueChoose.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnChooseOthers) {
            showOtherChooseView();
        } else if (id == R.id.ivFlashBlueChooseLeft) {
            containerChoose.setVisibility(View.VISIBLE);
            containerFlashBlueChoose.setVisibility(View.GONE);
        } else if (id == R.id.ivNeedMoreHelpLeft) {
            containerFlashBlueChoose.setVisibility(View.VISIBLE);
            containerNeedMoreHelpChoose.setVisibility(View.GONE);
        } else if (id == R.id.btnFlashBlueChooseDone) {
            if (mListener != null) {
                mListener.checkChildClick();
            }
        } else if (id == R.id.btnFlashBlueChooseHelp) {
            goFeedback();
        } else if (id == R.id.containerEmail) {
            if (mListener != null) {
                mListener.onEmailClick(tvEmail.getText().toString());
            }
        } else if (id == R.id.containerIssue) {
            toggleIssueContainer();
        } else if (id == R.id.ivPhotoAndVideoTopAdd) {
            if (mListener != null) {
                mListener.onSelectPictureClick();
            }
        } else if (id == R.id.btnSend) {
            if (mListener != null) {
                // Both texts are read at click time. The content is trimmed, and mFeedbackTypeId
                // can still be -1 if no issue was matched.
                mListener.onSendFeedbackClick(tvEmail.getText().toString(), mFeedbackTypeId, etContent.getText().toString().trim());
            }
        } else if (id == R.id.btnFlashingBlue) {
            // Hiding the other-choose step also cancels both flash runnables before the chosen
            // detail step appears.
            hideOtherChooseView();
            containerFlashingBlueChoose.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivOtherChooseLeft) {
            hideOtherChooseView();
            containerChoose.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnFlashingOrange) {
            hideOtherChooseView();
            containerFlashingOrangeChoose.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnSolidBlue) {
            hideOtherChooseView();
            containerSolidBlueChoose.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivFlashingBlueLeft) {
            onClickIvFlashingBlueLeft();
        } else if (id == R.id.btnFlashingBlueConnectWifi) {
            if (mListener != null) {
                // Blinking is stopped only when a listener exists; with no listener, the click
                // changes nothing.
                removeFlashRunnable();
                mListener.onFlashingBlueConnectWifiClick();
            }
        } else if (id == R.id.ivFlashingOrangeLeft) {
            onClickIvFlashingOrangeLeft();
        } else if (id == R.id.btnFlashingOrangeConnectWifi) {
            if (mListener != null) {
                removeFlashRunnable();
                mListener.onFlashingOrangeConnectWifiClick();
            }
        } else if (id == R.id.ivSolidBlueLeft) {
            onClickIvSolidBlueLeft();
        } else if (id == R.id.btnSolidBlueStartOver) {
            if (mListener != null) {
                removeFlashRunnable();
                mListener.onStartOverClick();
            }
        } else if (id == R.id.ivFeedbackLeft) {
            // Back from the feedback step returns to the need-more-help step.
            containerFeedbackChoose.setVisibility(View.GONE);
            containerNeedMoreHelpChoose.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnFeedback) {
            if (mListener != null) {
                mListener.onCloseClick();
            }
        } else if (id == R.id.ivUserManualLeft) {
            containerFeedbackChoose.setVisibility(View.VISIBLE);
            containerUserManualChoose.setVisibility(View.GONE);
        }
    }

    /**
     * Back from a detail step returns to the other-choose step and restarts both blink loops,
     * which hideOtherChooseView had cancelled.
     */
    private void onClickIvSolidBlueLeft() {
        containerOtherChoose.setVisibility(View.VISIBLE);
        containerSolidBlueChoose.setVisibility(View.GONE);
        startFlashRunable();
    }

    /**
     * Same return path as onClickIvSolidBlueLeft, here from the flashing-blue step.
     */
    private void onClickIvFlashingBlueLeft() {
        containerOtherChoose.setVisibility(View.VISIBLE);
        containerFlashingBlueChoose.setVisibility(View.GONE);
        startFlashRunable();
    }

    /**
     * Same return path as onClickIvSolidBlueLeft, here from the flashing-orange step.
     */
    private void onClickIvFlashingOrangeLeft() {
        containerOtherChoose.setVisibility(View.VISIBLE);
        containerFlashingOrangeChoose.setVisibility(View.GONE);
        startFlashRunable();
    }

    /**
     * Runs whenever a detail step or the start step is opened from other-choose; it also hides the
     * start step.
     */
    private void hideOtherChooseView() {
        containerChoose.setVisibility(View.GONE);
        containerOtherChoose.setVisibility(View.GONE);
        removeFlashRunnable();
    }

    /**
     * removeCallbacks drops any pending posts of the runnables, which ends their self-rescheduling
     * loops.
     */
    private void removeFlashRunnable() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mBlueFlashing);
            mHandler.removeCallbacks(mOrangeFlashing);
        }
    }

    /**
     * Resets both tags to ON so each blink restarts from the on phase, hides all three detail
     * steps, then starts blinking.
     */
    private void showOtherChooseView() {
        containerChoose.setVisibility(View.GONE);
        containerOtherChoose.setVisibility(View.VISIBLE);
        containerFlashingBlueChoose.setVisibility(View.GONE);
        containerFlashingOrangeChoose.setVisibility(View.GONE);
        containerSolidBlueChoose.setVisibility(View.GONE);
        btnFlashingBlue.setTag(BLUE_LIGHT_ON);
        btnFlashingOrange.setTag(ORANGE_LIGHT_ON);
        startFlashRunable();
    }

    /**
     * post queues each runnable to run on the next pass of the looper, and each then reschedules
     * itself.
     */
    private void startFlashRunable() {
        if (mHandler != null) {
            mHandler.post(mBlueFlashing);
            mHandler.post(mOrangeFlashing);
        }
    }

    /**
     * Builds the feedback info text with the user-manual phrase made tappable and colored theme
     * blue. The formatted string must contain the phrase, because setSpan throws if indexOf
     * returns -1. For example, with source "Read our User Manuals" and target "User Manuals", the
     * span covers 9 to 21.
     */
    private void setupClickableTv() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String target = BaseApplication.mCtx.getResources().getString(R.string.user_manuals);
        String source = String.format(BaseApplication.mCtx.getResources().getString(R.string.doorbell_feedback_success_info), target);
        builder.append(source);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                containerFeedbackChoose.setVisibility(View.GONE);
                containerUserManualChoose.setVisibility(View.VISIBLE);
            }
        }, source.indexOf(target), source.indexOf(target) + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFeedbackInfo.setText(builder);

        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.mCtx,R.color.theme_blue)), source.indexOf(target),
                source.indexOf(target) + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what makes the TextView deliver taps to the ClickableSpan. The
        // text is set again so it also carries the color span.
        tvFeedbackInfo.setMovementMethod(LinkMovementMethod.getInstance());
        tvFeedbackInfo.setText(builder);
    }

    /**
     * With openChatRobot true, help goes to the listener's chat robot; otherwise the
     * need-more-help step replaces the flashing-blue step.
     */
    private void goFeedback() {
        if (openChatRobot) {
            if (mListener != null) {
                mListener.onOpenChatRobot();
            }
        } else {
            containerFlashBlueChoose.setVisibility(View.GONE);
            containerNeedMoreHelpChoose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rotates the given view from one angle to another over 300 ms; toggleIssueContainer uses 0
     * and 90 degrees.
     */
    public void rotateFeedbackArrow(View modeIcon, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(modeIcon, "rotation", from, to);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Fills the issue list from the feedback types. The closed tag is set before the null check so
     * toggleIssueContainer always finds a tag. Empty names are skipped, and the first name kept
     * becomes mIssueString, or an empty string when none is left.
     */
    public void setupDorbevoIssueSpinner(List<FeedbackType> feedbackTypes) {
        ivIssueSwitch.setTag(FEEDBACK_TYPE_CLOSE);
        if (feedbackTypes == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (FeedbackType item : CollectionUtil.safeFor(feedbackTypes)) {
            if (!TextUtils.isEmpty(item.getName())) {
                list.add(item.getName());
            }
        }
        mIssueString = CollectionUtil.isNotEmpty(list) ? list.get(0) : "";

        mFeedBackIssueAdapter = new FeedbackAdapter(BaseApplication.mCtx);
        // Picks are matched by name rather than position because empty names were dropped. With
        // types A (id 5), unnamed (id 6) and B (id 7), the list is A, B, and tapping B at position
        // 1 still yields id 7. Only the first case-insensitive match counts; if none matches,
        // mFeedbackTypeId keeps its old value.
        mFeedBackIssueAdapter.setOnItemClickListener(new FeedbackAdapter.OnFeedbackItemClickListener() {
            @Override
            public void onItemClick(int position, String issueStr) {
                for (FeedbackType item : CollectionUtil.safeFor(feedbackTypes)) {
                    if (item != null && issueStr.equalsIgnoreCase(item.getName())) {
                        mFeedbackTypeId = item.getId();
                        break;
                    }
                }
                mIssueString = issueStr;
                tvIssueTitle.setText(mIssueString);
                // Closes the list again after a pick.
                toggleIssueContainer();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.mCtx);
        // The list starts hidden to match the closed tag set above.
        rvIssue.setVisibility(GONE);
        rvIssue.setLayoutManager(layoutManager);
        rvIssue.setAdapter(mFeedBackIssueAdapter);
        mFeedBackIssueAdapter.setData(list);
    }

    /**
     * Opens or closes the issue list based on the arrow's tag. The arrow rotates to 90 degrees
     * when the list opens and back to 0 when it closes.
     */
    public void toggleIssueContainer() {
        if ((int) ivIssueSwitch.getTag() == FEEDBACK_TYPE_CLOSE) {
            ivIssueSwitch.setTag(FEEDBACK_TYPE_OPEN);
            rotateFeedbackArrow(ivIssueSwitch, 0f, 90f);
            rvIssue.setVisibility(VISIBLE);
        } else {
            ivIssueSwitch.setTag(FEEDBACK_TYPE_CLOSE);
            rotateFeedbackArrow(ivIssueSwitch, 90f, 0f);
            rvIssue.setVisibility(GONE);
        }
    }

    /**
     * Rechecks the send button after every edit, and once now for the starting text.
     */
    private void setupFeedbackContentListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBtnEnable();
            }
        });
        checkBtnEnable();
    }

    private void checkBtnEnable() {
        // Because of the trim, whitespace-only input keeps Send disabled, which matches the
        // trimmed text that the send click passes on.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            btnSend.setEnabled(false);
        } else {
            btnSend.setEnabled(true);
        }
    }

    /**
     * Sets up a four-column media grid. Add and delete actions are only forwarded to the listener;
     * this method does not change the adapter itself.
     */
    private void setupPhotoAndVideo() {
        mMediaAddAdapter = new MediaAddAdapter(BaseApplication.mCtx);
        GridLayoutManager layoutManager = MediaAddAdapter.createGridLayoutManager(BaseApplication.mCtx, 4);
        mMediaAddAdapter.setListener(new MediaAddAdapter.MediaAddListener() {
            @Override
            public void onMediaAdd() {
                if (mListener != null) {
                    mListener.onSelectPictureClick();
                }
            }

            @Override
            public void onMediaDelete(String path) {
                if (mListener != null) {
                    mListener.onDeletePictureClick(path);
                }
            }
        });
        rvPhotoAndView.setLayoutManager(layoutManager);
        rvPhotoAndView.setAdapter(mMediaAddAdapter);
    }

    /**
     * Appends one media item. The call is ignored if the adapter does not exist, but the
     * constructor always creates it.
     */
    public void setMediaAdapterData(MediaAddAdapter.MediaInfo mediaInfo) {
        if (mMediaAddAdapter != null) {
            mMediaAddAdapter.addData(mediaInfo);
        }
    }

    /**
     * Until this is called, clicks that need the listener are ignored.
     */
    public void setUnableConnectClickListener(OnUnableConnectClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Configures the user-manual web view and loads the URL that CommonUtil.getUserManualUrl
     * builds from the argument, which is passed as a device id. shouldOverrideUrlLoading loads
     * each followed link in this same view and returns true. Must not be called after release,
     * which sets webView to null.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.transparent));

        String deviceId = url;
        webView.loadUrl(CommonUtil.getUserManualUrl(deviceId));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Null or empty input becomes an empty string.
     */
    public void setEmail(String email) {
        tvEmail.setText(TextUtils.isEmpty(email) ? "" : email);
    }

    public void setIvPhotoAndVideoTopAddVisible(int visible) {
        ivPhotoAndVideoTopAdd.setVisibility(visible);
    }

    /**
     * true opens directly on the need-more-help step. The back arrow becomes INVISIBLE, so it
     * keeps its space, and both close icons and titles switch to the send-a-message look. false
     * shows the start step and hides need-more-help, leaving the icons and titles as they are.
     */
    public void setNeedHelp(boolean needHelp) {
        if (needHelp) {
            containerNeedMoreHelpChoose.setVisibility(VISIBLE);
            containerChoose.setVisibility(GONE);
            ivNeedMoreHelpLeft.setVisibility(INVISIBLE);
            ivNeedMoreHelpRight.setImageResource(R.drawable.close_icon_black);
            ivFeedbackRight.setImageResource(R.drawable.close_icon_black);
            tvNeedMoreHelpTitle.setText(getContext().getString(R.string.alert_title_send_a_message));
            tvFeedbackTitle.setText(getContext().getString(R.string.alert_title_send_a_message));
        } else {
            containerNeedMoreHelpChoose.setVisibility(GONE);
            containerChoose.setVisibility(VISIBLE);
        }
    }

    public WebView getFeedBackWebView() {
        return feedbackWebView;
    }

    /**
     * The loading image's drawable must be an AnimationDrawable or null, since any other type
     * fails the cast. Starting is skipped if the animation is already running.
     */
    public void showWebViewLoading() {
        ivFeedbackLoading.setVisibility(VISIBLE);
        AnimationDrawable anim = (AnimationDrawable) ivFeedbackLoading.getDrawable();
        if (anim != null && !anim.isRunning()) {
            anim.start();
        }
    }

    /**
     * Mirror of showWebViewLoading: hides the image and stops the animation if it is running.
     */
    public void hideWebViewLoading() {
        ivFeedbackLoading.setVisibility(GONE);
        AnimationDrawable anim = (AnimationDrawable) ivFeedbackLoading.getDrawable();
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
    }

    public int getIvPhotoAndVideoTopAddVisible() {
        return ivPhotoAndVideoTopAdd.getVisibility();
    }

    /**
     * Stops the blinking and tears down the user-manual web view, disabling JavaScript first.
     * webView is set to null so a second call skips it, and any exception during teardown is
     * printed and swallowed.
     */
    public void release() {
        removeFlashRunnable();
        if (webView != null) {
            try {
                if (webView.getSettings() != null) {
                    webView.getSettings().setJavaScriptEnabled(false);
                }
                webView.destroy();
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callbacks through which the view hands the host each action it does not handle itself.
     */
    public interface OnUnableConnectClickListener {
        /**
         * 点击关闭
         */
        void onCloseClick();

        /**
         * Called when the done button on the flashing-blue reset step is tapped.
         */
        void checkChildClick();

        /**
         * 点击选择照片
         */
        void onSelectPictureClick();

        /**
         * 打开聊天机器人
         */
        void onOpenChatRobot();

        /**
         *  发送反馈
         */
        void onSendFeedbackClick(String email, int feedbackTypeId, String content);

        /**
         *  删除图片
         */
        void onDeletePictureClick(String url);

        /**
         *  点击邮箱
         * @param initEmail
         */
        void onEmailClick(String initEmail);

        /**
         *  点击 Start over
         */
        void onStartOverClick();

        /**
         *  点击 flashing blue(connect wifi)
         */
        void onFlashingBlueConnectWifiClick();

        /**
         *  点击 flashing orange(connect wifi)
         */
        void onFlashingOrangeConnectWifiClick();
    }
}
