/*
 * Shows the delegate's single dialog instance, tagged "dialog", like the other show actions.
 */
package com.dorbevo.home.camera.player.delegate

internal class ShowErrorDialogThirdAction(private val delegate: LiveErrorViewDelegate) :
    Function0<Unit> {
    override operator fun invoke() = delegate.dialog.show(
        delegate.activity.supportFragmentManager, "dialog"
    )
}
