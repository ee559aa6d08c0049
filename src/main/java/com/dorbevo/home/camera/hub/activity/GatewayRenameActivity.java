/*
 * Screen where the user edits a gateway's name, submits it through a presenter and returns the new
 * name to the caller. start opens it for a result, passing the device id and current name as
 * extras. onCreate binds the views, then initData reads those extras, creates the presenter and
 * prefills the input. The rename button is enabled only while the trimmed input is non-empty, and
 * names longer than 50 characters are refused before any request is sent. The presenter answers
 * through onRenameResult, which on success returns RESULT_OK with the entered name and closes the
 * screen.
 */
package com.dorbevo.home.camera.hub.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.hub.presenter.GatewayRenamePresenterImpl;
import com.dorbevo.home.camera.hub.presenter.IGatewayRenamePresenter;
import com.dorbevo.home.camera.hub.view.IGatewayRenameView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public class GatewayRenameActivity extends BaseActivity implements IGatewayRenameView {
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.ivIcon)
  ImageView ivIcon;
  @BindView(R.id.ipvDeviceName)
  InputFrameView ipvDeviceName;
  @BindView(R.id.btnRename)
  FButton btnRename;

  private String deviceId;
  private String deviceName;

  private IGatewayRenamePresenter presenter;

  /**
   * Opens the screen with startActivityForResult so the caller gets the new name back in
   * onActivityResult; reqCode is passed through unchanged.
   */
  public static void start(Activity activity, String id, String devName, int reqCode) {
    Intent intent = new Intent(activity, GatewayRenameActivity.class);
    intent.putExtra("INTENT_KEY_DEVICE_ID", id);
    intent.putExtra("INTENT_KEY_DEVICE_NAME", devName);
    activity.startActivityForResult(intent, reqCode);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gateway_rename);
    // Binding must happen before initData and initView, because both of them use the bound views.
    ButterKnife.bind(this);

    initData();
    initView();
  }

  private void initData() {
    // Without a launch intent there is no device to rename, so the screen closes at once.
    if (getLaunchIntent() == null) {
      finish();
      return;
    }

    // getStringExtra yields null for a missing extra, so deviceId and deviceName may be null here.
    deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
    deviceName = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
    initView();

    presenter = new GatewayRenamePresenterImpl(this);
    ipvDeviceName.setEtInputText(deviceName);
  }

  private void initView() {
    tvTitle.setText(R.string.hub_name_title);

    ipvDeviceName.setInputTitle(getResources().getString(R.string.name))
            .setInputBtn(R.drawable.close_icon_state_list)
            .setEtInputType(InputType.TYPE_CLASS_TEXT)
            .setInputBtnIsShow(true)
            .setInputTitleVisible(View.GONE)
            .setEtInputGravity(Gravity.LEFT)
            .setInputTextChangeListener(new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

              }

              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {

              }

              @Override
              public void afterTextChanged(Editable s) {
                updateButtonState();
              }
            })
            .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
              @Override
              public void onEditorAction() {

              }

              @Override
              public void onInputBtnClick() {
                // The input's trailing button clears the whole name rather than deleting one
                // character.
                ipvDeviceName.setEtInputText("");
              }

              @Override
              public void onEtInputClick() {

              }
            });
    // Sets the starting state here, because the watcher above only reacts to later edits.
    updateButtonState();
  }

  private void updateButtonState() {
    // Because of the trim, whitespace-only input such as "   " keeps the button disabled, yet the
    // untrimmed text is what gets sent and returned.
    if (!TextUtils.isEmpty(ipvDeviceName.getInputText().trim())) {
      btnRename.setEnabled(true);
    } else {
      btnRename.setEnabled(false);
    }
  }

  @OnClick({R.id.ivLeft, R.id.btnRename})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.ivLeft:
        finish();
        break;
      case R.id.btnRename:
        // The limit applies to the untrimmed length: 51 characters shows a toast and sends
        // nothing, while exactly 50 goes through.
        if (ipvDeviceName.getInputText().length() > 50) {
          ToastUtil.showToast(this, getString(R.string.name_too_long));
        } else {
          // The loading indicator shown here is hidden again in onRenameResult, whatever the
          // outcome.
          showLoading();
          presenter.renameGateway(deviceId, ipvDeviceName.getInputText());
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onRenameResult(String code) {
    // The result can arrive after the screen is gone; returning early avoids touching the views of
    // a destroyed activity.
    if (isDestroyed()) return;
    hideLoading();
    // Calling equalsIgnoreCase on the literal means a null code is treated as a failure instead of
    // throwing.
    if ("SUCCESS".equalsIgnoreCase(code)) {
      Intent data = new Intent();
      // The name returned is read again from the input, so it is exactly the text that was sent,
      // including any surrounding spaces.
      data.putExtra("INTENT_KEY_NICK_NAME", ipvDeviceName.getInputText());
      setResult(RESULT_OK, data);
      finish();
    } else {
      ErrorHandleUtil.toastTuyaError(this, code);
    }
  }
}
