/*
 * Holds a list of strings in data, with a getter and no setter.
 */
package cn.com.jalvevex.lead;

import java.util.List;

public class DoctorTypeBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
