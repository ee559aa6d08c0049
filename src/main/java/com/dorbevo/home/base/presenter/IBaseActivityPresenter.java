/*
 * Presenter operations for answering a share and fetching the last doorbell call.
 */
package com.dorbevo.home.base.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IBaseActivityPresenter extends IBasePresenter {


    void feedbackShare(int msgId, int shareId, boolean accept);

    void getBellCallingLast();

}
