/*
 * Treats user types as bit flags in one long, so a single user value can combine several roles.
 * Each is-method ANDs its argument with one flag.
 */
package cn.com.jalvevex.enumation;

/**
 * 用户所属分类
 */
public enum  UserTypeEnum {
    NORMAL((long) 0, "非会员"),
    MEMBER((long) 1, "会员"),
    DOCTOR((long) 2, "医生"),
    ORG((long) 4, "机构负责人"),
    HOSPITAL((long) 8, "医院负责人"),
    PIONEER((long) 16, "联络站负责人");
    public Long type;

    public String name;

    UserTypeEnum(Long type, String name) {
        this.type = type;
        this.name = name;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * A non-zero AND means the bit is set, so 3 counts as both member and doctor, while 0, the
     * NORMAL value, fails every check.
     */
    public static boolean isDoctor(long userType) {
        return (userType & DOCTOR.getType()) > 0;
    }
    public static boolean isMember(long userType) {
        return (userType & MEMBER.getType()) > 0;
    }

    public static boolean isOrganization(long userType) {
        return (userType & ORG.getType()) > 0;
    }

    public static boolean isHospital(long userType) {
        return (userType & HOSPITAL.getType()) > 0;
    }

    public static boolean isPioneer(long userType) {
        return (userType & PIONEER.getType()) > 0;
    }
}
