// Stand-in for Longan (com.dylanc.longan, not served here): activity-result contracts and launchers for permissions, settings pages, Bluetooth and media.
@file:JvmName("ActivityResultKt")

package com.dylanc.longan.activityresult

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.location.LocationManagerCompat
import com.dylanc.longan.application
import com.dylanc.longan.topActivity

fun ActivityResultLauncher<Unit>.launch(options: ActivityOptionsCompat? = null) = launch(Unit, options)

/** Requests one permission; the result is the permission with whether it was granted. */
class RequestPermissionContract : ActivityResultContract<String, Pair<String, Boolean>>() {
    private val contract = ActivityResultContracts.RequestPermission()
    private lateinit var permission: String

    override fun createIntent(context: Context, input: String): Intent {
        permission = input
        return contract.createIntent(context, input)
    }

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Pair<String, Boolean>>? =
        contract.getSynchronousResult(context, input)?.let { SynchronousResult(input to it.value) }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, Boolean> =
        permission to contract.parseResult(resultCode, intent)
}

/** Starts [intent] and reports [result] of the context once the user comes back. */
private class SettingsContract<O>(
    private val intent: Intent,
    private val result: (Context) -> O
) : ActivityResultContract<Unit, O>() {
    override fun createIntent(context: Context, input: Unit?): Intent = intent

    override fun parseResult(resultCode: Int, intent: Intent?): O = result(application)
}

fun ActivityResultCaller.registerForLaunchAppSettingsResult(callback: (Unit) -> Unit): ActivityResultLauncher<Unit> =
    registerForActivityResult(
        SettingsContract(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", application.packageName, null))
        ) {}
    ) { callback(it) }

fun ActivityResultCaller.registerForLaunchWifiSettingsResult(callback: (Unit) -> Unit): ActivityResultLauncher<Unit> =
    registerForActivityResult(SettingsContract(Intent(Settings.ACTION_WIFI_SETTINGS)) {}) { callback(it) }

/** Opens the location settings; the callback gets whether location is on afterwards. */
fun ActivityResultCaller.registerForEnableLocationResult(callback: (Boolean) -> Unit): ActivityResultLauncher<Unit> =
    registerForActivityResult(SettingsContract(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) {
        LocationManagerCompat.isLocationEnabled(it.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    }) { callback(it) }

/** Asks the user to turn Bluetooth on; the callback gets the result and whether it was turned on. */
fun ActivityResultCaller.registerForEnableBluetoothResult(callback: (ActivityResult, Boolean) -> Unit): ActivityResultLauncher<Unit> {
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        callback(it, it.resultCode == Activity.RESULT_OK)
    }
    return object : ActivityResultLauncher<Unit>() {
        override fun launch(input: Unit?, options: ActivityOptionsCompat?) =
            launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), options)

        override fun unregister() = launcher.unregister()

        override fun getContract(): ActivityResultContract<Unit, *> = SettingsContract(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) {}
    }
}

fun ActivityResultCaller.registerForStartActivityResult(callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback(it) }

/**
 * Requests one permission. A refusal goes to [onShowRequestRationale] while the system would
 * still explain it, otherwise to [onDenied], which may open the app settings.
 */
fun ActivityResultCaller.registerForRequestPermissionResult(
    onGranted: () -> Unit,
    onDenied: AppSettingsScope.() -> Unit,
    onShowRequestRationale: PermissionScope.() -> Unit
): ActivityResultLauncher<String> {
    val appSettingsLauncher = registerForLaunchAppSettingsResult {}
    lateinit var launcher: ActivityResultLauncher<String>
    launcher = registerForActivityResult(RequestPermissionContract()) { (permission, isGranted) ->
        when {
            isGranted -> onGranted()
            ActivityCompat.shouldShowRequestPermissionRationale(topActivity, permission) ->
                onShowRequestRationale(PermissionScope { launcher.launch(permission) })
            else -> onDenied(AppSettingsScope { appSettingsLauncher.launch() })
        }
    }
    return launcher
}

/** The same for several permissions; the callbacks get the refused ones. */
fun ActivityResultCaller.registerForRequestMultiplePermissionsResult(
    onGranted: () -> Unit,
    onDenied: AppSettingsScope.(List<String>) -> Unit,
    onShowRequestRationale: PermissionScope.(List<String>) -> Unit
): ActivityResultLauncher<Array<String>> {
    val appSettingsLauncher = registerForLaunchAppSettingsResult {}
    lateinit var launcher: ActivityResultLauncher<Array<String>>
    launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val refused = result.filterValues { !it }.keys.toList()
        when {
            refused.isEmpty() -> onGranted()
            refused.any { ActivityCompat.shouldShowRequestPermissionRationale(topActivity, it) } ->
                onShowRequestRationale(PermissionScope { launcher.launch(refused.toTypedArray()) }, refused)
            else -> onDenied(AppSettingsScope { appSettingsLauncher.launch() }, refused)
        }
    }
    return launcher
}

/** Picks an image through the system picker. */
class MediaUriResultLauncher(caller: ActivityResultCaller, callback: (Uri?) -> Unit) {
    private val launcher = caller.registerForActivityResult(ActivityResultContracts.GetContent()) { callback(it) }

    fun launchForImage() = launcher.launch("image/*")
}

/** Takes a picture into the given URI; the callback gets whether one was saved. */
class SaveToUriLauncher(caller: ActivityResultCaller, callback: (Boolean) -> Unit) {
    private val launcher = caller.registerForActivityResult(ActivityResultContracts.TakePicture()) { callback(it) }

    fun launch(uri: Uri) = launcher.launch(uri)
}
