/*
 * Pairs a hospital name with its long id; an unset id reads as 0 and an unset name as null.
 */
package cn.com.jalvevex.bean.doctor;

/**
 * NetConstant.FINDSIMPLE_HOSPITALINREGION_URL 返回的 data
 */
public class DocOrgBean {
    private String hospitalName;
    private long id;

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
