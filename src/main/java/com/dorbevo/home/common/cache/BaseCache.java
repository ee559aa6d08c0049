/*
 * Generic string-keyed cache that holds values in a ConcurrentHashMap and, separately, a list of
 * key names. The two are maintained apart: put fills only the map and addKey only the list, remove
 * drains both, and removeIgnoreCase touches only the list. clear drops both to null, so each
 * reader treats a null map as empty, and put rebuilds both collections through ensureInitialized.
 */
package com.dorbevo.home.common.cache;

import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class BaseCache<T> {
    public ConcurrentHashMap<String, T> map = new ConcurrentHashMap();
    public List<String> keys = new ArrayList();

    public void put(String key, T value) {
        ensureInitialized();
        map.put(key, value);
    }

    /**
     * Adds the key to the list once; a duplicate is ignored, and a list nulled by clear is
     * recreated first.
     */
    public void addKey(String key) {
        if (!hasKey(key)) {
            if (keys == null) {
                keys = new ArrayList<>();
            }
            keys.add(key);
        }
    }

    public void clear() {
        if (map != null) {
            map.clear();
            map = null;
        }
        if (keys != null) {
            keys.clear();
            keys = null;
        }
    }

    /**
     * Copies the non-null values into a new list, so callers may change the result freely; a
     * cleared cache gives an empty list.
     */
    public List<T> values() {
        List<T> all = new ArrayList<>();
        if (map == null) {
            return all;
        }
        for (ConcurrentHashMap.Entry<String, T> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                all.add(entry.getValue());
            }
        }
        return all;
    }

    public void ensureInitialized() {
        if (map == null) {
            map = new ConcurrentHashMap<>();
        }
        if (keys == null) {
            keys = new ArrayList<>();
        }
    }

    public void remove(String key) {
        try {
            if (map != null && map.containsKey(key)) {
                map.remove(key);
            }
            if (keys != null && keys.contains(key)) {
                keys.remove(key);
            }
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    /**
     * Removes every list entry equal to key ignoring case, but only when an exact-case copy is
     * present: with keys [AbC, abc], removing abc drops both, while removing ABC returns early and
     * drops none. The map is not touched.
     */
    public void removeIgnoreCase(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (CollectionUtil.isEmpty(keys)) {
            return;
        }
        if (!keys.contains(key)) {
            return;
        }
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            if (key.equalsIgnoreCase(item)) {
                iterator.remove();
            }
        }
    }

    public boolean isInitialized() {
        return map != null;
    }

    public T get(String key) {
        if (map == null || TextUtils.isEmpty(key)) {
            return null;
        }
        return map.get(key);
    }

    /**
     * Consults the key list, not the map, so a key stored only through put reports false here but
     * true from containsKey.
     */
    public boolean hasKey(String key) {
        return CollectionUtil.isNotEmpty(keys) && keys.contains(key);
    }

    public boolean isEmpty() {
        return map == null || map.isEmpty();
    }

    public boolean containsKey(String key) {
        return isInitialized() && map.containsKey(key);
    }
}
