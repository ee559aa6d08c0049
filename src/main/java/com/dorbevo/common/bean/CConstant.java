/*
 * Shared constants: four action strings for token expiry, forced logout, account move and gap-time
 * updates, single-character separators, media file extensions, default debug and login-type
 * numbers, and two-letter language codes.
 */
package com.dorbevo.common.bean;

public class CConstant {
    public static final String ACTION_LOGIN_EXPIRE = "com.dorbevo.token_expire";
    public static final String ACTION_FORCE_LOGOUT = "com.danale.video.force_logout";
    public static final String ACTION_ACCOUNT_MOVE = "com.dorbevo.account_move";
    public static final String ACTION_UPDATE_GAP_TIME = "com.dorbevo.update_gap_time";

    public static final String UNDER_LINE = "_";
    public static final String PERIOD = ".";
    public static final String COMMA = ",";

    public static final int DEBUG_MODE_DEFAULT = 0;

    /**
     * Extensions carry no leading dot, so a file name is built as base + PERIOD + extension, e.g.
     * "clip" + "." + "mp4" gives "clip.mp4".
     */
    public static final String MEDIA_TYPE_JPEG = "jpg";
    public static final String MEDIA_TYPE_PNG = "png";
    public static final String MEDIA_TYPE_MP4 = "mp4";

    public static final int LOGIN_TYPE_NORMAL = 1;

    public static final String LANGUAGE_EN = "en";
    public static final String LANGUAGE_FR = "fr";
    public static final String LANGUAGE_DE = "de";
    public static final String LANGUAGE_IT = "it";
    public static final String LANGUAGE_ES = "es";
    public static final String LANGUAGE_JA = "ja";
    public static final String LANGUAGE_ZH = "zh";
}
