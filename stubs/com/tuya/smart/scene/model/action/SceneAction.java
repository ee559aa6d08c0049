// Stand-in for the Tuya SDK (not served here): one action of a scene: what runs it and on which device.
package com.tuya.smart.scene.model.action;

import java.util.LinkedHashMap;
import java.util.Map;

public class SceneAction {
    private String actionExecutor;
    private String entityId;
    private boolean devDelMark;
    private String uiid;
    private Map<String, Object> extraProperty = new LinkedHashMap<>();
    private Map<String, Object> executorProperty = new LinkedHashMap<>();

    public String getActionExecutor() { return actionExecutor; }
    public void setActionExecutor(String actionExecutor) { this.actionExecutor = actionExecutor; }
    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    /** True when the action's device was removed. */
    public boolean isDevDelMark() { return devDelMark; }
    public void setDevDelMark(boolean devDelMark) { this.devDelMark = devDelMark; }
    public String getUiid() { return uiid; }
    public void setUiid(String uiid) { this.uiid = uiid; }
    public Map<String, Object> getExtraProperty() { return extraProperty; }
    public void setExtraProperty(Map<String, Object> extraProperty) { this.extraProperty = extraProperty; }
    public Map<String, Object> getExecutorProperty() { return executorProperty; }
    public void setExecutorProperty(Map<String, Object> executorProperty) { this.executorProperty = executorProperty; }
}
