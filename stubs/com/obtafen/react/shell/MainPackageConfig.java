// Stand-in for React Native (a host program, not served here): settings of the main package; the
// stand-in has none.
package com.obtafen.react.shell;

public class MainPackageConfig {
}
