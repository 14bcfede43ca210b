/*
 * Holds one team member row with every field as a String, including the id, the membership flag
 * and both times, so callers parse or compare them as text. These entries arrive in the records
 * list of TeamRecordsBean.
 */
package cn.com.jalvevex.bean.me.team;

public class TeamBean {

    private String id;
    private String userName;
    private String picture;
    /**
     * Held as text rather than a boolean, so checks must match the exact string supplied, and it
     * can be null.
     */
    private String isMember;
    private String memberShipBeginTime;
    private String telephoneNumber;
    private String createTime;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setMemberShipBeginTime(String memberShipBeginTime) {
        this.memberShipBeginTime = memberShipBeginTime;
    }

    public String getMemberShipBeginTime() {
        return memberShipBeginTime;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
