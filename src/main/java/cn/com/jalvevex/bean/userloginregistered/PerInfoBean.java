/*
 * Profile data passed between screens as a Parcelable without a field-by-field parcel layout.
 * writeToParcel turns the whole object into one Gson JSON string, and CREATOR reads that one
 * string back and lets Gson rebuild a new instance, so the parcel content follows the field names.
 * Boxed fields such as id, orgId and waitServedNum may be null, while primitive ones read 0 or
 * false when the JSON has no such key.
 */
package cn.com.jalvevex.bean.userloginregistered;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * NetConstant.USER_GETPERINFO_URL / NetConstant.GET_DOCINFO 返回的 data.
 * Parcelable because MeDoctorInfoActivity reads it with getParcelableExtra("doctor_info"); it
 * travels as its JSON.
 */
public class PerInfoBean implements Parcelable {

    /**
     * Pairs with writeToParcel: it expects exactly one string in the parcel, the JSON written
     * there, so adding any other write to the parcel would shift what readString returns.
     */
    public static final Creator<PerInfoBean> CREATOR = new Creator<PerInfoBean>() {
        @Override
        public PerInfoBean createFromParcel(Parcel in) {
            // Gson fills fields by name from the JSON, so a field renamed between writing and
            // reading would come back null or 0 rather than with its value.
            return new Gson().fromJson(in.readString(), PerInfoBean.class);
        }

        @Override
        public PerInfoBean[] newArray(int size) {
            // Creates an empty array of the requested size for the Parcelable framework; its slots
            // start null.
            return new PerInfoBean[size];
        }
    };

    /**
     * birthday is a primitive long, so a missing value reads 0; memberShipEndTime below is a boxed
     * Long and stays null instead, so the two need different checks.
     */
    private long birthday;
    private String categoryName;
    private String doctorTitle;
    private Integer experienceYear;
    private int followNum;
    private int gender;
    /**
     * guidanceRecommandQrCode and inviteUserQrCode are kept as plain strings; this class neither
     * builds nor reads the codes they hold.
     */
    private String guidanceRecommandQrCode;
    /**
     * id and orgId are boxed Longs, so comparing two of them with == checks identity, not value;
     * compare with equals, or unbox after a null check.
     */
    private Long id;
    private String inviteCode;
    private String inviteUserQrCode;
    private Long memberShipEndTime;
    private int msgPushStatus;
    private String nickName;
    private Long orgId;
    /**
     * orgName and organizationName are two separate fields with separate JSON keys; setting one
     * leaves the other unchanged.
     */
    private String orgName;
    private String organizationName;
    private String picture;
    private String realName;
    private int reportNumber;
    private String selfExpress;
    private String serviceScope;
    private String telephoneNumber;
    /**
     * totalNumber is a String, unlike int counters such as followNum and reportNumber, so it must
     * be parsed before any arithmetic.
     */
    private String totalNumber;
    private int type;
    private Integer unitRegionId;
    private String unitRegionName;
    private Integer waitAppraiseConsultNum;
    private Integer waitServedNum;
    /**
     * Gson maps this field by its name, so the JSON key is havePayPassword even though the getter
     * is isHavePayPassword; it reads false when the key is absent.
     */
    private boolean havePayPassword;

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public Integer getExperienceYear() {
        return experienceYear;
    }

    public void setExperienceYear(Integer experienceYear) {
        this.experienceYear = experienceYear;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGuidanceRecommandQrCode() {
        return guidanceRecommandQrCode;
    }

    public void setGuidanceRecommandQrCode(String guidanceRecommandQrCode) {
        this.guidanceRecommandQrCode = guidanceRecommandQrCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteUserQrCode() {
        return inviteUserQrCode;
    }

    public void setInviteUserQrCode(String inviteUserQrCode) {
        this.inviteUserQrCode = inviteUserQrCode;
    }

    public Long getMemberShipEndTime() {
        return memberShipEndTime;
    }

    public void setMemberShipEndTime(Long memberShipEndTime) {
        this.memberShipEndTime = memberShipEndTime;
    }

    public int getMsgPushStatus() {
        return msgPushStatus;
    }

    public void setMsgPushStatus(int msgPushStatus) {
        this.msgPushStatus = msgPushStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(int reportNumber) {
        this.reportNumber = reportNumber;
    }

    public String getSelfExpress() {
        return selfExpress;
    }

    public void setSelfExpress(String selfExpress) {
        this.selfExpress = selfExpress;
    }

    public String getServiceScope() {
        return serviceScope;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getUnitRegionId() {
        return unitRegionId;
    }

    public void setUnitRegionId(Integer unitRegionId) {
        this.unitRegionId = unitRegionId;
    }

    public String getUnitRegionName() {
        return unitRegionName;
    }

    public void setUnitRegionName(String unitRegionName) {
        this.unitRegionName = unitRegionName;
    }

    public Integer getWaitAppraiseConsultNum() {
        return waitAppraiseConsultNum;
    }

    public void setWaitAppraiseConsultNum(Integer waitAppraiseConsultNum) {
        this.waitAppraiseConsultNum = waitAppraiseConsultNum;
    }

    public Integer getWaitServedNum() {
        return waitServedNum;
    }

    public void setWaitServedNum(Integer waitServedNum) {
        this.waitServedNum = waitServedNum;
    }

    public boolean isHavePayPassword() {
        return havePayPassword;
    }

    public void setHavePayPassword(boolean havePayPassword) {
        this.havePayPassword = havePayPassword;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes every instance field through Gson; the static CREATOR is left out because
        // Gson skips static fields by default, and null fields are also dropped by default, which
        // reads back as null anyway.
        dest.writeString(new Gson().toJson(this));
    }
}
