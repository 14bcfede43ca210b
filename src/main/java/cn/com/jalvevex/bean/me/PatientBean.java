/*
 * Holds one patient record as plain fields with getters and setters, and lets it cross Android
 * component boundaries as a Parcelable. writeToParcel flattens the eleven fields in a fixed order,
 * and CREATOR rebuilds an instance through the protected Parcel constructor, which reads them back
 * in that same order. Beyond that order the two sides share no state, so the order is the whole
 * contract between them.
 */
package cn.com.jalvevex.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

public class PatientBean implements Parcelable {

    private String age;
    private int createTime;
    private String doctorReply;
    private int gender;
    private String orderNo;
    private String picture;
    private String realName;
    private String status;
    private String type;
    private String userDescription;
    private int userId;


    /**
     * This is the only declared constructor, so code outside this package and its subclasses gets
     * instances through CREATOR. Each read must match the type and position of the write at the
     * same step in writeToParcel. Swapping two String reads silently mixes fields, and a readInt
     * in place of a readString shifts every later value.
     */
    protected PatientBean(Parcel in) {
        age = in.readString();
        createTime = in.readInt();
        doctorReply = in.readString();
        gender = in.readInt();
        orderNo = in.readString();
        picture = in.readString();
        realName = in.readString();
        status = in.readString();
        type = in.readString();
        userDescription = in.readString();
        userId = in.readInt();
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getDoctorReply() {
        return doctorReply;
    }

    public void setDoctorReply(String doctorReply) {
        this.doctorReply = doctorReply;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Fields are written in the same order the constructor reads them, so a new field must be
     * added at matching positions in both. Parcel.writeString accepts null, and readString hands
     * that null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(age);
        dest.writeInt(createTime);
        dest.writeString(doctorReply);
        dest.writeInt(gender);
        dest.writeString(orderNo);
        dest.writeString(picture);
        dest.writeString(realName);
        dest.writeString(status);
        dest.writeString(type);
        dest.writeString(userDescription);
        dest.writeInt(userId);
    }

    /**
     * Zero declares that the flattened form holds no file descriptors, which fits because only
     * strings and ints are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to unparcel the class. newArray lets Parcel
     * allocate a typed array of the given size, with every slot null.
     */
    public static final Creator<PatientBean> CREATOR = new Creator<PatientBean>() {
        @Override
        public PatientBean createFromParcel(Parcel in) {
            return new PatientBean(in);
        }

        @Override
        public PatientBean[] newArray(int size) {
            return new PatientBean[size];
        }
    };

}
