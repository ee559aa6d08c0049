package com.mivizo.logger.xlog

/**
 * Write levels of the log appender; [level] is the value the appender is opened with. A line is
 * kept when its level is at least the configured one, and LEVEL_NONE keeps none.
 */
enum class LogLevel(val level: Int) {
    LEVEL_ALL(0),
    LEVEL_VERBOSE(0),
    LEVEL_DEBUG(1),
    LEVEL_INFO(2),
    LEVEL_WARNING(3),
    LEVEL_ERROR(4),
    LEVEL_FATAL(5),
    LEVEL_NONE(6)
}
