/*
 * Keeps one process-wide, ordered list of activities, reached through the eagerly created
 * getInstance() singleton, so code without an Activity reference can query or close screens.
 * Activities are appended in addActivity, and the last entry counts as the top, which
 * getTopActivity and the isTop checks read. The remove methods drop an entry and finish it unless
 * it is already finishing. Some finish methods only call finish and leave the entry in the list.
 */
package com.dorbevo.home.base;

import android.app.Activity;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.account.activity.SignActivity;
import com.dorbevo.home.camera.player.activity.DoorbellCallingLiveActivity;
import com.dorbevo.home.camera.player.activity.DorbevoMultiLiveActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellScanSuccessActivity;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.group.activity.GroupDetailActivity;
import com.dorbevo.home.tuya.group.activity.LampGroupActivity;
import com.dorbevo.home.tuya.lamp.activity.LampActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static final ActivityStack sInstance = new ActivityStack();

    /**
     * Raw list of Activity kept in insertion order, so index 0 is the oldest entry and the last
     * index is the top. Every read casts its entries to Activity.
     */
    private List activities = new ArrayList<>();

    /**
     * Ignores null and an activity already in the list, so registering the same screen twice keeps
     * a single entry at its first position.
     */
    public void addActivity(Activity act) {
        if (act != null && !activities.contains(act)) {
            activities.add(act);
            DorbevoLog.debug("-->> debug add " + act.getClass().getSimpleName());
        }
    }

    /**
     * Each pass takes index 0 and lets removeActivityAndFinish drop it, so the loop ends after one
     * pass per entry. An empty list does nothing.
     */
    public void removeAllActivities() {
        while (!activities.isEmpty()) {
            Activity activity = (Activity) activities.get(0);
            removeActivityAndFinish(activity);
        }

    }

    /**
     * Finishes every DoorbellScanSuccessActivity in the list but does not remove any of them here.
     */
    public void finishDoorbellScanSuccessActivities() {
        for (Activity act : (List<Activity>) CollectionUtil.safeFor(activities)) {
            if (act instanceof DoorbellScanSuccessActivity) {
                act.finish();
            }
        }
    }

    /**
     * Returns the most recently added activity still in the list, or null when the list is empty.
     */
    public Activity getTopActivity() {
        if (activities != null && activities.size() > 0) {
            return (Activity) activities.get(activities.size() - 1);
        }
        return null;
    }

    /**
     * True only when the top activity is a DorbevoMultiLiveActivity and its isLandscape() returns
     * true; any other top, or an empty list, gives false.
     */
    public boolean isTopMultiLiveActivityPlaying() {
        if (activities != null && !activities.isEmpty() && activities.get(activities.size() - 1) instanceof DorbevoMultiLiveActivity) {
            return ((DorbevoMultiLiveActivity) activities.get(activities.size() - 1)).isLandscape();
        }
        return false;
    }

    public boolean containsHomeActivity() {
        for (Activity act : (List<Activity>) activities) {
            if (act instanceof HomeActivity) {
                return true;
            }
        }
        return false;
    }

    public boolean isTopDoorbellCallingActivity() {
        if (activities != null && !activities.isEmpty() && activities.get(activities.size() - 1) instanceof DoorbellCallingLiveActivity) {
            return true;
        }
        return activities != null && !activities.isEmpty() && activities.get(activities.size() - 1) instanceof DoorbellCallingLiveActivity;

    }

    /**
     * Does nothing for null or an untracked activity. Otherwise it removes the activity and
     * finishes it unless it is already finishing, as removeActivityAndFinish does, but with a
     * different log text.
     */
    public void removeActivity(Activity act) {
        if (act != null && activities.contains(act)) {
            activities.remove(act);
            if (!act.isFinishing()) {
                act.finish();
            }
            DorbevoLog.debug("-->> debug remove " + act.getClass().getSimpleName());
        }
    }

    public void removeActivityAndFinish(Activity act) {
        if (act != null) {
            if (activities.contains(act)) {
                activities.remove(act);
                DorbevoLog.debug("-->> debug removeActivity "+act.getClass().getSimpleName());
                if (!act.isFinishing()) {
                    act.finish();
                }
            }
        }
    }

    /**
     * Removes and finishes only the first GroupDetailActivity found. The return right after remove
     * is needed, because continuing the for-each over a list it just changed would throw
     * ConcurrentModificationException.
     */
    public void finishGroupDetailActivity() {
        for(Activity activity: (List<Activity>) activities){
            if(activity instanceof GroupDetailActivity){
                activities.remove(activity);
                activity.finish();
                return;
            }
        }
    }

    /**
     * Finishes the first SignActivity, leaving it in the list, and reports whether one was found.
     */
    public boolean finishSignActivity() {
        for (Activity act : (List<Activity>) activities) {
            if (act instanceof SignActivity) {
                act.finish();
                return true;
            }
        }
        return false;
    }

    public static ActivityStack getInstance() {
        return sInstance;
    }

    /**
     * True when the top entry is a LampActivity, and false for an empty list;
     * isTopLampGroupActivity below does the same for LampGroupActivity.
     */
    public boolean isTopLampActivity() {
        boolean lampActivity = false;
        if (activities != null && !activities.isEmpty()) {
            if (activities.get(activities.size() - 1) instanceof LampActivity) {
                lampActivity = true;
            }
        }
        return lampActivity;
    }


    public boolean isTopLampGroupActivity() {
        boolean lampGroupActivity = false;
        if (activities != null && !activities.isEmpty()) {
            if (activities.get(activities.size() - 1) instanceof LampGroupActivity) {
                lampGroupActivity = true;
            }
        }
        return lampGroupActivity;
    }
}
