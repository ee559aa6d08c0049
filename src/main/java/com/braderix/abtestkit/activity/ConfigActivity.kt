/*
 * Shows the stored config entries in a one-column list, above a switch that sets the
 * "IS_Manual_Priority" flag. Data flows from MMKVUtils.getConfigList into the showConfigsList
 * LiveData. Its observer logs each entry and puts the list into the MultiTypeAdapter, where
 * SettingViewDelegate draws each SettingData row. The list is reloaded on every onResume and on
 * every switch toggle, so the rows always reflect the current store and flag. The observer is
 * bound to this activity's lifecycle, so updates only reach the list while the screen is active.
 */
package com.braderix.abtestkit.activity

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivizo.abtestkit.databinding.LayoutRnCustomBinding
import com.dorbevo.home.widget.SpacesItemDecoration
import com.mivizo.logger.YRLog
import com.mivizo.quickui.label.LabelTextSwitchBtnView
import com.mivizo.yruibusiness.base.BaseActivity
import com.mivizo.yruibusiness.ui.toolbar.a
import com.drakeet.multitype.MultiTypeAdapter
import com.braderix.abtestkit.bean.SettingData
import com.braderix.abtestkit.utils.MMKVUtils

class ConfigActivity : BaseActivity<LayoutRnCustomBinding>() {

    /**
     * Only SettingData has a registered delegate, so any other item type put into this adapter has
     * no way to be drawn.
     */
    private val adapter = MultiTypeAdapter().apply {
        register(SettingData::class.java, SettingViewDelegate())
    }

    private var showConfigsList = MutableLiveData<List<SettingData>>()
    var remoteConfigsList = arrayListOf<SettingData>()//配置列表

    override fun onResume() {
        super.onResume()
        // LiveData hands its latest value to an observer once that observer becomes active, so the
        // list still reaches the adapter if this load runs before the observer is attached.
        getConfigList()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        a(this) {
            t("配置页面")
            n(
                com.mivizo.abtestkit.R.drawable.ic_back
            ) {
                finish()
            }
        }

        initView()
    }

    private fun initView() {
        val switchBtnView =
            findViewById<LabelTextSwitchBtnView>(com.mivizo.abtestkit.R.id.labelTextSwitchBtnView1)
        switchBtnView.setupConfigure(this)
        switchBtnView.updateUiState {
            it?.setText("开启手动配置")
            // The switch's starting position is read from the stored flag each time the view is
            // set up.
            it?.setSwitchOn(MMKVUtils.getSaveState("IS_Manual_Priority"))
            it
        }
        switchBtnView.setMListener { isChecked ->
            //进行手动配置开关状态更新
            MMKVUtils.updateState("IS_Manual_Priority", isChecked)
            // After reloading, every row is rebound, and each bind reads the flag again to enable
            // or disable its own switch.
            getConfigList()
            adapter.notifyDataSetChanged()
        }
        initlistView()
    }

    private fun initlistView() {
        val configListRecyclerView =
            findViewById<RecyclerView>(com.mivizo.abtestkit.R.id.remoteConfigListView)
        configListRecyclerView.adapter = adapter
        // A span count of 1 makes the grid a single column.
        configListRecyclerView.layoutManager = GridLayoutManager(configListRecyclerView.context, 1)
        // Both 16dp spacings are turned into pixels using the system display metrics, not this
        // activity's resources.
        configListRecyclerView.addItemDecoration(
            SpacesItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics
                ).toInt(), TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
        )
        showConfigsList.observe(this) { configList ->
            configList.forEach {
                YRLog.a.a("YRABTestKit", "YRABTestKit settingkey=${it.settingKey} settingValue=${it.settingValue}")
            }
            // The whole list is replaced and every row is redrawn, with no diffing.
            adapter.items=configList
            adapter.notifyDataSetChanged()
        }
    }

    //获取配置列表
    private fun getConfigList(){
        // Setting value directly requires the main thread, and the callers here are lifecycle and
        // click callbacks.
        showConfigsList.value=MMKVUtils.getConfigList()

    }
}
