// Stand-in for the Tuya SDK (not served here): a picture to upload to a device.
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean;

public class ImageOldBean {
    public long uniqueId;
    public String image;
    public String title;
    public long fileSize;
    public String fileId;
    public int errorCode;
}
