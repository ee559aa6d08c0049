/*
 * Looks up ivLeft, tvTitle, ivRight and webView by id under a source view and stores them in the
 * activity's fields, failing if any is absent. Only ivLeft gets a click handler. Call unbind at
 * most once: it clears each field and the listener so the activity no longer holds those views.
 */
package com.dorbevo.home.camera.hybrid.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class HybridWebViewActivity_ViewBinding implements Unbinder {
  private HybridWebViewActivity target;

  private View clickedView;

  @UiThread
  public HybridWebViewActivity_ViewBinding(final HybridWebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // Kept so that unbind can detach the listener without looking the view up again.
    clickedView = view;
    // Debouncing drops rapid repeat taps before they are forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HybridWebViewActivity target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.webView = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
