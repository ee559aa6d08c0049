/*
 * Builds the doorbell incoming-call panel as a compound LinearLayout: it inflates
 * layout_bell_calling, finds three clickable children and forwards each click to one method of an
 * OnCallingClickListener. The listener is kept in a field and read on every click, so it can be
 * attached or swapped at any time after construction.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorbevo.home.R;

public class DorbevoDoorbellCallingView extends LinearLayout {

    OnCallingClickListener mListener;
    private View containerQuickResponse;
    private ImageView ivCallingCancel;
    private ImageView ivCallingAnswer;

    public DorbevoDoorbellCallingView(Context context) {
        this(context, null);
    }

    public DorbevoDoorbellCallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Inflating with this as parent but without attaching lets the layout's root attributes
        // become LinearLayout params; the view joins the hierarchy only through addView at the end
        // of init.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_bell_calling, this, false);
        containerQuickResponse = contentView.findViewById(R.id.containerQuickResponse);
        ivCallingCancel = contentView.findViewById(R.id.ivCallingCancel);
        ivCallingAnswer = contentView.findViewById(R.id.ivCallingAnswer);
        initListener();

        addView(contentView);
    }

    private void initListener() {
        containerQuickResponse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing; the same null check guards the
                // other two buttons.
                if(mListener != null) mListener.onQuickResponseClick();
            }
        });
        ivCallingCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) mListener.onCancleClick();
            }
        });
        ivCallingAnswer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) mListener.onAnswerClick();
            }
        });
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public DorbevoDoorbellCallingView setOnCallingClickListener(OnCallingClickListener l){
        mListener = l;
        return this;
    }

    public interface OnCallingClickListener{
        void onQuickResponseClick();
        void onCancleClick();
        void onAnswerClick();
    }
}
