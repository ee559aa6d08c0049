// Stand-in for React Native (a host program, not served here): marks a view manager's setter for the
// JS prop of that name; ViewManager.updateProperties calls it.
package com.obtafen.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactProp {
    String name();

    /** The value a boolean prop takes when JS sends none (null). */
    boolean defaultBoolean() default false;
}
