/*
 * Shows a list of WorksList entries as playlistitem rows, each displaying the entry's name.
 * setList replaces the list and notifies the view only when asked to. listClear empties the list
 * without notifying, and clear empties it and notifies.
 */
package cn.evrerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evrerex.entity.WorksList;

import com.evrerex.dmtt.R;

import java.util.ArrayList;
import java.util.List;

public class WorksListViewAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;

	private List<Object> alColumns = new ArrayList<Object>();

	public WorksListViewAdapter(Context pContext) {
		mContext = pContext;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setList(List<Object> alObjects, boolean refresh) {
		// Keeps the caller's list object itself, so listClear and clear also empty that same list
		// for the caller.
		alColumns = alObjects;
		if (refresh) {
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Unlike clear, this does not call notifyDataSetChanged; the caller must refresh the view
	 * itself.
	 */
	public void listClear() {
		alColumns.clear();
	}

	public List<Object> getAlColumns() {
		return alColumns;
	}

	public int getCount() {
		return alColumns.size();
	}

	public Object getItem(int position) {
		return alColumns.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public void clear() {
		alColumns.clear();
		notifyDataSetChanged();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView != null) {
			// A recycled row already holds its ViewHolder, so only a newly inflated row looks up
			// itemName.
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.playlistitem, null);
			viewHolder = new ViewHolder();
			viewHolder.itemName = (TextView) convertView
					.findViewById(R.id.itemName);
			convertView.setTag(viewHolder);
		}

		// Binding is skipped when the list is null or empty, and the row is returned unfilled.
		if (alColumns != null && alColumns.size() > 0) {
			// Every element must be a WorksList for this cast to succeed.
			WorksList wl = (WorksList) alColumns.get(position);
			viewHolder.itemName.setText(wl.getName());
			wl.getFee().equals("1");

		}
		return convertView;
	}

	/**
	 * Returns the numeral in number at index num. For example, 2 gives "三". Any value outside 0 to
	 * 9, including a negative one, leaves num1 at its initial empty string.
	 */
	public String changeTheNum(int num) {
		final String[] number = { "一", "二", "三", "四", "五", "六", "七", "八", "九",
				"十" };
		String num1 = "";
		for (int i = 0; i < number.length; i++) {
			if (i == num) {
				num1 = number[i];
			}
		}
		return num1;
	}

	private class ViewHolder {
		TextView itemName, itemBuy;
	}
}
