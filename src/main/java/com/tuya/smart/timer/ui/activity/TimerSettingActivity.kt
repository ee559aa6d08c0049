/*
 * Shows a screen for adding or editing a timer: hour, minute and AM/PM pickers, a repeat row, a
 * remark row, a push switch and a list built by TimerDpListAdapter. onCreate wires the views,
 * creates TimerSettingViewModel, registers its LiveData observers, then reads intent extras and
 * hands them with a repository to the view model. After that the view model drives the screen
 * through LiveData, and user actions (save menu, switch, remark dialog, repeat choice) are passed
 * back into it. The repeat choice comes from another activity opened through UrlRouter with
 * request code 3 and returns in onActivityResult.
 */
package com.tuya.smart.timer.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.network.error.api.NetworkErrorHandler
import com.tuya.smart.timer.sdk.AbsTimerService
import com.tuya.smart.timer.ui.R
import com.tuya.smart.timer.ui.adapter.TimerDpListAdapter
import com.tuya.smart.timer.ui.enums.TIME_MODE
import com.tuya.smart.timer.ui.repository.TimerSettingRepository
import com.tuya.smart.timer.ui.util.buildMicroService
import com.tuya.smart.timer.ui.viewmodel.TimerSettingViewModel
import com.tuya.smart.timing.api.usecase.ITimerSettingUseCase
import com.tuya.smart.uispecs.component.NumberPicker
import com.tuya.smart.uispecs.component.recyclerView.decorator.HorizontalDividerItemDecoration
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.utils.CommonUtil
import com.tuya.smart.utils.TimeZoneUtils
import com.tuya.smart.widget.loading.TYLoadingToastController
import com.tuya.smart.widget.loading.api.ITYLoadingToastController
import com.tuyasmart.stencil.base.activity.BaseActivity
import com.tuyasmart.stencil.base.activity.InternalActivity
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.panel_activity_setting_alarm.*

/**
 * 定时/闹钟设置页面
 *
 */
open class TimerSettingActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Intent extra key under which a caller passes an existing AlarmTimerWrapperBean to edit.
         */
        const val GWTIMER = "GWTIMER"
    }

    // Every call goes through ?., so until initViewModel assigns this, calls on it silently do
    // nothing.
    open var mViewModel: TimerSettingViewModel? = null
    private var mLoadingDialog: ITYLoadingToastController? = null
    private val MAX_HOUR_12 = 12
    // 24-hour picker range is 0..23, while the 12-hour range is 1..12.
    private val MAX_HOUR_24 = 23
    private val MIN_HOUR_12 = 1
    private var MIN_HOUR_24 = 0
    private var MIN_MINUTE = 0
    private val MAX_MINUTE = 59
    // Default picker time is 08:00 until the view model pushes a time.
    private val NORMAL_HOUR = 8
    private var NORMAL_MINUTE = 0
    private var mTaskName = ""
    @JvmField
    protected var mTimerDpListAdapter: TimerDpListAdapter? = null
    // Zero means no extra was given, and the toolbar keeps its default background.
    private var mTitleColor = 0

    // Any non-zero value from the intent hides the repeat row in initView.
    private var mRepeatMode = 0

    private var mTimeMode = TIME_MODE.MODE_24

    @JvmField
    protected var alarmBean: AlarmTimerWrapperBean? = null

    private fun initGCMTip(timezoneId: String) {
        InternalActivity.setViewVisible(tv_gcm_tip)
        // Fills the string resource with the text TimeZoneUtils returns for the timezone id.
        tv_gcm_tip.text =
            String.format(getString(R.string.ty_tp_timer_zone_remian), TimeZoneUtils.getTimezoneGCMById(timezoneId))

    }

    private fun initListener() {
        rl_remark.setOnClickListener(this)
        rl_add_alarm_repeat_layout.setOnClickListener(this)
    }

    private fun initTimeMode() {

        //24小时制，12小时制不同的 默认设值
        np_meridiem.maxValue = 1
        np_meridiem.minValue = 0
        // Meridiem index 0 is AM and 1 is PM, matching the order of amPmValues below.
        np_meridiem.value = 0
        np_meridiem.disableInput()
        val amPmValues = arrayOf(getString(R.string.timer_am), getString(R.string.timer_pm))
        np_meridiem.displayedValues = amPmValues
        // The system 12/24-hour setting picks both mTimeMode and the hour range, which
        // setNumberPicker and the save call later rely on.
        if (CommonUtil.isTimeMode12Hour(this)) {
            mTimeMode = TIME_MODE.MODE_12
            np_hour.maxValue = MAX_HOUR_12
            np_hour.minValue = MIN_HOUR_12
        } else {
            mTimeMode = TIME_MODE.MODE_24
            np_hour.maxValue = MAX_HOUR_24
            np_hour.minValue = MIN_HOUR_24
        }
        np_hour.value = NORMAL_HOUR
        // Pads single digits, e.g. 5 shows as "05" while 10 stays "10".
        np_hour.formatter = NumberPicker.Formatter { value ->
            when {
                value >= 10 -> value.toString()
                else -> "0$value"
            }
        }
        np_minute.minValue = MIN_MINUTE
        np_minute.maxValue = MAX_MINUTE
        np_minute.value = NORMAL_MINUTE
        np_minute.formatter = NumberPicker.Formatter { value ->
            (when {
                value >= 10 -> value.toString()
                else -> "0$value"
            })
        }
    }

    private fun initTitle() {
        setMenu(R.menu.panel_toolbar_top_add_alarm) { item ->
            if (item.itemId == R.id.action_menu_save) {
                // Sends the raw picker values with mTimeMode, so hour is 1..12 with a meridiem
                // index in 12-hour mode and 0..23 in 24-hour mode.
                mViewModel?.savaTimer(mTimeMode, np_hour.value, np_minute.value, np_meridiem.value)
            }
            // Returning false leaves the menu event unconsumed after the save request is sent.
            false
        }
        val item = mToolBar.menu.findItem(R.id.action_menu_save)
        val title = item.title
        val styledTitle = SpannableString(title)
        val mSaveTextColor = resources.getColor(R.color.primary_button_bg_color)
        // Colors the whole save title, from index 0 to its length, with the primary button color.
        styledTitle.setSpan(ForegroundColorSpan(mSaveTextColor), 0, styledTitle.length, 0)
        item.title = styledTitle
        setDisplayHomeAsUpEnabled()
        if (mTitleColor != 0) {
            mToolBar.setBackgroundColor(mTitleColor)
        }
    }

    private fun initView() {
        // Switch changes go straight to the view model, and the isAppPush observer sets the switch
        // back from it.
        timer_switch.setOnCheckedChangeListener { buttonView, isChecked -> mViewModel?.setSwitchStatus(isChecked) }

        // 重复模式不为0时隐藏重复设置
        if (mRepeatMode != 0) {
            rl_add_alarm_repeat_layout.visibility = View.GONE
        }
        initTimeMode()
    }

    // Expects "HH:mm" in 24-hour form; without a colon ts[1] throws, and non-digit parts throw
    // NumberFormatException.
    private fun setNumberPicker(time: String) {
        val ts = time.split(":").toTypedArray()
        np_minute.value = ts[1].toInt()
        var hour = ts[0].toInt()
        // Examples in 12-hour mode: "13:05" gives hour 1, PM; "12:00" gives 12, PM; "00:30" gives
        // 12, AM. In 24-hour mode the hour is used as is and the meridiem picker is hidden.
        if (mTimeMode == TIME_MODE.MODE_12) {
            np_meridiem.visibility = View.VISIBLE

            //把24转为12
            if (hour >= 12) { //当前为pm
                if (hour == 12) {
                    hour = 12
                } else {
                    hour -= 12
                }
                np_meridiem.setValue(1)
            } else { //当前为am
                if (hour == 0) {
                    hour = 12
                }
                np_meridiem.setValue(0)
            }
        } else {
            np_meridiem.visibility = View.GONE
        }
        np_hour.value = hour
    }

    // Four fixed seven-character patterns get named labels, and any other pattern is turned into
    // text by CommonUtil.getRepeatString.
    private fun setRepeatShowTime(mode: String) {
        when (mode) {
            "0111110" -> {
                tv_add_alarm_repeat_setting.setText(R.string.weekday)
            }
            "1000001" -> {
                tv_add_alarm_repeat_setting.setText(R.string.weekend)
            }
            "1111111" -> {
                tv_add_alarm_repeat_setting.setText(R.string.everyday)
            }
            "0000000" -> {
                tv_add_alarm_repeat_setting.setText(R.string.clock_timer_once)
            }
            else -> {
                tv_add_alarm_repeat_setting.text = CommonUtil.getRepeatString(this, mode)
            }
        }
    }

    protected open fun initExtraData() {
        mTaskName = intent.getStringExtra("extra_task_name") ?: ""
        mRepeatMode = intent.getIntExtra("extra_repeat_mode", 0)
        mTitleColor = intent.getIntExtra("extra_title_background_color", 0)
        // With no bean in the intent, a new one with mode 0 and an empty AlarmTimerBean is used,
        // so the view model never gets null from here.
        alarmBean = intent.getParcelableExtra(GWTIMER)
        if (alarmBean == null) {
            alarmBean = AlarmTimerWrapperBean().apply {
                mode = 0
                alarmTimerBean = AlarmTimerBean()
            }
        }
        // initTitle and initView run after the extras are read because they depend on mTitleColor
        // and mRepeatMode.
        mViewModel?.initData(alarmBean, mTaskName, getRepository())
        initTitle()
        initView()
    }

    // Must run after initViewModel. LiveData delivers values only once the activity is started, so
    // values set during initData reach these observers after initTimeMode has set the picker
    // ranges.
    protected open fun initViewModelListener() {
        mViewModel?.timerMode?.observe(this, Observer { mode ->
            title = if (mode == 0) {
                getString(R.string.add_alarm_timer)
            } else {
                getString(R.string.edit_timer)
            }
        })

        mViewModel?.defaltPickerTimer?.observe(this, Observer {
            //初始化时分数字选择布局
            setNumberPicker(it)
        })
        mViewModel?.nullDevice?.observe(this, Observer {
            showToast(getString(R.string.uncertain_device))
            finish()
        })

        // A device with an empty timezone that is not shared triggers a timezone update through
        // the view model.
        mViewModel?.deviceBean?.observe(this, Observer { device ->
            if (device.timezoneId.isEmpty() && device.isShare.not()) {
                mViewModel?.updateDevTimeZone(device.devId)
            }
            // 虚拟设备隐藏消息推送
            if (device.isVirtual) {
                // Several observers (device, isSupporPush, isGroup) set this row's visibility, so
                // whichever update arrives last decides it.
                rl_timer_switch.visibility = View.GONE
            }
        })

        mViewModel?.gcmTip?.observe(this, Observer { timeZoneId ->
            initGCMTip(timeZoneId)
        })

        mViewModel?.showLoding?.observe(this, Observer {
            if (it) {
                // Each true value builds a new controller, and false dismisses the most recent
                // one.
                mLoadingDialog = TYLoadingToastController.newBuilder()
                mLoadingDialog?.show(this)
            } else {
                mLoadingDialog?.dismiss()
            }
        })

        mViewModel?.showErrorTip?.observe(this, Observer {
            NetworkErrorHandler.showErrorTip(this, it.errorCode, it.error)
        })

        mViewModel?.isSupporPush?.observe(this, Observer {
            if (it) {
                rl_timer_switch.visibility = View.VISIBLE
            } else {
                rl_timer_switch.visibility = View.GONE
            }
        })
        mViewModel?.remark?.observe(this, Observer {
            tv_remark.text = it
        })

        mViewModel?.loops?.observe(this, Observer { loop ->
            setRepeatShowTime(loop)
        })

        mViewModel?.alarmDpList?.observe(this, Observer {
            // Sets a one-pixel divider and a new adapter over the delivered list each time
            // alarmDpList emits.
            rv_add_alarm_list.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this)
                    .color(resources.getColor(R.color.ty_theme_color_b6_n7))
                    .sizeResId(R.dimen.single_pix).build()
            )
            mTimerDpListAdapter = TimerDpListAdapter(this, R.layout.panel_list_item_setting, it)
            rv_add_alarm_list.adapter = mTimerDpListAdapter
        })

        mViewModel?.isGroup?.observe(this, Observer {
            if (it) {
                rl_timer_switch.visibility = View.GONE
            }
        })

        mViewModel?.isAppPush?.observe(this, Observer {
            timer_switch.isChecked = it
        })

        mViewModel?.crashError?.observe(this, Observer { t ->
            if (t != null) throw t
        })
        mViewModel?.finishActivity?.observe(this, Observer {
            // Returns RESULT_OK to the caller before closing through the back navigation.
            setResult(Activity.RESULT_OK)
            onBackPressed()
        })
    }

    override fun getPageName(): String = TimerSettingActivity::class.java.simpleName

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 3 is the one used when opening the repeat page in onClick; other codes and
        // cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            data?.let {
                // A missing "extra_choose_day_mode" leaves the loop unchanged.
                it.getStringExtra("extra_choose_day_mode")?.let { mode ->
                    mViewModel?.savaLoop(mode)
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_remark -> {
                val title = resources.getString(R.string.ty_share_edit_alias)
                // Opens an input dialog prefilled with the current remark, and the view model's
                // saveListener receives the entered text.
                FamilyDialogUtils.showInputDialog(
                    this,
                    title, "", "", mViewModel?.remark?.value, mViewModel?.saveListener
                )
            }
            R.id.rl_add_alarm_repeat_layout -> {
                val intent = Bundle()
                // Passes the current loop pattern and toolbar color so the repeat page opens with
                // the current choice.
                intent.putString("extra_choose_day_mode", mViewModel?.loops?.value)
                intent.putInt("extra_title_background_color", mTitleColor)
                UrlRouter.execute(
                    UrlRouter.makeBuilder(
                        this,
                        "alarmOptionActivity",
                        intent,
                        3
                    )
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.panel_activity_setting_alarm)
        initToolbar()
        hideTitleBarLine()
        initListener()
        // Order matters: the view model must exist before observers are registered, and observers
        // are registered before initExtraData hands data to the view model.
        initViewModel()
        initViewModelListener()
        initExtraData()
        // Empty hook that runs last in onCreate, after the view model has its data.
        initData()
    }

    protected open fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(TimerSettingViewModel::class.java)
    }

    open fun initData() {

    }

    // Open so subclasses can supply another repository, which initExtraData passes to the view
    // model's initData.
    open fun getRepository(): ITimerSettingUseCase.IRepository {
        return TimerSettingRepository(buildMicroService(AbsTimerService::class.java))
    }
}
