/*
 * Converts between JSON text and Java objects, with a new Gson instance for each call. The parse
 * methods catch any failure, print its stack trace and return null. toList has no catch, so Gson
 * exceptions reach its caller.
 */
package com.dorbevo.common.utils.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsonHelper {
    
    // Parse json
    public static <T> T convertJson(String json, Class<T> clazz) {
        Gson gson = new Gson();
        Object object = null;
        try {
            object = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return (T) object;
    }
    
    public static <T> T convertJsonForCollection(String json, TypeToken<T> typeToken) {
        Gson gson = new Gson();
        Object object = null;
        try {
            object = gson.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return (T) object;
    }
    
    // Object to json
    public static String convertToJson(Object object) {
        // Any exception from Gson is swallowed, so the caller gets an empty string rather than an
        // error.
        String json = "";
        Gson gson = new Gson();
        try {
            json = gson.toJson(object);
        } catch (Exception e) {
            
        }
        return json;
    }
    
    
    /**
     * Wraps the parsed array in a new modifiable ArrayList. A null array from Gson gives an empty
     * list instead of null.
     */
    public static <T> List<T> toList(String json, Class<T[]> clazz) {
        T[] array = new Gson().fromJson(json, clazz);
        
        if (array != null) {
            return new ArrayList<>(Arrays.asList(array));
        } else {
            return new ArrayList<>();
        }
    }
    
}
