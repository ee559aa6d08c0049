package com.dorbevo.common.utils.log;

/**
 * Where DorbevoLog writes once setLogger has been called: one method per log level.
 */
public interface IDorbevoLog {

    void v(String tag, String msg);

    void i(String tag, String msg);

    void d(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
