package com.dorbevo.home.tuya.powerStrip.view;

import com.dorbevo.home.base.mvp.IBaseView;

/**
 * Receives "SUCCESS" once a rename has succeeded, or the error message when it failed.
 */
public interface IPowerStripRenameView extends IBaseView {
  void onRenameResult(String result);
}
