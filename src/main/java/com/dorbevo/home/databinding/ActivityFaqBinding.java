/*
 * Gives typed access to the FAQ screen's layout: a menu bar include wrapped in
 * MenuBarDorbevoBinding and a RecyclerView. Both inflate overloads end in bind, which checks the
 * include first and then the list. bind fails with a NullPointerException naming the first missing
 * id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityFaqBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.faqMenuBar, not an id named menuBar; the field is a nested binding rather
     * than a View.
     */
    @NonNull
    public final MenuBarDorbevoBinding menuBar;

    @NonNull
    public final RecyclerView rcvFAQ;

    private ActivityFaqBinding(@NonNull ConstraintLayout rootView, @NonNull MenuBarDorbevoBinding menuBar,
                               @NonNull RecyclerView rcvFAQ) {
        this.rootView = rootView;
        this.menuBar = menuBar;
        this.rcvFAQ = rcvFAQ;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens in the addView call,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.faqMenuBar;
            View faqMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (faqMenuBar == null) {
                break missingId;
            }
            // The include's root is found first, then wrapped in MenuBarDorbevoBinding. rcvFAQ is
            // only looked up after that.
            MenuBarDorbevoBinding binding_faqMenuBar = MenuBarDorbevoBinding.bind(faqMenuBar);

            id = R.id.rcvFAQ;
            RecyclerView rcvFAQ = ViewBindings.findChildViewById(rootView, id);
            if (rcvFAQ == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, and only
            // after both children were found.
            return new ActivityFaqBinding((ConstraintLayout) rootView, binding_faqMenuBar, rcvFAQ);
        }
        // id still holds the lookup that failed: R.id.faqMenuBar if the include is missing,
        // otherwise R.id.rcvFAQ.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
