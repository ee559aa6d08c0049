/*
 * A vertical LinearLayout built in code. It holds a title TextView on top and a row below with a
 * single-line EditText taking the spare width, a clear icon and a hidden text button. The clear
 * icon empties the field, and addOnRightTextClick reveals the button and sets its action. setTitle
 * copies the title into the hint until setHint has been called, which hintGiven records.
 * Text-change listeners stack: each addOnTextChanged call adds another watcher, and none is
 * removed.
 */
package com.mivizo.quickui.editbox;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevo.home.R;

/**
 * An input field with a title above it, a button that clears it, and an optional text button on
 * its right.
 */
public class SmartEditBox extends LinearLayout {

    public interface OnRightTextClickListener {
        void onClick(View view, SmartEditBox editBox);
    }

    public interface OnTextChangedListener {
        void onTextChanged(SmartEditBox editBox, String content);
    }

    private final TextView titleView;
    private final EditText editText;
    private final ImageView clearView;
    private final TextView rightTextView;
    /**
     * Starts true to match the clear icon's initial visibility; only setImgClearVisible changes
     * either one, so the two stay in step.
     */
    private boolean imgClearVisible = true;
    /**
     * Becomes true on the first setHint and is never reset, even when that hint is null.
     */
    private boolean hintGiven;

    public SmartEditBox(Context context) {
        this(context, null);
    }

    public SmartEditBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // Width 0 with weight 1 gives the input whatever width the clear icon and the right button
        // leave over.
        row.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        clearView = new ImageView(context);
        clearView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearView.setContentDescription(context.getString(R.string.quickui_edit_box_clear));
        // Setting empty text fires the text watchers, so addOnTextChanged listeners receive an
        // empty string when the icon is tapped.
        clearView.setOnClickListener(v -> editText.setText(""));
        row.addView(clearView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightTextView = new TextView(context);
        rightTextView.setText(R.string.quickui_edit_box_change);
        // Hidden so it takes no space in the row until addOnRightTextClick is called.
        rightTextView.setVisibility(GONE);
        row.addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        Editable text = editText.getText();
        // Returns null only when the EditText has no Editable; otherwise an empty field gives an
        // empty string.
        return text == null ? null : text.toString();
    }

    public void setText(String text) {
        editText.setText(text);
        if (text != null) {
            // Puts the cursor after the new text, e.g. "abc" gives position 3; a null text sets no
            // selection.
            editText.setSelection(text.length());
        }
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    /**
     * The title is the input's hint too until a hint of its own is given, so a hidden title still
     * tells what the input asks for.
     */
    public void setTitle(String title) {
        titleView.setText(title);
        if (!hintGiven) {
            // Example: setTitle("Name") with no hint given makes the hint "Name"; after
            // setHint("x"), setTitle leaves the hint as "x".
            editText.setHint(title);
        }
    }

    /**
     * Whether the title line shows.
     */
    public boolean getTitleStatus() {
        // Only VISIBLE counts as shown; setTitleStatus switches between VISIBLE and GONE.
        return titleView.getVisibility() == VISIBLE;
    }

    public void setTitleStatus(boolean show) {
        titleView.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean getImgClearVisible() {
        return imgClearVisible;
    }

    public void setImgClearVisible(boolean visible) {
        imgClearVisible = visible;
        clearView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows the right text button, which calls [listener] when tapped.
     */
    public void addOnRightTextClick(OnRightTextClickListener listener) {
        rightTextView.setVisibility(VISIBLE);
        // A second call replaces the earlier click action; the button stays visible once shown,
        // since nothing here hides it again.
        rightTextView.setOnClickListener(v -> listener.onClick(v, this));
    }

    public void setHint(String hint) {
        // Set before the hint so that setTitle stops overwriting it from now on.
        hintGiven = true;
        editText.setHint(hint);
    }

    /**
     * Calls [listener] with the new text after each change.
     */
    public void addOnTextChanged(OnTextChangedListener listener) {
        // Each call adds a further watcher, so calling this twice calls both listeners on every
        // change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for changes made in code as well as typing, including setText and the clear
                // icon.
                listener.onTextChanged(SmartEditBox.this, s.toString());
            }
        });
    }
}
