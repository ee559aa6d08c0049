/*
 * Binds the title bar icons, title text and WebView of a HomeStoreFragment layout into its fields
 * and sends clicks on both icons to onViewClick. unbind clears the fields and listeners, and a
 * second unbind throws IllegalStateException.
 */
package com.dorbevo.home.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class HomeStoreFragment_ViewBinding implements Unbinder {
  private HomeStoreFragment target;

  /**
   * Kept, along with viewIvRight, only so unbind can detach the click listeners from the icons.
   */
  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public HomeStoreFragment_ViewBinding(final HomeStoreFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View to attach the listener, then cast for the field; a missing id
    // or a view that is not an ImageView throws.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Both icons share one handler, and onViewClick tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HomeStoreFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    // The fragment's onDestroyView saves its webView reference before calling this, because the
    // field is null afterwards.
    target.webView = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
