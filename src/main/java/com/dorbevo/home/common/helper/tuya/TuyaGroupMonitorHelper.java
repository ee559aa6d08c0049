/*
 * Keeps at most one SDK group handle at a time and relays its four group callbacks to seven fixed
 * listener slots. createGroup tears down any earlier group, opens one for the given id and
 * registers an anonymous IGroupListener, which logs each event and then calls every non-null slot
 * in the order C, D, E, G, F, H, I. Slots are public fields, filled by the setters or assigned
 * directly, and are read only when an event arrives. clearListenersCD and clearListenersEFGH null
 * their slots and also release the group, which stops events for every slot, including the ones
 * they leave set.
 */
package com.dorbevo.home.common.helper.tuya;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.ITuyaGroup;

import java.util.Map;

public class TuyaGroupMonitorHelper {

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a half-built
     * object.
     */
    private static volatile TuyaGroupMonitorHelper instance;
    private String tag = TuyaGroupMonitorHelper.class.getSimpleName();
    /**
     * Null before the first createGroup and after releaseGroup; only one group is watched at a
     * time.
     */
    private ITuyaGroup tuyaGroup;
    /**
     * Each slot is read when an event fires, so a listener set after createGroup still gets later
     * events; a null slot is skipped.
     */
    public ITuyaGroupListener listenerC;
    public ITuyaGroupListener listenerD;
    public ITuyaGroupListener listenerE;
    public ITuyaGroupListener listenerG;
    public ITuyaGroupListener listenerF;
    public ITuyaGroupListener listenerH;
    public ITuyaGroupListener listenerI;

    /**
     * Mirrors the four SDK group callbacks so that callers need not depend on IGroupListener.
     */
    public interface ITuyaGroupListener {
        void onDpUpdate(long groupId, String dps);
        void onGroupInfoUpdate(long groupId);
        void onDpCodeUpdate(long groupId, Map dps);
        void onGroupRemoved(long groupId);
    }

    private TuyaGroupMonitorHelper() {

    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test stops two racing threads from each building one.
     */
    public static TuyaGroupMonitorHelper getInstance() {
        if (instance == null) {
            synchronized (TuyaGroupMonitorHelper.class) {
                if (instance == null) {
                    instance = new TuyaGroupMonitorHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Unregisters the listener before destroying the group, and nulls the field so a repeat call
     * does nothing.
     */
    private void releaseGroup() {
        if (tuyaGroup != null) {
            tuyaGroup.unRegisterGroupListener();
            tuyaGroup.onDestroy();
            tuyaGroup = null;
        }
    }

    /**
     * Does the same teardown as releaseGroup first, so the old group's listener can no longer
     * forward events; calling it again with the same id builds a fresh group.
     */
    public void createGroup(long groupId) {
        if (tuyaGroup != null) {
            tuyaGroup.unRegisterGroupListener();
            tuyaGroup.onDestroy();
            tuyaGroup = null;
        }
        tuyaGroup = TuyaHomeSdk.newGroupInstance(groupId);
        // Delivers each callback to the slots one after another, on whatever thread the SDK calls
        // back on.
        tuyaGroup.registerGroupListener(new IGroupListener() {
            @Override
            public void onDpUpdate(long groupId, String dps) {
                // Logged at error level; the raw dps string goes to every slot unchanged.
                DorbevoLog.errorCaller("------------>>> " + tag + "  onDpUpdate groupId " + groupId + " dps " + dps);
                if (listenerC != null) {
                    listenerC.onDpUpdate(groupId, dps);
                }

                if (listenerD != null) {
                    listenerD.onDpUpdate(groupId, dps);
                }

                if (listenerE != null) {
                    listenerE.onDpUpdate(groupId, dps);
                }

                // G is called before F here and in every callback below, so the order is C, D, E,
                // G, F, H, I.
                if (listenerG != null) {
                    listenerG.onDpUpdate(groupId, dps);
                }

                if (listenerF != null) {
                    listenerF.onDpUpdate(groupId, dps);
                }

                if (listenerH != null) {
                    listenerH.onDpUpdate(groupId, dps);
                }

                if (listenerI != null) {
                    listenerI.onDpUpdate(groupId, dps);
                }
            }

            @Override
            public void onGroupInfoUpdate(long groupId) {
                DorbevoLog.errorCaller("------------>>> " + tag + "  onGroupInfoUpdate groupId " + groupId);
                if (listenerC != null) {
                    listenerC.onGroupInfoUpdate(groupId);
                }

                if (listenerD != null) {
                    listenerD.onGroupInfoUpdate(groupId);
                }

                if (listenerE != null) {
                    listenerE.onGroupInfoUpdate(groupId);
                }

                if (listenerG != null) {
                    listenerG.onGroupInfoUpdate(groupId);
                }

                if (listenerF != null) {
                    listenerF.onGroupInfoUpdate(groupId);
                }

                if (listenerH != null) {
                    listenerH.onGroupInfoUpdate(groupId);
                }

                if (listenerI != null) {
                    listenerI.onGroupInfoUpdate(groupId);
                }

            }

            @Override
            public void onDpCodeUpdate(long groupId, Map dps) {
                // Unlike onDpUpdate, the dps map is not logged, only the group id.
                DorbevoLog.errorCaller("------------>>> " + tag + "  onDpCodeUpdate groupId " + groupId);
                if (listenerC != null) {
                    listenerC.onDpCodeUpdate(groupId, dps);
                }

                if (listenerD != null) {
                    listenerD.onDpCodeUpdate(groupId, dps);
                }

                if (listenerE != null) {
                    listenerE.onDpCodeUpdate(groupId, dps);
                }

                if (listenerG != null) {
                    listenerG.onDpCodeUpdate(groupId, dps);
                }

                if (listenerF != null) {
                    listenerF.onDpCodeUpdate(groupId, dps);
                }

                if (listenerH != null) {
                    listenerH.onDpCodeUpdate(groupId, dps);
                }

                if (listenerI != null) {
                    listenerI.onDpCodeUpdate(groupId, dps);
                }
            }

            @Override
            public void onGroupRemoved(long groupId) {
                // Removal is only forwarded; the group handle stays in tuyaGroup until one of the
                // clear methods releases it.
                DorbevoLog.errorCaller("------------>>> " + tag + "  onGroupRemoved groupId " + groupId);
                if (listenerC != null) {
                    listenerC.onGroupRemoved(groupId);
                }

                if (listenerD != null) {
                    listenerD.onGroupRemoved(groupId);
                }

                if (listenerE != null) {
                    listenerE.onGroupRemoved(groupId);
                }

                if (listenerG != null) {
                    listenerG.onGroupRemoved(groupId);
                }

                if (listenerF != null) {
                    listenerF.onGroupRemoved(groupId);
                }

                if (listenerH != null) {
                    listenerH.onGroupRemoved(groupId);
                }

                if (listenerI != null) {
                    listenerI.onGroupRemoved(groupId);
                }
            }
        });
    }
    public void clearListenersCD() {
        listenerC = null;
        listenerD = null;
        releaseGroup();
    }

    public void clearListenersEFGH() {
        listenerE = null;
        listenerG = null;
        listenerF = null;
        listenerH = null;
        releaseGroup();
    }

    /**
     * Only empties the slot and leaves the group running for the other slots.
     */
    public void clearListenerH() {
        listenerH = null;
    }
    public void clearListenerD() {
        listenerD = null;
    }


    /**
     * The setters replace the slot and take effect from the next event; passing null is the same
     * as clearing it.
     */
    public void setListenerC(ITuyaGroupListener listenerC) {
        this.listenerC = listenerC;
    }

    public void setListenerD(ITuyaGroupListener listenerD) {
        this.listenerD = listenerD;
    }

    public void setListenerI(ITuyaGroupListener listenerI) {
        this.listenerI = listenerI;
    }
    public void setListenerH(ITuyaGroupListener listenerH) {
        this.listenerH = listenerH;
    }

    public void setListenerG(ITuyaGroupListener listenerG) {
        this.listenerG = listenerG;
    }
    public void setListenerE(ITuyaGroupListener listenerE) {
        this.listenerE = listenerE;
    }

    public void setListenerF(ITuyaGroupListener listenerF) {
        this.listenerF = listenerF;
    }
}
