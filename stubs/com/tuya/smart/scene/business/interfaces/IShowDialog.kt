// Stand-in for the Tuya SDK (not served here): a dialog that can be shown.
package com.tuya.smart.scene.business.interfaces

interface IShowDialog {
    fun show()
}
