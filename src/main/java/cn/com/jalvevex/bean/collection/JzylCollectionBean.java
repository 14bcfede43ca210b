/*
 * One collected entry with an id, an image, a title, a leader's hospital and department, and a
 * member count.
 */
package cn.com.jalvevex.bean.collection;

public class JzylCollectionBean {
    /**
     * Kept as a String, unlike the Integer id of CollectionBean, so the two kinds of collected
     * item can't share id handling without a conversion.
     */
    private String id;
    private String img;
    private String leaderDepartment;
    private String leaderHospital;
    /**
     * A count held as text; parse it before doing any arithmetic, and expect parsing to fail on
     * null or on text that isn't digits.
     */
    private String membersSize;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLeaderDepartment() {
        return leaderDepartment;
    }

    public void setLeaderDepartment(String leaderDepartment) {
        this.leaderDepartment = leaderDepartment;
    }

    public String getLeaderHospital() {
        return leaderHospital;
    }

    public void setLeaderHospital(String leaderHospital) {
        this.leaderHospital = leaderHospital;
    }

    public String getMembersSize() {
        return membersSize;
    }

    public void setMembersSize(String membersSize) {
        this.membersSize = membersSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
