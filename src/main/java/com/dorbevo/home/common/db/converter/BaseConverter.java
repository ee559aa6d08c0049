/*
 * Base greenDAO property converter that records the entity property's Class when constructed, so
 * subclasses can deserialize into it. Its own two conversions return null.
 */
package com.dorbevo.home.common.db.converter;

import com.dorbevo.common.utils.log.DorbevoLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BaseConverter<P, D> implements PropertyConverter<P, D> {

    private Class<P> pClass;

    @SuppressWarnings("unchecked")
    public BaseConverter() {
        init();
    }

    // Resolves the entity class from the subclass's first generic type argument
    private void init() {
        try {
            Type mySuperClass = getClass().getGenericSuperclass();
            // For CameraInfoConverter extends ModelConverter<CameraInfo>, getClass() is the
            // subclass and argument 0 is CameraInfo. Building ModelConverter directly yields a
            // type variable instead, the cast throws, and pClass stays null.
            pClass = (Class<P>) ((ParameterizedType)mySuperClass).getActualTypeArguments()[0];
        } catch (Exception e) {
            DorbevoLog.debugCaller("-->> debug BaseConverter init pClass fail");
            DorbevoLog.printException(e);
        }
    }

    @Override
    public P convertToEntityProperty(D d) {
        return null;
    }

    @Override
    public D convertToDatabaseValue(P p) {
        return null;
    }

    public Class<P> getPClass() {
        return pClass;
    }
}
