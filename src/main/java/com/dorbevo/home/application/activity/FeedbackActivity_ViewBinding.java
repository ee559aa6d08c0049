package com.dorbevo.home.application.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.spinner.NiceSpinner;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewIvLeft;

  private View viewIvPhotoAndVideoTopAdd;

  private View viewIvClearContent;

  private View viewBtnSend;

  private View viewEmailContainer;

  private View viewIssueContainer;

  private View viewModelContainer;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", AutoCompleteTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClearContent, "field 'ivClearContent' and method 'onViewClicked'");
    target.ivClearContent = Utils.castView(view, R.id.ivClearContent, "field 'ivClearContent'", ImageView.class);
    viewIvClearContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    target.spinnerIssue = Utils.findRequiredViewAsType(source, R.id.spinnerIssue, "field 'spinnerIssue'", NiceSpinner.class);
    target.spinnerModel = Utils.findRequiredViewAsType(source, R.id.spinnerModel, "field 'spinnerModel'", NiceSpinner.class);
    target.tvIssueTitle = Utils.findRequiredViewAsType(source, R.id.tvIssueTitle, "field 'tvIssueTitle'", TextView.class);
    target.ivIssueSwitch = Utils.findRequiredViewAsType(source, R.id.ivIssueSwitch, "field 'ivIssueSwitch'", ImageView.class);
    target.rvIssue = Utils.findRequiredViewAsType(source, R.id.rvIssue, "field 'rvIssue'", RecyclerView.class);
    target.tvModelTitle = Utils.findRequiredViewAsType(source, R.id.tvModelTitle, "field 'tvModelTitle'", TextView.class);
    target.ivModelSwitch = Utils.findRequiredViewAsType(source, R.id.ivModelSwitch, "field 'ivModelSwitch'", ImageView.class);
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rvModel, "field 'rvModel'", RecyclerView.class);
    target.rvPhotoAndView = Utils.findRequiredViewAsType(source, R.id.rvPhotoAndView, "field 'rvPhotoAndView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivPhotoAndVideoTopAdd, "field 'ivPhotoAndVideoTopAdd' and method 'onViewClicked'");
    target.ivPhotoAndVideoTopAdd = Utils.castView(view, R.id.ivPhotoAndVideoTopAdd, "field 'ivPhotoAndVideoTopAdd'", ImageView.class);
    viewIvPhotoAndVideoTopAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", FButton.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emailContainer, "method 'onViewClicked'");
    viewEmailContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.issueContainer, "method 'onViewClicked'");
    viewIssueContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modelContainer, "method 'onViewClicked'");
    viewModelContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etContent = null;
    target.tvNum = null;
    target.ivClearContent = null;
    target.spinnerIssue = null;
    target.spinnerModel = null;
    target.tvIssueTitle = null;
    target.ivIssueSwitch = null;
    target.rvIssue = null;
    target.tvModelTitle = null;
    target.ivModelSwitch = null;
    target.rvModel = null;
    target.rvPhotoAndView = null;
    target.ivPhotoAndVideoTopAdd = null;
    target.tvEmail = null;
    target.btnSend = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvClearContent.setOnClickListener(null);
    viewIvClearContent = null;
    viewIvPhotoAndVideoTopAdd.setOnClickListener(null);
    viewIvPhotoAndVideoTopAdd = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewEmailContainer.setOnClickListener(null);
    viewEmailContainer = null;
    viewIssueContainer.setOnClickListener(null);
    viewIssueContainer = null;
    viewModelContainer.setOnClickListener(null);
    viewModelContainer = null;
  }
}
