/*
 * Static logging front end that forwards tagged messages to a pluggable IDorbevoLog backend set
 * through setLogger. The five two-argument level methods need only a backend. All other public
 * write methods also require setEnabled(true), plus a non-null message where one is passed, and
 * return -1 otherwise. Caller variants take the tag from the calling class's simple name, and
 * Chunked variants split long messages into 1000-character pieces.
 */
package com.dorbevo.common.utils.log;

public final class DorbevoLog {
    
    /**
     * Backend for every write; while it is null, each level method silently drops its message.
     */
    private static IDorbevoLog logger;
    /**
     * Starts false, so every gated method returns -1 until setEnabled(true) is called.
     */
    private static boolean enabled;

    /**
     * Skips null arguments and puts a space after each remaining one, so ("a", null, 3) gives "a 3
     * ". A null or empty array gives "".
     */
    private static String buildMessage(Object... args) {
        if (args == null || args.length <= 0) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            if (arg != null) {
                sb.append(arg.toString()).append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Picks the stack frame at fixed index four and drops the package, so com.x.Foo becomes Foo.
     * The result depends on the exact call depth, so adding or removing a wrapper layer changes
     * which class is named.
     */
    private static String callerSimpleName() {
        // 返回调用处的简单类名，便于 Logcat 追踪
        final StackTraceElement st = Thread.currentThread().getStackTrace()[4];
        String cls = st.getClassName();
        int idx = cls.lastIndexOf('.');
        return idx >= 0 ? cls.substring(idx + 1) : cls;
    }

    /**
     * These tagged methods ignore the enabled flag; they forward only when a backend is set, and
     * they return 0 either way.
     */
    public static int debug(String tag, String msg) {
        if (logger != null) {
            logger.d(tag, msg);
        }
        return 0;
    }

    public static int error(String tag, String msg) {
        if (logger != null) {
            logger.e(tag, msg);
        }
        return 0;
    }

    public static int info(String tag, String msg) {
        if (logger != null) {
            logger.i(tag, msg);
        }
        return 0;
    }

    public static int verbose(String tag, String msg) {
        if (logger != null) {
            logger.v(tag, msg);
        }
        return 0;
    }

    public static int warn(String tag, String msg) {
        if (logger != null) {
            logger.w(tag, msg);
        }
        return 0;
    }

    // 按 1000 字符分段输出
    private static int writeChunked(String msg, String tag, String level) {
        // Sends full 1000-character slices while more than 1000 remain, then the rest. A
        // 2500-character message goes out as 1000, 1000 and 500, while exactly 1000 characters or
        // an empty message is one call. An unrecognised level logs nothing, but the method still
        // returns 1.
        while (msg.length() > 1000) {
            String logContent = msg.substring(0, 1000);
            if (level.equalsIgnoreCase("i")) {
                DorbevoLog.info(tag, logContent);
            } else if (level.equalsIgnoreCase("d")) {
                DorbevoLog.debug(tag, logContent);
            } else if (level.equalsIgnoreCase("e")) {
                DorbevoLog.error(tag, logContent);
            } else if (level.equalsIgnoreCase("v")) {
                DorbevoLog.verbose(tag, logContent);
            } else if (level.equalsIgnoreCase("w")) {
                DorbevoLog.info(tag, logContent);
            }
            msg = msg.substring(1000);
        }
        if (level.equalsIgnoreCase("i")) {
            DorbevoLog.info(tag, msg);
        } else if (level.equalsIgnoreCase("d")) {
            DorbevoLog.debug(tag, msg);
        } else if (level.equalsIgnoreCase("e")) {
            DorbevoLog.error(tag, msg);
        } else if (level.equalsIgnoreCase("v")) {
            DorbevoLog.verbose(tag, msg);
        } else if (level.equalsIgnoreCase("w")) {
            DorbevoLog.info(tag, msg);
        }
        return 1;
    }

    public static int debug(String msg) {
        // Returns -1 without reaching the backend when logging is disabled or msg is null;
        // otherwise it returns the tagged call's 0.
        if (!isEnabled() || msg == null) return -1;
        return debug(callerSimpleName(), msg);
    }

    public static int info(String msg) {
        if (!isEnabled() || msg == null) return -1;
        return info(callerSimpleName(), msg);
    }

    public static int error(String msg) {
        if (!isEnabled() || msg == null) return -1;
        return error(callerSimpleName(), msg);
    }

    public static int verbose(String msg) {
        if (!isEnabled() || msg == null) return -1;
        return verbose(callerSimpleName(), msg);
    }

    public static int debugCaller(String msg) {
        if (!isEnabled() || msg == null) return -1;
        return debug(callerSimpleName(), msg);
    }

    public static int debugChunked(String tag, String msg) {
        if (!isEnabled() || msg == null) return -1;
        return writeChunked(msg, tag, "d");
    }

    public static int errorCaller(String msg) {
        if (!isEnabled() || msg == null) return -1;
        return error(callerSimpleName(), msg);
    }

    public static int errorChunked(String tag, String msg) {
        if (!isEnabled() || msg == null) return -1;
        return writeChunked(msg, tag, "e");
    }

    public static int errorWithThrowable(String tag, String msg, Throwable tr) {
        // Unlike the other gated methods, this one also rejects a null tag.
        if (!isEnabled() || msg == null || tag == null) return -1;
        // 只输出消息，不输出异常
        return error(tag, msg);
    }

    /**
     * Only the enabled flag is checked. Null arguments are dropped by buildMessage, and the tag is
     * passed on unchecked.
     */
    public static int errorFormatted(String tag, Object... args) {
        if (!isEnabled()) return -1;
        final String msg = buildMessage(args);
        return error(tag, msg);
    }

    public static int infoCaller(String msg) {
        if (!isEnabled() || msg == null) return -1;
        return info(callerSimpleName(), msg);
    }

    public static int infoChunked(String tag, String msg) {
        if (!isEnabled() || msg == null) return -1;
        return writeChunked(msg, tag, "i");
    }

    // 设置是否启用日志
    public static void setEnabled(boolean enabled) {
        DorbevoLog.enabled = enabled;
    }
    // 判断是否启用日志
    private static boolean isEnabled () {
        return enabled;
    }

    /**
     * 记录异常的堆栈信息
     * @param e 异常对象
     */
    public static void printException(Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the backend for all later calls; null turns every write into a no-op.
     */
    public static void setLogger(IDorbevoLog log) {
        logger = log;
    }

    public static int warnCaller(String msg) {
        if (!isEnabled() || msg == null) return -1;
        return warn(callerSimpleName(), msg);
    }
}
