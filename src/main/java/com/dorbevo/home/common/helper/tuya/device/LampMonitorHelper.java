/*
 * Keeps one process-wide instance that watches a single smart-home device at a time through the
 * Tuya SDK and fans each of its events out to five listener slots. startMonitoring releases any
 * previous device handle, opens a new one for the given id and registers one SDK listener. Each
 * callback logs the event, then calls every non-null slot in order 1 to 5. stopMonitoring releases
 * the handle. The slots are shared state, set through the setters or the public fields.
 */
package com.dorbevo.home.common.helper.tuya.device;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;

public class LampMonitorHelper {
    /**
     * The handle being monitored; null before the first startMonitoring and after stopMonitoring.
     */
    private ITuyaDevice tuyaDevice;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    private static volatile LampMonitorHelper instance = null;
    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each building one.
     */
    public static LampMonitorHelper getInstance() {
        if (instance == null) {
            synchronized (LampMonitorHelper.class) {
                if (instance == null) {
                    instance = new LampMonitorHelper();
                }
            }
        }
        return instance;
    }
    /**
     * Each slot holds at most one listener, so setting a slot replaces its previous occupant, and
     * setting null clears it.
     */
    public ILampListener listener1, listener2, listener3, listener4, listener5;
    public interface ILampListener {
        void onDevInfoUpdate(String devId);
        void onDpUpdate(String devId, String parse);
        void onNetworkStatusChanged(String devId, boolean status);
        void onRemoved(String devId);
        void onStatusChanged(String devId, boolean online);
    }
    // Replaces any device being monitored and forwards its events to all set listeners.
    public void startMonitoring(String devId) {
        // Unregister first, then destroy, so the old device stops delivering events to the slots
        // before its handle is released.
        if (tuyaDevice != null) {
            tuyaDevice.unRegisterDevListener();
            tuyaDevice.onDestroy();
            tuyaDevice = null;
        }
        // A fresh handle is made on every call, even when devId matches the device already being
        // watched.
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        tuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDevInfoUpdate(String devId1) {
                // Each callback passes on the id the SDK reports (devId1), not the id given to
                // startMonitoring.
                DorbevoLog.errorCaller("------------>  LampMonitorHelper onDevInfoUpdate devId " + devId1);
                if (listener1 != null) {
                    listener1.onDevInfoUpdate(devId1);
                }
                if (listener2 != null) {
                    listener2.onDevInfoUpdate(devId1);
                }
                if (listener3 != null) {
                    listener3.onDevInfoUpdate(devId1);
                }
                if (listener4 != null) {
                    listener4.onDevInfoUpdate(devId1);
                }
                if (listener5 != null) {
                    listener5.onDevInfoUpdate(devId1);
                }
            }

            @Override
            public void onDpUpdate(String devId1, String parse) {
                // The data-point payload is handed to the listeners exactly as the SDK delivered
                // it, with no parsing here.
                DorbevoLog.errorCaller("------------>LampMonitorHelper  onDpUpdate devId " + devId1 + " dps " + parse);
                if (listener1 != null) {
                    listener1.onDpUpdate(devId1, parse);
                }
                if (listener2 != null) {
                    listener2.onDpUpdate(devId1, parse);
                }
                if (listener3 != null) {
                    listener3.onDpUpdate(devId1, parse);
                }
                if (listener4 != null) {
                    listener4.onDpUpdate(devId1, parse);
                }
                if (listener5 != null) {
                    listener5.onDpUpdate(devId1, parse);
                }
            }

            @Override
            public void onNetworkStatusChanged(String devId1, boolean status) {
                // Same fan-out as the other callbacks: slot 1 always hears the event before slot
                // 5, whatever order the setters ran in.
                DorbevoLog.errorCaller("------------>LampMonitorHelper  onNetworkStatusChanged devId " + devId1 + " status " + status);
                if (listener1 != null) {
                    listener1.onNetworkStatusChanged(devId1, status);
                }
                if (listener2 != null) {
                    listener2.onNetworkStatusChanged(devId1, status);
                }
                if (listener3 != null) {
                    listener3.onNetworkStatusChanged(devId1, status);
                }
                if (listener4 != null) {
                    listener4.onNetworkStatusChanged(devId1, status);
                }
                if (listener5 != null) {
                    listener5.onNetworkStatusChanged(devId1, status);
                }
            }

            @Override
            public void onRemoved(String devId1) {
                DorbevoLog.errorCaller("------------>LampMonitorHelper onRemoved  devId " + devId1);
                if (listener1 != null) {
                    listener1.onRemoved(devId1);
                }
                if (listener2 != null) {
                    listener2.onRemoved(devId1);
                }
                if (listener3 != null) {
                    listener3.onRemoved(devId1);
                }
                if (listener4 != null) {
                    listener4.onRemoved(devId1);
                }
                if (listener5 != null) {
                    listener5.onRemoved(devId1);
                }
            }

            @Override
            public void onStatusChanged(String devId1, boolean online) {
                DorbevoLog.errorCaller("------------>LampMonitorHelper  onStatusChanged devId " + devId1 + " online " + online);
                if (listener1 != null) {
                    listener1.onStatusChanged(devId1, online);
                }
                if (listener2 != null) {
                    listener2.onStatusChanged(devId1, online);
                }
                if (listener3 != null) {
                    listener3.onStatusChanged(devId1, online);
                }
                if (listener4 != null) {
                    listener4.onStatusChanged(devId1, online);
                }
                if (listener5 != null) {
                    listener5.onStatusChanged(devId1, online);
                }
            }
        });
    }

    /**
     * Does nothing if no device is being watched. The listener slots are left set, so a later
     * startMonitoring delivers to them again.
     */
    public void stopMonitoring() {
        if (tuyaDevice != null) {
            tuyaDevice.unRegisterDevListener();
            tuyaDevice.onDestroy();
            tuyaDevice = null;
        }
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private LampMonitorHelper() {

    }

    /**
     * The setters are independent and can run in any order or be skipped; an unset slot stays null
     * and is passed over.
     */
    public void setListener1(ILampListener listener1) {
        this.listener1 = listener1;
    }

    public void setListener5(ILampListener listener5) {
        this.listener5 = listener5;
    }

    public void setListener2(ILampListener listener2) {
        this.listener2 = listener2;
    }

    public void setListener4(ILampListener listener4) {
        this.listener4 = listener4;
    }

    public void setListener3(ILampListener listener3) {
        this.listener3 = listener3;
    }
}
