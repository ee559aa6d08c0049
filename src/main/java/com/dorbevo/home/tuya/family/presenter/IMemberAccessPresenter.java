package com.dorbevo.home.tuya.family.presenter;

import java.util.List;

public interface IMemberAccessPresenter {
    void loadShareInfo(long memberId);

    /**
     * Stops sharing devId with the member; devIds are all the devices shared with them now.
     */
    void disableShare(long memberId, String devId, List<String> devIds);
}
