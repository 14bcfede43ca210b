/*
 * Result of binding a prize ticket: commodity, prize and ticket states, the prize info, any
 * exchange records and a winners list. As a Serializable it can be stored in a Bundle or Intent
 * extra.
 */
package prize.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 绑定奖券结果
 */
public class BindResp implements Serializable {
    /**
     * The three status fields are boxed Integers that may be null; their codes are not decoded in
     * this class.
     */
    private Integer commodityStatus;
    /**
     * Its elements implement ConfirmCommandy, as PrizeInfo does, so both kinds can feed the
     * confirm page.
     */
    private List<ExchangeInfo> exchangeInfo;
    private PrizeInfo prizeInfo;
    private Integer prizeStatus;
    private Integer ticketStatus;
    /**
     * May be null when no winners are returned; check before iterating.
     */
    private List<Winner> winner;

    public Integer getCommodityStatus() {
        return commodityStatus;
    }

    public void setCommodityStatus(Integer commodityStatus) {
        this.commodityStatus = commodityStatus;
    }

    public List<ExchangeInfo> getExchangeInfo() {
        return exchangeInfo;
    }

    public void setExchangeInfo(List<ExchangeInfo> exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
    }

    public PrizeInfo getPrizeInfo() {
        return prizeInfo;
    }

    public void setPrizeInfo(PrizeInfo prizeInfo) {
        this.prizeInfo = prizeInfo;
    }

    public Integer getPrizeStatus() {
        return prizeStatus;
    }

    public void setPrizeStatus(Integer prizeStatus) {
        this.prizeStatus = prizeStatus;
    }

    public Integer getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(Integer ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public List<Winner> getWinner() {
        return winner;
    }

    public void setWinner(List<Winner> winner) {
        this.winner = winner;
    }
}
