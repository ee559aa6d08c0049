// Stand-in for the Tuya SDK (not served here): the guide service of the home page bundle, as looked up in the service registry (none is registered here, so no guides show).
package com.tuya.smart.homepage.mask.api
abstract class AbsGuideService : IGuideService
