/*
 * Opens CustomNameActivity with the request's data type, title, IPC model and name type as extras.
 * It reads back the entered nickname as a string.
 */
package com.dorbevo.home.camera.scan.hub.fragment

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.dorbevo.home.camera.setting.ipc.activity.CustomNameActivity

class CustomNameContract : ActivityResultContract<CustomNameRequest, String>() {
    override fun createIntent(context: Context, input: CustomNameRequest): Intent {
        return Intent(context, CustomNameActivity::class.java).apply {
            putExtra("INTENT_KEY_DATA_TYPE", input.dataType)
            putExtra("INTENT_KEY_TITLE", input.title)
            putExtra("IPC_MODEL", input.ipcModel)
            putExtra("INTENT_KEY_NAME_TYPE", input.nameType)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String {
        // The result code is ignored. A null intent or a missing extra gives an empty string.
        return intent?.getStringExtra("INTENT_KEY_NICK_NAME") ?: ""
    }
}
