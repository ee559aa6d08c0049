/*
 * Describes one device, with its identity, ownership, added and online states, product type, photo
 * link and platform code, as mutable fields. update overwrites an existing instance from another,
 * and the copy constructor builds a new one the same way. Both copy the same nine fields, so a new
 * field must be added to both to keep them in step.
 */
package com.dorbevo.home.bean.camera;

public class DeviceInfoEntity {
    private String deviceId;
    private String model;
    private String company;
    private String ownerAccount;
    private AddedState addedState;
    private ProductType productType;
    private OnlineType onlineType;
    private String photoUrl;
    /**
     * An int code stored as given; no mapping to a named type is done here.
     */
    private int platform;

    /**
     * Leaves every reference field null and platform at 0 until the setters run.
     */
    public DeviceInfoEntity () {

    }

    /**
     * tmp must not be null; every field is replaced, nulls included, so this is a full overwrite
     * rather than a merge, and values are copied by reference.
     */
    public void update(DeviceInfoEntity tmp) {
        this.deviceId = tmp.getDeviceId();
        this.model = tmp.getModel();
        this.company = tmp.getCompany();
        this.ownerAccount = tmp.getOwnerAccount();
        this.addedState = tmp.getAddedState();
        this.onlineType = tmp.getOnlineType();
        this.productType = tmp.getProductType();
        this.photoUrl = tmp.getPhotoUrl();
        this.platform = tmp.getPlatform();
    }

    /**
     * Gives the same result as a default instance followed by update(tmp); tmp must not be null.
     */
    public DeviceInfoEntity (DeviceInfoEntity tmp) {
        this.deviceId = tmp.getDeviceId();
        this.model = tmp.getModel();
        this.company = tmp.getCompany();
        this.ownerAccount = tmp.getOwnerAccount();
        this.addedState = tmp.getAddedState();
        this.onlineType = tmp.getOnlineType();
        this.productType = tmp.getProductType();
        this.photoUrl = tmp.getPhotoUrl();
        this.platform = tmp.getPlatform();
    }

    public AddedState getAddedState() {
        return addedState;
    }

    public String getCompany() {
        return company;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getModel() {
        return model;
    }

    public OnlineType getOnlineType() {
        return onlineType;
    }

    public String getOwnerAccount() {
        return ownerAccount;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getPlatform() {
        return platform;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setAddedState(AddedState addedState) {
        this.addedState = addedState;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOnlineType(OnlineType onlineType) {
        this.onlineType = onlineType;
    }

    public void setOwnerAccount(String ownerAccount) {
        this.ownerAccount = ownerAccount;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }
}
