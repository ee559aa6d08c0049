// Stand-in for the Tuya SDK (not served here): a bus of live values by key.
package com.tuya.android.eventbus;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public final class TuyaLiveBus {
    /** The live value of one key. */
    public static final class Channel<T> extends MutableLiveData<T> {
        /** Posts value to the main looper; a value that is not a T fails there. */
        @SuppressWarnings("unchecked")
        public void send(Object value) {
            postValue((T) value);
        }
    }

    private static final Map<String, Channel<?>> CHANNELS = new HashMap<>();

    private TuyaLiveBus() {}

    @SuppressWarnings("unchecked")
    public static synchronized <T> Channel<T> with(String key, Class<T> type) {
        Channel<?> channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new Channel<T>();
            CHANNELS.put(key, channel);
        }
        return (Channel<T>) channel;
    }
}
