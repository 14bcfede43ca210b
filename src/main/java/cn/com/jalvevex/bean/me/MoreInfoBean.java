/*
 * Holds one entry with an int id, a slideImg string and a materialsUrl string; OpenVipInfoBean
 * keeps a list of these in its moreInfo field.
 */
package cn.com.jalvevex.bean.me;

public class MoreInfoBean {
	private int id;
	private String slideImg;
	private String materialsUrl;

	public void setId(int value) {
		this.id = value;
	}

	public int getId() {
		return this.id;
	}

	public void setSlideImg(String value) {
		this.slideImg = value;
	}

	public String getSlideImg() {
		return this.slideImg;
	}

	public void setMaterialsUrl(String value) {
		this.materialsUrl = value;
	}

	public String getMaterialsUrl() {
		return this.materialsUrl;
	}

}
