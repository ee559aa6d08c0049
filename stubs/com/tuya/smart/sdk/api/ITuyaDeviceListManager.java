// Stand-in for the Tuya SDK (not served here): the products' panels as the cloud holds them.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.ProductPanelInfoBean;

public interface ITuyaDeviceListManager {
    /** The panel of the product, or null when the product is unknown. */
    ProductPanelInfoBean getDeviceProductPanelInfoBean(String productId);

    void getProductPanelInfoBean(String productId, ITuyaDataCallback<ProductPanelInfoBean> callback);
}
