/*
 * Shows a list of day entries for a repeat setting, marks each one from an option string, and
 * returns that string to the caller when the user leaves. Intent extras supply the starting option
 * and an optional toolbar color. The starting option goes to TimerOptionViewModel, whose mOption
 * LiveData drives the adapter's marks. Row taps go straight to the view model, so the activity
 * only observes the result.
 */
package com.tuya.smart.timer.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.timer.ui.R
import com.tuya.smart.timer.ui.adapter.TimerDayOptionListAdapter
import com.tuya.smart.timer.ui.viewmodel.TimerOptionViewModel
import com.tuyasmart.stencil.base.activity.BaseActivity

class TimerOptionActivity: BaseActivity() {

    companion object{
        const val EXTRA_MODE = "mode"
        const val EXTRA_ITEM_VALUE = "extra_choose_day_mode"
    }

    /**
     * This is also the adapter's item click listener, so every row tap reaches the view model.
     */
    private val mViewModel : TimerOptionViewModel by viewModels()
    private var mAdapter: TimerDayOptionListAdapter? = null
    private var mode: String? = null
    private var mItemOption : String? = null
    private var mTitleColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.timer_activity_option)
        hideTitleBarLine()
        initToolbar()
        // This must run before initTitle and initViewModel, because they read the color and the
        // starting option it stores.
        initExtra()
        initTitle()
        initMenu()
        // This creates the adapter before initViewModel registers the observer that writes to it.
        initRV()
        initViewModel()
    }

    override fun getPageName(): String = ""

    override fun onBackPressed() {
        goBack()
    }

    /**
     * Back and home-up both end here, so the result is always RESULT_OK with the view model's
     * current option, which may be null.
     */
    private fun goBack() {
        val intent = Intent()
        intent.putExtra(EXTRA_ITEM_VALUE, mViewModel.mOption.value)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initExtra() {
        mode = intent.getStringExtra(EXTRA_MODE)
        mItemOption = intent.getStringExtra(EXTRA_ITEM_VALUE)
        mTitleColor = intent.getIntExtra("extra_title_background_color", 0)
    }

    private fun initTitle() {
        setTitle(R.string.repeat)
        // Zero, the default when the extra is absent, keeps the toolbar's own color.
        if (mTitleColor != 0) {
            mToolBar.setBackgroundColor(mTitleColor)
        }
    }

    private fun initMenu() {
        setDisplayHomeAsUpEnabled(View.OnClickListener { onBackPressed() })
    }

    private fun initRV() {
        mAdapter = TimerDayOptionListAdapter(this, R.layout.panel_list_choose_clock_day, mViewModel.listData)
        mAdapter?.mOnItemClickListener = mViewModel

        val rvWeek = findViewById<RecyclerView>(R.id.rv_choose_clock_day)
        rvWeek.adapter = mAdapter
    }

    private fun initViewModel() {
        // Each new option is copied into the adapter, and the whole list is redrawn.
        mViewModel.mOption.observe(this, Observer {
            mAdapter?.mOption = it
            mAdapter?.notifyDataSetChanged()
        })
        if (mItemOption != null) {
            mViewModel.initData(mItemOption!!)
        }
    }
}
