package com.mivizo.lib.yricore;

/**
 * Build facts of the yricore library module, as its build would generate them for a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
