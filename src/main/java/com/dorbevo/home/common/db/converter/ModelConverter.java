/*
 * Maps any property type to and from a JSON string column with GsonHelper, using the class that
 * BaseConverter resolved.
 */
package com.dorbevo.home.common.db.converter;

import android.text.TextUtils;

import com.dorbevo.common.utils.json.GsonHelper;
import com.dorbevo.common.utils.log.DorbevoLog;

public class ModelConverter<P> extends BaseConverter<P, String> {

    @Override
    public P convertToEntityProperty(String databaseValue) {
        DorbevoLog.debugCaller("-->> debug ModelConverter convertToEntityProperty: pClass=" + getPClass());
        // A null pClass or an empty string yields null, so an empty column reads back as a null
        // property.
        if (getPClass() != null && !TextUtils.isEmpty(databaseValue)) {
            return GsonHelper.convertJson(databaseValue, getPClass());
        }
        return null;
    }

    @Override
    public String convertToDatabaseValue(P entityProperty) {
        // Null is written as an empty string, which reads back as null.
        if (entityProperty == null) {
            return new String();
        }
        return GsonHelper.convertToJson(entityProperty);
    }
}
