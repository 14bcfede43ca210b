/*
 * Holds one private String-to-SubNewBean map and has no accessors to reach it.
 */
package cn.com.jalvevex.bean.commodityNew;

import java.util.HashMap;

public class SubValueBean {
    private HashMap<String, SubNewBean> subValue;

}
