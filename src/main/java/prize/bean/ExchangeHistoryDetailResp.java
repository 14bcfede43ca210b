/*
 * Detail of an exchange order: id, ticket id, status, creation time, the exchanged entity, and
 * receive and send info. Primitive fields default to 0 when unset. ExchangeInfo's detail
 * constructor copies everything except the receive and send info.
 */
package prize.bean;

/**
 * 兑换订单详情
 */
public class ExchangeHistoryDetailResp {
    private long createTime;
    private ExchangeInfoEntity exchangeInfo;
    /**
     * A primitive long here, while ExchangeInfo keeps a boxed Long; the value is autoboxed when
     * copied.
     */
    private long id;
    private ReceiveInfo receiveInfo;
    private SendInfo sendInfo;
    /**
     * An unset status reads as 0; the status codes are not defined here.
     */
    private int status;
    private long ticketId;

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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ReceiveInfo getReceiveInfo() {
        return receiveInfo;
    }

    public void setReceiveInfo(ReceiveInfo receiveInfo) {
        this.receiveInfo = receiveInfo;
    }

    public SendInfo getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(SendInfo sendInfo) {
        this.sendInfo = sendInfo;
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
}
