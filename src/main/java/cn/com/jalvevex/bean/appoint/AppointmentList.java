/*
 * Wraps a list of Appointment rows; the list is null until set, and the getter returns the same
 * reference that was stored.
 */
package cn.com.jalvevex.bean.appoint;

import java.util.List;

/**
 * NetConstant.QUERY_DIAGNOSIS_COMPLETE_URL / NetConstant.GET_PATIENT_INFO_LIST 返回的 data
 */
public class AppointmentList {
    private List<Appointment> records;

    public List<Appointment> getRecords() {
        return records;
    }

    public void setRecords(List<Appointment> records) {
        this.records = records;
    }
}
