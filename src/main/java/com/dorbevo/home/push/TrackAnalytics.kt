/*
 * Logs analytics events to Firebase Analytics after copying a string map into a Bundle. A null map
 * logs the event with no parameters.
 */
package com.dorbevo.home.push

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object TrackAnalytics {
    @JvmField val instance = this

    fun logEvent(context: Context, eventId: String, params: Map<String, String?>?) {
        var bundle: Bundle? = null
        if (params != null) {
            bundle = Bundle()
            for (entry in params.entries) {
                // Null map values are put into the Bundle as null strings.
                bundle.putString(entry.key, entry.value)
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventId, bundle)
    }

    fun setUserId(userId: String?) {
    }
}
