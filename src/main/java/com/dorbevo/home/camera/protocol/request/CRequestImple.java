/*
 * Base request that writes the header shared by the shown subclasses: a length byte, an action
 * byte and a key byte. Each subclass sets len in its constructor. Its buildCmd calls
 * super.buildCmd() first and then writes its payload from index 3 onward. data() returns null
 * until a build has run.
 */
package com.dorbevo.home.camera.protocol.request;

public class CRequestImple extends CRequest {

    protected byte[] data;

    /**
     * 包总长度
     */
    protected int len;

    /**
     * 包装
     */
    protected int action;

    /**
     * 命令字
     */
    protected int key;

    /**
     * 附加信息总长度
     */
    protected int dataLen;

    public CRequestImple(int action, int key) {
        this.action = action;
        this.key = key;
    }

    @Override
    public boolean buildCmd() {
        // len counts the action byte, the key byte and the payload, but not the length byte
        // itself. The array therefore has len + 1 bytes, and any len below 2 leaves no room for
        // the header.
        if (len < 2) {
            return false;
        }

        // 长度
        data = new byte[len + 1];
        // Only the low 8 bits are stored, so a len of 256 would be sent as 0.
        data[0] = (byte) (len & 0xFF);

        // action
        data[1] = (byte) (action & 0xFF);

        // key
        data[2] = (byte) (key & 0xFF);
        return true;
    }

    @Override
    public byte[] data() {
        return data;
    }

    public int getAction() {
        return action;
    }

    public int getDataLen() {
        return dataLen;
    }

    public int getKey() {
        return key;
    }

    public int getLen() {
        return len;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setLen(int len) {
        this.len = len;
    }
}
