/*
 * Builds, shows and returns the app's custom-styled AlertDialogs. Each show method inflates its
 * own layout, fills the title, message and buttons, and wires each tap to a listener interface
 * supplied by the caller. Most of them then call show() and resize the window, and every one
 * returns the dialog so the caller can dismiss it later. The overloads only turn string resource
 * ids into text through the context and pass on to a fuller builder. Every button handler calls
 * the listener first, when one is given, and then dismisses. No state is kept between calls; the
 * builders share only the helpers isTextSingleLine and unwrapContext.
 */
package com.dorbevo.home.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.bean.tuya.Schedule;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.tuya.device.adapter.ScheduleConflictAdapter;
import com.dorbevo.home.widget.FButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DialogNewStyleUtil {

    /**
     * Passed to showToastDialog and tied to the dialog's own show and dismiss events, not to any
     * button, so onDismiss runs on every close, whether by back press or by the caller's
     * dismiss().
     */
    public interface OnShowDismissListener {
        void onShow();
        void onDismiss();
    }

    /**
     * Single-action callback for showSingleButtonDialog and its overloads, showInformationDialog,
     * showApPermissionDialog and showBabyCamConfirmDialog. onClick runs just before the dialog is
     * dismissed.
     */
    public interface OnClickSingleButtonListener{
        void onClick();
    }
    /**
     * Two-button callback for the confirm/cancel builders and for the lamp schedule tip, upgrade,
     * rate and schedule conflict dialogs. onCancel3 belongs to the cancel button and onConfirm4 to
     * the confirm button. Neither runs when the dialog is closed by back press or outside touch.
     */
    public interface OnClickConfirmButtonListener{
        void onCancel3();
        void onConfirm4();
    }
    /**
     * Used by NewStyleInformationConfirmClickListener, which dismisses the dialog before it calls
     * onConfirmClick.
     */
    public interface OnClickInformationDialogLisenter {
        void onConfirmClick();
    }
    /**
     * Used by showCheckBoxConfirmDialog. Both methods get the checkbox state as it is at the
     * moment of the tap.
     */
    public interface OnClickCheckBoxConfirmButtonListener{
        void onCancel2(boolean isDoNotShowChecked);
        void onConfirm3(boolean isDoNotShowChecked);
    }
    /**
     * Used by showActiveMsgDialog: onCloseClick for the close image and onConfirm2 for the button,
     * each followed by dismissal.
     */
    public interface OnClickActiveMsgListener{
        void onCloseClick();
        void onConfirm2();
    }
    /**
     * Used by showPrivacyDialog. The two link methods come from clickable spans in the message and
     * leave the dialog open; onConfirm7 is followed by dismissal.
     */
    public interface OnClickPrivacyButtonListener{
        void onConfirm7();
        void onTermsClick();
        void onPrivacyPolicyClick();
    }

    /**
     * Used by showOwnerPrivacyDialog. It differs from OnClickPrivacyButtonListener only in that
     * the confirm call carries the checkbox state.
     */
    public interface OnClickOwnerPrivacyButtonListener{
        void onConfirm6(boolean isDoNotShowChecked);
        void onTermsClick();
        void onPrivacyPolicyClick();
    }

    /**
     * Used by showStorageDialog. onLearnMore comes from the clickable span in the message; like
     * onConfirm8 it is followed by dismissal.
     */
    public interface OnClickStorageConfirmButtonListener{
        void onConfirm8();
        void onLearnMore();
    }

    /**
     * Used by showSpotlightSettingDialog. onConfirm5 gets the checkbox state and onTipClick comes
     * from the bottom tip text; both are followed by dismissal.
     */
    public interface OnClickConfirmCheckBoxButtonListener{
        void onConfirm5(boolean isDoNotShowChecked);
        void onTipClick();
    }

    /**
     * Used by showSplashPrivacyDialog through the package classes
     * SplashPrivacyCancelClickListener, SplashPrivacyConfirmClickListener and the two splash click
     * spans. onCancel and onConfirm are followed by dismissal; the two link callbacks are not.
     */
    public interface OnClickSplashPrivacyListener{
        void onCancel();
        void onConfirm();
        void onTermsClick();
        void onPrivacyClick();
    }

    /**
     * Single-button builder behind the showSingleButtonDialog overloads. isCancelable only decides
     * whether an outside touch cancels, because setCanceledOnTouchOutside is used rather than
     * setCancelable, so back press still closes the dialog. Neither of those routes calls the
     * listener. The window is sized only after show().
     */
    public static AlertDialog showSingleButtonDialog(Context context, String title, String message, String buttonText, boolean isCancelable, OnClickSingleButtonListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_comfirm_new_style, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        boolean isSingLine = isTextSingleLine(context, message, tvMessage.getTextSize(), 48);

        Button btnOk = (Button) dialogView.findViewById(R.id.btnOk);
        btnOk.setText(buttonText);
        // The listener runs before dismiss(), while the dialog's views still exist. A null
        // listener is skipped and the tap just closes the dialog.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        // The width is 80% of the display width, truncated to int: a 1080 px display gives 864 px
        // and a 1440 px display gives 1152 px. The height keeps whatever the window already had.
        lp.width = (int)(metrics.widthPixels * 0.8); //宽度为屏幕的0.8
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Same as showSingleButtonDialog with isCancelable fixed to true, so an outside touch may
     * close it.
     */
    public static AlertDialog showSingleButtonDialogStrings(Context context, String title, String message, String buttonText, OnClickSingleButtonListener listener) {
        return showSingleButtonDialog(context, title, message, buttonText, true, listener);
    }

    /**
     * Only the button label is given as a resource id; the title and message are used as passed.
     */
    public static AlertDialog showSingleButtonDialogResButton(Context context, String title, String message, int buttonTextRes, boolean isCancelable, OnClickSingleButtonListener listener) {
        return showSingleButtonDialog(context, title, message, context.getString(buttonTextRes), isCancelable, listener);
    }

    /**
     * The title and button label are resource ids; the message is plain text and goes through
     * unchanged.
     */
    public static AlertDialog showSingleButtonDialogResWithMessage(Context context, int titleRes, String message, int buttonTextRes, boolean isCancelable, OnClickSingleButtonListener listener) {
        return showSingleButtonDialog(context, context.getString(titleRes), message, context.getString(buttonTextRes), isCancelable, listener);
    }

    /**
     * All three texts are resource ids, and outside-touch cancelling is always on.
     */
    public static AlertDialog showSingleButtonDialogRes(Context context, int titleRes, int messageRes, int buttonTextRes, OnClickSingleButtonListener listener) {
        return showSingleButtonDialog(context, context.getString(titleRes), context.getString(messageRes), context.getString(buttonTextRes), true, listener);
    }




    /**
     * Resolves only the two button labels and passes isCancelable true, so back press and outside
     * touch stay allowed.
     */
    public static AlertDialog showConfirmCancelDialogButtonRes(Context context, String title, String message, int cancelTextRes, int confirmTextRes, OnClickConfirmButtonListener listener) {
        return showConfirmCancelDialog(context, title, message, context.getString(cancelTextRes), context.getString(confirmTextRes), true, listener);
    }

    /**
     * Like showConfirmCancelDialogButtonRes, except that the title is also a resource id.
     */
    public static AlertDialog showConfirmCancelDialogWithTitleRes(Context context, int titleRes, String message, int cancelTextRes, int confirmTextRes, OnClickConfirmButtonListener listener) {
        return showConfirmCancelDialog(context, context.getString(titleRes), message, context.getString(cancelTextRes), context.getString(confirmTextRes), true, listener);
    }

    /**
     * Goes through showConfirmDialogWithTitleRes and showConfirmCancelDialogButtonRes to
     * showConfirmCancelDialog, using the cancel_upper_case and confirm_upper labels with
     * isCancelable true.
     */
    public static AlertDialog showDefaultConfirmDialog(Context context, int titleRes, int messageRes, OnClickConfirmButtonListener listener) {
        return showConfirmDialogWithTitleRes(context, titleRes, messageRes, R.string.cancel_upper_case, R.string.confirm_upper, listener);
    }

    /**
     * Resolves the title and message here and leaves the button ids to
     * showConfirmCancelDialogButtonRes.
     */
    public static AlertDialog showConfirmDialogWithTitleRes(Context context, int titleRes, int messageRes, int cancelTextRes, int confirmTextRes, OnClickConfirmButtonListener listener) {
        return showConfirmCancelDialogButtonRes(context, context.getString(titleRes), context.getString(messageRes), cancelTextRes, confirmTextRes, listener);
    }


    /**
     * Resolves all four ids and passes isCancelable on unchanged.
     */
    public static AlertDialog showConfirmCancelDialogRes(Context context, int titleRes, int messageRes, int cancelTextRes, int confirmTextRes, boolean isCancelable, OnClickConfirmButtonListener listener) {
        return showConfirmCancelDialog(context, context.getString(titleRes), context.getString(messageRes), context.getString(cancelTextRes), context.getString(confirmTextRes), isCancelable, listener);
    }

    /**
     * The two-button builder that most confirm overloads end in. Unlike the single-button builder
     * it calls setCancelable, so isCancelable false blocks both back press and outside touch and
     * leaves the two buttons as the only way out. When cancelling is allowed and used, the dialog
     * closes without calling onCancel3 or onConfirm4. The width is 80% of the display, as in
     * showSingleButtonDialog.
     */
    public static AlertDialog showConfirmCancelDialog(Context context, String title, String message, String cancelText, String confirmText, boolean isCancelable, OnClickConfirmButtonListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_comfirm_cancel_new_style, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        isTextSingleLine(context, message, tvMessage.getTextSize(), 48);

        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
        btnCancel.setText(cancelText);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel3();
                }
                dialog.dismiss();
            }
        });

        Button btnConfirm = (Button) dialogView.findViewById(R.id.btnOk);
        btnConfirm.setText(confirmText);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm4();
                }
                dialog.dismiss();
            }
        });

        dialog.setCancelable(isCancelable);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = (int)(metrics.widthPixels * 0.8); //宽度为屏幕的0.8
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Variant whose button labels are resource ids passed straight to TextView.setText(int), and
     * whose buttons are plain TextViews. isCancelable only controls outside-touch cancelling; back
     * press still closes the dialog without a callback.
     */
    public static AlertDialog showConfirmDialogWithSubMessage(Context context, String title, String message, int cancelTextRes, int confirmTextRes, boolean isCancelable, OnClickConfirmButtonListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_new_confirm_with_submessage, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        isTextSingleLine(context, message, tvMessage.getTextSize(), 48);
        // Centres the message when it is measured to fit on one line with 48 dp spare, and aligns
        // it to the text start otherwise. Example: with a 42 px text size, DisplayUtil.screenWidth
        // 1080 and 48 dp giving 144 px, the limit is 936. A message measuring 900 px is centred;
        // one measuring 1000 px starts at the text start.
        tvMessage.setTextAlignment(isTextSingleLine(context, message, tvMessage.getTextSize(), 48) ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_TEXT_START);

        TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
        btnCancel.setText(cancelTextRes);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel3();
                }
                dialog.dismiss();
            }
        });

        TextView btnOk = (TextView) dialogView.findViewById(R.id.btnOk);
        btnOk.setText(confirmTextRes);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm4();
                }
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = (int)(metrics.widthPixels * 0.8); //宽度为屏幕的0.8
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * No title or button text is set here, so those come from the dialog_lamp_schdeule_tip layout;
     * only the message changes per call. The cancellable state is left at its default, so back
     * press closes the dialog without calling the listener.
     */
    public static AlertDialog showLampScheduleTipDialog(Context context, String message, OnClickConfirmButtonListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_lamp_schdeule_tip, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        isTextSingleLine(context, message, tvMessage.getTextSize(), 48);

        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel3();
                }
                dialog.dismiss();
            }
        });

        Button btnOk = (Button) dialogView.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm4();
                }
                dialog.dismiss();
            }
        });

        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = (int)(metrics.widthPixels * 0.8); //宽度为屏幕的0.8
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Shows a spinner with no buttons; the caller must keep the returned dialog and dismiss it.
     * ivLoading's background must inflate to an AnimationDrawable, or the cast throws
     * ClassCastException. This variant uses the transparent_background_transparent_dialog style,
     * sets no window size and stays cancellable by back press.
     */
    public static AlertDialog showLoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_loading, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_transparent_dialog).setView(dialogView).create();
        ImageView rivLoading = (ImageView) dialogView.findViewById(R.id.ivLoading);
        rivLoading.setBackgroundResource(R.drawable.loading_anim);
        final AnimationDrawable animation = (AnimationDrawable)rivLoading.getBackground();
        // The animation is started only if it is not already running, so starting it twice on one
        // drawable is avoided.
        if(animation != null && !animation.isRunning()) {
            animation.start();
        }
        // Stopping in the dismiss listener halts the frame animation however the dialog closes,
        // including back press or the caller's dismiss().
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(animation != null && animation.isRunning()) {
                    animation.stop();
                }
            }
        });

        dialog.show();

        return dialog;
    }

    /**
     * Same spinner with the transparent_background_dialog style. It cannot be cancelled, and its
     * dim amount is 0, so the screen behind is not darkened; only the caller's dismiss() closes
     * it.
     */
    public static AlertDialog showTransparentLoadingDialog(Context context) {
        // The context is read back through the WeakReference while the caller's argument still
        // holds it, so get() returns that same context.
        WeakReference<Context> wcontext = new WeakReference<>(context);
        LayoutInflater inflater = LayoutInflater.from(wcontext.get());
        View dialogView = inflater.inflate(R.layout.dialog_loading, null);
        final AlertDialog dialog = new AlertDialog.Builder(wcontext.get(), R.style.transparent_background_dialog).setView(dialogView).create();
        ImageView rivLoading = (ImageView) dialogView.findViewById(R.id.ivLoading);
        rivLoading.setBackgroundResource(R.drawable.loading_anim);
        final AnimationDrawable animation = (AnimationDrawable)rivLoading.getBackground();
        if(animation != null && !animation.isRunning()) {
            animation.start();
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(animation != null && animation.isRunning()) {
                    animation.stop();
                }
            }
        });

        dialog.setCancelable(false);
        // The dim amount is set before show(), so the first frame already shows without darkening.
        dialog.getWindow().setDimAmount(0);
        dialog.show();

        return dialog;
    }

    /**
     * Same as showTransparentLoadingDialog but keeps the style's default dim. Back press and
     * outside touch do nothing, so the returned dialog must be dismissed by the caller.
     */
    public static AlertDialog showUncancelableLoadingDialog(Context context) {
        WeakReference<Context> wcontext = new WeakReference<>(context);
        LayoutInflater inflater = LayoutInflater.from(wcontext.get());
        View dialogView = inflater.inflate(R.layout.dialog_loading, null);
        final AlertDialog dialog = new AlertDialog.Builder(wcontext.get(), R.style.transparent_background_dialog).setView(dialogView).create();
        ImageView rivLoading = (ImageView) dialogView.findViewById(R.id.ivLoading);
        rivLoading.setBackgroundResource(R.drawable.loading_anim);
        final AnimationDrawable animation = (AnimationDrawable)rivLoading.getBackground();
        if(animation != null && !animation.isRunning()) {
            animation.start();
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(animation != null && animation.isRunning()) {
                    animation.stop();
                }
            }
        });

        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }
    
    /**
     * Uses the loading_circle_anim drawable and holds the AnimationDrawable only through a
     * WeakReference. The view's background keeps the drawable reachable while the view exists; if
     * get() ever returns null, start and stop are skipped. Cancelling is left at its default, so
     * back press closes the dialog and the dismiss listener then stops the animation.
     */
    public static AlertDialog showCircleLoadingDialog(Context context) {
        WeakReference<Context> wcontext = new WeakReference<>(context);
        LayoutInflater inflater = LayoutInflater.from(wcontext.get());
        View dialogView = inflater.inflate(R.layout.dialog_loading, null);
        final AlertDialog dialog = new AlertDialog.Builder(wcontext.get(), R.style.transparent_background_dialog).setView(dialogView).create();
        ImageView rivLoading = (ImageView) dialogView.findViewById(R.id.ivLoading);
        rivLoading.setBackgroundResource(R.drawable.loading_circle_anim);
        final WeakReference<AnimationDrawable> animation = new WeakReference<>((AnimationDrawable)rivLoading.getBackground());
        if(animation.get() != null && !animation.get().isRunning()) {
            animation.get().start();
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(animation != null && animation.get() != null && animation.get().isRunning()) {
                    animation.get().stop();
                }
            }
        });

        dialog.show();

        return dialog;
    }

    /**
     * The context goes through unwrapContext, which returns the same object. The checkbox starts
     * unchecked and is made visible and wired only when cbCheckListener is non-null; otherwise its
     * visibility is what the layout gives. The FButton casts require btnCancel and btnOk to be
     * FButton views in dialog_upgrade; they are then used through the Button type. The window
     * fills the width instead of taking 80%.
     */
    public static AlertDialog showUpgradeDialog(Context context, String title, String message, String cancelText, String confirmText, OnClickConfirmButtonListener listener, CompoundButton.OnCheckedChangeListener cbCheckListener) {
        Context wcontext = unwrapContext(context);
        LayoutInflater inflater = LayoutInflater.from(wcontext);
        View dialogView = inflater.inflate(R.layout.dialog_upgrade, null);
        final AlertDialog dialog = new AlertDialog.Builder(wcontext, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        CheckBox cbTip = (CheckBox) dialogView.findViewById(R.id.cbTip);
        cbTip.setChecked(false);
        if (cbCheckListener != null) {
            cbTip.setVisibility(View.VISIBLE);
            cbTip.setOnCheckedChangeListener(cbCheckListener);
        }

        Button btnCancel = (FButton) dialogView.findViewById(R.id.btnCancel);
        btnCancel.setText(cancelText);
        Button btnConfirm = (FButton) dialogView.findViewById(R.id.btnOk);
        btnConfirm.setText(confirmText);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel3();
                }
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm4();
                }
                dialog.dismiss();
            }
        });
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Toast-like banner: the message only, no buttons, the toast_dialog style, placed at the top
     * with the dialog_animation window animation. An outside touch does not close it; back press
     * or the caller's dismiss() does, and each close reaches listener.onDismiss.
     */
    public static AlertDialog showToastDialog(Context context, String message, OnShowDismissListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_toast, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.toast_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(message);

        // onShow fires when the window is really shown, during the show() call below, not when it
        // is created.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (listener != null) {
                    listener.onShow();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is 80% of the display height: 2340 px gives 1872 px. The width fills the
        // screen, and TOP gravity pins the banner to the upper edge.
        lp.height = (int)(metrics.heightPixels * 0.8); //高度为屏幕的0.8
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.dialog_animation);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * The arguments come as title, button text, then message, an order unlike the other builders.
     * The window fills the screen width, and the style's default back-press cancelling stays in
     * place.
     */
    public static AlertDialog showActiveMsgDialog(Context context, String title, String buttonText, String message, OnClickActiveMsgListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_active_msg, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        // The line count is only known after layout, so the alignment is chosen in a pre-draw
        // listener: one line or none centres the text, and more lines align it to the text start.
        // The listener stays registered and returns true so that each draw proceeds; the alignment
        // therefore follows the current line count.
        tvMessage.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (tvMessage.getLineCount() <= 1) {
                            tvMessage.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        } else {
                            tvMessage.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        }
                        return true;
                    }
                });
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        // The close image and the button both call the listener before dismissing. Back press
        // dismisses without any call.
        ImageView ivClose = (ImageView) dialogView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
                dialog.dismiss();
            }
        });

        Button btnOk = (Button) dialogView.findViewById(R.id.btnOk);
        btnOk.setText(buttonText);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm2();
                }
                dialog.dismiss();
            }
        });

        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Same pre-draw alignment as showActiveMsgDialog, with one button whose label is a resource id
     * and a full-width window. isCancelable only controls outside-touch cancelling.
     */
    public static AlertDialog showInformationDialog(Context context, String title, String message, int buttonTextRes, boolean isCancelable, OnClickSingleButtonListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_information, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        tvMessage.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (tvMessage.getLineCount() <= 1) {
                            tvMessage.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        } else {
                            tvMessage.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        }
                        return true;
                    }
                });
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        Button btnOk = (Button) dialogView.findViewById(R.id.btnOk);
        btnOk.setText(buttonTextRes);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = (int)(WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * The checkbox is reset to unchecked on every call, and its state is read at tap time and
     * passed to whichever of onConfirm3 or onCancel2 fires. Cancel is a TextView with id tvCancel
     * rather than a button. setCancelable(false) comes after the outside-touch setting, so back
     * press cannot close this dialog.
     */
    public static AlertDialog showCheckBoxConfirmDialog(Context context, String title, String message, String checkBoxText, String cancelText, String confirmText, boolean isCancelable, OnClickCheckBoxConfirmButtonListener listener) {
        Context wcontext = unwrapContext(context);
        LayoutInflater inflater = LayoutInflater.from(wcontext);
        View dialogView = inflater.inflate(R.layout.dialog_checkbox_new_style, null);

        final AlertDialog dialog = new AlertDialog.Builder(wcontext, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        CheckBox cbTip = (CheckBox) dialogView.findViewById(R.id.cbTip);
        cbTip.setText(checkBoxText);
        cbTip.setChecked(false);

        Button btnOK = (Button) dialogView.findViewById(R.id.btnOk);
        btnOK.setText(confirmText);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm3(cbTip.isChecked());
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
        tvCancel.setText(cancelText);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel2(cbTip.isChecked());
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.setCancelable(false);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = (int)(metrics.widthPixels * 0.8); //宽度为屏幕的0.8
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Resolves the title, checkbox, cancel and confirm texts from ids; the message is passed as
     * given, with isCancelable true.
     */
    public static AlertDialog showCheckBoxConfirmDialogRes(Context context, int titleRes, String message, int checkBoxTextRes, int cancelTextRes, int confirmTextRes, OnClickCheckBoxConfirmButtonListener listener) {
        return showCheckBoxConfirmDialog(context, context.getString(titleRes), message, context.getString(checkBoxTextRes), context.getString(cancelTextRes), context.getString(confirmTextRes), true, listener);
    }

    /**
     * All texts are fixed string resources: the spotlight title and info, an okay button, and a
     * bottom tip TextView labelled set_recording_length. Back press and outside touch are both
     * disabled, so the user can leave only through the button or the tip, each of which calls the
     * listener and then dismisses.
     */
    public static AlertDialog showSpotlightSettingDialog(Context context, OnClickConfirmCheckBoxButtonListener listener) {
        Context wcontext = unwrapContext(context);
        LayoutInflater inflater = LayoutInflater.from(wcontext);
        View dialogView = inflater.inflate(R.layout.dialog_spotlight_new_style, null);

        final AlertDialog dialog = new AlertDialog.Builder(wcontext, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(wcontext.getString(R.string.spotlight_setting));
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(R.string.spotlight_setting_info);

        CheckBox cbTip = (CheckBox) dialogView.findViewById(R.id.cbTip);
        cbTip.setChecked(false);

        Button btnOK = (Button) dialogView.findViewById(R.id.btnOk);
        btnOK.setText(wcontext.getString(R.string.okay));
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm5(cbTip.isChecked());
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvButtomTip);
        tvCancel.setText(R.string.set_recording_length);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTipClick();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = (int)(metrics.widthPixels * 0.8); //宽度为屏幕的0.8
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * The learn_more_upper label is inserted into card_storage_dialog_info as its format argument,
     * then found again with indexOf so that range can be coloured theme_blue, made bold and made
     * clickable. The formatted text must contain the label: indexOf returns the first match, and a
     * missing match gives -1, which setSpan rejects with an IndexOutOfBoundsException.
     */
    public static AlertDialog showStorageDialog(Context context, OnClickStorageConfirmButtonListener listener) {
        Context wcontext = unwrapContext(context);
        LayoutInflater inflater = LayoutInflater.from(wcontext);
        View dialogView = inflater.inflate(R.layout.dialog_storage, null);
        final AlertDialog dialog = new AlertDialog.Builder(wcontext, R.style.transparent_background_dialog).setView(dialogView).create();

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String redBoldText = DorbevoApplication.getInstance().getString(R.string.learn_more_upper);
        String allText = context.getString(R.string.card_storage_dialog_info, redBoldText);
        ssb.append(allText);
        // Example: if the label is 10 characters long and starts at index 25, the colour, bold and
        // click spans all cover 25 to 35. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either
        // edge does not extend them.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_blue)), allText.indexOf(redBoldText), allText.indexOf(redBoldText) + redBoldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), allText.indexOf(redBoldText), allText.indexOf(redBoldText) + redBoldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onLearnMore();
                }
                dialog.dismiss();
            }
        };
        ssb.setSpan(clickableSpan, allText.indexOf(redBoldText), allText.indexOf(redBoldText) + redBoldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(allText);
        // LinkMovementMethod lets the ClickableSpan receive taps; the setText(ssb) that follows
        // replaces the plain text with the styled version.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setText(ssb);

        FButton fbOk = (FButton) dialogView.findViewById(R.id.btnOk);
        fbOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm8();
                }
                dialog.dismiss();
            }
        });

        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        // Window.getAttributes returns the window's own attributes object, so l and lp are the
        // same instance. The 80% width set on l therefore reaches the window through
        // setAttributes(lp); a 1080 px display width gives 864 px.
        WindowManager.LayoutParams l = dialog.getWindow().getAttributes();
        l.width = (int) (d.getWidth() * 0.8);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Returns the context it was given. The parameter keeps a strong reference during the call, so
     * weakRef.get() returns it and the else branch is taken; a null argument yields null from
     * either branch. Callers can treat the result as the very object they passed in.
     */
    public static Context unwrapContext(Context context) {
        Context wcontext;
        WeakReference<Context> weakRef = new WeakReference<>(context);
        if (weakRef.get() == null) {
            wcontext = new WeakReference<>(context).get();
        } else {
            wcontext = weakRef.get();
        }
        return wcontext;
    }

    /**
     * Estimates whether text fits on one line. It measures the whole string with a new TextPaint
     * set only to the given pixel size, with no typeface from the view, and compares the width
     * with DisplayUtil.screenWidth minus spareWidthDp converted by DisplayUtil.dpToPx. A null text
     * counts as one line.
     */
    private static boolean isTextSingleLine(Context context, String text, float textSize, int spareWidthDp) {
        if (text == null) {
            return true;
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);

        // The comparison is strict. Example: with screenWidth 1080 and 48 dp converting to 144 px
        // the limit is 936, so a 930 px measurement returns true and exactly 936 px returns false.
        return paint.measureText(text) < (DisplayUtil.screenWidth - DisplayUtil.dpToPx(context, spareWidthDp));
    }

    /**
     * The layout supplies all texts, and the single button fires onClick and then dismisses.
     * Outside touch is off, but back press still closes the dialog without a callback; the window
     * fills the width.
     */
    public static AlertDialog showApPermissionDialog(Context context, OnClickSingleButtonListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_ap_permission, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

        Button btnPermissionSettings = (Button) dialogView.findViewById(R.id.btnOk);
        btnPermissionSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Uses a 78 dp spare width when judging a single line, so text must be shorter to be centred
     * than in the 48 dp builders. The result sets gravity, not text alignment.
     */
    public static AlertDialog showBabyCamConfirmDialog(Context context, String title, String message, String confirmText, boolean isCancelable, OnClickSingleButtonListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_comfirm_baby_cam, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);

        // The auto-link mask is set before setText because links are detected when the text is
        // set. Linkify.ALL covers web URLs, email addresses, phone numbers and map addresses, and
        // LinkMovementMethod makes those links tappable.
        tvMessage.setAutoLinkMask(Linkify.ALL);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setText(message);

        boolean isSingLine = isTextSingleLine(context, message, tvMessage.getTextSize(), 78);
        tvMessage.setGravity(isSingLine ? Gravity.CENTER : GravityCompat.START);

        Button btnOk = (Button) dialogView.findViewById(R.id.btnOk);
        btnOk.setText(confirmText);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = (int)(metrics.widthPixels * 0.8); //宽度为屏幕的0.8
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Formats dorbevo_owner_device_privacy_message with the privacy and terms labels as its two
     * arguments, then turns each label into a tappable span located by indexOf. Both labels must
     * appear in the formatted text, since indexOf picks the first occurrence and -1 makes setSpan
     * throw. Back press and outside touch are off, so the I-understood button is the only way out,
     * and it reports the checkbox state.
     */
    public static AlertDialog showOwnerPrivacyDialog(Context context, OnClickOwnerPrivacyButtonListener listener) {
        Context wcontext = unwrapContext(context);
        LayoutInflater inflater = LayoutInflater.from(wcontext);
        View dialogView = inflater.inflate(R.layout.dialog_owner_privacy, null);
        final AlertDialog dialog = new AlertDialog.Builder(wcontext, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(wcontext.getString(R.string.privacy_policy));
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String privacyText = wcontext.getString(R.string.privacy_policy);
        String termsText = wcontext.getString(R.string.terms_of_service);
        String allText = String.format(wcontext.getString(R.string.dorbevo_owner_device_privacy_message), privacyText, termsText);
        ssb.append(allText);
        // Link taps call the listener but do not dismiss, so the dialog stays open after a link is
        // followed.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onTermsClick();
                }
            }
        }, allText.indexOf(termsText), allText.indexOf(termsText) + termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.setText(ssb);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onPrivacyPolicyClick();
                }
            }
        }, allText.indexOf(privacyText), allText.indexOf(privacyText) + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.setText(ssb);
        // The colour spans cover the same ranges as the click spans and give both links the
        // dorbevo_text_theme colour.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(wcontext, R.color.dorbevo_text_theme)), allText.indexOf(termsText), allText.indexOf(termsText) + termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(wcontext, R.color.dorbevo_text_theme)), allText.indexOf(privacyText), allText.indexOf(privacyText) + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // TextView keeps its own spannable copy of the text, so spans added to ssb after an
        // earlier setText appear only now. This final call, made after every span and the movement
        // method are in place, shows them all.
        tvMessage.setText(ssb);

        CheckBox cbTip = (CheckBox) dialogView.findViewById(R.id.cbTip);
        cbTip.setChecked(false);

        Button btnOK = (Button) dialogView.findViewById(R.id.btnOk);
        btnOK.setText(wcontext.getString(R.string.i_understood));
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm6(cbTip.isChecked());
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = (int)(metrics.widthPixels * 0.8); //宽度为屏幕的0.8
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Shows an icon from iconRes in a RoundedImageView, with a title, a message and two FButtons.
     * setCancelable(false) blocks back press and outside touch, so only the two buttons close the
     * dialog.
     */
    public static AlertDialog showRateDialog(Context context, int iconRes, String title, String message, String cancelText, String confirmText, OnClickConfirmButtonListener listener) {
        Context wcontext = unwrapContext(context);
        LayoutInflater inflater = LayoutInflater.from(wcontext);
        View dialogView = inflater.inflate(R.layout.dialog_rate, null);
        final AlertDialog dialog = new AlertDialog.Builder(wcontext, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        RoundedImageView ivIcon = (RoundedImageView) dialogView.findViewById(R.id.ivIcon);
        ivIcon.setImageResource(iconRes);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        Button btnCancel = (FButton) dialogView.findViewById(R.id.btnCancel);
        btnCancel.setText(cancelText);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel3();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        Button btnConfirm = (FButton) dialogView.findViewById(R.id.btnOk);
        btnConfirm.setText(confirmText);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm4();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setCancelable(false);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        // As in showStorageDialog, l and lp are the same attributes object, so the 80% width
        // reaches the window: 1440 px gives 1152 px.
        WindowManager.LayoutParams l = dialog.getWindow().getAttributes();
        l.width = (int) (d.getWidth() * 0.8);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Each entry of the raw scheduleHexList is decoded into a Schedule, and the results are handed
     * to ScheduleConflictAdapter in list order. Elements must be Strings: any other type fails the
     * cast during iteration, and a null element fails on length(). Entries shorter than 12
     * characters, other than COUNTDOWN, add nothing. The window fills the width and keeps the
     * default back-press cancelling.
     */
    public static AlertDialog showScheduleConflictDialog(Activity activity, List scheduleHexList, String title, String cancelText, String confirmText, OnClickConfirmButtonListener listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_list, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        RecyclerView rcMessage = (RecyclerView) dialogView.findViewById(R.id.rcMessage);
        ScheduleConflictAdapter adapter = new ScheduleConflictAdapter();
        rcMessage.setLayoutManager(new LinearLayoutManager(activity));
        rcMessage.setAdapter(adapter);

        // hex entries of 12 to 19 chars are single schedules, 20 or more are cycle schedules
        List<Schedule> schedules = new ArrayList<>();
        for (String hexStr : (List<String>) scheduleHexList) {
            // Both length branches read the same fields. Characters 0 to 2 go to isScheduleOpen
            // and characters 2 to 4 to getScheduleDes, and the index pairs 4 to 8 and 8 to 12 are
            // passed to the time-on and time-off helpers. Example: a 16-character entry becomes
            // one non-cycle Schedule, and a 24-character entry becomes a cycle one.
            if (hexStr.length() >= 12 && hexStr.length() < 20) {
                String timeOn = DeviceHelper.getInstance().getScheduleTimeOn(hexStr, 4, 8);
                String timeOff = DeviceHelper.getInstance().getScheduleTimeOff(hexStr, 8, 12);
                Schedule schedule = new Schedule();
                schedule.setOpen(DeviceHelper.getInstance().isScheduleOpen(hexStr.substring(0, 2)));
                schedule.setDes(ScheduleHelper.getInstance().getScheduleDes(hexStr.substring(2, 4)));
                schedule.setTimeOn(timeOn);
                schedule.setTimeOff(timeOff);
                schedule.setCycleTime(false);
                schedule.setHexStr(hexStr);
                schedules.add(schedule);
            }
            // This is a separate if, but its range does not overlap the one above, so any entry
            // adds at most one schedule.
            if (hexStr.length() >= 20) {
                String timeOn = DeviceHelper.getInstance().getScheduleTimeOn(hexStr, 4, 8);
                String timeOff = DeviceHelper.getInstance().getScheduleTimeOff(hexStr, 8, 12);
                Schedule schedule = new Schedule();
                schedule.setOpen(DeviceHelper.getInstance().isScheduleOpen(hexStr.substring(0, 2)));
                schedule.setDes(ScheduleHelper.getInstance().getScheduleDes(hexStr.substring(2, 4)));
                schedule.setTimeOn(timeOn);
                schedule.setTimeOff(timeOff);
                schedule.setCycleTime(true);
                schedule.setHexStr(hexStr);
                schedules.add(schedule);
            }
            // COUNTDOWN has 9 characters, so it matches neither length branch and adds a Schedule
            // that carries only the countdown-conflict flag.
            if (hexStr.equals("COUNTDOWN")) {
                Schedule schedule = new Schedule();
                schedule.setCountDownConflict(true);
                schedules.add(schedule);
            }
        }
        // The adapter gets the finished list once, after every entry has been decoded.
        adapter.setData(schedules);

        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
        btnCancel.setText(cancelText);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel3();
                }
                dialog.dismiss();
            }
        });

        Button btnConfirm = (Button) dialogView.findViewById(R.id.btnOk);
        btnConfirm.setText(confirmText);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm4();
                }
                dialog.dismiss();
            }
        });

        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * Reuses the single-button layout for the shared-device privacy notice. It formats
     * dorbevo_share_device_privacy_message with the privacy and terms labels, links each label
     * through indexOf, and colours both dorbevo_text_assistant over a dorbevo_text_assistant28
     * body. The indexOf rule of showOwnerPrivacyDialog applies: each label must appear in the
     * result. Back press and outside touch are off, so only the button closes the dialog.
     */
    public static AlertDialog showPrivacyDialog(Context context, OnClickPrivacyButtonListener listener) {
        Context wcontext = unwrapContext(context);
        LayoutInflater inflater = LayoutInflater.from(wcontext);
        View dialogView = inflater.inflate(R.layout.dialog_comfirm_new_style, null);
        final AlertDialog dialog = new AlertDialog.Builder(wcontext, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(wcontext.getString(R.string.privacy_policy));
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setTextColor(wcontext.getResources().getColor(R.color.dorbevo_text_assistant28));

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String privacyText = wcontext.getString(R.string.privacy_policy);
        String termsText = wcontext.getString(R.string.terms_of_service);
        String allText = String.format(wcontext.getString(R.string.dorbevo_share_device_privacy_message), privacyText, termsText);
        ssb.append(allText);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onTermsClick();
                }
            }
        }, allText.indexOf(termsText), allText.indexOf(termsText) + termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.setText(ssb);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onPrivacyPolicyClick();
                }
            }
        }, allText.indexOf(privacyText), allText.indexOf(privacyText) + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.setText(ssb);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(wcontext, R.color.dorbevo_text_assistant)), allText.indexOf(termsText), allText.indexOf(termsText) + termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(wcontext, R.color.dorbevo_text_assistant)), allText.indexOf(privacyText), allText.indexOf(privacyText) + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // As in showOwnerPrivacyDialog, this last setText is the one that shows every span,
        // because it comes after the colour spans and the movement method.
        tvMessage.setText(ssb);

        Button btnOK = (Button) dialogView.findViewById(R.id.btnOk);
        btnOK.setText(wcontext.getString(R.string.i_understood));
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm7();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = (int)(metrics.widthPixels * 0.8); //宽度为屏幕的0.8
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }

    /**
     * The privacy consent the splash screen asks for on a first launch, with terms and privacy
     * links. Back and outside touch are disabled, so only its two buttons close it.
     */
    public static AlertDialog showSplashPrivacyDialog(Context context, OnClickSplashPrivacyListener listener) {
        Context wcontext = unwrapContext(context);
        LayoutInflater inflater = LayoutInflater.from(wcontext);
        View dialogView = inflater.inflate(R.layout.dialog_comfirm_cancel_new_style, null);
        final AlertDialog dialog = new AlertDialog.Builder(wcontext, R.style.transparent_background_dialog).setView(dialogView).create();

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(wcontext.getString(R.string.privacy_policy));
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String privacyText = wcontext.getString(R.string.privacy_policy);
        String termsText = wcontext.getString(R.string.terms_of_service);
        // The indexOf rule applies here too: both labels must occur in the formatted
        // agree_terms_of_service_privacy text, or setSpan throws.
        String allText = String.format(wcontext.getString(R.string.agree_terms_of_service_privacy), privacyText, termsText);
        ssb.append(allText);
        // Each span gets its listener through a field before it is attached, so a tap reaches the
        // caller's listener, or nothing if null was passed.
        SplashPrivacyTermsClickSpan termsSpan = new SplashPrivacyTermsClickSpan();
        termsSpan.listener = listener;
        ssb.setSpan(termsSpan, allText.indexOf(termsText), allText.indexOf(termsText) + termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SplashPrivacyPolicyClickSpan privacySpan = new SplashPrivacyPolicyClickSpan();
        privacySpan.listener = listener;
        ssb.setSpan(privacySpan, allText.indexOf(privacyText), allText.indexOf(privacyText) + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The movement method is set before the only setText, so that single call already carries
        // both link spans.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setText(ssb);

        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
        btnCancel.setText(wcontext.getString(R.string.cancel));
        // The listener and dialog fields are filled before the handler is attached to the button,
        // so a tap finds both in place.
        SplashPrivacyCancelClickListener cancelListener = new SplashPrivacyCancelClickListener();
        cancelListener.listener = listener;
        cancelListener.dialog = dialog;
        btnCancel.setOnClickListener(cancelListener);

        Button btnConfirm = (Button) dialogView.findViewById(R.id.btnOk);
        btnConfirm.setText(wcontext.getString(R.string.accept));
        SplashPrivacyConfirmClickListener confirmListener = new SplashPrivacyConfirmClickListener();
        confirmListener.listener = listener;
        confirmListener.dialog = dialog;
        btnConfirm.setOnClickListener(confirmListener);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        lp.width = (int)(metrics.widthPixels * 0.8);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        return dialog;
    }
}
