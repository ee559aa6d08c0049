// Stand-in for the Tuya SDK (not served here): a themed text view.
package com.tuya.smart.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tuya.smart.widget.api.ITYBaseConfig;

public class TYTextView extends AppCompatTextView implements ITYBaseConfig {
    public TYTextView(Context context) {
        super(context);
    }

    public TYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TYTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The id is ignored in this stub; the SDK applies the named theme.
     */
    @Override
    public void setThemeId(String themeId) {
    }
}
