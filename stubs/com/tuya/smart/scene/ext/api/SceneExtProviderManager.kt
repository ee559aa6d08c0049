// Stand-in for the Tuya SDK (not served here): what the host app tells the scene bundle: its current home (none is told here).
package com.tuya.smart.scene.ext.api

class SceneExtProviderManager private constructor() {
    /** The host app's current home. */
    interface SceneFamilyProvider {
        fun getCurrentHomeId(): Long
    }

    private var familyProvider: SceneFamilyProvider? = null

    fun getSceneFamilyProvider(): SceneFamilyProvider? = familyProvider

    fun setSceneFamilyProvider(provider: SceneFamilyProvider?) {
        familyProvider = provider
    }

    companion object {
        private val instance = SceneExtProviderManager()

        @JvmStatic
        fun getInstance(): SceneExtProviderManager = instance
    }
}
