/*
 * Builds, shows and returns modal AlertDialogs for confirmations, information, loading and upgrade
 * prompts, and runs slide-and-fade show/hide animations on any view. Each dialog factory follows
 * the same sequence: inflate a layout, wrap it in an AlertDialog with the
 * transparent_background_dialog style, bind the title, message and buttons, and wire each button
 * to call the optional listener and dismiss. It then shows the dialog and, for most factories,
 * widens its window to full width and centers it. Several factories choose the message alignment
 * with isTextFitting. The nested click-listener classes read package-visible dialog and listener
 * fields, which must be assigned before a click arrives.
 */
package com.dorbevo.home.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.camera.scan.hub.fragment.NotTurnWhiteDialogFragment;
import com.dorbevo.home.widget.FButton;

import java.lang.ref.WeakReference;

public class DialogUtils {

  /**
   * The fragment is only created here, with the URL and a true flag; the caller is responsible for
   * showing it.
   */
  public static DialogFragment createNotTurnWhiteDialogFragment(ComponentActivity activity, String watchUrl) {
    return NotTurnWhiteDialogFragment.newInstance(watchUrl, true);
  }

  /**
   * The message is resolved through the application instance, not the passed context, and the
   * dialog may be closed by touching outside it.
   */
  public static AlertDialog createConfirmDialog(Context context, int messageResId, int cancelResId, int okResId, OnClickConfirmButtonListener listener) {
    return createConfirmDialog(context, DorbevoApplication.getInstance().getString(messageResId), cancelResId, okResId, true, listener);
  }

  /**
   * Same resolution through the application instance; cancelable is passed only to
   * setCanceledOnTouchOutside.
   */
  public static AlertDialog createConfirmDialog(Context context, int messageResId, int cancelResId, int okResId, boolean cancelable, OnClickConfirmButtonListener listener) {
    return createConfirmDialog(context, DorbevoApplication.getInstance().getString(messageResId), cancelResId, okResId, cancelable, listener);
  }

  /**
   * Each button notifies the listener, if one is given, before dismissing. Listener code therefore
   * runs while the dialog is still on screen.
   */
  public static AlertDialog createConfirmDialog(
      Context context, String message, int cancelResId, int okResId,
      boolean cancelable, OnClickConfirmButtonListener listener) {

    // Inflating with a null root drops the root's XML layout params, which is why the window width
    // is set explicitly after show().
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
    // Declared final so the anonymous click listeners below can capture it and dismiss it.
    final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

    final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
    tvTitle.setText(message);

    Button btnCancel = dialogView.findViewById(R.id.btnCancel);
    btnCancel.setText(cancelResId);
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onCancelClick();
        }
        dialog.dismiss();
      }
    });

    Button btnOk = dialogView.findViewById(R.id.btnOk);
    btnOk.setText(okResId);
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onOkClick();
        }
        dialog.dismiss();
      }
    });

    // This governs outside taps only; this factory makes no setCancelable call.
    dialog.setCanceledOnTouchOutside(cancelable);
    // The window is resized only after show(), once the dialog has been created; each resizing
    // factory below repeats this same show-then-resize block.
    dialog.show();
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    DisplayMetrics dm = new DisplayMetrics();
    Display display = window.getWindowManager().getDefaultDisplay();
    display.getMetrics(dm);
    // MATCH_PARENT is -1 in every LayoutParams class, so the LinearLayout constant makes the
    // window span the screen width.
    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
    window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    window.setAttributes(params);
    return dialog;
  }

  /**
   * Uses the shared upper-case cancel label and the OK label.
   */
  public static AlertDialog createDefaultConfirmDialog(Context context, int messageResId, OnClickConfirmButtonListener listener) {
    return createConfirmDialog(context, messageResId, R.string.cancel_upper_case, R.string.ok, listener);
  }

  /**
   * Title and prompt are resource ids; the buttons get the default cancel and OK labels.
   */
  public static AlertDialog createDefaultConfirmWithSubmessageDialog(Context context, int titleResId, int promptResId, OnClickConfirmButtonListener listener) {
    return createConfirmWithSubmessageDialogFromResource(context, titleResId, promptResId, R.string.cancel_upper_case, R.string.ok, listener);
  }

  /**
   * Unlike createConfirmDialog, the strings are resolved through the passed context rather than
   * the application instance.
   */
  public static AlertDialog createConfirmWithSubmessageDialogFromResource(Context context, int titleResId, int promptResId, int cancelResId, int okResId, OnClickConfirmButtonListener listener) {
    return createConfirmWithSubmessageDialog(context, context.getString(titleResId), context.getString(promptResId), cancelResId, okResId, listener);
  }

  /**
   * Adds a second text line under the title. The submessage's alignment depends on whether it fits
   * on one line. No outside-touch setting is made, so the dialog's default applies.
   */
  public static AlertDialog createConfirmWithSubmessageDialog(Context context, String message, String submessage, int cancelResId, int okResId, OnClickConfirmButtonListener listener) {

    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_with_submessage, null);
    final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

    final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
    tvTitle.setText(message);

    final TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
    tvMessage.setText(submessage);
    DialogUtils.isTextFitting(context, submessage, tvMessage.getTextSize(), 48);
    // The measurement uses the TextView's current text size, as set by the inflated layout.
    int alignment = DialogUtils.isTextFitting(context, submessage, tvMessage.getTextSize(), 48) ? 4 : 2;
    tvMessage.setTextAlignment(alignment);

    Button btnCancel = dialogView.findViewById(R.id.btnCancel);
    btnCancel.setText(cancelResId);
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onCancelClick();
        }
        dialog.dismiss();
      }
    });

    Button btnOk = dialogView.findViewById(R.id.btnOk);
    btnOk.setText(okResId);
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onOkClick();
        }
        dialog.dismiss();
      }
    });

    dialog.show();
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    DisplayMetrics dm = new DisplayMetrics();
    Display display = window.getWindowManager().getDefaultDisplay();
    display.getMetrics(dm);
    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
    window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    window.setAttributes(params);
    return dialog;
  }

  // True when the text fits in one line of the screen width minus the padding;
  // callers center fitting text (4) and start-align longer text (2).
  public static boolean isTextFitting(Context context, final String text, final float textPixelSize, final int paddingDp) {
    // A null text counts as fitting, so callers center a null message.
    if (null == text) {
      return true;
    }

    // Only the text size is copied from the view; the typeface and letter spacing are the paint's
    // defaults.
    final TextPaint paint = new TextPaint();
    paint.setTextSize(textPixelSize);
    // The text is measured as one unbroken line, and the test is a strict less-than. For example,
    // with screenWidth 1080 px and a density of 3, 48 dp is 144 px and the limit is 936 px: text
    // measuring 900 px is centered (4), while text of 936 px or more is start-aligned (2).
    return paint.measureText(text) < DisplayUtil.screenWidth - DisplayUtil.dpToPx(context, paddingDp);
  }

  /**
   * Information dialog whose single button only dismisses it; no callback is reported.
   */
  public static AlertDialog createInfoDialog(Context context, String title, String message) {

    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_information, null);
    final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

    final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
    tvTitle.setText(title);

    final TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
    tvMessage.setText(message);
    int alignment = DialogUtils.isTextFitting(context, message, tvMessage.getTextSize(), 48) ? 4 : 2;
    tvMessage.setTextAlignment(alignment);

    // Makes clickable spans or auto-linked text in the message respond to taps instead of being
    // inert.
    tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

    Button btnOk = dialogView.findViewById(R.id.btnOk);
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });

    dialog.show();
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    DisplayMetrics dm = new DisplayMetrics();
    Display display = window.getWindowManager().getDefaultDisplay();
    display.getMetrics(dm);
    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
    window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    window.setAttributes(params);
    return dialog;
  }

  public interface OnClickInputDialogListener {
  }

  public interface OnSelectItemListener<T> {
  }

  /**
   * Cancelable, with the button keeping its label from the layout.
   */
  public static AlertDialog showInfoDialog(Context context, String title, String message, OnClickInformationDialogLisenter listener) {
    return showInfoDialogCancelable(context, title, message, true, listener);
  }

  public static AlertDialog showInfoDialogCancelable(Context context, String title, String message, boolean cancelable, OnClickInformationDialogLisenter listener) {
    // Passing null as confirmText keeps the button label from the layout.
    return createInfoDialogWithConfirm(context, title, message, null, cancelable, listener);
  }

  /**
   * Here setCancelable controls both the back key and outside taps. The context is first passed
   * through unwrapContext.
   */
  public static AlertDialog createInfoDialogWithConfirm(Context context, String title, String message, String confirmText, boolean cancelable, OnClickInformationDialogLisenter listener) {
    context = unwrapContext(context);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_information, null);
    final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();
    dialog.setCancelable(cancelable);

    final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
    tvTitle.setText(title);

    final TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
    tvMessage.setText(message);
    int alignment = DialogUtils.isTextFitting(context, message, tvMessage.getTextSize(), 48) ? 4 : 2;
    tvMessage.setTextAlignment(alignment);
    tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

    Button btnOk = dialogView.findViewById(R.id.btnOk);
    // A null or empty confirmText leaves the layout's label in place.
    if(!TextUtils.isEmpty(confirmText)) {
      btnOk.setText(confirmText);
    }
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // This dialog dismisses before notifying, the reverse of the confirm dialogs, so the
        // listener runs after this dialog has been dismissed.
        dialog.dismiss();
        if(listener != null) {
          listener.onConfirmClick();
        }
      }
    });

    dialog.show();
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    DisplayMetrics dm = new DisplayMetrics();
    Display display = window.getWindowManager().getDefaultDisplay();
    display.getMetrics(dm);
    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
    window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    window.setAttributes(params);
    return dialog;
  }

  public interface OnClickInformationDialogLisenter {
    void onConfirmClick();
  }

  /**
   * The parameter keeps the context strongly reachable for the whole call, so get() returns the
   * argument itself and callers receive the same context back.
   */
  public static Context unwrapContext(Context context) {
    WeakReference<Context> contextWeakReference = new WeakReference<>(context);
    return ((contextWeakReference.get() == null) ? new WeakReference<Context>(context) : contextWeakReference).get();
  }

  /**
   * Title and message come from fixed string resources. No alignment check is made, and the OK
   * button reports onOkClick before dismissing.
   */
  public static AlertDialog createKickOutDialog(Context context, OnClickConfirmButtonListener listener) {

    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_information, null);

    final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

    final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
    tvTitle.setText(R.string.kick_out);

    final TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
    tvMessage.setText(R.string.kick_out_info);

    Button btnOk = dialogView.findViewById(R.id.btnOk);
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onOkClick();
        }
        dialog.dismiss();
      }
    });

    // Outside taps do not close it; the back key is not restricted by this call.
    dialog.setCanceledOnTouchOutside(false);

    dialog.show();
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    DisplayMetrics dm = new DisplayMetrics();
    Display display = window.getWindowManager().getDefaultDisplay();
    display.getMetrics(dm);
    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
    window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    window.setAttributes(params);
    return dialog;
  }

  /**
   * Each two-button factory calls exactly one of these methods per click, before dismissing; a
   * null listener is allowed and skips the call.
   */
  public interface OnClickConfirmButtonListener {
    void onOkClick();

    void onCancelClick();
  }

  /**
   * Three-button callback used by the share-device listener classes below; each click dismisses
   * after reporting.
   */
  public interface OnClickShareDeviceHandleButtonListener {
    void onOkClick();

    void onSecondaryClick();

    void onCancelClick();
  }

  /**
   * Uses the no-link layout and sets no movement method, so links in the message are not made
   * tappable.
   */
  public static AlertDialog createConfirmNoLinkDialog(Context context, String title, String message, int cancelResId, int okResId, OnClickConfirmButtonListener listener) {

    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_nolink_with_submessage, null);
    final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

    final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
    tvTitle.setText(title);

    final TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
    tvMessage.setText(message);

    DialogUtils.isTextFitting(context, message, tvMessage.getTextSize(), 48);
    // Despite its name, lineCount holds the alignment value, 4 or 2, chosen the same way as in the
    // other factories.
    int lineCount = DialogUtils.isTextFitting(context, message, tvMessage.getTextSize(), 48) ? 4 : 2;
    tvMessage.setTextAlignment(lineCount);

    Button btnCancel = dialogView.findViewById(R.id.btnCancel);
    btnCancel.setText(cancelResId);
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onCancelClick();
        }
        dialog.dismiss();
      }
    });

    Button btnOk = dialogView.findViewById(R.id.btnOk);
    btnOk.setText(okResId);
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onOkClick();
        }
        dialog.dismiss();
      }
    });

    dialog.show();
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    DisplayMetrics dm = new DisplayMetrics();
    Display display = window.getWindowManager().getDefaultDisplay();
    display.getMetrics(dm);
    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
    window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    window.setAttributes(params);
    return dialog;
  }

  /**
   * A spinner dialog that the user cannot cancel. It is shown at the theme's own size with no
   * window resize, and the caller must keep the returned dialog and dismiss it.
   */
  public static AlertDialog createLoadingDialog(Context context) {
    WeakReference<Context> contextWeakReference = new WeakReference<>(context);
    context = contextWeakReference.get();

    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
    final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();
    ImageView loadingImageView = dialogView.findViewById(R.id.ivLoading);
    // The background is set from a resource and read straight back, so loading_anim must be an
    // animation-list drawable for the AnimationDrawable cast to succeed.
    loadingImageView.setBackgroundResource(R.drawable.loading_anim);
    final AnimationDrawable animation = (AnimationDrawable) loadingImageView.getBackground();
    // Frames start before show(), and the guard avoids restarting an animation already running.
    if (null != animation && !animation.isRunning()) {
      animation.start();
    }
    // Stops the frame loop when the dialog goes away by any route, since dismissal does not stop
    // it automatically.
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        if (null != animation && animation.isRunning()) {
          animation.stop();
        }
      }
    });
    // Disables both the back key and outside taps, so only code can close this dialog.
    dialog.setCancelable(false);
    dialog.show();
    return dialog;
  }

  /**
   * The side a view slides in from in animateShow, or slides out toward in animateHide.
   */
  public enum ShowFromType {LEFT, TOP, RIGHT, BOTTOM}

  /**
   * The message names the new version and then its release notes. The checkbox appears only
   * when checkedChangeListener is non-null.
   */
  public static AlertDialog createFirmwareUpdateDialog(Context context,
                                                       String newVersion,
                                                       String releaseNotes,
                                                       OnClickConfirmButtonListener listener,
                                                       CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    // The title and button labels are resolved from the same context. The two format arguments
    // fill the firmware-update info string in order.
    context = unwrapContext(context);
    String message = String.format(context.getString(R.string.camera_settings_cam_firmware_update_info), newVersion, releaseNotes);
    return createUpgradeDialog(context,
        context.getString(R.string.camera_settings_cam_firmware_update),
        message,
        context.getString(R.string.cancel_upper_case),
        context.getString(R.string.continue_upper),
        listener,
        checkedChangeListener);
  }

  /**
   * The optional checkbox change listener is forwarded as is, so the caller reads the checked
   * state through that callback.
   */
  public static AlertDialog createUpgradeDialog(Context context,
                                                String title,
                                                String message,
                                                String cancel,
                                                String confirm,
                                                OnClickConfirmButtonListener listener,
                                                CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    context = unwrapContext(context);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade, null);
    final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

    final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
    tvTitle.setText(title);

    final TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
    tvMessage.setText(message);
    tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

    CheckBox cbTip = dialogView.findViewById(R.id.cbTip);
    // The box always starts unchecked. With no listener it keeps whatever visibility the layout
    // gives it.
    cbTip.setChecked(false);
    if (checkedChangeListener != null) {
      cbTip.setVisibility(View.VISIBLE);
      cbTip.setOnCheckedChangeListener(checkedChangeListener);
    }
    // The layout's buttons must be FButton instances for these casts; after the cast they are used
    // only through the Button API.
    Button btnCancel = (FButton) dialogView.findViewById(R.id.btnCancel);
    btnCancel.setText(cancel);

    Button btnOk = (FButton) dialogView.findViewById(R.id.btnOk);
    btnOk.setText(confirm);

    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onCancelClick();
        }
        dialog.dismiss();
      }
    });

    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onOkClick();
        }
        dialog.dismiss();
      }
    });

    dialog.show();
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    DisplayMetrics dm = new DisplayMetrics();
    Display display = window.getWindowManager().getDefaultDisplay();
    display.getMetrics(dm);
    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
    window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    window.setAttributes(params);
    return dialog;
  }

  /**
   * resId is shown in the image view. The layout's left button acts as cancel and the right as
   * confirm.
   */
  public static AlertDialog createConfirmWithImageDialog(Context context, String title, String message, int resId, String cancel, String confirm, boolean showTitle, OnClickConfirmButtonListener listener) {

    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_with_image, null);
    final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

    final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
    // GONE, rather than INVISIBLE, frees the title's space when showTitle is false.
    tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    tvTitle.setText(title);

    final TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
    tvMessage.setText(message);
    ImageView ivImage = dialogView.findViewById(R.id.ivImage);
    isTextFitting(context, message, tvMessage.getTextSize(), 48);
    boolean aligned = isTextFitting(context, message, tvMessage.getTextSize(), 48);
    int lineCount = aligned ? 4 : 2;

    tvMessage.setTextAlignment(lineCount);
    ivImage.setImageResource(resId);
    Button btnCancel = dialogView.findViewById(R.id.btnLeft);
    btnCancel.setText(cancel);
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onCancelClick();
        }
        dialog.dismiss();
      }
    });

    Button btnOk = dialogView.findViewById(R.id.btnRight);
    btnOk.setText(confirm);
    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onOkClick();
        }
        dialog.dismiss();
      }
    });

    dialog.show();
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    DisplayMetrics dm = new DisplayMetrics();
    Display display = window.getWindowManager().getDefaultDisplay();
    display.getMetrics(dm);
    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
    window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    window.setAttributes(params);
    return dialog;
  }

  /**
   * Shows with no animation listener attached.
   */
  public static void showWithAnimation(View view, ShowFromType fromType, int duration) {
    animateShow(view, fromType, duration, null);
  }

  /**
   * Hides with touch disabled for the length of the animation.
   */
  public static void hideWithAnimation(View view, ShowFromType fromType, int duration) {
    animateHide(view, fromType, duration, true);
  }

  /**
   * The AnimationSet shares its interpolator and duration with both children. The view fades in
   * while moving from one full width or height off in the chosen direction back to its laid-out
   * position. For example, LEFT gives a start X offset of -1 × its own width.
   */
  public static void animateShow(View view, ShowFromType fromType, int duration, Animation.AnimationListener listener) {
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.setDuration(duration);
    animationSet.addAnimation(new AlphaAnimation(0.0f, 1.0f));
    float fromXDelta, fromYDelta, toXDelta, toYDelta;
    toXDelta = toYDelta = 0f;
    fromXDelta = fromYDelta = 0f;
    // A null or unmatched fromType leaves all offsets at 0, giving a fade without a slide.
    if (fromType == ShowFromType.LEFT) {
      fromXDelta = -1f;
    } else if (fromType == ShowFromType.TOP) {
      fromYDelta = -1f;
    } else if (fromType == ShowFromType.RIGHT) {
      fromXDelta = 1f;
    } else if (fromType == ShowFromType.BOTTOM) {
      fromYDelta = 1f;
    }
    animationSet.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta,
        Animation.RELATIVE_TO_SELF, toXDelta,
        Animation.RELATIVE_TO_SELF, fromYDelta,
        Animation.RELATIVE_TO_SELF, toYDelta));
    animationSet.setAnimationListener(listener);
    // Made visible first so the animation is drawn; a GONE view would not render it.
    view.setVisibility(View.VISIBLE);
    view.startAnimation(animationSet);
  }

  /**
   * Mirrors animateShow: the view fades out while moving from its place to one full size away
   * toward fromType, then is removed.
   */
  public static void animateHide(View view, ShowFromType fromType, int duration, boolean disableTouch) {
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.setDuration(duration);
    animationSet.addAnimation(new AlphaAnimation(1.0f, 0.0f));
    float fromXDelta, fromYDelta, toXDelta, toYDelta;
    toXDelta = toYDelta = 0f;
    fromXDelta = fromYDelta = 0f;
    if (fromType == ShowFromType.LEFT) {
      toXDelta = -1f;
    } else if (fromType == ShowFromType.TOP) {
      toYDelta = -1f;
    } else if (fromType == ShowFromType.RIGHT) {
      toXDelta = 1f;
    } else if (fromType == ShowFromType.BOTTOM) {
      toYDelta = 1f;
    }
    animationSet.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta,
        Animation.RELATIVE_TO_SELF, toXDelta,
        Animation.RELATIVE_TO_SELF, fromYDelta,
        Animation.RELATIVE_TO_SELF, toYDelta));
    // This internal listener is always installed, so callers of animateHide cannot attach their
    // own animation listener.
    animationSet.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        DorbevoLog.debugCaller("---->>> animation onAnimationStart ");
        if (disableTouch) {
          // setEnabled affects only this view, not its children.
          view.setEnabled(false);
        }
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        DorbevoLog.debugCaller("---->>> animation onAnimationEnd ");
        // View animations do not move the real view, so without GONE it would reappear at its
        // original position when the animation ends.
        view.setVisibility(View.GONE);
        if (disableTouch) {
          view.setEnabled(true);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    view.startAnimation(animationSet);
  }


  /**
   * Click listener for the share-device cancel button; like the other nested listeners, it
   * dismisses dialog with no null check, so dialog must be set first.
   */
  static class ShareDeviceCancelClickListener implements View.OnClickListener {
    AlertDialog dialog;

    DialogUtils.OnClickShareDeviceHandleButtonListener listener;

    @Override
    public void onClick(View view) {
      if (listener != null) {
        listener.onCancelClick();
      }
      dialog.dismiss();
    }
  }

  /**
   * Reports onOkClick to the share-device listener, then dismisses.
   */
  static class ShareDeviceOkClickListener implements View.OnClickListener {
    AlertDialog dialog;

    DialogUtils.OnClickShareDeviceHandleButtonListener listener;

    @Override
    public void onClick(View view) {
      if (listener != null) {
        listener.onOkClick();
      }
      dialog.dismiss();
    }
  }

  /**
   * Reports onSecondaryClick, the third share-device option, then dismisses.
   */
  static class ShareDeviceSecondaryClickListener implements View.OnClickListener {
    AlertDialog dialog;

    DialogUtils.OnClickShareDeviceHandleButtonListener listener;

    @Override
    public void onClick(View view) {
      if (listener != null) {
        listener.onSecondaryClick();
      }
      dialog.dismiss();
    }
  }

  /**
   * Same cancel-then-dismiss order as the anonymous confirm listeners.
   */
  static class ConfirmCancelClickListener implements View.OnClickListener {
    AlertDialog dialog;

    DialogUtils.OnClickConfirmButtonListener listener;

    @Override
    public void onClick(View view) {
      if (listener != null) {
        listener.onCancelClick();
      }
      dialog.dismiss();
    }
  }

  /**
   * Same ok-then-dismiss order as the anonymous confirm listeners.
   */
  static class ConfirmOkClickListener implements View.OnClickListener {
    AlertDialog dialog;

    DialogUtils.OnClickConfirmButtonListener listener;

    @Override
    public void onClick(View view) {
      if (listener != null) {
        listener.onOkClick();
      }
      dialog.dismiss();
    }
  }

  /**
   * Both fields are null-checked. Dismissal comes before the callback, matching
   * createInfoDialogWithConfirm.
   */
  static class InformationConfirmClickListener implements View.OnClickListener {
    AlertDialog dialog;

    DialogUtils.OnClickInformationDialogLisenter listener;

    @Override
    public void onClick(View view) {
      if(dialog != null) {
        dialog.dismiss();
      }
      if(listener != null) {
        listener.onConfirmClick();
      }
    }
  }

  /**
   * Dismisses only, and does nothing if no dialog has been set.
   */
  static class DismissClickListener implements View.OnClickListener {
    AlertDialog dialog;

    @Override
    public void onClick(View view) {
      if(dialog != null) {
        dialog.dismiss();
      }
    }
  }

  /**
   * Behaves like ConfirmCancelClickListener: notify, then dismiss.
   */
  static class CancelThenDismissClickListener implements View.OnClickListener {
    AlertDialog dialog;

    DialogUtils.OnClickConfirmButtonListener listener;

    @Override
    public void onClick(View view) {
      if (listener != null) {
        listener.onCancelClick();
      }
      dialog.dismiss();
    }
  }

  /**
   * Behaves like ConfirmOkClickListener: notify, then dismiss.
   */
  static class OkThenDismissClickListener implements View.OnClickListener {
    AlertDialog dialog;

    DialogUtils.OnClickConfirmButtonListener listener;

    @Override
    public void onClick(View view) {
      if (listener != null) {
        listener.onOkClick();
      }
      dialog.dismiss();
    }
  }
}
