/*
 * Builds a titled input row in code: a title above a single-line auto-complete field that takes
 * the free width, followed by a 32 dp icon button and a text button. The button type and the shown
 * flag decide, through updateInputBtn, which of the two buttons is visible. Both share one click
 * handler, which first flips password visibility when toggling is on and then tells the listener.
 * Taps on the field while it can't take focus, and keyboard actions, are also forwarded to the
 * listener.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A titled input field with an optional button at its end: an icon (clear, show password) or a
 * short text. The setters return the view so a screen can set it up in one chain.
 */
public class InputFrameView extends LinearLayout {

    /**
     * Only onInputBtnClick must be implemented; the other two do nothing by default.
     */
    public interface OnInputFrameClickListener {
        /**
         * The keyboard's action key was pressed.
         */
        default void onEditorAction() {
        }

        /**
         * The button at the end was tapped.
         */
        void onInputBtnClick();

        /**
         * The field was tapped while it can't take focus.
         */
        default void onEtInputClick() {
        }
    }

    private static final int BTN_TYPE_IMAGE = 1;
    private static final int BTN_TYPE_TEXT = 2;

    private final TextView tvInputTitle;
    private final AutoCompleteTextView etInput;
    private final ImageView ivInputBtn;
    private final TextView tvInputBtn;
    private OnInputFrameClickListener listener;
    /**
     * Starts as a shown icon button, so the icon is visible until a setter says otherwise.
     */
    private int inputBtnType = BTN_TYPE_IMAGE;
    private boolean inputBtnShown = true;
    private boolean inputToggle = false;
    /**
     * True while the password shows as plain text; it decides which transformation togglePassword
     * applies next.
     */
    private boolean passwordShown = false;

    public InputFrameView(Context context) {
        this(context, null);
    }

    public InputFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        tvInputTitle = new TextView(context);
        tvInputTitle.setTextColor(Color.DKGRAY);
        addView(tvInputTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        etInput = new AutoCompleteTextView(context);
        etInput.setSingleLine(true);
        // Suggestions from an adapter set through getEtInput appear after the first typed
        // character.
        etInput.setThreshold(1);
        // A width of 0 with weight 1 lets the field take whatever space the buttons leave.
        row.addView(etInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        ivInputBtn = new ImageView(context);
        int btnSize = dp(32);
        row.addView(ivInputBtn, new LayoutParams(btnSize, btnSize));

        tvInputBtn = new TextView(context);
        tvInputBtn.setPadding(dp(8), 0, 0, 0);
        row.addView(tvInputBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        OnClickListener btnClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling runs before the listener is called, so the listener already sees the
                // new state.
                if (inputToggle) {
                    togglePassword();
                }
                if (listener != null) {
                    listener.onInputBtnClick();
                }
            }
        };
        ivInputBtn.setOnClickListener(btnClick);
        tvInputBtn.setOnClickListener(btnClick);
        etInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A focusable field opens the keyboard instead, so taps are forwarded only when
                // the field can't take focus.
                if (listener != null && !etInput.isFocusable()) {
                    listener.onEtInputClick();
                }
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Reports any real action id, and IME_NULL only when a key event comes with it,
                // such as Enter on a hardware keyboard. Returning false keeps the default handling
                // of the action.
                if (listener != null && (actionId != EditorInfo.IME_NULL || event != null)) {
                    listener.onEditorAction();
                }
                return false;
            }
        });
        updateInputBtn();
    }

    /**
     * Converts dp to pixels for this screen, rounded to the nearest pixel.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private void updateInputBtn() {
        // At most one button shows; a type other than 1 or 2, or a hidden flag, leaves both gone.
        ivInputBtn.setVisibility(inputBtnShown && inputBtnType == BTN_TYPE_IMAGE ? VISIBLE : GONE);
        tvInputBtn.setVisibility(inputBtnShown && inputBtnType == BTN_TYPE_TEXT ? VISIBLE : GONE);
    }

    private void togglePassword() {
        passwordShown = !passwordShown;
        // Changing the transformation method moves the cursor, so its end is saved here and put
        // back afterwards, clamped to the text length.
        int selection = etInput.getSelectionEnd();
        etInput.setTransformationMethod(passwordShown ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        ivInputBtn.setSelected(passwordShown);
        if (selection >= 0) {
            etInput.setSelection(Math.min(selection, etInput.length()));
        }
    }

    public InputFrameView setInputTitle(String title) {
        tvInputTitle.setText(title);
        return this;
    }

    public InputFrameView setInputTitleVisible(int visibility) {
        tvInputTitle.setVisibility(visibility);
        return this;
    }

    public InputFrameView setTitleBold(boolean bold) {
        tvInputTitle.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    /**
     * The icon of the button at the end.
     */
    public InputFrameView setInputBtn(int resId) {
        ivInputBtn.setImageResource(resId);
        return this;
    }

    /**
     * 1 for an icon button, 2 for a text button.
     */
    public InputFrameView setInputBtnType(int type) {
        inputBtnType = type;
        updateInputBtn();
        return this;
    }

    /**
     * The text of the text button.
     */
    public InputFrameView setTextInputBtn(String text) {
        tvInputBtn.setText(text);
        return this;
    }

    public InputFrameView setInputBtnBold(boolean bold) {
        tvInputBtn.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    public InputFrameView setInputBtnIsShow(boolean show) {
        inputBtnShown = show;
        updateInputBtn();
        return this;
    }

    /**
     * With toggle on, the button shows and hides the text of a password field (the icon is
     * selected while the text shows).
     */
    public InputFrameView setEtInputToggle(boolean toggle) {
        inputToggle = toggle;
        return this;
    }

    public InputFrameView setEtInputType(int inputType) {
        etInput.setInputType(inputType);
        // Only the text password variation is masked here, and passwordShown is reset so that the
        // first toggle reveals the text.
        if ((inputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            passwordShown = false;
            etInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        return this;
    }

    public InputFrameView setEtInputMaxLength(int maxLength) {
        // Replaces any filters set before with this single length limit.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public InputFrameView setEtInputGravity(int gravity) {
        etInput.setGravity(gravity);
        return this;
    }

    public InputFrameView setCursorVisilbe(boolean visible) {
        etInput.setCursorVisible(visible);
        return this;
    }

    /**
     * A field that can't take focus can't be typed in; tapping it calls onEtInputClick.
     */
    public InputFrameView setIpvFocusable(boolean focusable) {
        etInput.setFocusable(focusable);
        etInput.setFocusableInTouchMode(focusable);
        return this;
    }

    public InputFrameView setIpvEnable(boolean enable) {
        etInput.setEnabled(enable);
        // The field and both buttons are enabled or disabled together; the title is left as it is.
        ivInputBtn.setEnabled(enable);
        tvInputBtn.setEnabled(enable);
        return this;
    }

    public InputFrameView setInputTextChangeListener(TextWatcher watcher) {
        // Adds to the field's watchers, so calling again keeps the earlier ones.
        etInput.addTextChangedListener(watcher);
        return this;
    }

    /**
     * Takes the frame's own listener type, so it is an overload and leaves View's click listener
     * alone.
     */
    public InputFrameView setOnClickListener(OnInputFrameClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setEtInputText(String text) {
        etInput.setText(text);
    }

    public void setEtSelection(int index) {
        // Example: index 20 on a six-character text becomes 6, and -3 becomes 0.
        etInput.setSelection(Math.max(0, Math.min(index, etInput.length())));
    }

    /**
     * The text typed, without leading and trailing spaces.
     */
    public String getInputText() {
        return getInputTextNoTrim().trim();
    }

    public String getInputTextNoTrim() {
        // Gives an empty string rather than null when the field has no text.
        return etInput.getText() != null ? etInput.getText().toString() : "";
    }

    public AutoCompleteTextView getEtInput() {
        return etInput;
    }
}
