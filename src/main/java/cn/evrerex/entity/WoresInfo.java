/*
 * Holds one work as read from a works element's id, title, brief, smallPic and bigPic attributes.
 * Any attribute the element lacks is null here. The tests show the title and brief as a row's name
 * and description lines.
 */
package cn.evrerex.entity;

/** 一部作品 */
public class WoresInfo {
	private String id, title, brief, smallPic, bigPic;

	public WoresInfo(String id, String title, String brief, String smallPic,
			String bigPic) {
		this.id = id;
		this.title = title;
		this.brief = brief;
		this.smallPic = smallPic;
		this.bigPic = bigPic;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getBrief() {
		return brief;
	}

	public String getSmallPic() {
		return smallPic;
	}

	public String getBigPic() {
		return bigPic;
	}
}
