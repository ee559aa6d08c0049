/*
 * Lets the user choose how a base station connects, either wireless or cabled, and passes the mode
 * string on to the matching setup screen. The static start call opens this screen from the current
 * top activity and puts the mode in the extras. onCreate fills a two-entry single-choice list. The
 * Next button reads the adapter's selected position, logs an analytics event that names the pair
 * method, and launches the next activity with the same mode.
 */
package com.dorbevo.home.camera.hub.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.dorbevo.home.R
import com.dorbevo.home.camera.hub.adapter.GatewayMode
import com.dorbevo.home.camera.hub.adapter.GatewayModeAdapter
import com.dorbevo.home.camera.scan.hub.activity.DoorBellWireActivity
import com.dorbevo.home.camera.scan.hub.activity.GatewayAddActivity
import com.dorbevo.home.databinding.ActivityGatewayModeBinding
import com.dorbevo.home.push.TrackAnalytics

internal class GatewayModeActivity: AppCompatActivity() {
    companion object {
        @JvmStatic
        fun start(mode: String) {
            val context: Context = topActivity
            context.startActivity(
                Intent(context, GatewayModeActivity::class.java)
                    .putExtras(bundleOf("mode" to mode))
            )
        }
    }

    private val binding by lazy { ActivityGatewayModeBinding.inflate(layoutInflater) }
    private val mode by safeIntentExtras<String>("mode")
    private val adapter by lazy { GatewayModeAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.tvTitle.setText(R.string.add_connection_mode)
        binding.toolbar.ivLeft.setOnClickListener { finish() }
        // The order matters: wireless comes first and wired second, because the Next handler maps
        // position 0 to wireless. These entries are submitted unchecked, so the adapter checks the
        // first one and Next starts out at position 0.
        adapter.submitList(
            listOf(
                GatewayMode(
                    R.string.add_mode_wirelessTitle,
                    R.string.add_mode_wirelessTips,
                    R.drawable.gateway_wireless_connection
                ),
                GatewayMode(
                    R.string.add_mode_wiredTitle,
                    R.string.add_mode_wiredTips,
                    R.drawable.gateway_cable_connection
                )
            )
        )
        binding.recyclerView.adapter = adapter
        binding.btnNext.setOnClickListener {
            val map = HashMap<String, String>()
            // Any position other than 0 takes the cabled path. Both branches log the same event
            // name and differ only in the pair-method value.
            if (adapter.selectedPosition == 0) {
                map["basestation_pair_method"] = "wireless_connection"
                TrackAnalytics.instance.logEvent(this, "basestation_pair", map)
                GatewayAddActivity.launch(this, mode)
            } else {
                map["basestation_pair_method"] = "cable_connection"
                TrackAnalytics.instance.logEvent(this, "basestation_pair", map)
                DoorBellWireActivity.start(this, mode)
            }
        }
    }
}
