/*
 * One exchange record, shown as an entry on the confirm page through ConfirmCommandy, plus a
 * checked flag for that page's selection. It can be built empty for deserialization or from an
 * ExchangeHistoryDetailResp.
 */
package prize.bean;

/**
 * 兑换记录；checked 为确认页的勾选状态
 */
public class ExchangeInfo implements ConfirmCommandy {
    private long createTime;
    private ExchangeInfoEntity exchangeInfo;
    /**
     * A boxed Long, so it stays null when unset, unlike the detail's primitive id.
     */
    private Long id;
    private Integer sendStatus;
    private int status;
    private long ticketId;
    /**
     * UI selection only; it starts false and the detail constructor leaves it false.
     */
    private boolean checked;

    public ExchangeInfo() {
    }

    /**
     * 由兑换详情生成确认页条目，发货状态为 0
     */
    public ExchangeInfo(ExchangeHistoryDetailResp detail) {
        // The long is autoboxed into a Long, so ids built from a detail are never null.
        this.id = detail.getId();
        this.ticketId = detail.getTicketId();
        this.status = detail.getStatus();
        // The entity is shared by reference, so later changes through either object are visible in
        // both.
        this.exchangeInfo = detail.getExchangeInfo();
        this.createTime = detail.getCreateTime();
        // The detail has no send status field, so 0 is set explicitly rather than leaving null.
        this.sendStatus = 0;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public ExchangeInfoEntity getExchangeInfo() {
        return exchangeInfo;
    }

    public void setExchangeInfo(ExchangeInfoEntity exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
