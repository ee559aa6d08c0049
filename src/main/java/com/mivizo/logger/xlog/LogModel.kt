package com.mivizo.logger.xlog

/**
 * Write mode of the log appender: Async buffers lines and writes them later, Sync writes each
 * line at once.
 */
enum class LogModel(val model: Int) {
    Async(0),
    Sync(1)
}
