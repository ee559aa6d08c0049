/*
 * Shows the delegate's shared dialog through its activity's fragment manager, under the tag
 * "dialog".
 */
package com.dorbevo.home.camera.player.delegate

internal class ShowErrorDialogAction(private val delegate: LiveErrorViewDelegate) :
    Function0<Unit> {
    override operator fun invoke() = delegate.dialog.show(
        delegate.activity.supportFragmentManager, "dialog"
    )
}
