/*
 * Holds one record with leader details, a member list, a price, a favourite flag and media links,
 * each set and read field by field without checks. It implements Serializable, and its element
 * type MemberList does too, so serializing an instance also serializes its member entries,
 * provided the List implementation held in memberList is serializable. No serialVersionUID is
 * declared, so the JVM computes one from the class shape. Changing the field set therefore changes
 * that id, and objects serialized before the change no longer deserialize.
 */
package cn.com.jalvevex.bean.jz;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 queryPreciseInfoDetail 返回的 data
 */
public class ListTameBean implements Serializable {
    private String id;
    private String introduction;
    /**
     * A primitive int flag that reads 0 until set, so an unset value looks the same as an explicit
     * 0.
     */
    private int isFavorite;
    /**
     * Held as an int, separate from the leader-prefixed text fields; like isFavorite it defaults
     * to 0.
     */
    private int leader;
    private String leaderAvatar;
    private String leaderDepartment;
    private String leaderDoctorTitle;
    private String leaderExperienceYear;
    private String leaderHospital;
    private String leaderName;
    /**
     * getMemberList returns this reference directly and it may be null; nothing ties its length to
     * membersSize.
     */
    private List<MemberList> memberList;
    /**
     * A count kept as a String and not derived from memberList, so a list of 3 entries can sit
     * beside a membersSize of "5".
     */
    private String membersSize;
    /**
     * A whole-number int with no unit stated here; it defaults to 0 when never set.
     */
    private int price;
    private String title;
    private String video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getLeader() {
        return leader;
    }

    public void setLeader(int leader) {
        this.leader = leader;
    }

    public String getLeaderAvatar() {
        return leaderAvatar;
    }

    public void setLeaderAvatar(String leaderAvatar) {
        this.leaderAvatar = leaderAvatar;
    }

    public String getLeaderDepartment() {
        return leaderDepartment;
    }

    public void setLeaderDepartment(String leaderDepartment) {
        this.leaderDepartment = leaderDepartment;
    }

    public String getLeaderDoctorTitle() {
        return leaderDoctorTitle;
    }

    public void setLeaderDoctorTitle(String leaderDoctorTitle) {
        this.leaderDoctorTitle = leaderDoctorTitle;
    }

    public String getLeaderExperienceYear() {
        return leaderExperienceYear;
    }

    public void setLeaderExperienceYear(String leaderExperienceYear) {
        this.leaderExperienceYear = leaderExperienceYear;
    }

    public String getLeaderHospital() {
        return leaderHospital;
    }

    public void setLeaderHospital(String leaderHospital) {
        this.leaderHospital = leaderHospital;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public List<MemberList> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberList> memberList) {
        this.memberList = memberList;
    }

    public String getMembersSize() {
        return membersSize;
    }

    public void setMembersSize(String membersSize) {
        this.membersSize = membersSize;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
