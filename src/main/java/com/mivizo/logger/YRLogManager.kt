/*
 * Turns a YRLogConfigure into settings on a builder from XLogHelper.createBuilder and then calls
 * apply() on it. A null configure, or one whose cachePath or logPath is empty, makes it apply a
 * fresh builder with no settings at all. Otherwise empty strings for tag, prefix and key are
 * skipped, so the builder keeps its own values for them. Integer codes for model and level are
 * mapped to the LogModel and LogLevel values, and numeric ranges are left to the builder's
 * setters.
 */
package com.mivizo.logger

import android.content.Context
import com.mivizo.logger.xlog.LogLevel
import com.mivizo.logger.xlog.LogModel
import com.mivizo.logger.xlog.XLogHelper

object YRLogManager  {


    fun applyConfigure(context:Context, configure:YRLogConfigure?){
        if(!isConfigValid(configure)){
            XLogHelper.createBuilder(context).apply()
            return;
        }
        val builder = XLogHelper.createBuilder(context)
        configure?.let {
            if(it.logTag.isNotEmpty())
            builder.setLogTag(it.logTag)
            builder.setDebug(it.debug)
            builder.setConsoleLogOpen(it.consoleLogOpen)
            builder.setOpen(it.open)
            if(it.cachePath.isNotEmpty())
            builder.setCachePath(it.cachePath)
            if(it.logPath.isNotEmpty())
            builder.setLogPath(it.logPath)
            if(it.namePrefix.isNotEmpty())
            builder.setNamePrefix(it.namePrefix)
            // Only a value equal to LogModel.Sync.model selects Sync; any other integer selects
            // Async.
            builder.setLogModel(if(it.logModel==LogModel.Sync.model) LogModel.Sync else LogModel.Async)
            // The configured size is in megabytes; the builder turns it into bytes and caps it.
            builder.setMaxFileSize(it.maxFileSize.toFloat())
            // An integer that matches no listed LogLevel, for example a negative number, falls
            // through to LEVEL_NONE.
            builder.setLogLevel(when(it.logLevel){
                LogLevel.LEVEL_ALL.level -> LogLevel.LEVEL_ALL
                LogLevel.LEVEL_VERBOSE.level -> LogLevel.LEVEL_VERBOSE
                LogLevel.LEVEL_INFO.level -> LogLevel.LEVEL_INFO
                LogLevel.LEVEL_DEBUG.level -> LogLevel.LEVEL_DEBUG
                LogLevel.LEVEL_WARNING.level -> LogLevel.LEVEL_WARNING
                LogLevel.LEVEL_ERROR.level -> LogLevel.LEVEL_ERROR
                LogLevel.LEVEL_FATAL.level -> LogLevel.LEVEL_FATAL
                else -> LogLevel.LEVEL_NONE
            })
            if(it.key.isNotEmpty())
            builder.setKey(it.key)
            builder.setMaxAliveDays(it.maxAliveDays)
            builder.setCacheDays(it.cacheDays)
        }
        builder.apply()
    }

    /**
     * Both paths must be non-empty for the configure to be used.
     */
    private fun isConfigValid(configure:YRLogConfigure?)
    :Boolean{
        return configure != null && configure.cachePath.isNotEmpty() && configure.logPath.isNotEmpty()
    }
}
