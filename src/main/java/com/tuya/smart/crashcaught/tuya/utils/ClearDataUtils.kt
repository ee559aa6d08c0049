/*
 * Empties app-owned storage directories by deleting the direct children of each one. clearAllCache
 * covers the internal and external cache directories. clearAllData also covers shared preferences,
 * databases, files and any caller-supplied directory paths. Every target goes through
 * deleteFilesByDirectory, which ignores missing paths and non-directories.
 */
package com.tuya.smart.crashcaught.tuya.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * 清除本应用内部及外部缓存
 *
 * @param context
 */
fun clearAllCache(context: Context) {
    clearInternalCache(context)
    clearExternalCache(context)
}

/**
 * 清除本应用所有数据[/data/data/com.xxx.xxx]
 *
 * @param context
 * @param customFilePath
 */
fun clearAllData(context: Context, customFilePath: ArrayList<String>? = null) {
    clearInternalCache(context)
    clearExternalCache(context)
    clearSharedPreference(context)
    clearDatabases(context)
    clearFiles(context)
    // Each custom path is treated as a directory whose entries are deleted; a path that is missing
    // or that names a plain file is skipped.
    if(null != customFilePath) {
        for(path in customFilePath) {
            clearCustomCache(path)
        }
    }
}

/**
 * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
 *
 * @param context
 */
private fun clearExternalCache(context: Context) {
    // The external cache is touched only while external storage reports MEDIA_MOUNTED.
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        deleteFilesByDirectory(context.externalCacheDir)
    }
}

/**
 * Deletes one level only: File.delete removes files and empty subdirectories, and non-empty
 * subdirectories are left in place; the delete results are not checked.
 */
private fun deleteFilesByDirectory(directory: File?) {
    if(null != directory && directory.exists() && directory.isDirectory) {
        directory.listFiles() ?.forEach {
            it.delete()
        }
    }
}

private fun clearCustomCache(filePath: String) {
    deleteFilesByDirectory(File(filePath))
}

/**
 * 删除/data/data/com.xxx.xxx/databases下的内容
 *
 * @param context
 */
private fun clearDatabases(context: Context) {
    // databases and shared_prefs are located as siblings of filesDir, under its parent directory.
    deleteFilesByDirectory(File("${context.filesDir.parent}${File.separator}databases"))
}

/**
 * 清除/data/data/com.xxx.xxx/files下的内容
 *
 * @param context
 */
private fun clearFiles(context: Context) {
    deleteFilesByDirectory(context.filesDir)
}

/**
 * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
 *
 * @param context
 */
private fun clearInternalCache(context: Context) {
    deleteFilesByDirectory(context.cacheDir)
}

/**
 * 清除/data/data/com.xxx.xxx/shared_prefs下的内容
 *
 * @param context
 */
private fun clearSharedPreference(context: Context) {
    deleteFilesByDirectory(File("${context.filesDir.parent}${File.separator}shared_prefs"))
}
