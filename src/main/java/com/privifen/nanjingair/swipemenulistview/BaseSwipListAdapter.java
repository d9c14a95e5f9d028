/*
 * Adapter base in which every row may swipe unless a subclass overrides this.
 */
package com.privifen.nanjingair.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

	public boolean getSwipEnableByPosition(int position){
		return true;
	}

}
