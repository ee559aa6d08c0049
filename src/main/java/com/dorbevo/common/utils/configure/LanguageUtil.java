package com.dorbevo.common.utils.configure;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The language the app's resources use.
 */
public class LanguageUtil {

    public static Locale getLocale(Context context) {
        if (context == null) {
            return Locale.getDefault();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!context.getResources().getConfiguration().getLocales().isEmpty()) {
                return context.getResources().getConfiguration().getLocales().get(0);
            }
            return Locale.getDefault();
        }
        return context.getResources().getConfiguration().locale;
    }

    /**
     * ISO 639 code of the app's language, such as "en"; "en" when none is set.
     */
    public static String getLanguageCode(Context context) {
        String language = getLocale(context).getLanguage();
        return TextUtils.isEmpty(language) ? "en" : language.toLowerCase(Locale.ENGLISH);
    }

    /**
     * The language code the web pages take: the app's language, with Chinese variants as "zh".
     */
    public static String getSupportedLanguage(Context context) {
        String language = getLanguageCode(context);
        return language.startsWith("zh") ? "zh" : language;
    }
}
