/*
 * Groups one HospitalInfo with a list of HomeRecordsBean doctor entries and an int total; total is
 * set separately and is not taken from the list's size, so a list of 10 entries can carry a total
 * of 50.
 */
package cn.com.jalvevex.bean.org;

import cn.com.jalvevex.bean.home.HomeRecordsBean;

import java.util.List;

/**
 * 当前机构信息数据
 */
public class Data {
    private HospitalInfo hospitalInfo;
    private List<HomeRecordsBean> doctors;
    private int total;

    public void setHospitalInfo(HospitalInfo hospitalInfo) {
        this.hospitalInfo = hospitalInfo;
    }

    public HospitalInfo getHospitalInfo() {
        return hospitalInfo;
    }

    public void setDoctors(List<HomeRecordsBean> doctors) {
        this.doctors = doctors;
    }

    public List<HomeRecordsBean> getDoctors() {
        return doctors;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

}
