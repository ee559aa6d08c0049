/*
 * The two sync operations that the update receiver can trigger.
 */
package com.dorbevo.home.receiver.presenter;

public interface IUpdateShareDataPresenter {
    void syncGapTime();
    void syncLanguage();
}
