/*
 * Recursive file helpers: copying directory trees, deleting trees, creating directories, and
 * moving by copy-then-delete. copyDirectory walks the source tree, calling copyFile for each file
 * and itself for each subdirectory. deleteFile and deleteFileByPath hand folders to
 * deleteDirectoryRecursively. Outcomes are reported through Boolean results and log lines.
 */
package com.mivizo.yrpannelkit.utils

import android.text.TextUtils
import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object YRFileManager {

    /**
     * Works depth-first: each child directory is emptied and removed before the directory itself
     * is deleted. Individual delete results are ignored, so callers check existence afterwards.
     */
    private fun deleteDirectoryRecursively(directory: File?) {
        if (directory != null && directory.exists() && directory.isDirectory) {
            if (directory.exists() && directory.isDirectory) {
                val files = directory.listFiles()
                for (file in files!!) {
                    if (file.isFile) {
                        file.delete()
                    } else if (file.isDirectory) {
                        deleteDirectoryRecursively(file)
                    }
                }
            }
            directory.delete()
        } else {
            Log.d("YRFileManager", "deleteFileByDirectory directory is null")
        }
    }

    fun copyDirectory(src: File, dest: File): Boolean {
        if (!src.isDirectory) {
            return false
        }
        // An existing destination directory is reused; otherwise it is created with its parents,
        // and if that fails the copy aborts.
        if (!dest.isDirectory && !dest.mkdirs()) {
            return false
        }
        val files = src.listFiles()
        // Stops at the first failed file or subdirectory and leaves whatever was already copied in
        // place.
        for (file in files!!) {
            val destFile = File(dest, file.name)
            if (file.isFile) {
                if (!copyFile(file, destFile)) {
                    return false
                }
            } else if (file.isDirectory) {
                if (!copyDirectory(file, destFile)) {
                    return false
                }
            }
        }
        return true
    }


    fun copyFile(src: File, des: File): Boolean {
        if (!src.exists()) {
            Log.e("cppyFile", "file not exist:" + src.absolutePath)
            return false
        }
        if (!des.parentFile.isDirectory) {
            if (!des.parentFile.mkdirs()) {
                Log.e("cppyFile", "mkdir failed:" + des.parent)
                return false
            }
        }
        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            val inputStream = FileInputStream(src)
            bis = BufferedInputStream(inputStream)
            bos = BufferedOutputStream(FileOutputStream(des))
            val buffer = ByteArray(1024 * 4)
            var num = -1
            // Copies in 4096-byte chunks until read returns -1; a zero-length read writes nothing.
            while (bis.read(buffer, 0, buffer.size).also { num = it } != -1) {
                if (num > 0) {
                    bos.write(buffer, 0, num)
                }
            }
            bos.flush()
            return true
        } catch (e: Exception) {
            Log.e("copyFile", "exception:", e)
        } finally {
            try {
                bis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }


    fun getOrCreateDirectory(path: String?):File{
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }


    fun deleteFile(file: File?):Boolean {
        try {
            if (file == null || !file.exists()) return false
            if (file.isDirectory) {
                deleteDirectoryRecursively(file)
                // For a directory, success means it no longer exists, because the recursive delete
                // returns nothing.
                return !file.exists()
            } else {
                return file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * @function 移动文件
     */
    fun moveFile(srcFilePath: String, targetPath: String) {
        val path = File(srcFilePath)
        if (path.exists()) {
            val targetFile = File(targetPath)
            // The source is deleted only when the whole copy succeeds. A source that is a plain
            // file fails copyDirectory, so nothing is moved.
            if (copyDirectory(path, targetFile)) {
                deleteFileByPath(srcFilePath)
            }
        }
    }

    /**
     * @function 删除文件和目录(文件/文件夹)
     */
    fun deleteFileByPath(filePath: String?):Boolean {
        return if (TextUtils.isEmpty(filePath)) {
            false
        } else deleteFile(File(filePath))
    }
}
