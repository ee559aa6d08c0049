// Stand-in for the Tuya SDK (not served here): the SDK objects the home page works with, in one place: devices, groups, homes, rooms, the user and mesh.
package com.tuya.smart.homepage.repo;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.List;

public interface IHomePageDeviceCoreProxy {
    DeviceBean getDeviceBean(String deviceId);

    GroupBean getGroupBean(long groupId);

    HomeBean getHomeBean(long homeId);

    ITuyaHomeDataManager getHomeCacheDataInstance();

    ITuyaHome getHomeDataInstance(long homeId);

    List<DeviceBean> getHomeDeviceList(long homeId);

    ITuyaHomeManager getHomeManager();

    ProductBean getProductBean(String pid);

    ISigMeshManager getSigMeshInstance();

    ITuyaDevice getTuyaDevice(String deviceId);

    ITuyaGroup getTuyaGroup(long groupId);

    ITuyaRoom getTuyaRoomInstance(long roomId);

    ITuyaUser getTuyaUserInstance();

    User getUser();

    ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String nodeId);

    ITuyaBlueMeshGroup newBlueMeshGroupInstance(long meshId);

    ITuyaBlueMeshDevice newSigMeshDeviceInstance(String nodeId);

    ITuyaBlueMeshGroup newSigMeshGroupInstance(long meshId);
}
