/*
 * Serializable holder for text fields and a java.io.File. Serializing a File writes its path, not
 * the file's contents, so the file itself is not carried along.
 */
package cn.com.jalvevex.bean.me;

import java.io.File;
import java.io.Serializable;

public class OrgApplyBean implements Serializable {
	/**
	 * These fields are package-private, so code in the same package can set them directly as well
	 * as through the setters.
	 */
	String id;
	String orgname;
	String area;
	String scal;
	String location;
	File business_license;

	public String getOrgname() {
		return orgname;
	}

	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getScal() {
		return scal;
	}

	public void setScal(String scal) {
		this.scal = scal;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public File getBusiness_license() {
		return business_license;
	}

	public void setBusiness_license(File business_license) {
		this.business_license = business_license;
	}
}
