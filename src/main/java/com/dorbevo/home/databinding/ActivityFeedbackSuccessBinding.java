/*
 * Gives typed access to the feedback confirmation layout: a done button, an icon and two text
 * views under a ConstraintLayout root. Callers go through either inflate overload or bind on an
 * existing view, and every path ends in bind. bind checks the four children in a fixed order and
 * throws a NullPointerException naming the first one missing. Only after all four are found is the
 * root cast to ConstraintLayout.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityFeedbackSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.btn_done; layout ids here mix underscore and camelCase styles, while the
     * fields are camelCase.
     */
    @NonNull
    public final FButton btnDone;

    @NonNull
    public final TextView contentText;

    /**
     * Exposed as rightIcon although the layout id is ivRight; the constructor does the renaming.
     */
    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order is ivRight, tvContent, tvTitle, which differs from the field order.
     * tvContent and tvTitle share a type, so swapping them at the call site would compile and
     * mislabel the two texts.
     */
    private ActivityFeedbackSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull FButton btnDone,
                                           @NonNull ImageView ivRight, @NonNull TextView tvContent,
                                           @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.rightIcon = ivRight;
        this.contentText = tvContent;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToParent true needs a non-null parent for the addView call; otherwise the root
        // comes back detached.
        View root = inflater.inflate(R.layout.activity_feedback_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackSuccessBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            // The underscore id btn_done is looked up here, not btnDone; renaming the layout id
            // means changing this line.
            id = R.id.btn_done;
            FButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.ivRight;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            // tv_content also uses an underscore id, and its view is stored as contentText.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after all
            // four lookups succeed.
            return new ActivityFeedbackSuccessBinding((ConstraintLayout) rootView, btnDone, ivRight,
                    tvContent, tvTitle);
        }
        // The message names whichever of the four ids was being looked up when the break happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
