/*
 * Shows the same shared delegate dialog as the other show actions, tagged "dialog".
 */
package com.dorbevo.home.camera.player.delegate

internal class ShowErrorDialogSecondAction(private val delegate: LiveErrorViewDelegate) :
    Function0<Unit> {
    override operator fun invoke() = delegate.dialog.show(
        delegate.activity.supportFragmentManager, "dialog"
    )
}
