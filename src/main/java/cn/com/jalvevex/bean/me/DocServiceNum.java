/*
 * Carries four values (waitApproveMedia, reserveConsultOrder, publishedMedia, totalConsultOrder)
 * through plain getters and setters, with no relation enforced between them.
 */
package cn.com.jalvevex.bean.me;

public class DocServiceNum {

	/**
	 * These are stored as String, not as numbers, so each is null until set and any arithmetic
	 * must parse it first, for example Integer.parseInt("12") gives 12.
	 */
	private String waitApproveMedia;

	private String reserveConsultOrder;

	private String publishedMedia;

	private String totalConsultOrder;

	public String getPublishedMedia() {
		return publishedMedia;
	}

	public void setPublishedMedia(String publishedMedia) {
		this.publishedMedia = publishedMedia;
	}

	public String getReserveConsultOrder() {
		return reserveConsultOrder;
	}

	public void setReserveConsultOrder(String reserveConsultOrder) {
		this.reserveConsultOrder = reserveConsultOrder;
	}

	public String getTotalConsultOrder() {
		return totalConsultOrder;
	}

	public void setTotalConsultOrder(String totalConsultOrder) {
		this.totalConsultOrder = totalConsultOrder;
	}

	public String getWaitApproveMedia() {
		return waitApproveMedia;
	}

	public void setWaitApproveMedia(String waitApproveMedia) {
		this.waitApproveMedia = waitApproveMedia;
	}

}
