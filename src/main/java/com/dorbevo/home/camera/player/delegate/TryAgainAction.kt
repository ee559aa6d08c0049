/*
 * Forwards the call to the retry callback the delegate was built with.
 */
package com.dorbevo.home.camera.player.delegate

internal class TryAgainAction(private val delegate: LiveErrorViewDelegate) :
    Function0<Unit> {
    override operator fun invoke() = delegate.tryAgain()
}
