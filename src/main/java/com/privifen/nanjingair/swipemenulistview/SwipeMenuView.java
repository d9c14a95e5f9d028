/*
 * Builds one ImageView per SwipeMenuItem in the menu's order, each as wide as its item and as tall
 * as the row. The widths are summed into menuWidth, which SwipeMenuLayout uses to measure and
 * place the menu. onClick passes the button's index and the menu to the listener, which
 * SwipeMenuAdapter supplies.
 */
package com.privifen.nanjingair.swipemenulistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The row of menu buttons that a swipe uncovers; a tap on a button reports its index.
 */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    public interface OnSwipeItemClickListener {
        void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
    }

    private SwipeMenu mMenu;
    private OnSwipeItemClickListener onItemClickListener;
    /**
     * Fixed at construction; an empty menu gives 0, so swipe clamps every offset to 0 and the row
     * never opens.
     */
    private int menuWidth;

    public SwipeMenuView(SwipeMenu menu, OnSwipeItemClickListener listener) {
        super(menu.getContext());
        mMenu = menu;
        onItemClickListener = listener;
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            ImageView button = new ImageView(getContext());
            button.setBackground(item.getBackground());
            // An icon of 0 leaves the button with no image, showing only its background.
            if (item.getIcon() != 0) {
                button.setImageResource(item.getIcon());
            }
            button.setScaleType(ImageView.ScaleType.CENTER);
            // The tag holds the index that onClick reads back.
            button.setTag(i);
            button.setOnClickListener(this);
            addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            menuWidth += item.getWidth();
        }
    }

    public int getMenuWidth() {
        return menuWidth;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, mMenu, (Integer) v.getTag());
        }
    }
}
