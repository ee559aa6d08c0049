/*
 * Manages unpacked script bundles in a YRPannel folder under the app's files directory, where each
 * uiid folder holds one subfolder per version. unzip extracts an archive into a save path and
 * skips entries that resolve outside it. flattenUnzipDir then moves the first subfolder that
 * contains a .jsbundle file up into the save path. The other helpers find a uiid folder, pick its
 * highest version, locate the bundle file, and remove old versions or leftover zip files.
 */
package com.mivizo.yrpannelkit.utils

import com.mivizo.base.utils.YRBundleShortVersion
import com.dylanc.longan.application
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

object YRJSFileManager {
    val instance: YRJSFileManager get() = this

    fun getPannelRootPath() = application.filesDir.toString() + "/YRPannel"

    /**
     * Creates each intermediate directory by appending path segments to baseDir. For example,
     * baseDir /save with name /a/b.js splits into empty, a and b.js, creating /save/ and /save/a/
     * and returning /save/a/b.js.
     */
    private fun createFileWithParents(baseDir: String, absFileName: String): File {
        var baseDir = baseDir
        val dirs = absFileName.split("/")
        val file: File
        if (dirs.size > 1) {
            for (i in 0 until dirs.size - 1) {
                baseDir += dirs[i] + "/"
                val dir = File(baseDir)
                if (!dir.exists()) dir.mkdirs()
            }
            file = File(baseDir, dirs[dirs.size - 1])
        } else {
            file = File(baseDir, absFileName)
        }
        return file
    }

    private fun isEntryInsideDir(baseDir: String, entryName: String): Boolean {
        val basePath = File(baseDir).canonicalPath
        val targetPath = File(baseDir, entryName).canonicalPath
        // Comparing canonical paths rejects entries whose dot-dot segments or symlinks escape
        // baseDir. The separator suffix stops /save2 from matching /save.
        return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    }

    private fun flattenUnzipDir(savePath:String) {
        val saveDir = File(savePath)
        if(!saveDir.exists() || !saveDir.isDirectory) return
        val files = saveDir.listFiles()
        var bundleFolder = ""
        // Only the first direct subfolder whose bundle search succeeds is chosen.
        for(file in files){
            if(!file.isDirectory)continue
            val bundlePath = file.absolutePath
            if(findJsBundle(bundlePath).isNotEmpty()){
                bundleFolder = file.absolutePath
                break
            }
        }
        // The chosen folder's contents are copied into savePath, and the folder is then deleted.
        YRFileManager.moveFile(bundleFolder, savePath)
    }

    fun deleteOldVersions(uuidFile:File?, newVersionPath:String){
        val files = uuidFile?.listFiles()
        if(files.isNullOrEmpty())return
        for (file in files) {
            // Every entry except newVersionPath is deleted, so the caller must pass the same
            // absolute path form.
            if(file.absolutePath != newVersionPath){
                YRFileManager.deleteFile(file)
            }
        }
    }

    fun deleteZipFiles(sPath: String) {
        var filePath = sPath
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator
        }
        val dirFile = File(filePath)
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return
        }
        val files = dirFile.listFiles()
        for (file in files) {
            // Matches any name that contains .zip anywhere, not only as the suffix.
            if (file.getName().contains(".zip")) {
                file.delete()
            }
        }
    }

    fun findJsBundle(filePath: String):String {
        val file = File(filePath)
        if (!file.exists() || !file.isDirectory) return ""
        val files = file.listFiles()
        // Searches two levels only: files directly in filePath, then files directly inside each
        // immediate subfolder. The first match in listing order wins.
        for (file1 in files) {
            if (file1.name.endsWith(".jsbundle", true)) {
                return file1.absolutePath
            } else if (file1.isDirectory) {
                val files = file1.listFiles()
                for (file in files) {
                    if (file.name.endsWith(".jsbundle", true)) {
                        return file.absolutePath
                    }
                }
            }
        }
        return ""
    }

    fun findLatestVersionDir(uiidPathFile: File): String{
        val files = uiidPathFile.listFiles() ?: return ""
        if(files.isEmpty())return ""
        // A single entry is returned without comparing versions.
        if(files.size == 1)return files[0].absolutePath
        var version = ""
        var path = ""
        val latestVersionFile = uiidPathFile.listFiles()
        for ( versionDir in latestVersionFile) {
            // Whenever compareVersion ranks the current best (-1) below a folder name, that folder
            // becomes the choice, so the result is the highest name by that ordering.
            if(YRBundleShortVersion.compareVersion(version, versionDir.name) == -1){
                version = versionDir.name
                path = versionDir.absolutePath
            }
        }
        return path
    }
    /**
     * 找到某个文件夹下的特定文件夹名
     */
    fun findPannelDir(uiid:String): File? {
        // The root is created first, so a fresh install returns null instead of failing on a
        // missing folder.
        val pannelDir = YRFileManager.getOrCreateDirectory(getPannelRootPath())
        val files = pannelDir.listFiles()
        files?.let {
            for (file in it) {
                if(uiid == file.name ){
                    return file
                }
            }
        }
        return null
    }

    fun unzip(zipFile: File, saveDirPath: String):Boolean {
        var zf: ZipFile? = null
        try {
            zf = ZipFile(zipFile)

            // 有两种方式读取ZIP文件：通过ZipInputStream或者ZipFile，
            // 而通过ZipFile的话，可以读取ZIP文件的注释以及每个ZIP入口的注释
            // 两者最关键的区别是，ZipFile速度更快，因为采用了随机访问的方式，它是通过中央目录来读取的
            // 而ZipInputStream正相反，它是采用流的方式来读取的

            // 返回此ZIP文件的ZIP文件条目的枚举。
            val entries = zf.entries()
            var entry: ZipEntry? = null
            var entryName: String? = null
            var targetFileName: String?
            var bytes: ByteArray? = null
            var read = 0
            var `is`: BufferedInputStream? = null
            var os: BufferedOutputStream? = null
            while (entries.hasMoreElements()) {
                entry = entries.nextElement()
                // getName()返回此ZIP条目的名称。
                entryName = entry!!.name
                targetFileName = saveDirPath

                // 一、对于当前的entry为根目录的情况需要创建文件夹
                // 这个操作非常重要，它是否是根目录
                // 二、而对于父目录是文件夹的话就预先把对应的文件夹给创建好
                if (entry.isDirectory) {
                    // A directory entry only creates the save path itself (mkdir, without
                    // parents), after its characters are re-read from one charset into another.
                    // Subfolders are made later by createFileWithParents.
                    targetFileName = String(saveDirPath.toByteArray(Charset.forName("8859_1")), Charset.forName("GB2312"))
                    val f = File(targetFileName)
                    if (!f.exists()) f.mkdir()
                    continue
                }
                if (!isEntryInsideDir(saveDirPath, entryName)) {
                    continue
                }
                // The leading slash makes the split in createFileWithParents start with an empty
                // segment, so every folder in the entry name is created under saveDirPath.
                val targetFile = createFileWithParents(saveDirPath, "/$entryName")
                // 读取对应entry的内容
                os = BufferedOutputStream(FileOutputStream(targetFile))
                try {
                    `is` = BufferedInputStream(zf.getInputStream(entry))
                    bytes = ByteArray(1024)
                    while (`is`.read(bytes, 0, bytes.size).also { read = it } != -1) {
                        os.write(bytes, 0, read)
                    }
                } finally {
                    `is`?.close()
                    os?.close()
                }
            }
            zf.close()
            // Flattening runs only after every entry is written; an IOException skips it and
            // returns false.
            flattenUnzipDir(saveDirPath)
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            zf?.close()
        }
        return false
    }

}
