// Stand-in for React Native (a host program, not served here), under its com.facebook.react name:
// marks the module methods JS may call; the stand-in host finds both names' annotations.
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {
}
