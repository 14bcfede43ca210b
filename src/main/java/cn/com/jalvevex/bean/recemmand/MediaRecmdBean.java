/*
 * Groups five recommendation lists that arrive together: commodities, doctors, knowledge columns,
 * media items and precises. Four of them use the small static nested types below, while precises
 * reuses ListTameBean from another package. Every list is stored by reference and stays null until
 * its setter runs, so a caller must check for null before iterating any of them.
 */
package cn.com.jalvevex.bean.recemmand;

import cn.com.jalvevex.bean.jz.ListTameBean;
import java.util.List;

/**
 * 接口 queryRecommandMedia / queryRecommandKC 返回的 data
 */
public class MediaRecmdBean {
    /**
     * Each list may be null or empty on its own; one section being filled says nothing about
     * whether the others are.
     */
    private List<Commoditys> commoditys;
    private List<Doctors> doctors;
    private List<KnowledgeColumn> knowledgeColumn;
    private List<Medias> medias;
    private List<ListTameBean> precises;

    public List<Commoditys> getCommoditys() {
        return commoditys;
    }

    public void setCommoditys(List<Commoditys> commoditys) {
        this.commoditys = commoditys;
    }

    public List<Doctors> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<Doctors> doctors) {
        this.doctors = doctors;
    }

    public List<KnowledgeColumn> getKnowledgeColumn() {
        return knowledgeColumn;
    }

    public void setKnowledgeColumn(List<KnowledgeColumn> knowledgeColumn) {
        this.knowledgeColumn = knowledgeColumn;
    }

    public List<Medias> getMedias() {
        return medias;
    }

    public void setMedias(List<Medias> medias) {
        this.medias = medias;
    }

    public List<ListTameBean> getPrecises() {
        return precises;
    }

    public void setPrecises(List<ListTameBean> precises) {
        this.precises = precises;
    }

    /**
     * One recommended commodity with a long id, a name, an int price and a thumbImg string. The id
     * is a long here while the other nested types use int ids, so ids cannot be moved between them
     * without a cast.
     */
    public static class Commoditys {
        private long id;
        private String name;
        private int price;
        private String thumbImg;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getThumbImg() {
            return thumbImg;
        }

        public void setThumbImg(String thumbImg) {
            this.thumbImg = thumbImg;
        }
    }

    /**
     * One recommended doctor with an int id and four display strings, real name, picture, title
     * and organization name, all null until set.
     */
    public static class Doctors {
        private int id;
        private String realName;
        private String picture;
        private String doctorTitle;
        private String organizationName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }
    }

    /**
     * One knowledge column with separate price and memberPrice ints and a mediaNumber int; both
     * prices are primitives, so an unset price reads 0, not null.
     */
    public static class KnowledgeColumn {
        private int id;
        private int mediaNumber;
        private int memberPrice;
        private String name;
        private int price;
        private String thumbImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMediaNumber() {
            return mediaNumber;
        }

        public void setMediaNumber(int mediaNumber) {
            this.mediaNumber = mediaNumber;
        }

        public int getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(int memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getThumbImg() {
            return thumbImg;
        }

        public void setThumbImg(String thumbImg) {
            this.thumbImg = thumbImg;
        }
    }

    /**
     * One recommended media item; hitsTimes is a long while every other number in this type is an
     * int or Integer.
     */
    public static class Medias {
        private long hitsTimes;
        private int id;
        private String keywordTags;
        private int memberPrice;
        private String pictureUrl;
        /**
         * price is a boxed Integer, unlike memberPrice, so it can be null; for example getPrice()
         * == 0 unboxes and throws a NullPointerException when price was never set.
         */
        private Integer price;
        /**
         * showType is a plain int that this class never interprets; any meaning it has rests with
         * the code that reads it.
         */
        private int showType;
        private String title;

        public long getHitsTimes() {
            return hitsTimes;
        }

        public void setHitsTimes(long hitsTimes) {
            this.hitsTimes = hitsTimes;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKeywordTags() {
            return keywordTags;
        }

        public void setKeywordTags(String keywordTags) {
            this.keywordTags = keywordTags;
        }

        public int getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(int memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
