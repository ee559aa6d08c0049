/*
 * Chooses which locally stored JS bundle a panel module should load, and checks each candidate
 * against an encrypted config record kept in MMKV under the bundle's path. getLocalJsBundle finds
 * the module directory, then getLegalJsBundle works from the newest version directory down. It
 * deletes any version whose bundle is missing or fails isLegalJsBundle, and prunes older versions
 * once one is accepted. saveJsBundleConfig writes the record that isLegalJsBundle and
 * getCachedBundleVersion later read. The lookup methods catch exceptions and answer "" or false
 * instead of throwing.
 */
package com.mivizo.yrpannelkit

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.YRBundleShortVersion
import com.mivizo.base.utils.YRFileManager
import com.mivizo.logger.YRLog
import com.mivizo.yrpannelkit.bean.YRPannelConfigBean
import com.mivizo.yrpannelkit.utils.YREncryptHelper
import com.mivizo.yrpannelkit.utils.YRJSFileManager
import com.dylanc.longan.TAG
import com.tencent.mmkv.MMKV
import java.io.File

object YRPannelKitManager {
    /**
     * Hands back the object itself, so callers written against an instance accessor keep working.
     */
    val instance: YRPannelKitManager get() = this

    /**
     * 文件是否存在
     */
    fun isFileExists(path:String):Boolean{
        val file = File(path)
        return file.exists()
    }

    /**
     * Returns the accepted bundle path, or "" when the module has no directory, no valid version
     * remains or any step throws; the module name comes from "moduleName" with "uiid" as fallback.
     */
    fun getLocalJsBundle(extraParams: Map<String, Any?>?): String {
        try {
            val uiid = getModuleName(extraParams)
            val url: String = DataFormatUtil.parseString(extraParams?.get("url"))
            val uiidPath: File? = YRJSFileManager.findPannelDir(uiid)
            if (null != uiidPath) {
                return getLegalJsBundle(uiidPath, url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.e("getLocalJSBundle()", e.toString())
        }
        return ""
    }

    /**
     * 取最新版本目录下的合法jsbundle，不合法的版本目录会被删除后继续查找
     */
    private fun getLegalJsBundle(uiidPath: File, url: String): String {
        var legalJsPath: String? = ""
        val latestVersionDir: String = YRJSFileManager.findLatestVersionDir(uiidPath)
        // findJsBundle runs before the empty check below, but an empty latestVersionDir still
        // returns "" whatever it found.
        var jsBundlePath = YRJSFileManager.findJsBundle(latestVersionDir)
        if (latestVersionDir.isNullOrEmpty()) {
            return ""
        } else if (jsBundlePath.isNullOrEmpty()) {
            // A version directory without a bundle is removed and the search repeats on the
            // versions that remain.
            YRFileManager.deleteFile(latestVersionDir)
            legalJsPath = getLegalJsBundle(uiidPath, url)
        } else {
            if (url.contains("assets://")) {
                YRJSFileManager.deleteOldVersions(uiidPath, latestVersionDir)
                legalJsPath = jsBundlePath
            } else {
                // Older version directories are pruned only after the newest one passes, so a
                // failing newest version never costs the older fallbacks.
                if (isLegalJsBundle(jsBundlePath)) {
                    YRJSFileManager.deleteOldVersions(uiidPath, latestVersionDir)
                    legalJsPath = jsBundlePath
                } else {
                    // The newest version failed validation, so its whole directory is dropped and
                    // the next newest is tried.
                    YRFileManager.deleteFile(latestVersionDir)
                    legalJsPath = getLegalJsBundle(uiidPath, url)
                }
            }
        }
        return legalJsPath!!
    }

    fun getJsBundleMd5(extraParams: Map<String, Any?>?): String {
        // Tries the all-lowercase key first and falls back to the camel-case spelling.
        var jsBundleMd5 = DataFormatUtil.parseString(extraParams?.get("jsbundlemd5"))
        if (jsBundleMd5.isEmpty()) {
            jsBundleMd5 = DataFormatUtil.parseString(extraParams?.get("jsbundleMd5"))
        }
        return jsBundleMd5
    }

    fun getModuleName(extraParams: Map<String, Any?>?): String {
        var moduleName = DataFormatUtil.parseString(extraParams?.get("moduleName"))
        if (moduleName.isEmpty()) {
            moduleName = DataFormatUtil.parseString(extraParams?.get("uiid"))
        }
        return moduleName
    }

    /**
     * A bundle passes only if a config record exists for this exact path, the file's MD5 equals
     * the stored jsbundleMd5, and compareVersion(app platform version, stored appPlatformVersion)
     * is not -1. A missing record, a null app version, a null appPlatformVersion or any exception
     * gives false.
     */
    fun isLegalJsBundle(jsBundlePath: String): Boolean {
        try {
            var decodeString = MMKV.defaultMMKV().decodeString(jsBundlePath)
            var configInfo = if (decodeString == null) null else YREncryptHelper.decode(decodeString)
            if(configInfo.isNullOrEmpty()){
                return false;
            }
            val bean = JsonConvertUtil.convertData(
                configInfo,
                YRPannelConfigBean::class.java
            )
            val md5 = YRFileManager.getFileMD5(jsBundlePath)
            YRLog.d("YRPannelKitManager", "INTENT_KEY_MD5，jsbundleMd5=$md5")

            return if (md5 == bean?.jsbundleMd5
                && YRBundleShortVersion.getApVersion()
                    ?.let { version ->
                        bean?.appPlatformVersion != null
                                && YRBundleShortVersion.compareVersion(version, bean.appPlatformVersion!!) != -1
                    } == true
            ) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.e("isLegalJSBundle", e.toString())
        }
        return false
    }

    /**
     * 版本兼容
     */
    fun isVersionCompatible(jsBundleVersion: String, version: String): Boolean {
        // Both strings must be non-empty, and the check passes unless compareVersion returns -1
        // for jsBundleVersion against version.
        return jsBundleVersion.isNotEmpty() && version.isNotEmpty() && YRBundleShortVersion.compareVersion(jsBundleVersion, version) != -1
    }

    /**
     * The key must be the same path later passed to isLegalJsBundle and getCachedBundleVersion, or the
     * config is never found.
     */
    fun saveJsBundleConfig(downJsPath: String, extraParams: Map<String, Any?>?){
        // Builds the record with the same key fallbacks as getModuleName and getJsBundleMd5, falls
        // back to "" if JSON conversion gives null, then encrypts it and overwrites any earlier
        // record under this key.
        val params: YRPannelConfigBean = YRPannelConfigBean()
        params.moduleName = getModuleName(extraParams)
        params.version = DataFormatUtil.parseString(extraParams?.get("version"))
        params.jsbundleMd5 = getJsBundleMd5(extraParams)
        params.url = DataFormatUtil.parseString(extraParams?.get("url"))
        params.appPlatformVersion = DataFormatUtil.parseString(extraParams?.get("appPlatformVersion"))
        var infoJson = JsonConvertUtil.convertToJson(params) ?: ""
        val encodeInfo = YREncryptHelper.encode(infoJson)
        MMKV.defaultMMKV().encode(downJsPath, encodeInfo)
    }

    /**
     * Returns the version stored in the path's config record, or "" for an empty path, an empty or
     * undecodable record, or a record without a version.
     */
    fun getCachedBundleVersion(jsBundlePath: String): String {
        var url: String? = ""
        if (jsBundlePath.isNotEmpty()) {
            val mmkv = MMKV.defaultMMKV()
            url = try {
                //从缓存中读取jsbundle对应的配置信息
                val encodeString = mmkv.decodeString(jsBundlePath)
                YREncryptHelper.decode(encodeString.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                YRLog.e(TAG, "mmkv.decodeString error,jsBundlePath = $jsBundlePath")
                ""
            }

            if (url.isNullOrEmpty()) {
                url = ""
            }else {
                val jsConfig = JsonConvertUtil.convertData(url, YRPannelConfigBean::class.java)
                return jsConfig?.version ?: ""
            }
        }
        return url!!
    }
}
