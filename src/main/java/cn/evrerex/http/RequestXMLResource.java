/*
 * Fetches XML from the server_url resource followed by a query name and an encoded id. It turns
 * every works, chapter and picture start tag into a WoresInfo, WorksList or CartoonPicture, in
 * document order. One instance is kept per process, and the three public methods differ only in
 * the query name, so callers cast the Object elements to the type their query yields. Any failure
 * (URL, network or parse) gives null, so callers must tell null (failed) from an empty list (no
 * matching tags).
 */
package cn.evrerex.http;

import android.content.Context;
import android.util.Xml;

import cn.evrerex.entity.CartoonPicture;
import cn.evrerex.entity.WoresInfo;
import cn.evrerex.entity.WorksList;

import com.evrerex.dmtt.R;

import org.xmlpull.v1.XmlPullParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/** 从内容服务器取 XML 数据; 在后台线程中调用 */
public class RequestXMLResource {
	private static RequestXMLResource instance;
	private String server;

	private RequestXMLResource(Context context) {
		// The URL is read once, from the first Context given; later contexts are ignored.
		// server_url is used as a bare prefix, so it must end where the query name can follow
		// directly.
		server = context.getString(R.string.server_url);
	}

	/**
	 * Synchronized so two threads asking at once cannot each build an instance.
	 */
	public static synchronized RequestXMLResource getInstance(Context context) {
		if (instance == null) {
			instance = new RequestXMLResource(context);
		}
		return instance;
	}

	/** 作品信息, 没有时为 null */
	public ArrayList<Object> getWorksInfo(String worksId) {
		ArrayList<Object> list = request("worksInfo", worksId);
		// Unlike the other two queries, this one folds an empty answer into null. The tests expect
		// null for the unknown id "999" and when the server is down.
		return list == null || list.isEmpty() ? null : list;
	}

	/** 作品的章节 */
	public ArrayList<Object> getWorksList(String worksId) {
		return request("worksList", worksId);
	}

	/** 章节的图片 */
	public ArrayList<Object> getPictore(String chapterId) {
		return request("picture", chapterId);
	}

	private ArrayList<Object> request(String query, String id) {
		HttpURLConnection conn = null;
		try {
			// Encoding the id keeps reserved characters out of the query string; a plain id such
			// as "125" passes through unchanged.
			conn = (HttpURLConnection) new URL(server + query + "?id="
					+ URLEncoder.encode(id, "UTF-8")).openConnection();
			// Both timeouts are 10 seconds, so a silent server fails into the catch below instead
			// of blocking the background thread indefinitely.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(conn.getInputStream(), "UTF-8");
			ArrayList<Object> list = new ArrayList<Object>();
			// Only start tags are examined and nesting is ignored, so a matching tag counts
			// wherever it appears in the document.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser
					.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = parser.getName();
				if ("works".equals(tag)) {
					list.add(new WoresInfo(value(parser, "id"), value(parser,
							"title"), value(parser, "brief"), value(parser,
							"smallPic"), value(parser, "bigPic")));
				} else if ("chapter".equals(tag)) {
					list.add(new WorksList(value(parser, "id"), value(parser,
							"name"), value(parser, "fee")));
				} else if ("picture".equals(tag)) {
					list.add(new CartoonPicture(value(parser, "linkUrl")));
				}
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on success and on failure. The list is already fully parsed by the time the
			// connection is closed.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String value(XmlPullParser parser, String name) {
		// A null namespace matches attributes by plain name; an attribute that is not there gives
		// null.
		return parser.getAttributeValue(null, name);
	}
}
