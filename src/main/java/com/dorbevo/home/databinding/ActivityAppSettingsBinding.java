/*
 * Binds the app settings layout to typed fields. inflate builds the view tree from
 * R.layout.activity_app_settings and passes its root to bind, which fetches three LinearLayout
 * containers and the cache size TextView by id and then calls the private constructor. A missing
 * child ends in a NullPointerException naming its resource, so a constructed binding never holds a
 * null field.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerAbout;

  @NonNull
  public final LinearLayout containerClearCache;

  @NonNull
  public final LinearLayout containerLegal;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private ActivityAppSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAbout, @NonNull LinearLayout containerClearCache,
      @NonNull LinearLayout containerLegal, @NonNull TextView tvCacheSize) {
    this.rootView = rootView;
    this.containerAbout = containerAbout;
    this.containerClearCache = containerClearCache;
    this.containerLegal = containerLegal;
    this.tvCacheSize = tvCacheSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that it returns the layout root, not the parent, and
    // attaches by hand afterwards when asked.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view by its resource name.
    int id;
    missingId: {
      id = R.id.containerAbout;
      // The generic lookup is assigned straight to LinearLayout, so a view of another type under
      // this id throws ClassCastException rather than breaking out.
      LinearLayout containerAbout = ViewBindings.findChildViewById(rootView, id);
      if (containerAbout == null) {
        break missingId;
      }

      id = R.id.containerClearCache;
      LinearLayout containerClearCache = ViewBindings.findChildViewById(rootView, id);
      if (containerClearCache == null) {
        break missingId;
      }

      id = R.id.containerLegal;
      LinearLayout containerLegal = ViewBindings.findChildViewById(rootView, id);
      if (containerLegal == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      // Casts the given view to LinearLayout, so bind must be handed the layout's own root.
      return new ActivityAppSettingsBinding((LinearLayout) rootView, containerAbout,
          containerClearCache, containerLegal, tvCacheSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
