/*
 * Theme picker for a lamp group. A three-column grid shows eight built-in scene themes and up to
 * two custom themes kept in GlobalPrefs, with an add tile in the first empty custom slot. Picking
 * a tile sends its scene value through the presenter, which also loads the group. showGroupTheme
 * highlights the tile that matches the group's scene data, and closes the screen if the group
 * leaves scene mode after the activity has resumed. Custom themes are added, edited and deleted in
 * GroupCustomizeThemeActivity, and the results come back as ThemeOperateEvents. Leaving by the
 * arrow, by sliding back or by the back key posts LampWorkModeEvent(true).
 */
package com.dorbevo.home.tuya.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.LampWorkModeEvent;
import com.dorbevo.home.bean.eventBus.ThemeOperateEvent;
import com.dorbevo.home.bean.tuya.ThemeBean;
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.common.helper.tuya.TuyaGroupMonitorHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.group.adapter.GroupThemesAdapter;
import com.dorbevo.home.tuya.group.presenter.GroupThemesPresenterImpl;
import com.dorbevo.home.tuya.group.presenter.IGroupThemesPresenter;
import com.dorbevo.home.tuya.group.view.IGroupThemesView;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.titlebar.TitleBarView;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupThemesActivity extends BaseActivity
        implements IGroupThemesView, TitleBarView.TitleBarEventsListenter, TuyaGroupMonitorHelper.ITuyaGroupListener {
    private long groupId;
    private IGroupThemesPresenter presenter;
    /**
     * When true, initData at once asks the presenter to apply the current work-mode id with
     * "scene".
     */
    private boolean needSendThemeMode;
    /**
     * Holds the last dps map received in showGroupTheme.
     */
    private Map dpsMap;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.theme_select)
    RecyclerView rcvTheme;
    private GroupThemesAdapter adapter;
    /**
     * Built once in initData. Entries 0 to 7 are the fixed themes; entries 8 and 9 are custom
     * themes or the add tile.
     */
    private List themeList;
    /**
     * Holds the colour from the latest add or update ThemeOperateEvent.
     */
    private String themeColor;
    private GlobalPrefs prefs;
    /**
     * The add tile has type 1 and an empty value; this field stays null when both custom slots are
     * filled.
     */
    private ThemeBean addThemeBean;
    @BindView(R.id.ivThemeBack)
    ImageView ivThemeBack;
    /**
     * Set on the first onResume and never cleared here; it gates the auto-close in showGroupTheme.
     */
    private boolean resumed;

    /**
     * Plays the theme enter animation; finish plays the matching exit animation.
     */
    public static void start(Activity activity, long groupId, boolean needSendThemeMode) {
        Intent intent = new Intent(activity, GroupThemesActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_NEED_SEND_THEME_MODE", needSendThemeMode);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_theme_in, R.anim.activity_theme_null);
    }

    private void initData() {
        if(null == getLaunchIntent()) {
            finish();
            return;
        }
        prefs = GlobalPrefs.getInstance(this);
        groupId = getLaunchIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0);
        needSendThemeMode = getLaunchIntent().getBooleanExtra("INTENT_KEY_NEED_SEND_THEME_MODE", false);

        presenter = new GroupThemesPresenterImpl(this, groupId);
        adapter = new GroupThemesAdapter(this, String.valueOf(groupId));
        TuyaGroupMonitorHelper.getInstance().setListenerH(this);
        presenter.loadGroup(groupId);
        if(this.needSendThemeMode) {
            presenter.applyPowerStripTheme(
                    GroupHelper.getInstance().getWorkModeId(), "scene");
        }

        // This must come after prefs is assigned, because buildThemeList reads the custom themes
        // from prefs.
        themeList = buildThemeList();
    }

    private void initView() {
        rcvTheme.setLayoutManager(new GridLayoutManager(this, 3));
        rcvTheme.setAdapter(adapter);
        adapter.setData(themeList);
        titlebar.setTitleBarEventsListenter(this);

        adapter.setListener(new GroupThemesAdapter.ThemeItemListener() {
            @Override
            public void onThemeSelected(int position, ThemeBean themeBean) {
                // Type 1 marks the add tile, which opens the customize screen in add mode with its
                // position.
                if (themeBean.getType() ==1){
                    DorbevoLog.errorCaller("------------themeselect  position"+position);
                    GroupCustomizeThemeActivity.start(GroupThemesActivity.this, groupId, themeBean, "lamp_theme_add",position);

                }else if (position >= 8){
                    // custom themes are sent with their position as prefix
                    presenter.switchScene(PowerStripHelper.getInstance().getSceneDpId(), String.valueOf("0"+position + themeBean.getValue()));
                    // The logged value matches the value sent: position 9 with value V goes out as
                    // "09" followed by V. The highlight is not moved in this branch.
                    DorbevoLog.errorCaller("---------value  "+"0"+ position + themeBean.getValue());
                }else {
                    // A built-in theme sends its stored value unchanged and moves the highlight at
                    // once.
                    presenter.switchScene(PowerStripHelper.getInstance().getSceneDpId(), themeBean.getValue());
                    adapter.setSelectedPosition(position);
                }
            }

            @Override
            public void onThemeRemoved(int position, ThemeBean themeBean) {
                // Removal sends a scene too: built-in positions send their value as it is, and
                // custom positions get the same "0"+position prefix used on selection.
                if (position < 8){
                    presenter.switchScene(PowerStripHelper.getInstance().getSceneDpId(), themeBean.getValue());
                }
                else {
                    DorbevoLog.errorCaller("-------- value  "+"onChangedTheme   "+themeBean.getValue()+"  position  "+position);
                    presenter.switchScene(PowerStripHelper.getInstance().getSceneDpId(), "0"+position+themeBean.getValue());
                }
            }

            @Override
            public void onThemeModify(int position, ThemeBean themeBean) {
                // Built-in themes cannot be edited.
                if(position < 8) {
                    return;
                }
                // The add tile is skipped; any other custom theme opens the customize screen in
                // update mode.
                if(themeBean.getType() != 1){
                    GroupCustomizeThemeActivity.start(GroupThemesActivity.this, groupId, themeBean, "lamp_theme_update",position);
                }
            }
        });
    }
    private List buildThemeList(){
        List<ThemeBean> list = new ArrayList<>();
        // Each built-in entry has type 0, a name, a selector drawable and a scene value, and its
        // place in this list fixes its position from 0 to 7.
        list.add(new ThemeBean(0, getResources().getString(R.string.focused), R.drawable.focused_theme_select_state, "000e0d00002e03e8000000c80000"));
        list.add(new ThemeBean(0, getResources().getString(R.string.natural), R.drawable.natural_theme_select_state, "010e0d0000000000000003e8012c"));
        list.add(new ThemeBean(0, getResources().getString(R.string.active), R.drawable.active_theme_select_state, "020e0d000043012c03e800000000"));
        list.add(new ThemeBean(0, getResources().getString(R.string.calm), R.drawable.calm_theme_select_state, "030e0d0000b702bc032000000000"));
        list.add(new ThemeBean(0, getResources().getString(R.string.romantic), R.drawable.romantic_theme_select_state, "040e0d000162035203e800000000"));
        list.add(new ThemeBean(0, getResources().getString(R.string.cheerful), R.drawable.cheerful_theme_select_state, "050e0d00002203b603e800000000"));
        list.add(new ThemeBean(0, getResources().getString(R.string.playful), R.drawable.playful_theme_select_state, "060e0d000149035203e800000000"));
        list.add(new ThemeBean(0, getResources().getString(R.string.floating), R.drawable.floating_theme_select_state, "07646402000002bc03e800000000646402007802bc03e80000000064640200f002bc03e800000000646402003d02bc03e80000000064640200ae02bc03e800000000646402011302bc03e800000000"));
        // custom themes are stored under the group id followed by their list position
        ThemeBean themeModify = prefs.getThemeBean(String.valueOf(groupId) + "8");
        // For group 42 the keys are "428" and then "429". When slot 8 is empty, the add tile takes
        // position 8 and the list has nine entries. The second key is read only when the first one
        // exists.
        if (themeModify == null){
            addThemeBean = new ThemeBean(1,getResources().getString(R.string.theme),R.drawable.theme_add,"");
            list.add(addThemeBean);
        }
        else {
            list.add(themeModify);
            themeModify =  prefs.getThemeBean(String.valueOf(groupId) + "9");
            if (themeModify == null){
                addThemeBean = new ThemeBean(1,getResources().getString(R.string.theme),R.drawable.theme_add,"");
                list.add(addThemeBean);
            }else {
                list.add(themeModify);
            }
        }
        // The result has nine or ten entries; when both custom slots are filled there is no add
        // tile.
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContent();
        setContentView(R.layout.activity_lamp_theme);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
        // initData runs before initView because initView hands the grid the adapter and themeList,
        // both created in initData.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DorbevoLog.errorCaller("------->>> onDestroy");
        EventBus.getDefault().unregister(this);
        // This releases the H slot taken in initData.
        TuyaGroupMonitorHelper.getInstance().clearListenerH();
        presenter.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeOperateEvent(ThemeOperateEvent event) {
        // An add event inserts before the last entry of the initial list, so a nine-entry list
        // gets the new theme at index 8. The new bean has type 0, and its icon and value come from
        // themeColor.
        if(event.getOperateType().equals("lamp_theme_add")) {
            String themeName = event.getName();
            themeColor = event.getThemeColor();
            ThemeBean themeBean = new ThemeBean(0,themeName, PowerStripHelper.getInstance().getThemeIconRes(themeColor),PowerStripHelper.getInstance().getColorValue(themeColor),themeColor);
            adapter.addTheme(themeList.size() - 1, themeBean);
            DorbevoLog.errorCaller(" ----- onThemeOperateEvent LAMP_THEME_ADD     "+"themeColor  "+themeColor);
        }
        else if(event.getOperateType().equals("lamp_theme_update")) {
            String themeName = event.getName();
            themeColor = event.getThemeColor();
            int position = event.getPosition();
            // An update event changes the name and colour at the position the event carries.
            adapter.updateTheme(position,themeName,themeColor);
            DorbevoLog.errorCaller(" ----- onThemeOperateEvent LAMP_THEME_UPDATE    "+"themecolor "+themeColor+"  themeName    "+themeName);
        } else if(event.getOperateType().equals("lamp_theme_del")){
            int position = event.getPosition();
            // A delete event removes the entry at the event's position.
            adapter.removeData(position);
            DorbevoLog.errorCaller(" ----- onThemeOperateEvent LAMP_THEME_DEL    "+"position "+position);
        }
    }

    @OnClick(R.id.ivThemeBack)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivThemeBack:
                // The same event is posted on every way out: the arrow, sliding back and the back
                // key.
                EventBus.getDefault().post(new LampWorkModeEvent(true));
                finish();
                break;
        }
    }

    @Override
    public void backEvent() {
        DorbevoLog.errorCaller("------->>> backEvent");
        // The title-bar back action opens home with the add-group refresh type but does not finish
        // this screen here.
        HomeActivity.startHomeWithRefresh(GroupThemesActivity.this, "TYPE_ADD_GROUP");
    }

    @Override
    public void textEvent() {
    }

    @Override
    public void rightEvent() {
        // Opening settings as a lamp group makes its manage-device row open the lamp manage
        // screen.
        GroupSettingActivity.start(GroupThemesActivity.this, groupId, "GROUP_TYPE_LAMP");
    }

    @Override
    public void showGroupTheme(GroupBean groupBean) {
        if(null == groupBean) {
            return;
        }
        dpsMap = groupBean.getDps();
        // The scene data is read from the dps entry whose id GroupHelper supplies.
        String sceneData = (String) dpsMap.get(GroupHelper.getInstance().getScene_data_id());
        if (!TextUtils.isEmpty(sceneData)) {
            // The single character at index 1 is taken as the tile position, so scene data
            // starting "05" highlights position 5.
            int position = Integer.valueOf(sceneData.substring(1,2));
            DorbevoLog.debugCaller("----------dps " + dpsMap + "   ----- GroupHelper.getInstance().getScene_data_id()  " + dpsMap.get(GroupHelper.getInstance().getScene_data_id()));
            DorbevoLog.debugCaller("----------position " + position);
            adapter.setSelectedPosition(position);
        }
        DorbevoLog.debugCaller("------->>> haveOnresume " + resumed);
        String workMode = GroupHelper.getInstance().getWorkMode(dpsMap);
        // Any work mode other than "scene" closes the screen, but only after onResume has run, so
        // a load that completes before the first resume leaves it open.
        if(!workMode.equals("scene") && resumed) {
            finish();
        }
    }

    @Override
    public void showFailure(String action) {
        "SUCCESS".equalsIgnoreCase(action);
    }

    @Override
    public void showMessage(String action) {
        // Codes other than success are only logged.
        if(!action.equals("SUCCESS")) {
            DorbevoLog.errorCaller("------------>>>> notifyLoadChangeWorkModeState code " + action);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onSlideBack() {
        super.onSlideBack();
        EventBus.getDefault().post(new LampWorkModeEvent(true));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the event and still lets the default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LampWorkModeEvent(true));
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void finish() {
        super.finish();
        DorbevoLog.errorCaller("------->>> finish");
        // The exit animation is set after super.finish so it applies to this close, whichever path
        // called finish.
        overridePendingTransition(R.anim.activity_theme_null, R.anim.activity_theme_out);
    }

    @Override
    public void onDpUpdate(long groupId, String dpCodes) {
        // Only data-point changes for this screen's group trigger a reload.
        if(this.groupId == groupId) {
            presenter.loadGroup(this.groupId);
        }
    }

    @Override
    public void onDpCodeUpdate(long groupId, Map dpCodes) {}

    @Override
    public void onGroupRemoved(long groupId) {}

    @Override
    public void onGroupInfoUpdate(long groupId) {}
}
