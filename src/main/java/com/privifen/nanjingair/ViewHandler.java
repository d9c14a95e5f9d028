/*
 * Finds child views by id and sets their text, color, image, visibility or click listener, caching
 * each lookup so repeated calls skip findViewById. The constructor fixes one of two modes: over a
 * row view, whose tag holds the cache so it lasts as long as the recycled row, or over an
 * Activity, where the cache lives in this handler. Every setter goes through get.
 */
package com.privifen.nanjingair;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHandler {
	/** is used for ListView and ChildView */
	private View mConvertView;
	/** is used for Activity */
	private Activity mActivity;
	/** save the find views by id method **/
	private SparseArray<View> mViewArray;

	public ViewHandler(View convertView) {
		mConvertView = convertView;
	}

	public ViewHandler(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Activity mode applies when mActivity is set. Otherwise mConvertView must be non-null, and
	 * its tag must be null or a SparseArray<View>, or the cast fails. A null from findViewById is
	 * stored, but it reads as a miss, so the next call looks the view up again. The cast to T is
	 * unchecked, so a wrong type surfaces as ClassCastException at the caller.
	 */
	public <T extends View> T get(int viewId) {
		View childView;
		if (mActivity == null) {
			SparseArray<View> viewHolder = (SparseArray<View>) mConvertView.getTag();
			if (viewHolder == null) {
				viewHolder = new SparseArray<>();
				mConvertView.setTag(viewHolder);
			}
			childView = viewHolder.get(viewId);
			if (childView == null) {
				childView = mConvertView.findViewById(viewId);
				viewHolder.put(viewId, childView);
			}
		} else {
			if (mViewArray == null) {
				mViewArray = new SparseArray<>();
			}
			childView = mViewArray.get(viewId);
			if (childView == null) {
				childView = mActivity.findViewById(viewId);
				mViewArray.put(viewId, childView);
			}
		}
		return (T) childView;
	}

	public void setText(int viewId, String text) {
		TextView view = get(viewId);
		view.setText(text);
	}
	
	public void setText(int viewId, Spanned text) {
		TextView view = get(viewId);
		view.setText(text);
	}

	public void setTextColor(int viewId, int color) {
		TextView view = get(viewId);
		view.setTextColor(color);
	}

	public void setImageResource(int viewId, int resId) {
		ImageView view = get(viewId);
		view.setImageResource(resId);
	}

	public void setImageBitmap(int viewId, Bitmap bm) {
		ImageView view = get(viewId);
		view.setImageBitmap(bm);
	}

	public void setImageDrawable(int viewId, Drawable drawable) {
		ImageView view = get(viewId);
		view.setImageDrawable(drawable);
	}

	public void setImageUrl(int id, String url) {
	}

	public void setImageUrl(int id, String url, int defaultImageId) {
	}

	public void setVisibility(int viewId, int visibility) {
		get(viewId).setVisibility(visibility);
	}

	public void setOnClickListener(int viewId, View.OnClickListener l) {
		get(viewId).setOnClickListener(l);
	}
	
}
