/*
 * Holds the address of one page's picture, read from a picture element's linkUrl attribute.
 */
package cn.evrerex.entity;

/** 一话中的一页 */
public class CartoonPicture {
	private String linkUrl;

	public CartoonPicture(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}
}
