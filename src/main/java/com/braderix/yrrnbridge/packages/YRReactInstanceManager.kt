/*
 * Builds a React Native instance manager that runs a JavaScript bundle from a file path with a
 * fixed set of native packages. getReactInstanceManager starts a builder and takes a mutable list
 * from getPackages that already holds MainReactPackage. It appends the third-party and in-house
 * packages, then passes the application, activity, bundle file and module path to the builder
 * before building. The object holds no state, so each call returns a new manager.
 */
package com.braderix.yrrnbridge.packages

import android.app.Activity
import android.app.Application

import com.obtafen.gesturehandler.react.RNGestureHandlerPackage
import com.obtafen.react.ReactInstanceManager
import com.obtafen.react.ReactPackage
import com.obtafen.react.common.LifecycleState
import com.obtafen.react.shell.MainReactPackage
import com.obtafen.webview.RNCWebViewPackage
import com.mivizo.ReactNativeLocalization.ReactNativeLocalizationPackage
import com.mivizo.android.react.lottie.LottiePackage
import com.mivizo.asyncstorage.AsyncStoragePackage
import com.mivizo.clipboard.ClipboardPackage
import com.mivizo.fastimage.FastImageViewPackage
import com.mivizo.rnlocalize.RNLocalizePackage
import com.mivizo.rnscreens.RNScreensPackage
import com.mivizo.safeareacontext.SafeAreaContextPackage
import com.mivizo.system.setting.SystemSettingPackage
import com.mivizo.vectoricons.VectorIconsPackage
import com.mivizo.yrrntcpsocket.TcpSocketPackage
import com.bolan9999.SpringScrollViewPackage
import com.brentvatne.react.ReactVideoPackage
import com.henninghall.date_picker.DatePickerPackage
import com.reactnativecommunity.netinfo.NetInfoPackage
import com.braderix.cropiwa.react.ReactCropPackage
import com.braderix.rnwebrtcplayer.YRRNWebRTCPlayerPackage
import com.braderix.svg.SvgPackage
import com.braderix.yrxloading.react.DialogViewPackage

import org.mivizo.maskedview.RNCMaskedViewPackage

object YRReactInstanceManager {
    /**
     * All four arguments are nullable and go to the builder as given; savePath names the bundle
     * file the manager will load.
     */
    fun getReactInstanceManager(
        application: Application?,
        activity: Activity?,
        savePath: String?,
        modulePath: String?
    ): ReactInstanceManager? {
        val instanceManager = ReactInstanceManager.builder()
        // The list must be mutable because each package below is added to it in place, and
        // MainReactPackage stays first.
        val packages = getPackages()
        packages.add(AsyncStoragePackage())
        packages.add(RNCMaskedViewPackage())
        packages.add(ReactNativeLocalizationPackage())
        packages.add(RNLocalizePackage())
        packages.add(RNScreensPackage())
        packages.add(SafeAreaContextPackage())
        packages.add(RNGestureHandlerPackage())
        packages.add(NetInfoPackage())
        packages.add(VectorIconsPackage())
        packages.add(RNCWebViewPackage())
        packages.add(SpringScrollViewPackage())
        packages.add(DialogViewPackage())
        packages.add(DatePickerPackage())
        packages.add(SvgPackage())
        packages.add(ClipboardPackage())
        packages.add(FastImageViewPackage())
        packages.add(ReactVideoPackage())
        packages.add(SystemSettingPackage())
        packages.add(LottiePackage())
        packages.add(TcpSocketPackage())
        packages.add(ReactCropPackage())
        packages.add(YRRNWebRTCPlayerPackage())


        // YRCustomRnPackage is added on its own after the list. With developer support off, the
        // bundle comes from savePath rather than from a development server, and the manager starts
        // in the RESUMED state.
        return instanceManager.setApplication(application)
            .setCurrentActivity(activity)
            .setJSBundleFile(savePath)
            .setJSMainModulePath(modulePath)
            .addPackages(packages)
            .addPackage(YRCustomRnPackage())
            .setUseDeveloperSupport(false)
            .setInitialLifecycleState(LifecycleState.RESUMED)
            .build()
    }

    /**
     * Wraps a one-element list in toMutableList so that callers can append to it.
     */
    private fun getPackages(): MutableList<ReactPackage> {
        val packages: MutableList<ReactPackage> = listOf(
            MainReactPackage(null)
        ).toMutableList()
        return packages
    }
}
