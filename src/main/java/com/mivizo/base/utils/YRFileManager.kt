/*
 * Wraps java.io file operations: building per-account directories under the app's external files
 * dir, creating directories, reading and writing text, deleting, copying and moving files, and
 * computing an MD5 hex digest. moveFile copies through copyFile and then deletes the source
 * through deleteFile, deleteFile hands directories to the recursive deleteDirectoryFiles, and
 * getFileMD5 formats its digest with bytesToHexString. Several methods catch exceptions, print
 * them and return false or null, while the text read and write methods let IOException propagate.
 */
package com.mivizo.base.utils

import android.content.Context
import android.text.TextUtils
import com.mivizo.logger.YRLog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest

object YRFileManager {
    val TAG = YRFileManager::class.java.simpleName

    /**
     * Resolves the account's root under the external files dir and creates its Cache subdirectory,
     * e.g. account "a1" gives <externalFilesDir>/a1/Cache.
     */
    fun getCacheDir(context: Context?, account: String): File? {
        return createFileWithPath("${getPrivateLocalRootSavePathDir(context, account)}${File.separator}Cache")
    }


    fun getPrivateLocalRootSavePathDir(context: Context?, dir: String): String? {
        // Stays empty when context is null or the lookup throws, so callers get an empty string
        // rather than null.
        var path = ""
        try {
            if (context != null){
                path = "${context.getExternalFilesDir("")?.absolutePath}${File.separator}$dir"
            }
        } catch (e: Exception) {
            YRLog.log(TAG, e.toString())
            e.printStackTrace()
        }

        return path
    }

    fun createDirectoryWithPath(dir: String?): String? {
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * Calls mkdirs on the whole path, so the returned File names a directory, not a regular file;
     * an existing path is returned untouched.
     */
    fun createFileWithPath(path: String?): File? {
        var file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    @Throws(IOException::class)
    fun readTextWithFilePath(filePath: String): String {
        // An empty path returns an empty string without touching the disk; otherwise readText
        // decodes the whole file as UTF-8.
        if (filePath.isEmpty()) {
            return "";
        }
        return File(filePath).readText()
    }

    @Throws(IOException::class)
    fun writeTextWithFilePath(filePath: String, content: String) {
        // Creates the file or replaces its whole contents, written as UTF-8.
        File(filePath).writeText(content)
    }

    fun deleteFile(filePath: String?): Boolean {
        return if (TextUtils.isEmpty(filePath)) false else deleteFile(
            File(
                filePath
            )
        )
    }

    fun deleteFile(file: File?): Boolean {
        try {
            if (file == null || !file.exists()) {
                return false
            }
            if (file.isDirectory) {
                deleteDirectoryFiles(file)
                return false
            } else {
                return file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    private fun deleteDirectoryFiles(directory: File?) {
        if (directory == null || !directory.exists() || !directory.isDirectory) {
            YRLog.log(TAG, "deleteFileByDirectory directory is null")
            return
        }

        //删除文件夹下所有文件
        if (directory.exists() && directory.isDirectory) {
            // Depth first: children go before the directory itself, because File.delete fails on a
            // non-empty directory.
            for (file in directory.listFiles()) {
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    deleteDirectoryFiles(file)
                }
            }
        }
        directory.delete() // 删除目录本身
    }


    /**
     * 移动文件
     */
    fun moveFile(srcFilePath: String?, targetPath: String?) {
        val file = File(srcFilePath)
        if (file.exists()) {
            // The source is deleted only after copyFile reports success, so a failed copy leaves
            // it in place.
            if (copyFile(srcFilePath, targetPath)) {
                deleteFile(srcFilePath)
            }
        }
    }

    /**
     * 复制文件
     */
    fun copyFile(srcFilePath: String?, targetPath: String?): Boolean {
        var boo = false
        try {
            // targetPath is treated as a directory, and the copy keeps the source's name inside
            // it.
            val file = File(targetPath)
            if (!file.exists()) {
                file.mkdirs()
            }

            //源文件
            val srcFile = File(srcFilePath)
            if (srcFile.exists()) {
                // use closes both streams even if a read or write throws; the loop copies 1 KB
                // chunks until read returns -1.
                FileInputStream(srcFilePath).use { inputStream ->
                val filePath = "${targetPath}${File.separator}${srcFile.getName()}"
                //复制
                FileOutputStream(filePath).use { outputStream ->
                val buffer = ByteArray(1024)
                var byteCount: Int
                while (inputStream.read(buffer).also { byteCount = it } != -1) {
                    outputStream.write(buffer, 0, byteCount)
                }
                outputStream.flush()
                }
                }
            }
            boo = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return boo
    }

    /**
     * 获取文件 md5
     */
    @Throws(IOException::class)
    fun getFileMD5(path: String?): String? {

        if(path.isNullOrEmpty()) {
            return null;
        }
        val buffer = ByteArray(1024)
        var digest: ByteArray? = null
        var `in`: FileInputStream? = null
        try {
            val digester = MessageDigest.getInstance("MD5")
            `in` = FileInputStream(File(path))
            var len: Int
            while (`in`.read(buffer).also { len = it } != -1) {
                digester.update(buffer, 0, len)
            }
            // An MD5 digest is 16 bytes, so a successful result is a 32-character lowercase hex
            // string.
            digest = digester.digest()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        } finally {
            `in`?.close()
        }
        return bytesToHexString(digest)
    }

    /**
     * bytes 转换成 16进制
     */
    fun bytesToHexString(src: ByteArray?): String? {
        val stringBuilder = StringBuilder("")
        if (src == null || src.isEmpty()) {
            return null
        }
        for (i in src.indices) {
            // Masking with 0xFF turns the signed byte into 0..255, e.g. byte -1 becomes 255 and
            // prints ff.
            val v: Int = src[i].toInt() and 0xFF
            val hv = Integer.toHexString(v)
            // Single-digit values are zero-padded so each byte yields two characters, e.g. 10
            // gives 0a.
            if (hv.length < 2) {
                stringBuilder.append(0)
            }
            stringBuilder.append(hv)
        }
        return stringBuilder.toString()
    }


}
