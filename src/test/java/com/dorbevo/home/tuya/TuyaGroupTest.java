package com.dorbevo.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorbevo.home.R;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.home.fragment.HomeFragment;
import com.dorbevo.home.tuya.group.activity.GroupDetailActivity;
import com.dorbevo.home.tuya.group.activity.NameGroupActivity;
import com.dorbevo.home.widget.InputFrameView;
import com.tuya.smart.sdk.bean.GroupBean;

import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.device.activity.ControlCenterActivity;
import com.dorbevo.home.tuya.group.activity.CreateGroupActivity;
import com.tuya.smart.home.sdk.TuyaCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Groups: made from the control centre out of two plugs, then switched together from the home list. */
@RunWith(RobolectricTestRunner.class)
public class TuyaGroupTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /**
     * Walks the home activity's support fragments and returns the first HomeFragment, whose view
     * holds the ivSecondRight button that opens the control centre. If none is attached, the test
     * fails with an AssertionError.
     */
    static Fragment homeFragment(Activity home) {
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) return fragment;
        }
        throw new AssertionError("no HomeFragment");
    }

    /** The control centre makes a group of every device listed (of the tab named, if one is) under that name; returns the screen it goes back to. */
    static Activity createGroup(Activity home, String tab, String groupName) {
        // The bottom Home tab is tapped first so the HomeFragment's view is in place before its
        // button is looked up.
        Screens.tap(home, "llBottomHome");
        Screens.tap(homeFragment(home).getView().findViewById(R.id.ivSecondRight));
        Activity center = Screens.follow(home);
        assertTrue(center instanceof ControlCenterActivity);
        Screens.tap(center, "btnControlCreateGroup");
        Activity create = Screens.await(center, 3000);
        assertTrue(create instanceof CreateGroupActivity);
        // With a tab name, that tab is chosen before selecting, so only its devices take part.
        // With null, the list as first shown is used.
        if (tab != null) {
            Screens.tap(create, tab);
        }
        Screens.idle(1000);
        // Each ivSelect view under the window is tapped, so the group takes every device listed,
        // whatever their number.
        for (View select : TuyaListTest.all(create.getWindow().getDecorView(), "ivSelect")) {
            Screens.tap(select);
        }
        Screens.tap(create, "ivRight");
        Activity name = Screens.follow(create);
        assertTrue(name instanceof NameGroupActivity);
        ((InputFrameView) name.findViewById(R.id.ipvGroupName)).setEtInputText(groupName);
        Screens.tap(name, "btnGroupSave");
        // Returns the screen that comes up within three seconds of saving. Callers expect the home
        // screen.
        return Screens.await(name, 3000);
    }

    @Test
    public void twoPlugsMadeIntoAGroupSwitchTogether() {
        Activity home = TuyaListTest.signedInHome("group@example.com");
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        String first = TuyaListTest.pair(homeId, "3yhfkdoo1lvvmyti");
        String second = TuyaListTest.pair(homeId, "3yhfkdoo1lvvmyti");
        Screens.idle(1000);

        Activity back = createGroup(home, null, "Desk");
        assertTrue(back instanceof HomeActivity);
        // Index 0 is enough because this account has made only one group.
        GroupBean group = TuyaCloud.get().homeGroups().get(0);
        assertEquals("Desk", group.getName());
        assertEquals(2, group.getDevIds().size());

        TuyaListTest.homeTab(back, "Plug");
        // One tap on btnGroupOn must switch both members: each plug's value under "1" has to read
        // true afterwards.
        Screens.tap(back, "btnGroupOn");
        Screens.idle(1000);
        assertEquals(true, TuyaListTest.dp(first, "1"));
        assertEquals(true, TuyaListTest.dp(second, "1"));

        Screens.tap(back, "Desk");
        Activity detail = Screens.follow(back);
        assertTrue(detail instanceof GroupDetailActivity);
        Screens.idle(1000);
        // The detail screen lists one "Smart Plug" entry per member, so exactly two are counted in
        // its described text.
        assertEquals(2, java.util.Collections.frequency(Screens.describe(detail), "Smart Plug"));
    }
}
