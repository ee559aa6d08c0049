// Stand-in for the Tuya SDK (not served here): the device repository of homes (the home business line).
package com.tuya.smart.homepage.repo.api;
public interface IHomeDevListRepo extends IDevListRepo {
}
