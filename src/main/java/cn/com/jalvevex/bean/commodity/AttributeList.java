/*
 * Describes one commodity attribute group with its list of selectable sub entries. It also carries
 * a danxuan flag that is not part of the JSON sample below. Accessors store and return fields
 * unchanged.
 */
package cn.com.jalvevex.bean.commodity;

import java.util.List;

public class AttributeList{
	/**
	 * danxuan is a primitive boolean, so it reads false until set; isDanxuan follows the boolean
	 * getter naming used by bean introspection.
	 */
	private boolean danxuan;
	public boolean isDanxuan() {
		return danxuan;
	}
	public void setDanxuan(boolean danxuan) {
		this.danxuan = danxuan;
	}
	/**
	 * id : 1
	 * commodityEntityId : 7
	 * commodityAttributeTypeId : 1
	 * name : 口味
	 * sub : [{"id":1,"commodityAttributeListId":1,"name":"胡椒","attributeListAdjustPrice":null},{"id":2,"commodityAttributeListId":1,"name":"黑胡椒","attributeListAdjustPrice":50},{"id":3,"commodityAttributeListId":1,"name":"香辣","attributeListAdjustPrice":5},{"id":4,"commodityAttributeListId":1,"name":"麻辣","attributeListAdjustPrice":1.23}]
	 */

	
	private Integer id;
	private Integer commodityEntityId;
	private Integer commodityAttributeTypeId;
	private String name;
	/**
	 * setSub keeps the list reference it is given, and getSub returns that same list, so edits
	 * made through either are shared.
	 */
	private List<SubBean> sub;
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getId() {
		return id;
	}
	public void setCommodityEntityId(Integer commodityEntityId) {
		this.commodityEntityId = commodityEntityId;
	}
	public Integer getCommodityEntityId() {
		return commodityEntityId;
	}
	public void setCommodityAttributeTypeId(Integer commodityAttributeTypeId) {
		this.commodityAttributeTypeId = commodityAttributeTypeId;
	}
	public Integer getCommodityAttributeTypeId() {
		return commodityAttributeTypeId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setSub(List<SubBean> sub) {
		this.sub = sub;
	}
	public List<SubBean> getSub() {
		return sub;
	}
}
