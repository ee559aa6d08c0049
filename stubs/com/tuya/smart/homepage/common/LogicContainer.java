// Stand-in for the Tuya SDK (not served here): holds the home page's blocks that start on their own.
package com.tuya.smart.homepage.common;

public interface LogicContainer {
    void removeFromAutoStart(String name);
}
