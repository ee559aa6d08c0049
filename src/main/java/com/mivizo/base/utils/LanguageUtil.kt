package com.mivizo.base.utils

import android.content.Context
import java.util.Locale

object LanguageUtil {

    /**
     * The locale the app's resources are shown in.
     */
    fun getLocal(context: Context): Locale {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }

    /**
     * The language code of that locale, e.g. "en".
     */
    fun getLanguageKeyByLocale(context: Context): String = getLocal(context).language
}
