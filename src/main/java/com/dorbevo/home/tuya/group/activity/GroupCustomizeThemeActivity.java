/*
 * Screen for adding, editing or deleting a custom lamp color theme for a group. onCreate binds the
 * views and then calls initView, initData and initListener in that order; initData reads the group
 * id, mode, list position and theme from the intent and seeds the color. The color wheel,
 * brightness bar and saturation bar all read and write one shared colorHsv array, which drives the
 * preview swatch and the hex string. operateType holds the current mode: add stays add, while an
 * existing theme moves between delete and update depending on whether its title or color changed.
 * The right icon confirms by posting a ThemeOperateEvent and, for add or update, sending a scene
 * value through the presenter.
 */
package com.dorbevo.home.tuya.group.activity;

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
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.tuya.group.presenter.GroupCustomizeThemePresenterImpl;
import com.dorbevo.home.tuya.group.presenter.IGroupCustomizeThemePresenter;
import com.dorbevo.home.tuya.group.view.IGroupCustomizeThemesView;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.DorbevoProgressbar;
import com.dorbevo.home.widget.colorPicker.ColorWheelView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GroupCustomizeThemeActivity extends BaseActivity implements IGroupCustomizeThemesView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.npbBrightBar)
    DorbevoProgressbar npbBrightBar;
    @BindView(R.id.npbSaturationBar)
    DorbevoProgressbar npbSaturationBar;
    @BindView(R.id.colorPicker)
    ColorWheelView colorPicker;

    /**
     * Cleared in update mode, so every color change from the user switches to update mode.
     */
    private boolean skipFirstChange = true;
    // Set once the user has changed the color or brightness of the theme.
    private boolean colorChanged = false;
    /**
     * Starting color before any edit. It is white unless an update launch replaces it with the
     * theme's parsed color.
     */
    private int initialColor = Color.WHITE;
    /**
     * Hue in degrees plus saturation and value in 0 to 1, as Color.colorToHSV fills them; the
     * wheel, both bars and the preview all share this one array.
     */
    private float[] colorHsv = new float[3];
    private ThemeBean theme;
    private long groupId;
    /**
     * Holds lamp_theme_add, lamp_theme_update or lamp_theme_del. It is both the launch request and
     * the live mode, rewritten by switchToDeleteMode and switchToUpdateMode.
     */
    private String operateType;
    /**
     * Index of the theme in the caller's list, sent back in events and embedded in the scene
     * value; it defaults to 8 when the extra is absent.
     */
    private int themePosition;
    /**
     * Keeps at most one confirmation dialog, so it can be dismissed before a new one opens and
     * when the activity is destroyed.
     */
    private AlertDialog confirmDialog;
    private IGroupCustomizeThemePresenter presenter;

    /**
     * Converts colorHsv to an RGB color and formats it as an uppercase #RRGGBB string without
     * alpha; for example, hue 0, saturation 1 and value 1 give #FF0000.
     */
    private String currentColorHex() {
        int color = Color.HSVToColor(colorHsv);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return String.format(Locale.getDefault(), "#%02X%02X%02X", r, g, b);
    }

    // Restores the default title and hides the keyboard when the user taps outside an empty title field.
    private boolean handleTouchOutside(MotionEvent event) {
        int[] location = {0, 0};
        etTitle.getLocationInWindow(location);
        int y = location[1];
        int height = etTitle.getHeight() + y;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the vertical band is tested: the field's top and bottom, in window coordinates,
            // against the event's y. A tap beside the field at the same height therefore counts as
            // inside.
            if (!(event.getY() > y && event.getY() < height)) {
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    etTitle.setText(R.string.custom);
                    etTitle.clearFocus();
                    KeyboardKt.hideKeyboard(etTitle);
                    // Returning true consumes the touch, so dispatchTouchEvent skips normal
                    // dispatch for it.
                    return true;
                }
            }
        }
        return false;
    }

    private void dismissDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    private void initData() {
        // With no launch intent there is nothing to add or edit, so the screen closes.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        groupId = getLaunchIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0);
        operateType = getLaunchIntent().getStringExtra("INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE");
        themePosition = getLaunchIntent().getIntExtra("INTENT_KEY_THEMELIST_POSITION", 8);
        // Editing an existing theme: the title is filled in with the cursor at its end, and the
        // screen starts in delete mode because nothing has changed yet.
        if (operateType.equals("lamp_theme_update")) {
            theme = (ThemeBean) getLaunchIntent().getExtras().getSerializable("INTENT_KEY_CUSTOMIZE_THEME_BEAN");
            initialColor = Color.parseColor(theme.getColor());
            skipFirstChange = false;
            etTitle.setText(theme.getThemeName());
            etTitle.setFocusable(true);
            etTitle.setFocusableInTouchMode(true);
            etTitle.requestFocus();
            etTitle.setSelection(theme.getThemeName().length());
            switchToDeleteMode();
        }
        // Adding a theme: the default title from initView is cleared, the keyboard is shown, and
        // the mode stays add, because switchToUpdateMode never changes add.
        if (operateType.equals("lamp_theme_add")) {
            etTitle.setText("");
            etTitle.setFocusable(true);
            etTitle.setFocusableInTouchMode(true);
            etTitle.requestFocus();
            etTitle.setSelection(etTitle.getText().toString().length());
            KeyboardKt.showKeyboard(etTitle);
            switchToUpdateMode();
        }
        // Runs after both branches, so an update launch starts the wheel, bars and preview from
        // the theme's color and any other launch starts from white.
        applyInitialColor();
        presenter = new GroupCustomizeThemePresenterImpl(this, groupId);
    }

    private void initListener() {
        // Only changes with fromUser set touch colorHsv or the mode; programmatic changes pass
        // through untouched.
        colorPicker.setOnColorChangedListener(new ColorWheelView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color, boolean fromColor, boolean fromUser) {
                if (fromUser) {
                    hideKeyboard();
                    // Overwrites all three components of colorHsv with those of the wheel's color.
                    Color.colorToHSV(color, colorHsv);
                    DorbevoLog.debugCaller("------------>>> colorPicker colorHsv[0] " + colorHsv[0] + " colorHsv[1]  " + colorHsv[1] + " colorHsv[2] " + colorHsv[2]);

                    refreshColorPreview();
                    // Saturation is scaled to the bar's progress by 1000; for example, saturation
                    // 0.5 sets progress 500.
                    npbSaturationBar.setProgress((int) (colorHsv[1] * 1000), true);
                    npbSaturationBar.setThemeColorSaturation(GroupHelper.getInstance().getThemeColorSaturation(colorHsv));
                    // In add mode a color change leaves the mode as it is.
                    if (operateType.equals("lamp_theme_add")) {

                    } else {
                        // While skipFirstChange is still set, the first user change selects delete
                        // mode instead of counting as an edit.
                        if (skipFirstChange) {
                            skipFirstChange = false;
                            switchToDeleteMode();
                        } else {
                            colorChanged = true;
                            switchToUpdateMode();
                        }
                    }
                }
            }
        });
        npbBrightBar.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float relativeProgress, boolean touchByUser) {
                if (touchByUser) {
                    // The inverse of the scaling in applyInitialColor; for example, progress 750
                    // gives value 0.75, which is pushed to the wheel so both controls agree.
                    colorHsv[2] = progress / 1000f;
                    colorPicker.setColorHsv2(colorHsv[2]);
                    refreshColorPreview();
                    colorChanged = true;
                    if (operateType.equals("lamp_theme_add")) {

                    } else {
                        switchToUpdateMode();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(int progress, float relativeProgress) {

            }

            @Override
            public void onStopTrackingTouch(int progress, float relativeProgress) {

            }
        });
        npbSaturationBar.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float relativeProgress, boolean touchByUser) {
                if (touchByUser) {
                    // Saturation goes into colorHsv and is then pushed to the wheel together with
                    // the current hue and value.
                    colorHsv[1] = progress / 1000f;
                    colorPicker.setColor(colorHsv[0], colorHsv[1], colorHsv[2], true);
                    refreshColorPreview();
                    colorChanged = true;
                    npbSaturationBar.setThemeColorSaturation(GroupHelper.getInstance().getThemeColorSaturation(colorHsv));
                    if (operateType.equals("lamp_theme_add")) {

                    } else {
                        switchToUpdateMode();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(int progress, float relativeProgress) {

            }

            @Override
            public void onStopTrackingTouch(int progress, float relativeProgress) {

            }
        });
        // Captured after initData has run: the saved theme name for an update launch, and an empty
        // string for an add launch.
        String originalTitle = etTitle.getText().toString();
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String title = editable.toString().trim();
                // An empty title leaves the mode unchanged; the right-icon click rejects a blank
                // title anyway.
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                // Delete mode returns only when the original name is restored and no color edit
                // was made. In add mode the original is empty and empty titles return early, so
                // the update branch always runs and keeps add.
                if (title.equals(originalTitle) && !colorChanged) {
                    switchToDeleteMode();
                } else {
                    switchToUpdateMode();
                }
            }
        });
    }

    /**
     * Sets the default title and styling; initData then overwrites the title for add and update
     * launches.
     */
    private void initView() {
        ivLeft.setImageResource(R.drawable.left_arrow_white);
        etTitle.setVisibility(View.VISIBLE);
        etTitle.setText(R.string.custom);
        etTitle.setTextColor(getResources().getColor(R.color.theme_white));
    }

    /**
     * In delete mode the right-icon click opens the delete confirmation instead of saving.
     */
    private void switchToDeleteMode() {
        operateType = "lamp_theme_del";
        ivRight.setImageResource(R.drawable.delete_white);
    }

    /**
     * Add mode is kept; any other mode becomes update. In both cases the right icon switches to
     * the define_white drawable.
     */
    private void switchToUpdateMode() {
        if (!operateType.equals("lamp_theme_add")) {
            operateType = "lamp_theme_update";
        }
        ivRight.setImageResource(R.drawable.define_white);
    }

    private void refreshColorPreview() {
        tvColor.setBackgroundColor(Color.HSVToColor(colorHsv));
        tvColor.setText(currentColorHex());
    }

    /**
     * Converts initialColor to HSV and pushes it to the wheel, to both bars scaled by 1000, and to
     * the preview. For example, white gives saturation 0 and value 1, so progress 0 and 1000.
     */
    private void applyInitialColor() {
        Color.colorToHSV(initialColor, colorHsv);
        colorPicker.setColor(colorHsv[0], colorHsv[1], colorHsv[2], true);
        npbBrightBar.setProgress((int) (colorHsv[2] * 1000), true);
        npbSaturationBar.setProgress((int) (colorHsv[1] * 1000), true);
        npbSaturationBar.setThemeColorSaturation(GroupHelper.getInstance().getThemeColorSaturation(colorHsv));
        refreshColorPreview();
    }

    /**
     * Replaces any open dialog. Confirming posts a delete event that carries only the theme
     * position and then closes the screen; cancelling does nothing.
     */
    private void showDeleteDialog(){
        dismissDialog();
        confirmDialog = DialogNewStyleUtil.showConfirmDialogWithTitleRes(this, R.string.custom_theme, R.string.custom_delete_tip, R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                EventBus.getDefault().post(new ThemeOperateEvent("lamp_theme_del", themePosition));
                DorbevoLog.debugCaller("-->> debug custom theme position  " + themePosition);
                finish();
            }

            @Override
            public void onCancel3() {

            }
        });
    }

    @OnClick(value = {R.id.ivLeft, R.id.ivRight, R.id.cslRoot})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                // A blank or whitespace-only title blocks every right-icon action, delete
                // included.
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtil.showToast(this, "theme name can't null");
                } else {
                    if (operateType.equals("lamp_theme_add")) {
                        EventBus.getDefault().post(new ThemeOperateEvent("lamp_theme_add", etTitle.getText().toString().trim(), currentColorHex()));
                        // The scene value is a literal 0, then the position, then the helper's
                        // formatting of the hex color. For example, position 3 gives "03" followed
                        // by that output, and position 12 gives "012".
                        presenter.switchScene(GroupHelper.getInstance().getSceneDpId(), "0" + themePosition + GroupHelper.getInstance().formatSceneColor(currentColorHex()));
                        finish();
                    } else if (operateType.equals("lamp_theme_update")) {
                        EventBus.getDefault().post(new ThemeOperateEvent("lamp_theme_update", etTitle.getText().toString().trim(), currentColorHex(), themePosition));
                        presenter.switchScene(GroupHelper.getInstance().getSceneDpId(), "0" + themePosition + GroupHelper.getInstance().formatSceneColor(currentColorHex()));
                        finish();
                    } else if (operateType.equals("lamp_theme_del")) {
                        // Delete does not finish the screen here; only the dialog's confirm does.
                        showDeleteDialog();
                    }
                }
                break;
            case R.id.cslRoot:
                hideKeyboard();
                break;
        }
    }

    /**
     * Puts the group id, mode and position into the intent, with the theme in a separate extras
     * bundle; initData reads each back under the same key.
     */
    public static void start(Activity activity, long groupId, ThemeBean theme, String operateType, int position) {
        Intent intent = new Intent(activity, GroupCustomizeThemeActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_CUSTOMIZE_THEME_OPERATE_TYPE", operateType);
        intent.putExtra("INTENT_KEY_THEMELIST_POSITION", position);
        Bundle theme_data = new Bundle();
        theme_data.putSerializable("INTENT_KEY_CUSTOMIZE_THEME_BEAN", theme);
        intent.putExtras(theme_data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContent();
        setContentView(R.layout.activity_lamp_customize_theme);
        ButterKnife.bind(this);
        // Order matters: views must be bound before initView, initData overwrites initView's
        // default title, and initListener captures the title only after initData has set it.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a delete dialog that is still open, so it does not outlive the activity.
        dismissDialog();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showFailure(String errorMsg) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The outside-tap handler sees every touch first; when it consumes one, the normal
        // dispatch is skipped.
        return handleTouchOutside(event) || super.dispatchTouchEvent(event);
    }
}
