/*
 * Connects DoorbellFirewareTestActivity to its inflated layout. The constructor puts the title
 * TextView into the activity and gives each of the eight clickable ids a debouncing listener. Each
 * listener forwards the clicked view to onViewClicked, which branches on its id. Every wired view
 * is kept in a field so that unbind can detach its listener and drop the reference. unbind works
 * once per instance; a second call finds target null and throws.
 */
package com.dorbevo.home.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DoorbellFirewareTestActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value marks the bindings as
   * already released.
   */
  private DoorbellFirewareTestActivity target;

  /**
   * There is one field per clicked view, kept only so unbind can remove its listener.
   */
  private View ivLeftView;

  private View containerHub500View;

  private View containerCam500View;

  private View containerIpca050View;

  private View containerIpc300CamV2027View;

  private View containerIpc300CamV2038View;

  private View containerHub300View;

  private View containerOuView;

  @UiThread
  public DoorbellFirewareTestActivity_ViewBinding(final DoorbellFirewareTestActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view helpers fail when the id is missing from source. The description string
    // names the field or method in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    // Every listener calls the same onViewClicked, and the activity's switch on the view id
    // decides what happens. The debouncing base class drops a click that follows another too
    // closely, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerHub500, "method 'onViewClicked'");
    containerHub500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerCam500, "method 'onViewClicked'");
    containerCam500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerIPCA050, "method 'onViewClicked'");
    containerIpca050View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerIPC300_CAM_V2_027, "method 'onViewClicked'");
    containerIpc300CamV2027View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerIPC300_CAM_V2_038, "method 'onViewClicked'");
    containerIpc300CamV2038View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerHub300, "method 'onViewClicked'");
    containerHub300View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerOu, "method 'onViewClicked'");
    containerOuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the method still clear tvTitle on
    // the activity.
    DoorbellFirewareTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Each listener is removed before its field is nulled. The anonymous listeners capture target,
    // so leaving them attached would keep the activity reachable from the views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerHub500View.setOnClickListener(null);
    containerHub500View = null;
    containerCam500View.setOnClickListener(null);
    containerCam500View = null;
    containerIpca050View.setOnClickListener(null);
    containerIpca050View = null;
    containerIpc300CamV2027View.setOnClickListener(null);
    containerIpc300CamV2027View = null;
    containerIpc300CamV2038View.setOnClickListener(null);
    containerIpc300CamV2038View = null;
    containerHub300View.setOnClickListener(null);
    containerHub300View = null;
    containerOuView.setOnClickListener(null);
    containerOuView = null;
  }
}
