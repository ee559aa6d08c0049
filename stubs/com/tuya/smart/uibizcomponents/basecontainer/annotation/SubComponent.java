// Stand-in for the Tuya SDK (not served here): marks a field of a themed component as its sub-view with this key.
package com.tuya.smart.uibizcomponents.basecontainer.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SubComponent {
    String key();
}
