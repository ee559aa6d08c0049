/*
 * Declares the callbacks an activity view must provide: dismissing the calling view, showing and
 * hiding a loading dialog, and handling a bell-calling push.
 */
package com.dorbevo.home.base.view;

import com.dorbevo.common.bean.push.PushBellCallingMessageExtras;
import com.dorbevo.home.base.mvp.IBaseView;

public interface IBaseActivityView extends IBaseView {
    void dismissCallingView();

    @Override
    void showLoadingDialog();

    @Override
    void hideLoadingDialog();

    void onBellCalling(PushBellCallingMessageExtras extras);
}
