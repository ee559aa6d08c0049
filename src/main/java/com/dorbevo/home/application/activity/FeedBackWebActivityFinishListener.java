/*
 * Single-button dialog listener that closes the activity held in its field when the button is
 * pressed.
 */
package com.dorbevo.home.application.activity;

import com.dorbevo.home.util.DialogNewStyleUtil;

class FeedBackWebActivityFinishListener implements DialogNewStyleUtil.OnClickSingleButtonListener {
    FeedBackWebActivity activity;

    @Override
    public void onClick() {
        activity.finish();
    }
}
