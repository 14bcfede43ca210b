/*
 * One patient record with an id, name, age, gender and phone, all kept as strings; it implements
 * Serializable.
 */
package cn.com.jalvevex.bean.doctor;

import java.io.Serializable;

/**
 * 接口 queryPatient 返回的 data
 */
public class PatientBean implements Serializable {
    private String age;
    /**
     * Gender is a string here while Appointment keeps it as an int, so moving gender between the
     * two types needs an explicit mapping.
     */
    private String gender;
    private String id;
    private String patientName;
    private String telephoneNumber;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }
}
