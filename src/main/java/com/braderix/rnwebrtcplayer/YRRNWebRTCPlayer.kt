/*
 * Player view type whose only addition is a constructor that takes a ThemedReactContext.
 */
package com.braderix.rnwebrtcplayer

import com.obtafen.react.uimanager.ThemedReactContext

class YRRNWebRTCPlayer : YRWebRTCPlayer {

    constructor(context: ThemedReactContext) : super(context)
}
