/*
 * Acts as a single IHomeView that fans each callback out to several registered views, each keyed
 * by a numeric id and stored with a room filter. registerListener and unregisterListener maintain
 * the list, and contain is their shared id lookup. Each dispatch method loops over the list in
 * registration order. Loading, failure and toast calls reach only views whose isForeground returns
 * true. All other calls reach every registered view.
 */
package com.tuya.smart.homepage.presenter;

import com.tuya.smart.homepage.view.api.IHomeView;

import java.util.ArrayList;
import java.util.List;

public class HomeViewManager implements IHomeView {

    /**
     * Bindings in registration order; registerListener keeps at most one entry per id, so each
     * view is called once per dispatch.
     */
    private List<ListenerBind> mViewList = new ArrayList<>();

    /**
     * Adds a binding only when the id is not yet present; registering id 5 twice keeps the first
     * view and filter, so replacing a view needs unregisterListener first.
     */
    public void registerListener(long id, IHomeView homeView, IRoomFilter filter) {
        ListenerBind check = contain(id);
        if (check == null) {
            ListenerBind listenerBind = new ListenerBind();
            listenerBind.id = id;
            listenerBind.homeListView = homeView;
            listenerBind.roomFilter = filter;

            mViewList.add(listenerBind);
        }
    }

    /**
     * An unknown id leaves the list unchanged.
     */
    public void unregisterListener(long id) {
        ListenerBind check = contain(id);
        if (check != null) {
            mViewList.remove(check);
        }
    }

    /**
     * Linear scan that returns the first binding whose id matches, or null when none does.
     */
    private ListenerBind contain(long id) {
        ListenerBind check = null;
        for (ListenerBind bind : mViewList) {
            if (id == bind.id) {
                check = bind;
                break;
            }
        }

        return check;
    }


    @Override
    public void finishActivity() {
        // Goes to every registered view, whether or not it reports being in the foreground.
        for (ListenerBind bind : mViewList) {
            bind.homeListView.finishActivity();
        }
    }

    @Override
    public void hideLoading() {
        // Views not in the foreground are skipped, not queued, so they never receive this call
        // later.
        for (ListenerBind bind : mViewList) {
            if (bind.homeListView.isForeground()) {
                bind.homeListView.hideLoading();
            }
        }
    }

    @Override
    public void loadFinish() {
        // Unlike loadStart, this reaches background views as well, so every view is told that
        // loading ended.
        for (ListenerBind bind : mViewList) {
            bind.homeListView.loadFinish();
        }
    }

    @Override
    public void loadStart() {
        for (ListenerBind bind : mViewList) {
            if (bind.homeListView.isForeground()) {
                bind.homeListView.loadStart();
            }
        }
    }

    @Override
    public void onFamilyUpdated() {
        for (ListenerBind bind : mViewList) {
            bind.homeListView.onFamilyUpdated();
        }
    }

    @Override
    public void onNetworkStatusChange(boolean isConnected) {
        // Connectivity changes reach every view so background screens also hold the current state.
        for (ListenerBind bind : mViewList) {
            bind.homeListView.onNetworkStatusChange(isConnected);
        }
    }

    @Override
    public void onRequestFailure(String errorCode, String errorMsg) {
        // Only foreground views get the error code and message; a background view misses this
        // failure entirely.
        for (ListenerBind bind : mViewList) {
            if (bind.homeListView.isForeground()) {
                bind.homeListView.onRequestFailure(errorCode, errorMsg);
            }
        }
    }

    @Override
    public void setEnergyEntranceVisible(boolean isShow) {
        for (ListenerBind bind : mViewList) {
            bind.homeListView.setEnergyEntranceVisible(isShow);
        }
    }

    @Override
    public void setGatewayEntranceVisible(boolean isShow) {
        for (ListenerBind bind : mViewList) {
            bind.homeListView.setGatewayEntranceVisible(isShow);
        }
    }

    @Override
    public void setIpcPreviewVisible(boolean isShow) {
        for (ListenerBind bind : mViewList) {
            bind.homeListView.setIpcPreviewVisible(isShow);
        }
    }

    @Override
    public void setSecurityEntranceVisible(boolean isShow) {
        for (ListenerBind bind : mViewList) {
            bind.homeListView.setSecurityEntranceVisible(isShow);
        }
    }

    @Override
    public void showLoading() {
        for (ListenerBind bind : mViewList) {
            if (bind.homeListView.isForeground()) {
                bind.homeListView.showLoading();
            }
        }
    }

    @Override
    public void showLoading(int resId) {
        for (ListenerBind bind : mViewList) {
            if (bind.homeListView.isForeground()) {
                bind.homeListView.showLoading(resId);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        // Toast text is shown only by views in the foreground, and by each of them if several are.
        for (ListenerBind bind : mViewList) {
            if (bind.homeListView.isForeground()) {
                bind.homeListView.showToast(msg);
            }
        }
    }

    @Override
    public void showToast(int resId) {
        for (ListenerBind bind : mViewList) {
            if (bind.homeListView.isForeground()) {
                bind.homeListView.showToast(resId);
            }
        }
    }

    @Override
    public void showUpdateBt(boolean isShow) {
        for (ListenerBind bind : mViewList) {
            bind.homeListView.showUpdateBt(isShow);
        }
    }

    @Override
    public void startDeviceDiscovery() {
        for (ListenerBind bind : mViewList) {
            bind.homeListView.startDeviceDiscovery();
        }
    }

    @Override
    public void updateDashboard(boolean forced) {
        for (ListenerBind bind : mViewList) {
            bind.homeListView.updateDashboard(forced);
        }
    }

    @Override
    public void updateFamilyName(String name) {
        for (ListenerBind bind : mViewList) {
            bind.homeListView.updateFamilyName(name);
        }
    }

    @Override
    public void updateHeadPic() {
        for (ListenerBind bind : mViewList) {
            bind.homeListView.updateHeadPic();
        }
    }

    @Override
    public void updateToolbar(boolean forced) {
        for (ListenerBind bind : mViewList) {
            bind.homeListView.updateToolbar(forced);
        }
    }

    /**
     * Always reports foreground, so a caller that checks the manager itself passes; the per-view
     * foreground checks happen inside each dispatch method instead.
     */
    @Override
    @Deprecated
    public boolean isForeground() {

        return true;
    }

    /**
     * Pairs a registration id with its view and room filter; registerListener fills the
     * package-private fields directly, and the setters can change a binding while it stays in the
     * list.
     */
    static class ListenerBind {
        long id;
        IHomeView homeListView;
        IRoomFilter roomFilter;

        public IHomeView getHomeListView() {
            return homeListView;
        }

        public long getId() {
            return id;
        }

        public IRoomFilter getRoomFilter() {
            return roomFilter;
        }

        public void setHomeListView(IHomeView homeListView) {
            this.homeListView = homeListView;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setRoomFilter(IRoomFilter roomFilter) {
            this.roomFilter = roomFilter;
        }
    }
}
