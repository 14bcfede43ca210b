/*
 * Aggregates one screen's data: a slider String, five SpBean lists grouped by section and a list
 * of Ctype categories. SpBean is an inner class, so its instances are tied to an enclosing
 * YcBaseBean, while Ctype is static and can stand alone. Getters return the stored lists
 * themselves, so a caller that edits a returned list changes this bean.
 */
package cn.com.jalvevex.bean.yc;

import java.io.Serializable;
import java.util.List;

public class YcBaseBean implements Serializable {

    /*轮播图*/
    private String slider;

    /*会员折扣*/
    private List<SpBean> memberOnly;
    /*热销爆品*/
    private List<SpBean> hot;
    /*人气美食*/
    private List<SpBean> fresh;
    /*价值推荐*/
    private List<SpBean> value;
    /*今日推荐*/
    private List<SpBean> recommend;

    /*详情分类*/
    private List<Ctype> ctype;

    /**
     * Slider content is a single String rather than a list, so splitting it into items happens
     * outside this class.
     */
    public void setSlider(String slider) {
        this.slider = slider;
    }

    public String getSlider() {
        return slider;
    }

    /**
     * Stores the caller's list reference, so later edits to that list by the caller show through
     * this getter.
     */
    public void setMemberOnly(List<SpBean> memberOnly) {
        this.memberOnly = memberOnly;
    }


    public List<SpBean> getMemberOnly() {
        return memberOnly;
    }

    public void setHot(List<SpBean> hot) {
        this.hot = hot;
    }

    public List<SpBean> getHot() {
        return hot;
    }

    public void setFresh(List<SpBean> fresh) {
        this.fresh = fresh;
    }


    public List<SpBean> getFresh() {
        return fresh;
    }

    public void setValue(List<SpBean> value) {
        this.value = value;
    }

    public List<SpBean> getValue() {
        return value;
    }

    public void setRecommend(List<SpBean> recommend) {
        this.recommend = recommend;
    }

    public List<SpBean> getRecommend() {
        return recommend;
    }

    /**
     * Null is accepted and returned as is; callers iterating the result must check for it.
     */
    public void setCtype(List<Ctype> ctype)
    {
        this.ctype = ctype;
    }

    public List<Ctype> getCtype()
    {
        return ctype;
    }

    /**
     * Non-static inner class, so each instance holds a hidden reference to a YcBaseBean and
     * serializing an SpBean also serializes that outer object.
     */
    public class SpBean implements Serializable {

        /**
         * 商品id
         */
        private Long id;

        /**
         * 商品名称
         */
        private String name;

        /**
         * 商品描述
         * 惊喜图文买赠
         */
        private String description;

        /**
         * 商品类型id
         * 1
         */
        private int commodityTypeId;

        /**
         * 区域id
         * 平台区域
         */
        private int regionAddressId;

        /**
         * 商品单价
         */
        private int price;

        /**
         * 商品销量
         * 17889
         */
        private String sales;

        /**
         * 商品缩略图
         * */
        private String thumbImg;

        /**
         * 商品热点
         * 新鲜
         */
        private String hotPoints;

        /**
         * 费用id：新增
         * 0
         */
        private String postageFeeModeId;

        /**
         * 商品截图头部地址
         * http://files.example/file/picurl/detail.jpg
         */
        private String commodityDetailsUrl;

        /**
         * 库存总数量
         */
        private int stock;

        /*机构id*/
        private long organizationId;

        /*优惠信息*/
        private String promotionInfo;

        /**
         * Promotion and member prices are ints like price, defaulting to 0 when unset, so 0 cannot
         * be told apart from an absent value.
         */
        private int promotionPrice;

        private String shortName;

        public int getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(int memberPrice) {
            this.memberPrice = memberPrice;
        }

        /**
         * Declared after its accessors; field order has no effect on behaviour.
         */
        private int memberPrice;

        public int getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(int promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setCommodityTypeId(int commodityTypeId) {
            this.commodityTypeId = commodityTypeId;
        }

        public int getCommodityTypeId() {
            return commodityTypeId;
        }

        public void setRegionAddressId(int regionAddressId) {
            this.regionAddressId = regionAddressId;
        }

        public int getRegionAddressId() {
            return regionAddressId;
        }

        /**
         * Price is an int, so any fractional amount must already be scaled to whole units before
         * it is stored.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public int getPrice() {
            return price;
        }

        /**
         * Sales is a String, so a numeric comparison or sort needs parsing first.
         */
        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getSales() {
            return sales;
        }

        public void setThumbImg(String thumbImg) {
            this.thumbImg = thumbImg;
        }

        public String getThumbImg() {
            return thumbImg;
        }

        public void setHotPoints(String hotPoints) {
            this.hotPoints = hotPoints;
        }

        public String getHotPoints() {
            return hotPoints;
        }

        /**
         * Kept as a String even though the sample value is numeric.
         */
        public void setPostageFeeModeId(String postageFeeModeId) {
            this.postageFeeModeId = postageFeeModeId;
        }

        public String getPostageFeeModeId() {
            return postageFeeModeId;
        }

        public void setCommodityDetailsUrl(String commodityDetailsUrl) {
            this.commodityDetailsUrl = commodityDetailsUrl;
        }

        public String getCommodityDetailsUrl() {
            return commodityDetailsUrl;
        }


        /**
         * Stock is not checked against any cart quantity here; it is only stored.
         */
        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getStock() {
            return stock;
        }


        /**
         * Primitive long, so an unset organization reads 0.
         */
        public void setOrganizationId(long organizationId) {
            this.organizationId = organizationId;
        }

        public long getOrganizationId() {
            return organizationId;
        }

        public void setPromotionInfo(String promotionInfo) {
            this.promotionInfo = promotionInfo;
        }

        public String getPromotionInfo() {
            return promotionInfo;
        }


    }

    /**
     * Static nested category type that needs no enclosing instance, so it can be built on its own
     * with either constructor.
     */
    public static class Ctype implements Serializable{

        /**
         * Declaring the name constructor removes the implicit default constructor, so this
         * explicit no-arg one is what keeps new Ctype() valid.
         */
        public Ctype(){}
        /**
         * Sets only the name; id, parentId and both times stay 0 and the other Strings stay null.
         */
        public Ctype(String name){
            this.name=name;
        }
        /**
         * id : 1
         * name : 分类下的集合
         * parentId : 676869
         * logImage : http://images.example/large/logo.gif
         * imageUrl : http://203.0.113.10:9480/group1/M00/00/0A/image.png
         * remark : #fff000
         * modifyTime : 1459214302000
         * createTime : 1459214302000
         */

        private int id;
        private String name;
        /**
         * Long, although the sample 676869 would also fit in an int.
         */
        private long parentId;
        private String logImage;
        private String imageUrl;
        private String remark;
        /**
         * Both times are long because 13-digit values like the sample 1459214302000 exceed the int
         * maximum of 2147483647.
         */
        private long modifyTime;
        private long createTime;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public long getParentId() {
            return parentId;
        }

        public void setLogImage(String logImage) {
            this.logImage = logImage;
        }

        public String getLogImage() {
            return logImage;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * Free-form text; no format is checked.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }
    }


}
