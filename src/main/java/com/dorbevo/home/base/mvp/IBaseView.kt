/*
 * MVP views implement this to show and hide a loading dialog.
 */
package com.dorbevo.home.base.mvp

interface IBaseView {

    fun showLoadingDialog()

    fun hideLoadingDialog()
}
