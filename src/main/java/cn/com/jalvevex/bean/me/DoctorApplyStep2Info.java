/*
 * Mutable holder for one step of an application: text fields, two image strings each paired with
 * its own boolean flag, a modify time and a numeric userId. Strings start as "" and flags as
 * false, so an untouched instance returns "" and false rather than null.
 */
package cn.com.jalvevex.bean.me;

/**
 * 医生申请第二步信息
 */
public class DoctorApplyStep2Info {
	/**
	 * These fields have no access modifier, so any class in this package can read and write them
	 * directly and bypass the setters. idUser, modifyTime and userId stay private.
	 */
	String fanWei = "";
	String id1path = "";
	String id2path = "";
	private String idUser = "";
	String DocImg_1 = "";
	boolean DocImg_1_local = false;
	String DocImg_2 = "";
	boolean DocImg_2_local = false;
	private long modifyTime = 0;
	private long userId = 0;

	public String getFanWei() {
		return fanWei;
	}

	public void setFanWei(String fanWei) {
		this.fanWei = fanWei;
	}

	public String getId1path() {
		return id1path;
	}

	public void setId1path(String id1path) {
		this.id1path = id1path;
	}

	public String getId2path() {
		return id2path;
	}

	public void setId2path(String id2path) {
		this.id2path = id2path;
	}

	public String getIdUser() {
		return idUser;
	}

	public void setIdUser(String idUser) {
		this.idUser = idUser;
	}

	public String getDocImg_1() {
		return DocImg_1;
	}

	public void setDocImg_1(String docImg_1) {
		DocImg_1 = docImg_1;
	}

	public String getDocImg_2() {
		return DocImg_2;
	}

	public void setDocImg_2(String docImg_2) {
		DocImg_2 = docImg_2;
	}

	public long getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(long modifyTime) {
		this.modifyTime = modifyTime;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public boolean getDocImg_1_local() {
		return DocImg_1_local;
	}

	public void setDocImg_1_local(boolean docImg_1_local) {
		DocImg_1_local = docImg_1_local;
	}

	public boolean getDocImg_2_local() {
		return DocImg_2_local;
	}

	public void setDocImg_2_local(boolean docImg_2_local) {
		DocImg_2_local = docImg_2_local;
	}

}
