// Stand-in for the Tuya SDK (not served here): the "home_available_family_changed" block: publishes the homes the user can pick and the current one, as the home block last heard them.
package com.tuya.smart.homepage.common.block.common.family
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.bean.HomeChangeBean
import com.tuya.smart.homepage.common.block.base.ObservableBaseLogicBlock

internal class HomeAvailableFamilyChangedBlock(
    private val familyBlock: HomeFamilyBlock,
    owner: LifecycleOwner
) : ObservableBaseLogicBlock<HomeChangeBean>(owner, "home_available_family_changed") {
    override fun run(args: Bundle?) {
        dispatchDataChange(familyBlock.homeChangeBean)
    }
}
