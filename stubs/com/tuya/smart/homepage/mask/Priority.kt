// Stand-in for the Tuya SDK (not served here): the order guides show in on the home page's guide layer: LEVEL_1 first.
package com.tuya.smart.homepage.mask
enum class Priority {
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4
}
