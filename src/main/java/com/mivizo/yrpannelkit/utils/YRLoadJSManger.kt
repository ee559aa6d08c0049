/*
 * Downloads or copies a zipped panel bundle, unpacks it under a per-panel, per-version directory,
 * and hands back the path of the JS bundle found there. The remote path checks the URL and minimum
 * app version, streams the zip on an OkHttp worker thread while reporting percent progress, and
 * checks both the zip MD5 and the bundle MD5. The asset path copies a zip from the app's assets
 * into the same directory layout and checks the bundle MD5 only when one is supplied. Results and
 * errors go through optional callbacks, and only the remote success callback is posted to the main
 * thread.
 */
package com.mivizo.yrpannelkit.utils

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRBundleShortVersion
import com.mivizo.logger.YRLog
import com.mivizo.yrpannelkit.YRPannelKitManager
import com.dylanc.longan.application
import com.dylanc.longan.mainThread
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object YRLoadJSManger {
    /**
     * Returns the object itself, so callers can write instance.downLoadJSFile(...) and still reach
     * the one singleton.
     */
    val instance: YRLoadJSManger get() = this


    /**
     * Returns the message of the first failed check, or an empty string when the request may go
     * ahead; the caller treats any non-empty result as an error. The checks run in order: URL
     * scheme, presence of a minimum version, a readable app version, then the version comparison.
     */
    private fun validateRequest(url: String?, minAppVersion: String?): String {
        if (!url?.contains("http://")!! && !url?.contains("https://")!!) {
            return "DOWNLOADURL_ERROR-7008,url = $url"
        }
        if (minAppVersion.isNullOrEmpty()) {
            return "APPPLATFORMVERSION_ERROR:-7005"
        }
        val appVersion = YRBundleShortVersion.getApVersion()
        if (appVersion.isNullOrEmpty()) {
            return "YRBundleShortVersion.getApVersion() error, version is null"
        }
        // Only a compareVersion result of -1 rejects, for example app version 1.2.0 against a
        // minimum of 1.3.0, while equal or newer versions pass.
        if (YRBundleShortVersion.compareVersion(appVersion, minAppVersion) == -1) {
            return "-7005,appVersion < minAppVersion"
        }
        return ""
    }

    /**
     * Fetches the "url" parameter into <root>/<module>/<version>/<version>.zip, compares the zip's
     * MD5 with "md5", unpacks it in place, then compares the found bundle against the bundle MD5
     * before reporting its path.
     */
    fun downLoadJSFile(
        parameters: Map<String, Any?>?,
        onSuccess: ((String) -> Unit)?,
        onError: ((String) -> Unit)?,
        onProgress: ((Float) -> Unit)?
    ) {
        val util = DataFormatUtil
        val url = util.parseString(parameters?.get("url"))
        val pannelName = YRPannelKitManager.getModuleName (parameters)
        val md5 = DataFormatUtil.parseString(parameters?.get("md5"))
        val jsBundleMd5 = YRPannelKitManager.getJsBundleMd5(parameters)
        val versionCode = util.parseString(parameters?.get("version"))

        val validateSeq = validateRequest(
            url,
            util.parseString(parameters?.get("appPlatformVersion"))
        )
        if (validateSeq.isNotEmpty()) {
            onError?.invoke(validateSeq)
            return
        }

        // enqueue returns at once and runs the callbacks below on an OkHttp worker thread, so
        // onError and onProgress are not called on the main thread.
        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()
        val call = client.newCall(request)
        val zipPathRoot = "${YRJSFileManager.getPannelRootPath()}/$pannelName/$versionCode"
        YRLog.log("downLoadJSFile", "downLoadFile: start")

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onError?.invoke("downLoadFile，DOWNLOADURL_ERROR:-7008,error: $e")
                YRLog.error("downLoadJSFile", "DOWNLOADURL_ERROR:-7008,downLoadFile--onFailure(): $e")
            }

            override fun onResponse(call: Call, response: Response) {
                var inputStream: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    val body = response.body
                    if (body == null) {
                        onError?.invoke("download failed$ DOWNLOADPANNEL_ERROR:-7009")
                        return
                    }
                    inputStream = body.byteStream()
                    val dir = File(zipPathRoot)
                    if (!dir.exists()) dir.mkdirs()
                    val fileName = "$versionCode.zip"
                    // contentLength gives -1 when the length is unknown; total is then not
                    // positive and no progress is reported.
                    val total = body.contentLength().toInt()
                    val file = File(zipPathRoot, fileName)
                    fos = FileOutputStream(file)
                    val buf = ByteArray(100)
                    var sum = 0L
                    var len: Int
                    while ((inputStream.read(buf).also { len = it }) != -1) {
                        sum += len
                        // Example: after 50 of 200 bytes, sum is 50 and progress is 50 * 100 / 200
                        // = 25.0.
                        val progress = sum * 100f / total
                        if (total > 0) onProgress?.invoke(progress)
                        fos.write(buf, 0, len)
                    }
                    fos.flush()
                    YRLog.info("downLoadJSFile", "download success")

                    val manager = com.mivizo.base.utils.YRFileManager
                    val fileMD5 = manager.getFileMD5(file.absolutePath)
                    // A mismatch stops before unzipping, and the finally block still removes the
                    // zip.
                    if (md5 != fileMD5) {
                        onError?.invoke("ZIP_MD5_ERROR :-7011,md5 = $fileMD5")
                        return
                    }

                    val hasUnZip = YRJSFileManager.unzip(file, zipPathRoot)
                    if (!hasUnZip) {
                        onError?.invoke("解压失败:UNARCHIVE_ERROR:-7010")
                        return
                    }

                    val jsBundlePath = YRJSFileManager.findJsBundle(zipPathRoot)
                    val jsMd5 = manager.getFileMD5(jsBundlePath)
                    // On a mismatch only the bundle file is deleted; the rest of the unpacked
                    // version directory stays.
                    if (jsBundleMd5 == jsMd5) {
                        mainThread {
                            onSuccess?.invoke(jsBundlePath)
                        }
                    } else {
                        manager.deleteFile(jsBundlePath)
                        onError?.invoke("JSBundle_MD5_ERROR :-7002,")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    onError?.invoke("download failed DOWNLOADPANNEL_ERROR:-7009")
                } finally {
                    try {
                        inputStream?.close()
                        fos?.close()
                    } catch (e: IOException) {
                        // ignore
                    }finally {
                        // Runs even when closing a stream throws, so the zip files are removed
                        // after every response, whether it succeeds, returns early or throws.
                        YRJSFileManager.deleteZipFiles(zipPathRoot)
                    }

                }
            }
        })
    }

    /**
     * 加载本地 assets 面板
     */
    fun loadAssetPannel(
        map: Map<String, Any?>?,
        onSuccess: ((String) -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        // The asset URL is not scheme-checked and no minimum app version is enforced here.
        val util = DataFormatUtil
        val url = util.parseString(map?.get("url"))
        val pannelName = YRPannelKitManager.getModuleName(map)
        val versionCode = util.parseString(map?.get("version"))
        val jsBundleMd5= YRPannelKitManager.getJsBundleMd5(map)

        // The version is required because it names the target directory.
        if (versionCode.isNullOrEmpty()) {
            onError?.invoke("VERSION_ERROR:-7001, version is  null")
            return
        }
        try {
            var assetName = url.replace("assets://", "")
            val arr = assetName.split(File.separator)
            var zipName = arr[arr.size - 1]
            if (arr.size <= 1) assetName = zipName
            val inputStream = application.assets.open(assetName)
            val zipPathRoot = "${YRJSFileManager.getPannelRootPath()}/$pannelName/$versionCode"
            val dir = File(zipPathRoot)
            if (!dir.exists()) dir.mkdirs()
            val file = File(zipPathRoot, zipName)
            // Both use blocks close their streams even if the copy throws.
            inputStream.use {
                FileOutputStream(file).use { fos ->
                    val buf = ByteArray(1024)
                    var len: Int
                    while ((inputStream.read(buf).also { len = it }) != -1) {
                        fos.write(buf, 0, len)
                    }
                }
            }

            val hasUnZip = YRJSFileManager.unzip(file, zipPathRoot)
            if (hasUnZip) {
                // The zip is deleted before the bundle lookup, so only unpacked files remain.
                YRJSFileManager.deleteZipFiles(zipPathRoot)
                val result = YRJSFileManager.findJsBundle(zipPathRoot)
                // An empty or missing bundle MD5 skips the check, whereas the download path always
                // compares. Success is reported on the caller's own thread.
                if (jsBundleMd5.isNullOrEmpty() || jsBundleMd5 == com.mivizo.base.utils.YRFileManager.getFileMD5(result)) {
                    onSuccess?.invoke(result)
                } else {
                        // On a mismatch the whole version directory path is passed for deletion,
                        // not just the bundle.
                        YRFileManager.deleteFileByPath(zipPathRoot)
                        onError?.invoke("JSBundle_MD5_ERROR:-7002")
                }


            } else {
                YRJSFileManager.deleteZipFiles(zipPathRoot)
                onError?.invoke("解压失败:UNARCHIVE_ERROR:-7010")
            }
        } catch (e: IOException) {
            e.printStackTrace()
            YRLog.error("loadAssetPannel","loadAssets failed ${e.message}")
            onError?.invoke("loadAssets failed +${e.message}")
        }
    }
}
