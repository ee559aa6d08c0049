// Stand-in for the Tuya SDK (not served here): shows the list of homes to pick from.
package com.tuya.smart.familylist.api;

import android.content.Context;
import android.view.View;

public abstract class AbsFamilyListService {
    public abstract void show(Context context, View anchorView);
}
