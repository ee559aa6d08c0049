package com.dorbevo.common.bean;

import java.util.HashSet;
import java.util.Set;

/**
 * The keys of the fields of a bean that hold a value set on purpose, so a merge copies only
 * those and a save writes only what is known.
 */
public class DataEffect {

    private final Set<String> keys = new HashSet<>();

    public void addEffectKey(String key) {
        keys.add(key);
    }

    public boolean isEffectByKey(String key) {
        return keys.contains(key);
    }
}
