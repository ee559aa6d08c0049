/*
 * Screen for adding, editing or deleting one custom lamp theme. The user picks a colour on a wheel
 * with brightness and saturation bars and names the theme in the title field. The colour lives in
 * colorHsv: the wheel and both bars (scaled 0 to 1000) write it, and the preview and hex output
 * read it. operateType is both the launch mode and the current meaning of the right button, and
 * showDeleteButton and showConfirmButton switch it as the user edits. On confirm, the theme is
 * posted as a ThemeOperateEvent on EventBus and applied through the presenter before the screen
 * closes; deletion posts its event only after a dialog.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dylanc.longan.KeyboardKt;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.ThemeOperateEvent;
import com.dorbevo.home.bean.tuya.ThemeBean;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.tuya.lamp.presenter.IThemesSelectPresenter;
import com.dorbevo.home.tuya.lamp.presenter.ThemesSelectPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.IThemesSelectView;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.DorbevoProgressbar;
import com.dorbevo.home.widget.colorPicker.ColorWheelView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CustomizeThemeActivity extends BaseActivity implements IThemesSelectView {

    /**
     * Created at the end of initData. It stays null when the screen finishes early because there
     * is no launch intent.
     */
    private IThemesSelectPresenter presenter;

    private String deviceId;
    /**
     * Compared with "lamp_theme_add", "lamp_theme_update" and "lamp_theme_del" via equals
     * throughout, so the launch intent must supply it. Add mode is never changed after launch,
     * while the other two values flip as the right button toggles between delete and confirm.
     */
    private String operateType;
    /**
     * Loaded only in update mode, where it supplies the starting colour and title.
     */
    private ThemeBean theme;
    /**
     * Theme slot index from the launch intent, defaulting to 8. It prefixes the value sent to the
     * device and identifies the theme in update and delete events.
     */
    private int themePosition;
    /**
     * Colour shown first. It stays white unless an update launch supplies the theme's colour.
     */
    private int initialColor;
    /**
     * True until an update launch loads a real colour or the first user colour change clears it.
     * While true, that first change keeps the delete button instead of switching to confirm.
     */
    private boolean initialColorPending;
    /**
     * Hue in degrees at [0], saturation at [1] and value at [2], the last two in 0..1 as
     * android.graphics.Color uses them.
     */
    private float[] colorHsv = new float[3];

    /**
     * Held so it can be dismissed before a new one is shown and when the activity is destroyed.
     */
    private AlertDialog deleteDialog;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.colorPicker)
    ColorWheelView colorPicker;
    @BindView(R.id.npbBrightBar)
    DorbevoProgressbar npbBrightBar;
    @BindView(R.id.npbSaturationBar)
    DorbevoProgressbar npbSaturationBar;
    @BindView(R.id.tvColor)
    TextView tvColor;

    public CustomizeThemeActivity() {
        initialColorPending = true;
        initialColor = Color.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContent();
        setContentView(R.layout.activity_lamp_customize_theme);
        ButterKnife.bind(this);
        // initView must run before initData so a launch title replaces the default one.
        // initListener runs last so its title snapshot and listeners see the state that initData
        // has set.
        initView();
        initData();
        initListener();
    }

    @OnClick({R.id.cslRoot, R.id.ivLeft, R.id.ivRight})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cslRoot:
                hideKeyboard();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                // The right button acts on the current operateType. A blank or whitespace-only
                // name blocks every action, delete included.
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtil.showToast(this, "theme name can't null");
                } else if (operateType.equals("lamp_theme_add")) {
                    EventBus.getDefault().post(new ThemeOperateEvent("lamp_theme_add", etTitle.getText().toString().trim(), getHexColor()));
                    // The applied value is "0", the slot index and the formatted colour joined
                    // together. For slot 3 it begins "03", followed by formatColorValue of the hex
                    // string.
                    presenter.applyTheme(PowerStripHelper.getInstance().getThemeDpId(), "0" + themePosition + PowerStripHelper.getInstance().formatColorValue(getHexColor()));
                    finish();
                } else if (operateType.equals("lamp_theme_update")) {
                    // Unlike the add event, the update event carries the slot index.
                    EventBus.getDefault().post(new ThemeOperateEvent("lamp_theme_update", etTitle.getText().toString().trim(), getHexColor(), themePosition));
                    presenter.applyTheme(PowerStripHelper.getInstance().getThemeDpId(), "0" + themePosition + PowerStripHelper.getInstance().formatColorValue(getHexColor()));
                    finish();
                } else if (operateType.equals("lamp_theme_del")) {
                    // Delete waits for the dialog's confirm before posting anything.
                    showDeleteConfirmDialog();
                }
                break;
        }
    }

    /**
     * Converts the shared HSV to RGB and formats it as #RRGGBB in upper-case hex, dropping alpha.
     * For example, hue 0, saturation 1 and value 1 give #FF0000.
     */
    private String getHexColor() {
        int color = Color.HSVToColor(colorHsv);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return String.format(Locale.getDefault(), "#%02X%02X%02X", red, green, blue);
    }

    /**
     * These view callbacks are empty, so device, scene and power-strip updates have no effect on
     * this screen.
     */
    @Override
    public void showDevice(DeviceBean device) {

    }

    @Override
    public void onSceneSwitched(String config) {

    }

    @Override
    public void onPowerStripResult(String dps) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch consumed by handleTitleTouch is not passed to super, so it reaches no view,
        // including the background and the buttons.
        return handleTitleTouch(ev) || super.dispatchTouchEvent(ev);
    }

    /**
     * Consumes an ACTION_DOWN only when it lands outside the title's vertical band and the title
     * is empty. It then restores the default title, drops focus and hides the keyboard. Only y is
     * tested: with top 100 and height 50, a touch at y 200 with an empty title is consumed, while
     * the same touch with any text passes on. The reset text then goes through the title watcher
     * like any other edit.
     */
    private boolean handleTitleTouch(MotionEvent event) {
        int[] location = new int[]{0, 0};
        etTitle.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
        int top = location[1];
        int bottom = top + etTitle.getHeight();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if ((event.getY() > top && event.getY() < bottom) || !TextUtils.isEmpty(etTitle.getText().toString())) {
                // ignore
            } else {
                etTitle.setText(R.string.custom);
                etTitle.clearFocus();
                KeyboardKt.hideKeyboard(etTitle);
                return true;
            }
        }
        return false;
    }

    /**
     * Dismisses and forgets the dialog. With no dialog it does nothing, so it can run both before
     * a new dialog is shown and in onDestroy.
     */
    private void dismissDeleteDialog() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    private void initData() {
        // A missing intent closes the screen before presenter is created.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        operateType = getLaunchIntent().getStringExtra("INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE");
        themePosition = getLaunchIntent().getIntExtra("INTENT_KEY_THEMELIST_POSITION",8);
        // Update launches start in delete mode: showDeleteButton rewrites operateType to
        // "lamp_theme_del" until an edit switches it back to update.
        if (operateType.equals("lamp_theme_update")) {
            theme = (ThemeBean) getLaunchIntent().getExtras().getSerializable("INTENT_KEY_CUSTOMIZE_THEME_BEAN");
            // The stored colour must be a string that Color.parseColor accepts, such as #FF0000,
            // or this throws IllegalArgumentException.
            initialColor = Color.parseColor(theme.getColor());
            initialColorPending = false;
            etTitle.setText(theme.getThemeName());
            etTitle.setFocusable(true);
            etTitle.setFocusableInTouchMode(true);
            etTitle.requestFocus();
            // Places the cursor after the loaded name.
            etTitle.setSelection(theme.getThemeName().length());
            showDeleteButton();
        }
        if (operateType.equals("lamp_theme_add")) {
            // Add mode starts with an empty title and the keyboard open, so the title snapshot
            // taken in initListener is empty.
            etTitle.setText("");
            etTitle.setFocusable(true);
            etTitle.setFocusableInTouchMode(true);
            etTitle.requestFocus();
            etTitle.setSelection(etTitle.getText().toString().length());
            KeyboardKt.showKeyboard(etTitle);
            showConfirmButton();
        }
        // Runs in every mode. Without an update theme, the controls start from white.
        applyInitialColor();
        presenter = new ThemesSelectPresenterImpl(this, deviceId);

    }

    private void initListener() {
        colorPicker.setOnColorChangedListener(new ColorWheelView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int newEncode, boolean opable, boolean change) {
                if (change) {
                    hideKeyboard();
                    // The picked colour replaces all three HSV parts, value included. The
                    // brightness bar is not moved here.
                    Color.colorToHSV(newEncode, colorHsv);
                    DorbevoLog.debugCaller("------------>>> colorPicker colorHsv[0] " + colorHsv[0] + " colorHsv[1]  " + colorHsv[1] + " colorHsv[2] " + colorHsv[2]);
                    refreshColorPreview();
                    // Saturation 0..1 maps to bar progress 0..1000, so 0.5 becomes 500.
                    npbSaturationBar.setProgress((int) (colorHsv[1] * 1000f), true);
                    npbSaturationBar.setThemeColorSaturation(PowerStripHelper.getInstance().getSaturationColor(colorHsv));
                    if (operateType.equals("lamp_theme_add")) {
                        // no state change while adding
                    } else {
                        // A still pending initial colour keeps the delete button; user changes
                        // switch it to confirm.
                        if (initialColorPending) {
                            initialColorPending = false;
                            showDeleteButton();
                        } else {
                            showConfirmButton();
                        }
                    }
                }
            }
        });
        npbBrightBar.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float value, boolean change) {
                if (change) {
                    // Bar progress 0..1000 becomes value 0..1, so 750 gives 0.75. Hue and
                    // saturation are kept.
                    colorHsv[2] = progress / 1000f;
                    colorPicker.setColorHsv2(colorHsv[2]);
                    refreshColorPreview();
                    if (operateType.equals("lamp_theme_add")) {
                        // no state change while adding
                    } else {
                        showConfirmButton();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(int progress, float value) {
            }

            @Override
            public void onStopTrackingTouch(int progress, float value) {
            }
        });
        npbSaturationBar.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float value, boolean change) {
                if (change) {
                    colorHsv[1] = progress / 1000f;
                    // The wheel is redrawn from the full HSV so it follows the new saturation.
                    colorPicker.setColor(colorHsv[0], colorHsv[1], colorHsv[2], true);
                    refreshColorPreview();
                    npbSaturationBar.setThemeColorSaturation(PowerStripHelper.getInstance().getSaturationColor(colorHsv));
                    if (operateType.equals("lamp_theme_add")) {
                        // no state change while adding
                    } else {
                        showConfirmButton();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(int progress, float value) {
            }

            @Override
            public void onStopTrackingTouch(int progress, float value) {
            }
        });
        // Snapshot of the title after initData: the theme name for updates, empty for adds, and
        // otherwise the default title.
        String initialTitle = etTitle.getText().toString();
        // Registered after initData so the titles set there do not trigger it. Later setText
        // calls, such as the reset in handleTitleTouch, do trigger it.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text leaves the button as it is. Typing the original name back shows
                // delete again, and any other name shows confirm. In add mode the snapshot is
                // empty and non-blank text never matches it, so add mode is kept.
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    // ignore
                } else {
                    if (text.equals(initialTitle)) {
                        showDeleteButton();
                    } else {
                        showConfirmButton();
                    }
                }
            }
        });
    }

    private void initView() {
        ivLeft.setImageResource(R.drawable.left_arrow_white);
        etTitle.setVisibility(View.VISIBLE);
        // Default title, kept only when the launch mode is neither add nor update.
        etTitle.setText(R.string.custom);
        etTitle.setTextColor(getResources().getColor(R.color.theme_white));
    }

    private void showDeleteButton() {
        // Switching to delete also changes what the right button does, not just its icon.
        operateType = "lamp_theme_del";
        ivRight.setImageResource(R.drawable.delete_white);
    }

    private void showConfirmButton() {
        // Add mode is never turned into update, so a new theme is still posted as an add.
        if (!operateType.equals("lamp_theme_add")) {
            operateType = "lamp_theme_update";
        }
        ivRight.setImageResource(R.drawable.define_white);
    }

    private void refreshColorPreview() {
        tvColor.setBackgroundColor(Color.HSVToColor(colorHsv));
        tvColor.setText(getHexColor());
    }

    /**
     * Loads initialColor into the shared HSV and pushes it to every control. White gives hue 0,
     * saturation 0 and value 1, so the brightness bar reads 1000, the saturation bar reads 0 and
     * the preview shows #FFFFFF.
     */
    private void applyInitialColor() {
        Color.colorToHSV(initialColor, colorHsv);
        colorPicker.setColor(colorHsv[0], colorHsv[1], colorHsv[2], true);
        npbBrightBar.setProgress((int) (colorHsv[2] * 1000f), true);
        npbSaturationBar.setProgress((int) (colorHsv[1] * 1000f), true);
        npbSaturationBar.setThemeColorSaturation(PowerStripHelper.getInstance().getSaturationColor(colorHsv));
        refreshColorPreview();
    }

    private void showDeleteConfirmDialog() {
        // Any earlier dialog is closed first so only one can be open.
        dismissDeleteDialog();
        deleteDialog = DialogNewStyleUtil.showConfirmDialogWithTitleRes(this,
            R.string.custom_theme,
            R.string.custom_delete_tip,
            R.string.cancel_upper_case,
            R.string.confirm_upper_case,
            new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                @Override
                public void onConfirm4() {
                    // The delete event carries only the slot index; nothing goes to the device
                    // through the presenter here.
                    EventBus.getDefault().post(new ThemeOperateEvent("lamp_theme_del", themePosition));
                    DorbevoLog.debugCaller("-->> debug custom theme  position  " + themePosition);
                    finish();
                }

                // Cancel leaves the screen and operateType unchanged.
                @Override
                public void onCancel3() {

                }
            });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes an open dialog so it does not outlive the activity window.
        dismissDeleteDialog();
        // presenter is null if initData finished early.
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * Starts the screen with the extras that initData reads. theme may be null except in update
     * mode, where its colour and name are read.
     */
    public static void start(Activity activity, String deviceId, ThemeBean theme, String operateType, int themePosition) {
        Intent intent = new Intent(activity, CustomizeThemeActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE", operateType);
        intent.putExtra("INTENT_KEY_THEMELIST_POSITION", themePosition);
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_KEY_CUSTOMIZE_THEME_BEAN", theme);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
