// Stand-in for the Tuya SDK (not served here): the block told when an automatic scan answered.
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.common.block.base.ObservableBaseLogicBlock

class ScanBlock(lifecycleOwner: LifecycleOwner) : ObservableBaseLogicBlock<Boolean>(lifecycleOwner, "start_auto_scan") {
    override fun run(args: Bundle?) {}
}
