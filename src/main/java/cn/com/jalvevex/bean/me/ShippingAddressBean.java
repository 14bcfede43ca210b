/*
 * Holds one shipping address with receiver, phone, region and default flag; it implements
 * Serializable so instances can be passed through Java serialization, which works while every
 * field stays serializable, as these strings, numbers and boxed Integer are.
 */
package cn.com.jalvevex.bean.me;

import java.io.Serializable;

/**
 * NetConstant.USER_SELECT_ADDRESS 返回的 data
 */
public class ShippingAddressBean implements Serializable {
    private String detailAddress;
    private long id;
    /**
     * An int flag rather than a boolean; which values mean default is decided by callers, and an
     * unset value is 0.
     */
    private int isDefault;
    private String receiverName;
    private Integer regionId;
    /**
     * Stored as one String; any split into parts is up to callers.
     */
    private String regionNameList;
    private String telephoneNumber;

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public String getRegionNameList() {
        return regionNameList;
    }

    public void setRegionNameList(String regionNameList) {
        this.regionNameList = regionNameList;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }
}
