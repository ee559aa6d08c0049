// Stand-in for Firebase Remote Config (its real client needs a google-services project and
// Google's servers): one value, held as the string it was given in.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    /** A value that is not a whole number is an error, as in the real client. */
    public long asLong() {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
