package com.dorbevo.home.tuya.powerStrip.view;

import com.dorbevo.home.base.mvp.IBaseView;

/**
 * Receives the new name once a rename has succeeded.
 */
public interface IPowerStripRenameView extends IBaseView {
  void onRenameSuccess(String name);
}
