package com.privifen.nanjingair.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.privifen.nanjingair.ViewHandler;

/**
 * Every constructor inflates the subclass layout into this frame, so subclass constructors can
 * look up child views right after super().
 */
public abstract class AbsBaseView extends FrameLayout {

	protected ViewHandler mHandler;

	public AbsBaseView(Context context) {
		super(context);
		init(context);
	}

	public AbsBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AbsBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Runs inside the superclass constructor, so layoutResId() must not rely on subclass fields.
	 */
	private void init(Context context) {
		setBackgroundColor(Color.WHITE);
		inflate(context , layoutResId(), this);
		mHandler = new ViewHandler(this);
	}
	
	/**
	 * Return the resource id of the layout you want to use
	 * @return the resource id of the layout you want to use
	 */
	public abstract int layoutResId();
	
	/**
	 * Call this method at the time when you use this view
	 * @param data update this view with the data when you pass it back to the method
	 */
	public abstract void loadData(Object data);
	
	/**
	 * This view is empty or not
	 * @return true if this view is empty 
	 */
	public abstract boolean isEmpty();
	
	/**
	 * Returns the simple class name and ignores any value given to setTag.
	 */
	@Override
	public String getTag() {
		return getClass().getSimpleName();
	}
	
}
