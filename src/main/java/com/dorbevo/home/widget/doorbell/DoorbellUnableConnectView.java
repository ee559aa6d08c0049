/*
 * Shows three panels for a doorbell that cannot connect: a main panel with two choices, and two
 * help panels about joining or finding a hotspot. Moving between them only changes visibility.
 * Each choice button hides the main panel and shows one help panel, and that panel's left image
 * reverses the switch. Every right image and each help panel's own button ends the flow through a
 * single onCloseClick callback, which is ignored while no listener is registered. The constructor
 * must run init before initListener, because wiring the clicks reads the fields that init fills.
 */
package com.dorbevo.home.widget.doorbell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public class DoorbellUnableConnectView extends LinearLayout implements View.OnClickListener {
    /**
     * The main panel's container, its close image and the two buttons that lead into the help
     * panels.
     */
    private View containerUnableConnect;
    private ImageView ivUnableConnectRight;
    private FButton btnUnableJoinConnect;
    private FButton btnUnableFindConnect;

    /**
     * Help panel for joining a hotspot, with a back image, a close image and a button that also
     * closes.
     */
    private View containerUnableJoinHotspot;
    private ImageView ivUnableJoinLeft;
    private ImageView ivUnableJoinRight;
    private FButton btnUnableJoin;

    /**
     * Help panel for finding a hotspot, laid out like the join panel.
     */
    private View containerUnableFindHotspot;
    private ImageView ivUnableFindLeft;
    private ImageView ivUnableFindRight;
    private FButton btnUnableFind;

    private OnUnableConnectClickListener mListener;

    public DoorbellUnableConnectView(Context context) {
        this(context, null);
    }

    public DoorbellUnableConnectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        initListener();
    }

    /**
     * Each of the twelve views is looked up on the inflated panel before it is attached, and all
     * nine clickable ones are later wired to this class.
     */
    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_doorbell_unable_connect, this, false);
        containerUnableConnect = view.findViewById(R.id.containerUnableConnect);
        ivUnableConnectRight = view.findViewById(R.id.ivUnableConnectRight);
        btnUnableJoinConnect = view.findViewById(R.id.btnUnableJoinConnect);
        btnUnableFindConnect = view.findViewById(R.id.btnUnableFindConnect);
        containerUnableJoinHotspot = view.findViewById(R.id.containerUnableJoinHotspot);
        ivUnableJoinLeft = view.findViewById(R.id.ivUnableJoinLeft);
        ivUnableJoinRight = view.findViewById(R.id.ivUnableJoinRight);
        btnUnableJoin = view.findViewById(R.id.btnUnableJoin);
        containerUnableFindHotspot = view.findViewById(R.id.containerUnableFindHotspot);
        ivUnableFindLeft = view.findViewById(R.id.ivUnableFindLeft);
        ivUnableFindRight = view.findViewById(R.id.ivUnableFindRight);
        btnUnableFind = view.findViewById(R.id.btnUnableFind);
        addView(view);
    }

    private void initListener() {
        ivUnableConnectRight.setOnClickListener(this);
        btnUnableJoinConnect.setOnClickListener(this);
        btnUnableFindConnect.setOnClickListener(this);
        ivUnableJoinLeft.setOnClickListener(this);
        ivUnableJoinRight.setOnClickListener(this);
        btnUnableJoin.setOnClickListener(this);
        ivUnableFindLeft.setOnClickListener(this);
        ivUnableFindRight.setOnClickListener(this);
        btnUnableFind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A single handler serves all nine clickable views. An id outside these cases matches no
        // label and does nothing.
        switch (v.getId()) {
            // Three different ids share one close action, so tapping the find panel's button
            // behaves exactly like tapping the main panel's right image.
            case R.id.ivUnableConnectRight:
            case R.id.btnUnableFind:
            case R.id.btnUnableJoin: {
                if(mListener != null) {
                    mListener.onCloseClick();
                }
            }
            break;
            // Hides the main panel and shows the join help panel, leaving the find panel's
            // visibility unchanged.
            case R.id.btnUnableJoinConnect: {
                containerUnableConnect.setVisibility(View.GONE);
                containerUnableJoinHotspot.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.btnUnableFindConnect: {
                containerUnableConnect.setVisibility(View.GONE);
                containerUnableFindHotspot.setVisibility(View.VISIBLE);
            }
            break;
            // Going back restores the main panel and hides only the join panel, so tapping join
            // and then back returns the view to its starting state.
            case R.id.ivUnableJoinLeft: {
                containerUnableConnect.setVisibility(View.VISIBLE);
                containerUnableJoinHotspot.setVisibility(View.GONE);
            }
            break;
            // This close case is handled the same way as the grouped close ids above.
            case R.id.ivUnableJoinRight: {
                if(mListener != null) {
                    mListener.onCloseClick();
                }
            }
            break;
            case R.id.ivUnableFindLeft: {
                containerUnableConnect.setVisibility(View.VISIBLE);
                containerUnableFindHotspot.setVisibility(View.GONE);
            }
            break;
            case R.id.ivUnableFindRight: {
                if(mListener != null) {
                    mListener.onCloseClick();
                }
            }
            break;
        }
    }

    public void setUnableConnectClickListener(OnUnableConnectClickListener listener) {
        mListener = listener;
    }

    public interface OnUnableConnectClickListener {
        void onCloseClick();
    }
}
