/*
 * Keeps swipe gestures inside the banner when it sits in a scrolling container. Once setParentView
 * has supplied that container, each of the three touch hooks asks it to stop intercepting for
 * every action except ACTION_UP. Each hook then passes the event on to the normal banner handling.
 */
package com.privifen.nanjingair.views.viewcomponent.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * 自定义一个属性，解决将viewpager控件放到scrollview中一些触屏事件的处理
 * <p/>
 * 这里我们重写dispatchTouchEvent、onInterceptTouchEvent、onTouchEvent这三个事件
 *
 * @param <T>
 */

public class CusConvenientBanner<T> extends ConvenientBanner {
    /**
     * The container that is told not to intercept; while it is null, touches pass through with no
     * extra effect.
     */
    private ViewGroup parentView;

    public CusConvenientBanner(Context context) {
        super(context);
    }

    public CusConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 传递ScrollView控件，当然也包括其他滚动的控件
     *
     * @param parentView
     */
    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_UP is excluded, so the end of a gesture is left alone. The same check is repeated
        // in onTouchEvent and onInterceptTouchEvent, so the request is made whichever hook sees
        // the event.
        if (parentView != null && ev.getAction() != MotionEvent.ACTION_UP)
            parentView.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (parentView != null && ev.getAction() != MotionEvent.ACTION_UP)
            parentView.requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentView != null && ev.getAction() != MotionEvent.ACTION_UP)
            parentView.requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }
}
