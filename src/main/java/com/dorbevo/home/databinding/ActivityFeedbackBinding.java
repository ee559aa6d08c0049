/*
 * Gives typed access to the feedback form layout, which has 27 required views under a LinearLayout
 * root. These are containers, switch icons, three RecyclerViews, two NiceSpinner pickers, a text
 * input, titles, plain views and the send button. Callers go through either inflate overload or
 * bind on an existing view, and every path ends in bind. bind looks up each id in alphabetical
 * order of the id names, then passes all of them to the private constructor in that same order.
 * The constructor stores each argument under a field name that often differs from its id, so a
 * field's name alone does not tell which layout id filled it.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.spinner.NiceSpinner;

/**
 * Immutable after construction; every public field is non-null because bind refuses to build an
 * instance with any view missing.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FButton btnSend;

    @NonNull
    public final AutoCompleteTextView contentEdit;

    /**
     * Typed as plain View, so any view class in the layout under this id is accepted without a
     * cast check.
     */
    @NonNull
    public final View dtEmail;

    @NonNull
    public final View dtIssue;

    @NonNull
    public final View dtModel;

    @NonNull
    public final RelativeLayout emailContainer;

    @NonNull
    public final ImageView emailSwitchIcon;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView emailTitleText;

    @NonNull
    public final RecyclerView issueList;

    @NonNull
    public final RelativeLayout issueContainer;

    @NonNull
    public final ImageView clearContentIcon;

    @NonNull
    public final ImageView issueSwitchIcon;

    @NonNull
    public final RecyclerView modelList;

    @NonNull
    public final RelativeLayout modelContainer;

    @NonNull
    public final ImageView modelSwitchIcon;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final ImageView photoAddIcon;

    @NonNull
    public final RelativeLayout photoContainer;

    @NonNull
    public final TextView detailTitleText;

    @NonNull
    public final NiceSpinner issueSpinner;

    @NonNull
    public final TextView issueTitle1Text;

    @NonNull
    public final TextView issueTitleText;

    @NonNull
    public final NiceSpinner modelSpinner;

    @NonNull
    public final TextView modelTitle1Text;

    @NonNull
    public final TextView modelTitleText;

    @NonNull
    public final TextView numText;

    /**
     * Parameters follow the layout id names in alphabetical order, not the field order above.
     * Several neighbours share a type: four ImageViews, three RecyclerViews and eight TextViews.
     * Swapping two of them still compiles but puts the wrong view into a field, so the call in
     * bind must match this order exactly.
     */
    private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
                                    @NonNull FButton btnSend,
                                    @NonNull View dtEmail,
                                    @NonNull View dtIssue,
                                    @NonNull View dtModel,
                                    @NonNull RelativeLayout emailContainer,
                                    @NonNull AutoCompleteTextView etContent,
                                    @NonNull RelativeLayout issueContainer,
                                    @NonNull ImageView ivClearContent,
                                    @NonNull ImageView ivEmailSwitch,
                                    @NonNull ImageView ivIssueSwitch,
                                    @NonNull ImageView ivModelSwitch,
                                    @NonNull ImageView ivPhotoAndVideoTopAdd,
                                    @NonNull RelativeLayout modelContainer,
                                    @NonNull RelativeLayout photoAndVideoTop,
                                    @NonNull RecyclerView rvIssue,
                                    @NonNull RecyclerView rvModel,
                                    @NonNull RecyclerView rvPhotoAndVideo,
                                    @NonNull NiceSpinner spinnerIssue,
                                    @NonNull NiceSpinner spinnerModel,
                                    @NonNull TextView tvDetailTitle,
                                    @NonNull TextView tvEmail,
                                    @NonNull TextView tvEmailTitle,
                                    @NonNull TextView tvIssueTitle,
                                    @NonNull TextView tvIssueTitle1,
                                    @NonNull TextView tvModelTitle,
                                    @NonNull TextView tvModelTitle1,
                                    @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        // Renamed on storage: the view found under R.id.etContent is exposed as contentEdit.
        this.contentEdit = etContent;
        this.dtEmail = dtEmail;
        this.dtIssue = dtIssue;
        this.dtModel = dtModel;
        this.emailContainer = emailContainer;
        this.emailSwitchIcon = ivEmailSwitch;
        this.emailText = tvEmail;
        this.emailTitleText = tvEmailTitle;
        // rvIssue and rvModel become issueList and modelList; the switch icons likewise lose their
        // iv prefix.
        this.issueList = rvIssue;
        this.issueContainer = issueContainer;
        this.clearContentIcon = ivClearContent;
        this.issueSwitchIcon = ivIssueSwitch;
        this.modelList = rvModel;
        this.modelContainer = modelContainer;
        this.modelSwitchIcon = ivModelSwitch;
        // The RecyclerView passed as rvPhotoAndVideo, found in bind under R.id.rvPhotoAndView, is
        // exposed as photoList.
        this.photoList = rvPhotoAndVideo;
        // photoAndVideoTop and its add icon are exposed as photoContainer and photoAddIcon.
        this.photoAddIcon = ivPhotoAndVideoTopAdd;
        this.photoContainer = photoAndVideoTop;
        this.detailTitleText = tvDetailTitle;
        this.issueSpinner = spinnerIssue;
        this.issueTitle1Text = tvIssueTitle1;
        this.issueTitleText = tvIssueTitle;
        this.modelSpinner = spinnerModel;
        this.modelTitle1Text = tvModelTitle1;
        this.modelTitleText = tvModelTitle;
        // tvNum is stored as numText; the other tv-prefixed parameters follow the same pattern
        // with a Text suffix.
        this.numText = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent only supplies layout params to the inflater. Attaching is done explicitly
        // below, so a null parent with attachToParent true throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            // Lookups run alphabetically by id. When several views are absent, only the first in
            // this order is reported, so btnSend masks anything after it.
            id = R.id.btnSend;
            FButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.dtEmail;
            // No type is checked here, because the target is View.
            View dtEmail = ViewBindings.findChildViewById(rootView, id);
            if (dtEmail == null) {
                break missingId;
            }

            id = R.id.dtIssue;
            View dtIssue = ViewBindings.findChildViewById(rootView, id);
            if (dtIssue == null) {
                break missingId;
            }

            id = R.id.dtModel;
            View dtModel = ViewBindings.findChildViewById(rootView, id);
            if (dtModel == null) {
                break missingId;
            }

            id = R.id.emailContainer;
            RelativeLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
            if (emailContainer == null) {
                break missingId;
            }

            id = R.id.etContent;
            // findChildViewById is generic: a view found under this id that is not an
            // AutoCompleteTextView throws ClassCastException at this assignment instead of taking
            // the null branch.
            AutoCompleteTextView etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.issueContainer;
            RelativeLayout issueContainer = ViewBindings.findChildViewById(rootView, id);
            if (issueContainer == null) {
                break missingId;
            }

            id = R.id.ivClearContent;
            ImageView ivClearContent = ViewBindings.findChildViewById(rootView, id);
            if (ivClearContent == null) {
                break missingId;
            }

            id = R.id.ivEmailSwitch;
            ImageView ivEmailSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivEmailSwitch == null) {
                break missingId;
            }

            id = R.id.ivIssueSwitch;
            ImageView ivIssueSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivIssueSwitch == null) {
                break missingId;
            }

            id = R.id.ivModelSwitch;
            ImageView ivModelSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivModelSwitch == null) {
                break missingId;
            }

            id = R.id.ivPhotoAndVideoTopAdd;
            ImageView ivPhotoAndVideoTopAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoAndVideoTopAdd == null) {
                break missingId;
            }

            id = R.id.modelContainer;
            RelativeLayout modelContainer = ViewBindings.findChildViewById(rootView, id);
            if (modelContainer == null) {
                break missingId;
            }

            id = R.id.photoAndVideoTop;
            RelativeLayout photoAndVideoTop = ViewBindings.findChildViewById(rootView, id);
            if (photoAndVideoTop == null) {
                break missingId;
            }

            id = R.id.rvIssue;
            RecyclerView rvIssue = ViewBindings.findChildViewById(rootView, id);
            if (rvIssue == null) {
                break missingId;
            }

            id = R.id.rvModel;
            RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
            if (rvModel == null) {
                break missingId;
            }

            // This id differs from the local variable name; the view found here goes through
            // rvPhotoAndVideo to the photoList field.
            id = R.id.rvPhotoAndView;
            RecyclerView rvPhotoAndVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotoAndVideo == null) {
                break missingId;
            }

            id = R.id.spinnerIssue;
            // NiceSpinner is an app widget, so a layout that puts another view class under this id
            // fails the cast here.
            NiceSpinner spinnerIssue = ViewBindings.findChildViewById(rootView, id);
            if (spinnerIssue == null) {
                break missingId;
            }

            id = R.id.spinnerModel;
            NiceSpinner spinnerModel = ViewBindings.findChildViewById(rootView, id);
            if (spinnerModel == null) {
                break missingId;
            }

            id = R.id.tvDetailTitle;
            TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTitle == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvEmailTitle;
            TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTitle == null) {
                break missingId;
            }

            id = R.id.tvIssueTitle;
            TextView tvIssueTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIssueTitle == null) {
                break missingId;
            }

            id = R.id.tvIssueTitle1;
            TextView tvIssueTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvIssueTitle1 == null) {
                break missingId;
            }

            id = R.id.tvModelTitle;
            TextView tvModelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModelTitle == null) {
                break missingId;
            }

            id = R.id.tvModelTitle1;
            TextView tvModelTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvModelTitle1 == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all 27 views were found.
            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // Arguments mirror the constructor's alphabetical parameter order; adding a view means
            // inserting it at the same position in both places.
            return new ActivityFeedbackBinding((LinearLayout) rootView, btnSend, dtEmail,
                    dtIssue, dtModel, emailContainer, etContent, issueContainer, ivClearContent,
                    ivEmailSwitch, ivIssueSwitch, ivModelSwitch, ivPhotoAndVideoTopAdd,
                    modelContainer, photoAndVideoTop, rvIssue, rvModel, rvPhotoAndVideo,
                    spinnerIssue, spinnerModel, tvDetailTitle, tvEmail, tvEmailTitle, tvIssueTitle,
                    tvIssueTitle1, tvModelTitle, tvModelTitle1, tvNum);
        }
        // id is the last value assigned before the break. For example, with only tvNum missing it
        // is R.id.tvNum, and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
