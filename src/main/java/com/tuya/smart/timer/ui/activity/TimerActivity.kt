/*
 * Shows the timers of a device or group, and lets the user add, edit, switch and delete them
 * through TimerViewModel. onCreate reads the intent extras first, because the view model, the
 * repository choice and the toolbar colour all depend on them. It then builds the views and the
 * view model, binds an empty adapter and asks the model to load. LiveData observers apply each
 * model event to the list. Add and edit open the "addAlarm" route, and a RESULT_OK return reloads
 * the list.
 */
package com.tuya.smart.timer.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.network.error.api.NetworkErrorHandler
import com.tuya.smart.timer.sdk.AbsTimerService
import com.tuya.smart.timer.ui.R
import com.tuya.smart.timer.ui.adapter.TimerListAdapter
import com.tuya.smart.timer.ui.repository.DpTimerRepository
import com.tuya.smart.timer.ui.repository.TimerRepository
import com.tuya.smart.timer.ui.util.buildMicroService
import com.tuya.smart.timer.ui.view.BleReconnectDialog
import com.tuya.smart.timer.ui.viewmodel.TimerViewModel
import com.tuya.smart.timer.usecase.TimerUseCase
import com.tuya.smart.timing.api.usecase.ITimerUseCase
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.utils.CommonUtil
import com.tuya.smart.utils.DialogUtil
import com.tuya.smart.widget.loading.TYLoadingToastController
import com.tuya.smart.widget.loading.api.ITYLoadingToastController
import com.tuyasmart.stencil.base.activity.BaseActivity
import com.tuyasmart.stencil.bean.AlarmDpBean

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.panel_activity_alarm.*

open class TimerActivity : BaseActivity(), View.OnClickListener {

    // Activity-scoped model that does two jobs: it is the adapter's modify listener, and it is
    // passed into TimerUseCase by createUseCase.
    @JvmField
    protected var mViewModel: TimerViewModel? = null
    // A new controller is built each time showLoading emits true, so a later false dismisses only
    // the most recent one.
    private var mLoadingDialog: ITYLoadingToastController? = null
    // Holds "" when the extra is absent, and getRepository treats that like null.
    @JvmField
    protected var mTaskName: String? = null

    @JvmField
    protected var mGwId: String = ""
    @JvmField
    protected var mDevId: String = ""
    // Parsed from the EXTRA_DP JSON string and falls back to an empty list when parsing yields
    // null.
    @JvmField
    protected var mAlarmDpBeanList: List<AlarmDpBean>? = null
    @JvmField
    protected var mTimerListAdapter: TimerListAdapter? = null

    // Zero means the toolbar keeps its default background.
    @JvmField
    protected var mTitleColor: Int = 0

    @JvmField
    protected var mBleReconnectDialog: BleReconnectDialog? = null

    // Holds 0 when EXTRA_GROUP_ID is absent.
    @JvmField
    protected var mGroupId = 0L

    companion object {
        const val EXTRA_DP = "extra_dp"
        const val EXTRA_GWID = "extra_gwid"
        const val EXTRA_DEVID = "extra_devid"
        const val EXTRA_GROUP_ID = "extra_group_id"
        const val EXTRA_TASK_NAME = "extra_task_name"

        // 额外包含定时重复模式
        const val EXTRA_REPEAT_MODE = "extra_repeat_mode"
        const val EXTRA_TITLE_BACKGROUND_COLOR = "extra_title_background_color"
    }

    // Called once from onCreate with an empty list; real rows arrive later through setData in the
    // listData observer.
    private fun initAdapter(list: List<AlarmTimerBean>) {
        LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL

            rv_lv_clock_time.layoutManager = this
            val mIs24HourMode: Boolean = CommonUtil.isTimeMode12Hour(applicationContext)
            // The "enableFilter" extra defaults to false when the caller does not pass it.
            val enableFilter = intent.getBooleanExtra("enableFilter", false)
            mTimerListAdapter = TimerListAdapter(
                this@TimerActivity,
                R.layout.panel_list_device_detail_time,
                list,
                mIs24HourMode, enableFilter
            )
                .also {
                    it.setDpBean(mAlarmDpBeanList)
                    it.setDevId(mDevId)
                    it.setGroupId(mGroupId)
                    it.setOnModifyTimerListener(mViewModel)
                    it.setOnItemClickListener { _, data, _ ->
                        startSettingTimer(data)
                    }
                    // The delete dialog opens only when the row at the pressed position is
                    // non-null.
                    it.setOnItemLongClickListener { arrayAdapter, _, position ->
                        arrayAdapter.data[position]?.apply {
                            showDeleteConfirmDialog(position)

                        }
                    }
                    rv_lv_clock_time.adapter = it
                }
        }
    }

    override fun getPageName(): String {
        return TimerActivity::class.java.simpleName
    }

    private fun initExtraData() {
        // Missing string extras become "" so these non-null fields always hold a value before the
        // view model is created.
        mGwId = intent.getStringExtra(EXTRA_GWID) ?: ""
        mDevId = intent.getStringExtra(EXTRA_DEVID) ?: ""
        mGroupId = intent.getLongExtra(EXTRA_GROUP_ID, 0)
        mTaskName = intent.getStringExtra(EXTRA_TASK_NAME) ?: ""

        mAlarmDpBeanList =
            JSON.parseArray(intent.getStringExtra(EXTRA_DP), AlarmDpBean::class.java) ?: ArrayList()
        mTitleColor = intent.getIntExtra(EXTRA_TITLE_BACKGROUND_COLOR, 0)


    }


    private fun showAlarmOutLimitDialog() {
        DialogUtil.customDialog(
            this@TimerActivity, null,
            getString(R.string.timer_add_out_limited),
            getString(R.string.cancel_tip),
            null,
            null
        ) { null }.show()
    }

    // The position is captured on long press, and the adapter's data at that index is read only
    // when the user confirms.
    private fun showDeleteConfirmDialog(position: Int) {
        FamilyDialogUtils.showConfirmAndCancelDialog(
            this,
            null,
            getString(R.string.ty_time_delete_tip),
            object : FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onCancelClick() {}
                override fun onConfirmClick() {
                    mViewModel?.deleteTimer(mTimerListAdapter!!.data[position] as AlarmTimerBean)
                }
            }
        )
    }

    private fun showEmptyView() {
        rl_list_background_tips.visibility = View.VISIBLE
        rv_lv_clock_time.visibility = View.GONE
        tv_timer_tip.visibility = View.GONE
        tv_add_clock_time.visibility = View.GONE
    }

    // mViewModel is assigned before initData's arguments are evaluated, so createUseCase passes a
    // non-null model into TimerUseCase.
    open fun createViewModel() {
        mViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        mViewModel?.initData(
            mDevId, mGwId, intent.getIntExtra(EXTRA_REPEAT_MODE, 0),
            mTaskName, mAlarmDpBeanList, createUseCase()
        )
    }

    // A null or empty task name gives TimerRepository with a null second argument; otherwise
    // DpTimerRepository is keyed by the task name and device id.
    open fun getRepository(): ITimerUseCase.IRepository<AlarmTimerBean> {
        val service = buildMicroService(AbsTimerService::class.java)
        return if (mTaskName.isNullOrEmpty()) {
            TimerRepository(service, null)
        } else {
            DpTimerRepository(service, mTaskName, mDevId)
        }
    }

    open fun initView() {
        tv_add_clock_time.setOnClickListener(this)
        tv_empty_func.setOnClickListener(this)
        hideTitleBarLine()
        setTitle(getString(R.string.timer))
        setDisplayHomeAsUpEnabled()
        if (mTitleColor != 0) {
            mToolBar.setBackgroundColor(mTitleColor)
        }
    }


    open fun initViewModel() {
        createViewModel()
        initViewModelObserve()
    }


    open fun initViewModelObserve() {
        // A non-empty list replaces the adapter data, but the empty view still shows if the
        // adapter then reports zero items.
        mViewModel?.listData?.observe(this) {
            if (it.isNotEmpty()) {
                mTimerListAdapter?.setData(it)
                if (mTimerListAdapter?.itemCount == 0) {
                    showEmptyView()
                } else {
                    rl_list_background_tips.visibility = View.GONE
                    rv_lv_clock_time.visibility = View.VISIBLE
                    tv_timer_tip.visibility = View.VISIBLE
                    tv_add_clock_time.visibility = View.VISIBLE

                    mTimerListAdapter?.notifyDataSetChanged()
                }
            } else {
                showEmptyView()
            }
        }
        // Each true builds and shows a fresh loading toast; false dismisses the last one.
        mViewModel?.showLoading?.observe(this) {
            if (it) {
                mLoadingDialog = TYLoadingToastController.newBuilder()
                mLoadingDialog?.show(this)
            } else {
                mLoadingDialog?.dismiss()
            }
        }
        mViewModel?.showErrorTip?.observe(this) {
            NetworkErrorHandler.showErrorTip(this, it.errorCode, it.error)
        }
        // The model emits a groupId, and the first row with that groupId has its status flipped.
        // For example, 1 becomes 0, and 0 or any other value becomes 1. The adapter then redraws
        // that row's switch.
        mViewModel?.updateListSwitch?.observe(this) {
            mTimerListAdapter?.data?.find { bean -> bean?.groupId == it }?.apply {
                if (status == 1) {
                    status = 0
                } else {
                    status = 1
                }
                mTimerListAdapter?.setSwitchButtonChecked(this)
            }
        }
        // The model emits the groupId of a removed timer; the first matching row is dropped, and
        // the empty view returns when no rows remain.
        mViewModel?.deleteTimer?.observe(this) {
            mTimerListAdapter?.data?.find { bean -> bean?.groupId == it }?.apply {
                mTimerListAdapter!!.deleteData(this)
                if (mTimerListAdapter!!.itemCount < 1) {
                    showEmptyView()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes 2 (add) and 1 (edit) match those sent by startSettingTimer; other codes or a
        // cancelled result leave the list as it is.
        if (resultCode == Activity.RESULT_OK && (requestCode == 2 || requestCode == 1)) {
            mViewModel?.getInfo()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_add_clock_time -> {
                // 目前只支持30个定时
                if (mTimerListAdapter != null && mTimerListAdapter!!.data.size < 30) {
                    startSettingTimer(null)
                } else {
                    showAlarmOutLimitDialog()
                }
            }
            // The empty-view button opens the add screen without the 30-timer check.
            R.id.tv_empty_func -> {
                startSettingTimer(null)
            }
        }
    }

    // The order matters: extras before views and model, the model before the adapter (which
    // registers it as listener), and loading last.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.panel_activity_alarm)
        initExtraData()
        initToolbar()
        initView()
        initViewModel()
        initAdapter(ArrayList())
        initData()

    }

    /**
     * @param timerInfo 编辑、详情的定时实例，为null表示添加定时
     */
    open fun startSettingTimer(timerInfo: AlarmTimerBean?) {
        // The view model wraps the timer, or null for a new one, under "GWTIMER". All intent
        // extras are then copied in, so the setting screen gets the same ids and dp data, and an
        // extra named "GWTIMER" would replace the wrapper.
        val bundle = Bundle()
        bundle.putParcelable("GWTIMER", mViewModel?.getAlarmTimerWrapperBean(timerInfo))
        bundle.putAll(intent.extras)
        UrlRouter.execute(
            UrlRouter.makeBuilder(
                this@TimerActivity,
                "addAlarm",
                bundle,
                if (timerInfo == null) 2 else 1
            )
        )
    }

    // Calls getRepository at the moment it runs, so the repository reflects mTaskName and mDevId
    // as set by initExtraData.
    open fun createUseCase(): ITimerUseCase {
        return TimerUseCase(getRepository(), mViewModel)
    }


    // Triggers the first load; the results arrive through the listData observer registered in
    // initViewModelObserve.
    open fun initData() {
        mViewModel?.getInfo()
    }

}
