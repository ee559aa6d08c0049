// Stand-in for the Tuya SDK (not served here): the scene navigation bar: the home's name.
package com.tuya.smart.uibizcomponents.home.nav.api;

public interface ITYSceneNav {
    CharSequence getHomeName();

    void setHomeName(CharSequence name);
}
