// Stand-in for React Native (a host program, not served here): marks an interface whose calls go to
// the JS side; ReactContext.getJSModule records them, as no JS runs here.
package com.obtafen.react.bridge;

public interface JavaScriptModule {
}
