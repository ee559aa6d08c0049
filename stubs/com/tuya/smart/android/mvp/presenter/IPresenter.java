// Stand-in for the Tuya SDK (not served here): a presenter.
package com.tuya.smart.android.mvp.presenter;

public interface IPresenter {
}
