/*
 * One appraisal: an appraiser name, content text, a creation time and an int score.
 */
package cn.com.jalvevex.bean.evaluate;

public class JzylRecords {
    private String appraiserName;
    private String content;
    /**
     * The field is named createdTime, unlike createTime in Records, so code can't read both types
     * through one shared name.
     */
    private long createdTime;
    /**
     * No range is checked; any int is accepted, and a missing score reads as 0.
     */
    private int score;

    public String getAppraiserName() {
        return appraiserName;
    }

    public void setAppraiserName(String appraiserName) {
        this.appraiserName = appraiserName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
