/*
 * Builds each song-list row from three parallel arrays: the title comes from the ArrayAdapter's
 * own list, while the singer and the icon are looked up at the same position in the two arrays
 * kept here.
 */
package com.zaldavan.karokemidi_dut;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The rows of a song list: row i shows the title itemname[i], the singer itemname1[i] and the
 * icon imgid[i].
 */
public class SongListAdapter extends ArrayAdapter<String> {

	private final String[] itemname1;
	private final Integer[] imgid;

	/**
	 * itemname1 and imgid must be at least as long as itemname, or getView throws when it reaches
	 * a later row.
	 */
	public SongListAdapter(Context context, String[] itemname, String[] itemname1, Integer[] imgid) {
		super(context, R.layout.list_row, itemname);
		this.itemname1 = itemname1;
		this.imgid = imgid;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Reuses the row the ListView hands back when it has one, so only the first visible rows
		// are inflated.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.list_row, parent, false);
		}
		((TextView) view.findViewById(R.id.item)).setText(getItem(position));
		((TextView) view.findViewById(R.id.singer)).setText(itemname1[position]);
		((ImageView) view.findViewById(R.id.icon)).setImageResource(imgid[position]);
		return view;
	}
}
