/*
 * Passes gap-time and language update broadcasts to a presenter that it builds in its constructor,
 * passing itself as the listener. Results come back through onResult, which does nothing with
 * them.
 */
package com.dorbevo.home.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorbevo.home.receiver.listener.IUpdateShareDataListener;
import com.dorbevo.home.receiver.presenter.IUpdateShareDataPresenter;
import com.dorbevo.home.receiver.presenter.UpdateShareDataPresenterImpl;

public class UpdateShareDataReceiver extends BroadcastReceiver implements IUpdateShareDataListener {

    public IUpdateShareDataPresenter presenter;

    public UpdateShareDataReceiver() {
        presenter = new UpdateShareDataPresenterImpl(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // The two checks are separate ifs compared case-insensitively, and each one also guards
        // against a null presenter.
        if ("com.dorbevo.update_gap_time".equalsIgnoreCase(intent.getAction())
                && presenter != null) {
            presenter.syncGapTime();
        }
        if ("com.dorbevo.update_language".equalsIgnoreCase(intent.getAction())
                && presenter != null) {
            presenter.syncLanguage();

        }
    }

    @Override
    public void onResult(int eventType) {

    }
}
