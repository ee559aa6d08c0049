/*
 * Adds no methods; it only extends IBaseModel.
 */
package com.dorbevo.home.account.model;

import com.dorbevo.home.base.mvp.IBaseModel;

public interface IPlatformUpgradeModel extends IBaseModel {
}
