/*
 * Binds the activity_doorbell_led_not_turn_white layout, whose ConstraintLayout root holds one
 * required DoorbellLedNotTurnWhiteView. inflate loads the layout and passes its root to bind. bind
 * looks that view up by ID and throws with the ID's resource name if it is absent.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.doorbell.DoorbellLedNotTurnWhiteView;

public final class ActivityDoorbellLedNotTurnWhiteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DoorbellLedNotTurnWhiteView doorbellLedNotTurnWhiteView;

    private ActivityDoorbellLedNotTurnWhiteBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull DoorbellLedNotTurnWhiteView doorbellLedNotTurnWhiteView) {
        this.rootView = rootView;
        this.doorbellLedNotTurnWhiteView = doorbellLedNotTurnWhiteView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDoorbellLedNotTurnWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDoorbellLedNotTurnWhiteBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root, not the parent, reaches bind. A true
        // attachToParent needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.activity_doorbell_led_not_turn_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDoorbellLedNotTurnWhiteBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here, leaving id set to the missing view for the message
        // below.
        missingId: {
            id = R.id.doorbellLedNotTurnWhiteView;
            DoorbellLedNotTurnWhiteView doorbellLedNotTurnWhiteView = ViewBindings.findChildViewById(rootView, id);
            if (doorbellLedNotTurnWhiteView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            return new ActivityDoorbellLedNotTurnWhiteBinding((ConstraintLayout) rootView,
                    doorbellLedNotTurnWhiteView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
