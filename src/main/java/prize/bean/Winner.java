/*
 * Holds a prize name, a telephone value and a timestamp as one Serializable value.
 */
package prize.bean;

import java.io.Serializable;

public class Winner implements Serializable {
    private String prizeName;
    private String telephone;
    /**
     * Stays 0 unless set; the code does not fix its unit.
     */
    private long timestamp = 0;

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Prints the telephone value unmasked alongside the other two fields.
        return "Winner{" +
                "prizeName='" + prizeName + '\'' +
                ", telephone='" + telephone + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
