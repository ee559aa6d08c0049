/*
 * Declares the single callback through which a presenter hands an error message to its view.
 */
package com.dorbevo.home.tuya.scan.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface IConnectApModeView extends IBaseView {

    public void showErrorMessage(String errorMessage);

}
