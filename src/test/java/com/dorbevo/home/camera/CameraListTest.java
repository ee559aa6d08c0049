package com.dorbevo.home.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.R;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.adapter.DevicesAdapter;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.DeviceConnInfo;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.standin.cloud.CloudServer;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** CAM-LIST: the cameras and hubs bound to the account on the home screen's camera tab. */
@RunWith(RobolectricTestRunner.class)
public class CameraListTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /**
     * Signs that account in from the start and returns home once its list has loaded.
     */
    static Activity signedIn(String account) {
        return CameraScreens.closeTips(Screens.await(Screens.signIn(account, "secret1"), 2000));
    }

    @Test
    public void boundCamerasAndHubsShowOnHome() {
        CloudServer.registerAccount("list@example.com", "secret1");
        CloudServer.addCamera("list@example.com", "CAM0001", "Porch", "IPC100");
        CloudServer.addHub("list@example.com", "HUB0001", "Hall hub", "IPC300-HUB");
        CloudServer.addSubDevice("HUB0001", "BELL0001", "Front door", "IPC300-CAM");
        DeviceCmdService.getInstance(RuntimeEnvironment.getApplication()).setBattery("BELL0001", 80);
        Activity home = signedIn("list@example.com");
        String screen = Screens.text(home);
        assertTrue(screen, screen.contains("Porch") && screen.contains("Hall hub") && screen.contains("Front door"));
        assertTrue(screen, screen.contains("80%"));
    }

    /** A hub camera that has no heartbeat address yet is passed over; the cameras after it still connect. */
    @Test
    public void aCameraAfterAHubCameraWithoutHeartbeatIsConnected() {
        BindDevice hubCamera = new BindDevice();
        hubCamera.setUuid("BELLNOHB");
        hubCamera.setPuuid("HUBNOHB");
        hubCamera.setType("IPC300-CAM");
        BindDevice camera = new BindDevice();
        camera.setUuid("CAMAFTER");
        camera.setType("IPC100");
        camera.setHb_domain("hb.example.com");
        camera.setHb_port(9000);
        List<?> connInfos = DorbevoDeviceHelper.convertToConnInfos(Arrays.asList(hubCamera, camera), "uid1");
        assertTrue(String.valueOf(connInfos.size()), connInfos.size() == 1 && "CAMAFTER".equals(((DeviceConnInfo) connInfos.get(0)).getUuid()));
    }

    @Test
    public void twoCamerasAreSwitchedOffAndOnAgainFromTheList() {
        CameraScreens.fresh();
        CloudServer.addCamera(CameraScreens.account, "SLEEP1", "Porch", "IPC100");
        CloudServer.addCamera(CameraScreens.account, "SLEEP2", "Garage", "IPC100");
        Activity home = CameraScreens.home();
        flip(home, "Porch");
        flip(home, "Garage");
        CameraScreens.until(() -> sleep("SLEEP1") + sleep("SLEEP2") == 2, 20_000);
        assertArrayEquals(new int[]{1, 1}, new int[]{sleep("SLEEP1"), sleep("SLEEP2")});
        // the list pulled down shows both off, and switching them on wakes both
        pullDown(home);
        assertArrayEquals(new boolean[]{false, false}, new boolean[]{switchOn(home, "Porch"), switchOn(home, "Garage")});
        flip(home, "Porch");
        flip(home, "Garage");
        CameraScreens.until(() -> sleep("SLEEP1") == 0 && sleep("SLEEP2") == 0, 20_000);
        assertArrayEquals(new int[]{0, 0}, new int[]{sleep("SLEEP1"), sleep("SLEEP2")});
    }

    /**
     * A pull-down binds rows to other holders: a holder last bound to an offline camera (its sleep
     * switch disabled, on) bound again to a sleeping one shows that camera's switch off.
     */
    @Test
    public void aRowBoundAgainFromAnOfflineCameraShowsTheSleepOfItsNewCamera() {
        DevicesAdapter adapter = new DevicesAdapter();
        adapter.setData(Arrays.asList(camera("OFFLINE1", 0, 1), camera("SLEEP3", 1, 0)));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        DevicesAdapter.DeviceViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        SwitchButton shown = ((RecyclerView.ViewHolder) holder).itemView.findViewById(R.id.switchSleep);
        assertTrue(shown.isEnabled());
        assertFalse(shown.isChecked());
    }

    private static ListDeviceItem camera(String uuid, int online, int open) {
        return new ListDeviceItem(new Gson().fromJson("{uuid:" + uuid + ",name:" + uuid + ",type:IPC100,bind_type:1,online:" + online
                + ",open_status:" + open + "}", BindDevice.class));
    }

    /** Pulls the camera list down from its top as a finger does, and waits until the list is loaded again. */
    private static void pullDown(Activity home) {
        View layout = home.findViewById(R.id.content_frame);
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findViewById(R.id.deviceRcv)).getAdapter();
        boolean[] loaded = {false};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loaded[0] = true;
            }
        };
        adapter.registerAdapterDataObserver(observer);
        home.findViewById(R.id.swipe_target).scrollTo(0, 0);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 10; y <= 600; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, x, y, 0));
            Screens.idle(16);
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, x, 600, 0));
        CameraScreens.until(() -> loaded[0], 10_000);
        adapter.unregisterAdapterDataObserver(observer);
        assertTrue("the pulled list was not loaded again", loaded[0]);
        Screens.idle(1000);
    }

    /** Whether the sleep switch of the camera row with that name shows on. */
    private static boolean switchOn(Activity home, String name) {
        return ((SwitchButton) row(home, name).findViewById(R.id.switchSleep)).isChecked();
    }

    /** Slides the sleep switch of the camera row with that name. */
    private static void flip(Activity home, String name) {
        ((SwitchButton) row(home, name).findViewById(R.id.switchSleep)).toggle();
        Screens.idle(1000);
    }

    /** The home list's row of the camera with that name once listed, the list scrolled to it as a user swipes. */
    public static View row(Activity home, String name) {
        View[] found = new View[1];
        CameraScreens.until(() -> (found[0] = scrollThrough(home, name)) != null, 10_000);
        if (found[0] == null) {
            throw new AssertionError("no camera " + name + " on " + Screens.text(home));
        }
        return found[0];
    }

    /** The names of the home list's cameras in their order, once listed, the list scrolled through. */
    public static List<String> cameras(Activity home) {
        List<String> names = new ArrayList<>();
        CameraScreens.until(() -> scrollThrough(home, names) != null || !names.isEmpty(), 10_000);
        return names;
    }

    /** Scrolls the camera list from the top, keeping each name met; returns the row named, if met. */
    private static View scrollThrough(Activity home, Object nameOrNames) {
        RecyclerView list = home.findViewById(R.id.deviceRcv);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.idle(100);
            View row = list.getLayoutManager().findViewByPosition(i);
            CharSequence name = row == null ? "" : ((TextView) row.findViewById(R.id.tvName)).getText();
            if (nameOrNames instanceof List) {
                ((List<String>) nameOrNames).add(name.toString());
            } else if (name.toString().equals(nameOrNames)) {
                return row;
            }
        }
        return null;
    }

    /** What the device stand-in's camera answers: 1 asleep, 0 awake, -1 when it is not connected. */
    private static int sleep(String uuid) {
        int[] state = {-1};
        DeviceCmdService.getInstance(RuntimeEnvironment.getApplication()).getSleep(uuid, (code, on) -> state[0] = code != 0 ? -1 : on ? 1 : 0);
        Screens.idle(10);
        return state[0];
    }
}
