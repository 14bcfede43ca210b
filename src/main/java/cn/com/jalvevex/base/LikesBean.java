/*
 * Holds a like count and a like flag, with getters, setters and a toString that prints both
 * fields.
 */
package cn.com.jalvevex.Base;

public class LikesBean {
    private Integer count; //点赞数量
    private Integer fag;   //点赞标记

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getFag() {
        return fag;
    }

    public void setFag(Integer fag) {
        this.fag = fag;
    }

    @Override
    public String toString() {
        return "LikesBean{" +
                "count=" + count +
                ", fag=" + fag +
                '}';
    }

}
