/*
 * Carries the two paging numbers, current and size, sent with a prize or exchange list request;
 * both are 0 until set.
 */
package prize.bean;

/**
 * 中奖 / 兑换列表请求
 */
public class PrizeListReq {
    private int current;
    private int size;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
