/*
 * Groups a PackInfoResult, two currency strings and a PackageInfo.
 */
package com.dorbevo.network.base.bean.entity;

public class CloudPackageResult {
    /**
     * All four fields are public, so code can assign them directly and bypass the setters; the
     * getters read the same fields either way.
     */
    public PackInfoResult cloud;

    public String currency;
    public String currency_code;

    public PackageInfo package_info;

    public PackInfoResult getCloud() {
        return cloud;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public PackageInfo getPackage_info() {
        return package_info;
    }



    public void setCloud(PackInfoResult cloud) {
        this.cloud = cloud;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public void setPackage_info(PackageInfo package_info) {
        this.package_info = package_info;
    }
}
