/*
 * Mutable holder for a name, a logo image and an org image each paired with its own boolean flag,
 * two path strings, an idUser string, a modify time and a numeric userId. Strings start as "" and
 * flags as false, so an untouched instance yields no nulls.
 */
package cn.com.jalvevex.bean.me;

/**
 * 申请信息
 */

public class MerchantApplyInfo {
	private String name = "";
	/**
	 * These image, flag and path fields are package-visible. Code in the package can change an
	 * image string without touching its paired flag, and nothing here keeps the two in step.
	 */
	String LogoImg_1 = "";
	boolean LogoImg_1_local = false;
	String OrgImg_2 = "";
	boolean OrgImg_2_local = false;
	String id1path = "";
	String id2path = "";
	private String idUser = "";
	private long modifyTime = 0;
	private long userId = 0;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogoImg_1() {
		return LogoImg_1;
	}

	public void setLogoImg_1(String logoImg_1) {
		LogoImg_1 = logoImg_1;
	}

	public boolean getLogoImg_1_local() {
		return LogoImg_1_local;
	}

	public void setLogoImg_1_local(boolean logoImg_1_local) {
		LogoImg_1_local = logoImg_1_local;
	}

	public String getOrgImg_2() {
		return OrgImg_2;
	}

	public void setOrgImg_2(String orgImg_2) {
		OrgImg_2 = orgImg_2;
	}

	public boolean getOrgImg_2_local() {
		return OrgImg_2_local;
	}

	public void setOrgImg_2_local(boolean orgImg_2_local) {
		OrgImg_2_local = orgImg_2_local;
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
}
