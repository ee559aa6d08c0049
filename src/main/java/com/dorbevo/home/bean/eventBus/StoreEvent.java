/*
 * Two independent navigation flags, both false on a default instance.
 */
package com.dorbevo.home.bean.eventBus;

public class StoreEvent {
    private boolean canGoBack;
    /**
     * No constructor sets toStoreTab, so it stays false unless setToStoreTab is called after
     * construction.
     */
    private boolean toStoreTab;

    public StoreEvent() {
    }

    public StoreEvent(boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    public boolean isCanGoBack() {
        return canGoBack;
    }

    public boolean isToStoreTab() {
        return toStoreTab;
    }

    public void setCanGoBack(boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    public void setToStoreTab(boolean toStoreTab) {
        this.toStoreTab = toStoreTab;
    }
}
