/*
 * Models a tracking reply: a status and a list of entries, each with a time string and a context
 * text. Unlike the shopping beans beside it, every field here has a setter, so callers can build
 * or change an instance.
 */
package cn.com.jalvevex.shopping.Bean;

import java.util.List;

public class Trace {
    private Integer status;
    private List<DataBean> data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The time is kept as the string received. Nothing here parses it or sorts the entries.
         */
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
