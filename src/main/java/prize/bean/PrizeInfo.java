/*
 * Holds one prize record that the confirmation page lists and lets the user tick. It is filled
 * either from a prize history detail or, as when Gson builds it from JSON, through the no-argument
 * constructor and setters.
 */
package prize.bean;

/**
 * 中奖记录；checked 为确认页的勾选状态
 */
public class PrizeInfo implements ConfirmCommandy {
    private long id;
    private String levelName;
    private ExchangeInfoEntity prizeInfo;
    /**
     * Boxed, so it stays null on the no-argument path until it is set; only the detail constructor
     * puts 0 here.
     */
    private Integer sendStatus;
    private int status;
    private long ticketId;
    private boolean checked;

    public PrizeInfo() {
    }

    /**
     * 由中奖详情生成确认页条目，发货状态为 0
     */
    public PrizeInfo(PrizeHistoryDetailResp detail) {
        // levelName is not taken from the detail and stays null, and checked keeps its default
        // false, so a new entry starts unticked.
        this.id = detail.getId();
        this.ticketId = detail.getTicketId();
        this.status = detail.getStatus();
        this.prizeInfo = detail.getExchangeInfo();
        this.sendStatus = 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public ExchangeInfoEntity getPrizeInfo() {
        return prizeInfo;
    }

    public void setPrizeInfo(ExchangeInfoEntity prizeInfo) {
        this.prizeInfo = prizeInfo;
    }

    public Integer getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTicketId() {
        return ticketId;
    }

    public void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
