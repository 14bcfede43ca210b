/*
 * Groups a list of ExchangeInfoEntity items with a thumbnail path and an integer hasPrize value.
 */
package prize.bean;

import java.util.List;

public class QueryTicketResp {
    /**
     * Starts null, unlike the two fields below, so readers must check it before iterating.
     */
    List<ExchangeInfoEntity> exchangeInfo;
    String thumbImg = "";
    Integer hasPrize = 0;

    public List<ExchangeInfoEntity> getExchangeInfo() {
        return exchangeInfo;
    }

    public void setExchangeInfo(List<ExchangeInfoEntity> exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public Integer getHasPrize() {
        return hasPrize;
    }

    public void setHasPrize(Integer hasPrize) {
        this.hasPrize = hasPrize;
    }
}
