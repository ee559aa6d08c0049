// Stand-in for the Tuya SDK (not served here): asks the home page's guide layer to show the guides that are due.
package com.tuya.smart.homepage.mask.api
interface GuideApi {
    fun requestShowGuideMaskLayer()
}
