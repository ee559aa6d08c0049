// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served here): the banner container a layout declares; no caller gives it pages, so it shows the children the layout gives it.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConvenientBanner extends RelativeLayout {
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
