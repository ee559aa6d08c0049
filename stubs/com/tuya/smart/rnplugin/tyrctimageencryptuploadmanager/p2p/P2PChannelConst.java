// Stand-in for the Tuya SDK (not served here): the P2P channels an upload goes through: pictures or video.
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.p2p;
public final class P2PChannelConst {
    public static final int IMAGE_CHANNEL = 1;
    public static final int VIDEO_CHANNEL = 2;

    private P2PChannelConst() {}
}
