/*
 * Snapshot of a patient: name, phone number, age kept as text, and gender as an int code. It holds
 * data only.
 */
package offline.bean;

public class PatientSnapDto {
    private String age;
    /**
     * A primitive int, so an unset gender reads as 0; the code values are not defined in this
     * class.
     */
    private int gender;
    private String patientName;
    private String telephoneNumber;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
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
