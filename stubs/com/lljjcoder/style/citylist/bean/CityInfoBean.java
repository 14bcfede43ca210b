/* Stand-in for the CityPickerView library (not served): a province entry (code and name) of the province list. */
package com.lljjcoder.style.citylist.bean;

import java.util.List;

public class CityInfoBean {

    private final String id;
    private final String name;

    public CityInfoBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The entry with exactly this name, or null when the list is null or has none. */
    public static CityInfoBean findCity(List<CityInfoBean> list, String name) {
        if (list == null || name == null) {
            return null;
        }
        for (CityInfoBean bean : list) {
            if (name.equals(bean.getName())) {
                return bean;
            }
        }
        return null;
    }
}
