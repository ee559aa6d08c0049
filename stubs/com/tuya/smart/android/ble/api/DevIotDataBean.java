// Stand-in for the Tuya SDK (not served here): data sent to or received from a BLE device as is.
package com.tuya.smart.android.ble.api;

public class DevIotDataBean {
    public int type;
    public byte[] data;
    public int subCmd;
    public int packetMaxSize;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
    public int getSubCmd() { return subCmd; }
    public void setSubCmd(int subCmd) { this.subCmd = subCmd; }
    public int getPacketMaxSize() { return packetMaxSize; }
    public void setPacketMaxSize(int packetMaxSize) { this.packetMaxSize = packetMaxSize; }
}
