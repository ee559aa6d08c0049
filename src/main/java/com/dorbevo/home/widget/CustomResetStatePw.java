/*
 * Keeps three rows for the power-off, power-on and remember states, keyed 0, 1 and 2 in that
 * order. setItemMap hides each row whose key has no text, a row tap moves the single selection,
 * and confirm reports the selected key after dismissing the sheet.
 */
package com.dorbevo.home.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.base.BasePopupWindows;

import java.util.Map;

/**
 * Bottom sheet choosing the state a device takes when power comes back: off (0), on (1) or as
 * before (2). Only the states in the item map are offered; confirm reports the chosen one.
 */
public class CustomResetStatePw extends BasePopupWindows {

    public interface CustomResetStateListener {
        void onConfirmClick(int selectedKey);

        void onCancelClick();
    }

    private final CustomResetStateListener listener;
    private TextView[] rows;
    /**
     * Stays -1 until a row is picked, so confirming with nothing chosen reports -1.
     */
    private int selectedKey = -1;

    public CustomResetStatePw(Activity context, CustomResetStateListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pop_custom_reset_state;
    }

    @Override
    public void bindView(View view) {
        // The array index is the state key, so this order must match the keys in the item map.
        rows = new TextView[]{view.findViewById(R.id.btnPowerOff), view.findViewById(R.id.btnPowerOn), view.findViewById(R.id.btnPowerRemember)};
        for (int key = 0; key < rows.length; key++) {
            final int rowKey = key;
            rows[key].setOnClickListener(v -> setSelected(rowKey));
        }
        view.findViewById(R.id.btnResetStateCancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancelClick();
        });
        view.findViewById(R.id.btnResetStateConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirmClick(selectedKey);
        });
    }

    /**
     * Needs the rows that bindView fills in. Keys are looked up as Integer 0 to 2, so other keys
     * leave rows hidden; for example, a map {0: "Off", 2: "Remember"} hides the power-on row.
     */
    public void setItemMap(Map itemMap) {
        for (int key = 0; key < rows.length; key++) {
            Object text = itemMap.get(key);
            rows[key].setVisibility(text != null ? View.VISIBLE : View.GONE);
            if (text != null) rows[key].setText(text.toString());
        }
    }

    /**
     * Marks only the row at key; a key outside 0 to 2 deselects every row but is still stored.
     */
    public void setSelected(int key) {
        selectedKey = key;
        for (int i = 0; i < rows.length; i++) {
            rows[i].setSelected(i == key);
        }
    }
}
