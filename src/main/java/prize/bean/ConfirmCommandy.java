package prize.bean;

import java.io.Serializable;

/**
 * 确认兑换页的条目：PrizeInfo 或 ExchangeInfo
 */
public interface ConfirmCommandy extends Serializable {
}
