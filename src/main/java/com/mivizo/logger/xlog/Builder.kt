/*
 * Collects logger settings through chained setters, then apply() opens the Mars Xlog appender with
 * them and installs it as the Mars log implementation. Default cache and log paths sit under the
 * app's external files directory, or under the internal one when that is unavailable. The setters
 * clamp numeric input, and apply() overrides model and level when debug is false. It then logs the
 * effective settings to logcat before opening.
 */
package com.mivizo.logger.xlog

import android.content.Context
import android.util.Log
import com.tencent.mars.xlog.Xlog

class Builder(context: Context) {

    /**
     * The tag lives in the companion, so setLogTag on any Builder changes the tag used by every
     * instance.
     */
    private companion object{
        private var logTag = "log_tag"
    }


    private var debug:Boolean = true
    private var consoleLogOpen:Boolean = true
    private var open :Boolean= true

    /**
     * When resolveStoragePath returns an empty string, this becomes "/mmap", and the log path
     * becomes "/logDir".
     */
    private val mmapPath: String = "${resolveStoragePath(context)}/mmap"
    private var cachePath: String = mmapPath
    private var logPath: String = "${resolveStoragePath(context)}/logDir"
    private var namePrefix: String = "log"
    private var logModel: LogModel = LogModel.Async
    private var logLevel: LogLevel = LogLevel.LEVEL_INFO
    private var key: String = ""
    private var maxAliveDays = 10
    /**
     * 日志单文件最大,单位字节，上限10M
     * 等于0表示一天一个
     */
    private var maxFileSize = 0L

    private var cacheDays = 0


    /**
     *  应用外部文件目录路径，不可用时取内部文件目录，出错时返回空串
     */
    private fun resolveStoragePath(context: Context): String{
        return try {
            // getExternalFilesDir returns null when external storage is unavailable, which selects
            // filesDir below.
            var path = context.getExternalFilesDir(null)?.absolutePath ?: ""
            if(path.isEmpty()){
                context.filesDir.absolutePath
            }else {
                path
            }
        }catch (e: Exception){
            ""
        }
    }

    fun apply(){
        // With debug off, any model or level set earlier is replaced by Async and LEVEL_INFO.
        if(!debug) {
            logModel = LogModel.Async
            logLevel = LogLevel.LEVEL_INFO
        }

        // Restores the default mmap directory when setCachePath received an empty string.
        if(cachePath.isEmpty()){
            cachePath = mmapPath
        }

        Log.i(logTag,"Xlog=========================================>")
        Log.i(logTag,"日志配置信息\n\n" +
                "日志级别:${logLevel}\n" +
                "写入模式:${if(logModel.model == LogModel.Sync.model) "实时写入 不会加密" else "异步写入 会加密"}\n" +
                "mmap缓存位置:${cachePath}\n" +
                "实际保存的log位置:${logPath}\n" +
                "文件名称前缀:${namePrefix}\n" +
                "从缓存目录移到日志目录时间:${cacheDays}\n" +
                "公钥:${key}\n" +
                "是否打印控制台日志:${consoleLogOpen}\n" +
                "单个日志文件最大:${if(maxFileSize==0L) "一天一个" else "每个文件最大$maxFileSize"}\n")
        Log.i(logTag,"Xlog=========================================<")
        if(cachePath.isEmpty()){
            throw IllegalAccessException("检查YRLogConfigure的defCachePath、cachePath配置是否为空或无效；mmap 位置 默认缓存的位置，缓存路径不能为空，不然会导致sigbug闪退。")
        }

        Xlog.open(
            false,
            logLevel.level,
            logModel.model,
            cachePath,
            logPath,
            namePrefix,
            key
        )
        val xlog = Xlog()
        xlog.setConsoleLogOpen(0, consoleLogOpen)
        // When open is true, any configured size is ignored and 0 is passed, which means one file
        // per day. For example, open false with setMaxFileSize(2.5f) passes 2621440 bytes.
        if(open){
            xlog .setMaxFileSize(0, 0)
        }else{
            xlog .setMaxFileSize(0,maxFileSize)
        }
        // Days are converted to seconds, so the default 10 days becomes 864000.
        xlog.setMaxAliveTime(
            0,
            (maxAliveDays * 24 * 60 * 60).toLong()
        )
        // Here cacheDays is passed along with the same level, mode, paths and prefix given to
        // Xlog.open.
        xlog.appenderOpen(logLevel.level,logModel.model, cachePath,logPath,namePrefix,cacheDays)
        com.tencent.mars.xlog.Log.setLogImp(xlog)
    }

    fun setConsoleLogOpen(consoleLogOpen: Boolean): Builder {
        this.consoleLogOpen = consoleLogOpen
        return this
    }

    fun setDebug(debug: Boolean): Builder {
        this.debug = debug
        return this
    }


    /**
     * mmap 缓存路径，调用方需要确保此路径生效
     */


    fun setCachePath(cachePath: String): Builder {
        this.cachePath = cachePath
        return this
    }


    fun setLogLevel(level: LogLevel): Builder {
        this.logLevel = level
        return this
    }

    fun setLogPath(logPath: String): Builder {
        this.logPath = logPath
        return this
    }

    fun setCacheDays(days: Int): Builder {
        // Negative days are stored as 0.
        if(days<0){
            cacheDays = 0
        }else {
            cacheDays = days
        }
        return this
    }

    /**
     * Megabytes are converted to bytes. For example, 1.5 gives 1572864, any value above 10 gives
     * 10485760, and a negative value gives 0.
     */
    fun setMaxFileSize(maxFileSize: Float): Builder {
        if(maxFileSize<0){
            this.maxFileSize = 0
        }else if(maxFileSize>10){
            this.maxFileSize = (10 * 1024 * 1024).toLong()
        }else {
            this.maxFileSize = (maxFileSize * 1024 * 1024).toLong()
        }
        return this
    }

    /**
     * Keeps the value within 0 to 10, so 15 becomes 10 and -3 becomes 0.
     */
    fun setMaxAliveDays(day: Int): Builder {
        if(day<0){
            maxAliveDays = 0
        }else if(day>10){
            maxAliveDays = 10
        }else{
            maxAliveDays = day
        }
        return this
    }


    fun setLogModel(model: LogModel): Builder {
        this.logModel = model
        return this
    }

    fun setNamePrefix(namePreFix: String): Builder {
        this.namePrefix = namePreFix
        return this
    }

    fun setOpen(isOpen: Boolean): Builder {
        this.open = isOpen
        return this
    }

    fun setKey(key: String ): Builder {
        this.key = key
        return this
    }

    fun setLogTag(logTag:String):Builder{
        Companion.logTag = logTag
        return this
    }

}
