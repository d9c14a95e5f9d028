/*
 * Supplies a ViewSwitcher with views taken in turn from a list of TextViews, wrapping back to the
 * first after the last. moveToNext replaces the switcher's content with the next view in that
 * cycle.
 */
package com.privifen.nanjingair.views.viewcomponent.banner;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.List;

public class MyViewFactory implements ViewSwitcher.ViewFactory {

    private int currentIndex; // 表示当前创建的View在viewList集合中页索引
    private List<TextView> lists; // 存储TextView集合
    private Context mContext;
    private ViewSwitcher viewSwitcher;

    public MyViewFactory(Context ctx, List<TextView> viewList, ViewSwitcher vs) {
        lists = viewList;
        currentIndex = 0;
        mContext = ctx;
        viewSwitcher = vs;
    }

    @Override
    public View makeView() {
        View view;
        // A null or empty list gives a blank View, so the switcher still receives a child.
        if (lists == null || lists.size() == 0) {
            view = new View(mContext);
        } else {
            view = lists.get(currentIndex);
            // With three items the indices run 0, 1, 2, 0, and so on.
            currentIndex++;
            if (currentIndex == lists.size()) {
                currentIndex = 0;
            }
        }
        return view;
    }

    public List<TextView> getLists() {
        return lists;
    }

    public void setLists(List<TextView> lists) {
        // Restarting at 0 keeps the index inside the new list even when it is shorter than the old
        // one.
        currentIndex = 0;
        this.lists = lists;
    }

    public void moveToNext() {
        viewSwitcher.removeAllViews();
        viewSwitcher.addView(makeView());
    }
}
