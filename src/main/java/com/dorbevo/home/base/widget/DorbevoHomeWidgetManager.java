/*
 * Process-wide holder of the device and group list that the widget grid shows. The factory reads
 * it and the provider edits it in place by index.
 */
package com.dorbevo.home.base.widget;

import com.dorbevo.home.bean.tuya.MixDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class DorbevoHomeWidgetManager {

    /**
     * This object is never replaced; setDeviceList refills it, so references handed out by
     * getDeviceList stay valid.
     */
    private List<MixDeviceBean> mDeviceList = new ArrayList<>();

    private static volatile DorbevoHomeWidgetManager instance;

    private DorbevoHomeWidgetManager() {
    }

    /**
     * Double-checked locking; volatile makes sure other threads see a fully constructed instance.
     */
    public static DorbevoHomeWidgetManager getInstance() {
        if (instance == null) {
            synchronized (DorbevoHomeWidgetManager.class) {
                if (instance == null) {
                    instance = new DorbevoHomeWidgetManager();
                }
            }
        }
        return instance;
    }

    /**
     * devices must not be null because size() is called on it. An empty list simply leaves the
     * holder cleared.
     */
    public void setDeviceList(List<MixDeviceBean> devices){
        mDeviceList.clear();
        if(devices.size()>0){
            mDeviceList.addAll(devices);
        }
    }

    public List<MixDeviceBean> getDeviceList(){
        return mDeviceList;
    }

    /**
     * Indexes follow ArrayList rules: an out-of-range index throws, and removing shifts later
     * entries down by one.
     */
    public void removeItem(int index){
        mDeviceList.remove(index);
    }

    public void updateItemChange(int position,MixDeviceBean bean){
        mDeviceList.set(position,bean);
    }
}
