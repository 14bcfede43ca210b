/*
 * Holds a delivery recipient as three plain strings: name, telephone number and detailed address.
 * Each is null until set, and the setters accept any value without checking format or emptiness.
 */
package prize.bean;

public class ReceiveInfo {
    private String detailAddress;
    private String receiverName;
    private String telephoneNumber;

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }
}
