/*
 * Holds one entry of a ListTameBean memberList as six text fields, each null until its setter
 * runs. It implements Serializable so it can travel inside a serialized ListTameBean; every field
 * is a String, so none of them blocks serialization.
 */
package cn.com.jalvevex.bean.jz;

import java.io.Serializable;

public class MemberList implements Serializable {
    private String memberAvatar;
    private String memberDepartment;
    private String memberDoctorTitle;
    private String memberHospital;
    /**
     * The class does not override equals or hashCode, so two entries with the same memberId are
     * still unequal objects; compare this field directly to match members.
     */
    private String memberId;
    private String memberName;

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public String getMemberDepartment() {
        return memberDepartment;
    }

    public void setMemberDepartment(String memberDepartment) {
        this.memberDepartment = memberDepartment;
    }

    public String getMemberDoctorTitle() {
        return memberDoctorTitle;
    }

    public void setMemberDoctorTitle(String memberDoctorTitle) {
        this.memberDoctorTitle = memberDoctorTitle;
    }

    public String getMemberHospital() {
        return memberHospital;
    }

    public void setMemberHospital(String memberHospital) {
        this.memberHospital = memberHospital;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
