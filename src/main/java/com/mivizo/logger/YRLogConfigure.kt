package com.mivizo.logger

/**
 * Settings read by YRLogManager.applyConfigure. If cachePath or logPath is empty, the whole object
 * is ignored and builder defaults are used. When open is true, maxFileSize has no effect.
 * maxFileSize is given in MB and stored by the builder in bytes.
 */
class YRLogConfigure{
     /**
      * 是否开启debug
      */
     var debug: Boolean = true
     /**
      * 是否开启控制台打印日志
      */
     var consoleLogOpen: Boolean = true
     /**
      * 为true时不限制单个日志文件大小（一天一个），为false时按maxFileSize分割
      */
     var open :Boolean= true
     /**
      * 默认 mmap 缓存路径
      */
     var defCachePath: String = ""
     /**
      * mmap 缓存路径，必填。日志是先写到内存 (mmap) 再刷到磁盘的，所以需要 cachePath 和 logPath 两个路径
     */
     var cachePath: String = ""
     /**
      * 日志文件保存路径，必填
     */
     var logPath: String = ""
     /**
      * 日志文件名称前缀
      * 默认log
     */
     var namePrefix: String = "log"
     /**
      * 等于 LogModel.Sync 的 model 时同步写入，否则异步写入
      * Sync 实时日志文件写入
      * ASync 所有log是先存放在内存，然后异步写入文件(优点：速度快)
      */
     var logModel: Int =  1

     /**
      * 默认写入日志日志级别，取值为 LogLevel 的 level，无匹配时为 LEVEL_NONE
      *
      * @see [com.mivizo.logger.xlog.LogLevel]
     */
     var logLevel: Int = 1
     /**
      * 公钥，非空时才设置
     */
     var key: String = ""

     /**
      * 日志最大存储天数，取值范围（0 ~ 10）
      * 默认10天
     */
     var maxAliveDays:Int =10

     /**
      * 日志单文件最大，单位M,取值范围（ 0 ~ 10M），
      * 等于0表示一天一个，默认为0
      */
     var maxFileSize:Long = 0L

     /**
      * 日志缓存天数，用于自动把日志文件从缓存目录移到目标目录，取值不小于0
      * 默认是0，0表示每次启动的时候都把缓存目录里面的日志文件都移动出来
      */
     var cacheDays:Int = 0



     /*************非必要**********/

     var logTag: String = "log_tag"

}
