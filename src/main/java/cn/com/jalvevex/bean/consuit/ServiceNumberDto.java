/*
 * Holds booking availability for one date: its name, remaining bookable counts for morning,
 * afternoon and evening, a live-number count, an extra-number count and message, and an active
 * flag. Each field sits just before its own setter and getter. All fields are plain ints or a
 * String, so they default to 0 or null.
 */
package cn.com.jalvevex.bean.consuit;

public class ServiceNumberDto {

    /**
     * 存活的健康号
     * */
    private int leftNumber;

    /**
     * leftNumber is stored on its own; nothing here sums the morning, afternoon and evening counts
     * into it.
     */
    public int getLeftNumber() {
        return leftNumber;
    }

    public void setLeftNumber(int leftNumber) {
        this.leftNumber = leftNumber;
    }

    /**
     * 日期名称
     * */
    private String dateName;

    public void setDateName(String dateName) {
        this.dateName = dateName;
    }

    public String getDateName() {
        return dateName;
    }

    /**
     * 上午剩余可预约数量
     * */
    private int morningNumber;

    public void setMorningNumber(int morningNumber) {
        this.morningNumber = morningNumber;
    }

    public int getMorningNumber() {
        return morningNumber;
    }

    /**
     * 下午剩余可预约数量
     * */
    private int afternoonNumber;

    public void setAfternoonNumber(int afternoonNumber) {
        this.afternoonNumber = afternoonNumber;
    }

    public int getAfternoonNumber() {
        return afternoonNumber;
    }

    /**
     * 晚上剩余可预约数量
     * */
    private int eveningNumber;

    public void setEveningNumber(int eveningNumber) {
        this.eveningNumber = eveningNumber;
    }

    public int getEveningNumber() {
        return eveningNumber;
    }

    /**
     * Undocumented int flag; the meaning of its values is fixed by whatever code reads it.
     */
    private int active;

    public void setActive(int active) {
        this.active = active;
    }

    public int getActive() {
        return active;
    }

    /**
     * 上午加号数量
     * */
    private int extraNumber;

    public void setExtraNumber(int extraNumber) {
        this.extraNumber = extraNumber;
    }

    public int getExtraNumber() {
        return extraNumber;
    }

    /**
     * 上午加号消息
     * */
    private int extraMessage;

    public void setExtraMessage(int extraMessage) {
        this.extraMessage = extraMessage;
    }

    public int getExtraMessage() {
        return extraMessage;
    }
}
