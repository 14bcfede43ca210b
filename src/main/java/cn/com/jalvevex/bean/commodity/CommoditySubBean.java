/*
 * Pairs a count with a subIds string in a Serializable holder built only through its two-argument
 * constructor.
 */
package cn.com.jalvevex.bean.commodity;

import java.io.Serializable;

public class CommoditySubBean implements Serializable{
    /**
     * count : 1
     * subIds : 1-2
     */


    private int count;
    private String subIds;
   
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSubIds() {
        return subIds;
    }

    public void setSubIds(String subIds) {
        this.subIds = subIds;
    }

	/**
	 * Because this constructor is declared, Java adds no no-argument one, so every instance must
	 * supply both values.
	 */
	public CommoditySubBean(int count, String subIds) {
		super();
		this.count = count;
		this.subIds = subIds;
	}

}
