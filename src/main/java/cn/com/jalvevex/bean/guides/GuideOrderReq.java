/*
 * The outer class has no fields of its own. Only its static nested Page carries state, a current
 * page and a size that are both 0 until set, in the same shape as PageBean.
 */
package cn.com.jalvevex.bean.guides;

/**
 * 导诊订单列表请求；分页对象为 Page
 */
public class GuideOrderReq {
    public static class Page {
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
}
