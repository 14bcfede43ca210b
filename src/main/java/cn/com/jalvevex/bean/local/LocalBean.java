/*
 * Holds the detail of one local service as plain mutable fields, each read and written through its
 * own getter and setter with no checks or conversion. Nothing is computed here: every value is
 * whatever was last set, starting from null for references and 0.0 for the primitive price.
 */
package cn.com.jalvevex.bean.local;

import java.util.List;

/**
 * NetConstant.GET_LOCAL_SERVICE_DETAIL 返回的 data
 */
public class LocalBean {
    /**
     * The list reference is stored and handed back as is, so changes made through the getter's
     * result are seen by every holder of this object; it stays null until set.
     */
    private List<AttributeService> attributeService;
    private String commodityDetailsUrl;
    /**
     * Boxed, so an absent id reads back as null rather than 0.
     */
    private Integer id;
    /**
     * Coordinates are kept as text, not numbers; callers that need arithmetic must parse them and
     * handle null or malformed values themselves.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String organizationName;
    /**
     * Primitive double, so an unset price reads as 0.0 and cannot be told apart from a real zero
     * price.
     */
    private double price;
    private String serviceAddress;
    private String slideImg;
    private String telephoneNumber;
    private String thumbImg;
    private String videoUrl;

    public List<AttributeService> getAttributeService() {
        return attributeService;
    }

    public void setAttributeService(List<AttributeService> attributeService) {
        this.attributeService = attributeService;
    }

    public String getCommodityDetailsUrl() {
        return commodityDetailsUrl;
    }

    public void setCommodityDetailsUrl(String commodityDetailsUrl) {
        this.commodityDetailsUrl = commodityDetailsUrl;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getSlideImg() {
        return slideImg;
    }

    public void setSlideImg(String slideImg) {
        this.slideImg = slideImg;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
