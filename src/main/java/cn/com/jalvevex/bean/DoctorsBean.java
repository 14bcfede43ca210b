/*
 * Holds one record's values as plain fields, with a getter and setter for each and no logic beyond
 * storing and returning them. Setters accept any value, including null for the String fields, with
 * no validation or conversion. Unset int fields read as 0 and unset String fields as null, so a
 * caller can't tell an explicit 0 from a field never set.
 */
package cn.com.jalvevex.bean;

public class DoctorsBean {
    /**
     * age and likesum are Strings even though browsesum is an int, so numeric use needs parsing
     * first. A value such as "12a" makes Integer.parseInt throw NumberFormatException.
     */
    private String age,city,comment,content,datatime,gender,headline,likesum,name,reviewTime,sysinfoid;
    /**
     * isFree, state, top and titleType are plain ints. Nothing here limits them to a set of
     * allowed values, so any int is stored as given.
     */
    private int id,top,userId,browsesum,isFree,state,titleType,sublevelId;
    /**
     * cityId is a String while id, userId and sublevelId are ints, so comparing it with an int
     * identifier needs a conversion.
     */
    private String cityId,thumbnail,classify,issuerapt,tuxiang;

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

    public void setIssuerapt(String issuerapt) {
        this.issuerapt = issuerapt;
    }
    public String getIssuerapt() {
        return issuerapt;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }
    public String getClassify() {
        return classify;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }
    public String getHeadline() {
        return headline;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
    public int getUserId() {
        return userId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
    public String getThumbnail() {
        return thumbnail;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public String getCity() {
        return city;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    public void setDatatime(String datatime) {
        this.datatime = datatime;
    }
    public String getDatatime() {
        return datatime;
    }

    public void setAge(String age) {
        this.age = age;
    }
    public String getAge() {
        return age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
    public String getGender() {
        return gender;
    }

    public void setSublevelId(int sublevelId) {
        this.sublevelId = sublevelId;
    }
    public int getSublevelId() {
        return sublevelId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
    public String getCityId() {
        return cityId;
    }

    public void setState(int state) {
        this.state = state;
    }
    public int getState() {
        return state;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }
    public String getReviewTime() {
        return reviewTime;
    }

    public void setSysinfoid(String sysinfoid) {
        this.sysinfoid = sysinfoid;
    }
    public String getSysinfoid() {
        return sysinfoid;
    }

    public void setLikesum(String likesum) {
        this.likesum = likesum;
    }
    /**
     * The value is text, so "10".compareTo("9") is negative and sorting on this getter puts 10
     * before 9. Parse to int for numeric order.
     */
    public String getLikesum() {
        return likesum;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
    public String getComment() {
        return comment;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }
    public int getIsFree() {
        return isFree;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }
    public int getTitleType() {
        return titleType;
    }

    public void setTop(int top) {
        this.top = top;
    }
    public int getTop() {
        return top;
    }

    public void setBrowsesum(int browsesum) {
        this.browsesum = browsesum;
    }
    public int getBrowsesum() {
        return browsesum;
    }

    public void setTuxiang(String tuxiang) {
        this.tuxiang = tuxiang;
    }
    public String getTuxiang() {
        return tuxiang;
    }
}
