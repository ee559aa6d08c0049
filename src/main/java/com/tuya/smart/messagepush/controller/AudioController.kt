/*
 * Controls media playback and music-stream volume through AudioManager, sending each command as a
 * down and up media key pair. musicPlay and musicPlayPause also call wakeupMusicApp. If nothing is
 * playing, it starts a background thread that waits, launches the remembered or first matching
 * audio app, waits again and toggles play/pause. isOpenMusicApp and mWakeupThread together allow
 * only one such thread at a time. Callers share the single lazily built instance.
 */
package com.tuya.smart.messagepush.controller

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.messagepush.utils.NotifyUtils
import java.io.File

class AudioController {

    /**
     * Uses the application context, so the controller keeps no reference to any activity.
     */
    private val mContext: Context = MicroContext.getApplication()
    private val mAudioManager: AudioManager =
        mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val mPackageManager: PackageManager = mContext.packageManager
    private var mWakeupThread: Thread? = null
    /**
     * Set when a wakeup thread is created and cleared on every exit path of that thread; it blocks
     * new wakeups together with the isAlive check.
     */
    private var isOpenMusicApp = false

    /**
     * Scans all installed packages linearly for an exact package-name match; a null or empty name
     * returns false without querying.
     */
    private fun isInstallApp(musicAppName: String?): Boolean {
        if (TextUtils.isEmpty(musicAppName)) return false
        val packageInfoList: List<PackageInfo> = mPackageManager.getInstalledPackages(0)
        if (packageInfoList.isEmpty()) return false
        val size: Int = packageInfoList.size
        for (i in 0 until size) {
            if (musicAppName == packageInfoList[i].packageName) {
                L.d("MessagePush", "isInstallApp: $musicAppName")
                return true
            }
        }
        return false
    }


    // If nothing is playing, launch the last used (or any) music app and resume playback
    private fun wakeupMusicApp() {
        // Does nothing while music is already playing or a wakeup is still pending.
        if (!mAudioManager.isMusicActive && !isOpenMusicApp) {
            if (mWakeupThread == null || !mWakeupThread!!.isAlive) {
                isOpenMusicApp = true
                mWakeupThread = Thread {
                    try {
                        // The first wait gives the key event just sent by the caller time to start
                        // playback. An interrupted sleep is printed and the thread carries on.
                        Thread.sleep(3000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    if (mAudioManager.isMusicActive) {
                        isOpenMusicApp = false
                        return@Thread
                    }
                    // Without an enabled notification listener the thread stops here and clears
                    // the flag.
                    if (!NotifyUtils.isNotificationListenerEnabled()) {
                        isOpenMusicApp = false
                        return@Thread
                    }
                    // The remembered package is launched only if it is still installed; otherwise
                    // the fallback search runs.
                    val musicAppName = PreferencesUtil.getString("music_last_app_name")
                    if (!TextUtils.isEmpty(musicAppName) && isInstallApp(musicAppName)) {
                        try {
                            // Any exception from starting the app is printed, and the thread still
                            // goes on to the second wait and key event.
                            mContext.startActivity(mPackageManager.getLaunchIntentForPackage(musicAppName))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val mIntent = Intent(Intent.ACTION_VIEW)
                        mIntent.addCategory(Intent.CATEGORY_DEFAULT)
                        val data = Uri.fromFile(File(""))
                        mIntent.setDataAndType(data, "audio/*")
                        val infos = mPackageManager.queryIntentActivities(
                            mIntent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                        if (0 < infos.size) {
                            try {
                                mContext.startActivity(mPackageManager.getLaunchIntentForPackage(infos[0].activityInfo.packageName))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The second wait lets the launched app come up before the play/pause toggle
                    // is sent to it.
                    try {
                        Thread.sleep(3000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    sendKeyEvent(mAudioManager, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                    isOpenMusicApp = false
                }
                mWakeupThread?.start()
            }
        }
    }

    fun musicNext() {
        sendKeyEvent(mAudioManager, KeyEvent.KEYCODE_MEDIA_NEXT)
    }

    fun musicPlay() {
        sendKeyEvent(mAudioManager, KeyEvent.KEYCODE_MEDIA_PLAY)
        wakeupMusicApp()
    }

    fun musicPlayPause() {
        sendKeyEvent(mAudioManager, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        wakeupMusicApp()
    }


    fun musicPrevious() {
        sendKeyEvent(mAudioManager, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
    }

    fun musicStop() {
        sendKeyEvent(mAudioManager, KeyEvent.KEYCODE_MEDIA_STOP)
    }


    /**
     * Returns an index on the same scale as getMaxVolume for the music stream.
     */
    fun getCurrentVolume(): Int {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }


    fun getMaxVolume(): Int {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }


    fun isMusicActive(): Boolean {
        return mAudioManager.isMusicActive
    }

    /**
     * Lowers the music stream by one step and shows the system volume UI.
     */
    fun volumeDown() {
        mAudioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI
        )
    }

    fun volumeUp() {
        mAudioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI
        )
    }

    companion object {
        /**
         * Sends ACTION_DOWN then ACTION_UP so that receivers see one complete key press.
         */
        private fun sendKeyEvent(manager: AudioManager, keyCode: Int) {
            manager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            manager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        }

        /**
         * Built once on first access under a lock and shared by all callers.
         */
        val instance: AudioController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioController() }
    }
}
