/*
 * Shows one inflated help panel for a doorbell that is not flashing blue, stretched to a minimum
 * height, and forwards close requests to one registered listener. The constructor calls init and
 * then initListener, and that order matters because initListener uses the views that init looks
 * up. The right image and the reset-success button both lead to the same onCloseClick callback,
 * and clicks are dropped while no listener is set.
 */
package com.dorbevo.home.widget.doorbell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.widget.FButton;

public class DoorbellNotFlashingBlueView extends LinearLayout implements View.OnClickListener {
    private View container;
    private FButton btnResetSuccess;
    private ImageView ivRight;

    private OnUnableConnectClickListener mListener;

    public DoorbellNotFlashingBlueView(Context context) {
        this(context, null);
    }

    public DoorbellNotFlashingBlueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        initListener();
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot false returns the panel itself, so its children can be found
        // before addView puts it into this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_doorbell_not_flashing_blue, this, false);
        container = view.findViewById(R.id.container);
        ivRight = view.findViewById(R.id.ivRight);
        btnResetSuccess = view.findViewById(R.id.btnResetSuccess);
        // Starts from DisplayUtil.screenHeight and subtracts DisplayUtil.dpToPx for 60f and DisplayUtil.getStatusBarHeight.
        int displayHeight = DisplayUtil.screenHeight - DisplayUtil.dpToPx(BaseApplication.mCtx, 60f) - DisplayUtil.getStatusBarHeight(BaseApplication.mCtx);
        // The computed height is used only when it is larger, so a computed 2000 px stays 2000
        // while a computed 1400 px is raised to 1573.
        container.setMinimumHeight(Math.max(1573, displayHeight));
        addView(view);
    }

    private void initListener() {
        ivRight.setOnClickListener(this);
        btnResetSuccess.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btnResetSuccess || id == R.id.ivRight){
            if(mListener != null) {
                mListener.onCloseClick();
            }
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns close clicks into no-ops.
     */
    public void setUnableConnectClickListener(OnUnableConnectClickListener listener) {
        mListener = listener;
    }

    public interface OnUnableConnectClickListener {
        void onCloseClick();
    }
}
