/*
 * Holds one chapter read from a chapter element's id, name and fee attributes; each is null when
 * its attribute is absent.
 */
package cn.evrerex.entity;

/** 作品的一话 */
public class WorksList {
	private String id, name, fee;

	public WorksList(String id, String name, String fee) {
		this.id = id;
		this.name = name;
		this.fee = fee;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** "1" 收费, "0" 免费 */
	public String getFee() {
		return fee;
	}
}
