/*
 * Wraps a list of YzItemBean.DoctorBean entries; the list is null until set, and the getter
 * returns the stored list as is.
 */
package cn.com.jalvevex.bean;

import java.util.List;

/**
 * NetConstant.SELECT_YZ_HOME 返回的 data
 */
public class YzHomeBean {
    private List<YzItemBean.DoctorBean> doctors;

    public List<YzItemBean.DoctorBean> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<YzItemBean.DoctorBean> doctors) {
        this.doctors = doctors;
    }
}
