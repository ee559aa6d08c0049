// Stand-in for React Native (a host program, not served here): marks the module methods that JS may
// call; ReactContext.callNativeModule finds them by this annotation.
package com.obtafen.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {
}
