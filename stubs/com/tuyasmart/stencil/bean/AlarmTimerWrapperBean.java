// Stand-in for the Tuya SDK (not served here): a timer handed to the timer editing page: the timer, whether it is new (mode 0) or edited, its device and the data points it can set.
package com.tuyasmart.stencil.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.device.bean.AlarmTimerBean;

import java.util.ArrayList;
import java.util.List;

public class AlarmTimerWrapperBean implements Parcelable {
    private int mode;
    private AlarmTimerBean alarmTimerBean;
    private String devId;
    private long groupId;
    private String alarmDpJson;

    public AlarmTimerWrapperBean() {}

    protected AlarmTimerWrapperBean(Parcel in) {
        mode = in.readInt();
        String json = in.readString();
        alarmTimerBean = json == null ? null : JSON.parseObject(json, AlarmTimerBean.class);
        devId = in.readString();
        groupId = in.readLong();
        alarmDpJson = in.readString();
    }

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public AlarmTimerBean getAlarmTimerBean() { return alarmTimerBean; }
    public void setAlarmTimerBean(AlarmTimerBean alarmTimerBean) { this.alarmTimerBean = alarmTimerBean; }
    /** The device (or the group, by its id as text) the timer belongs to. */
    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public long getGroupId() { return groupId; }
    public void setGroupId(long groupId) { this.groupId = groupId; }

    /** The data points a timer can set. */
    public List<AlarmDpBean> getAlarmDpBeans() {
        return alarmDpJson == null ? new ArrayList<>() : JSON.parseArray(alarmDpJson, AlarmDpBean.class);
    }

    public void setAlarmDpBeans(List<AlarmDpBean> beans) {
        this.alarmDpJson = beans == null ? null : JSON.toJSONString(beans);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeString(alarmTimerBean == null ? null : JSON.toJSONString(alarmTimerBean));
        dest.writeString(devId);
        dest.writeLong(groupId);
        dest.writeString(alarmDpJson);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlarmTimerWrapperBean> CREATOR = new Creator<AlarmTimerWrapperBean>() {
        @Override
        public AlarmTimerWrapperBean createFromParcel(Parcel in) {
            return new AlarmTimerWrapperBean(in);
        }

        @Override
        public AlarmTimerWrapperBean[] newArray(int size) {
            return new AlarmTimerWrapperBean[size];
        }
    };
}
