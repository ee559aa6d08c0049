/*
 * Callback for a tap on a player, passing the player that was tapped.
 */
package com.dorbevo.sdk.media.listener;

import com.dorbevo.sdk.media.DorbevoMediaPlayer;

public interface PlayerClickListener {
    void onClick(DorbevoMediaPlayer player);
}
