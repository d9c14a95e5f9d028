/*
 * Everything except getView and onItemClick is passed straight to the wrapped adapter, so counts,
 * ids, view types and observers are all its own. A menu is built only when a row is first made, so
 * a recycled row keeps the menu it was built with. Menu clicks travel from SwipeMenuView to
 * onItemClick here, and then to the listener that SwipeMenuListView sets.
 */
package com.privifen.nanjingair.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps the list's adapter: each row it gives is put in a SwipeMenuLayout with a menu from the
 * creator. A reused row hands the wrapped adapter its own content view back.
 */
public class SwipeMenuAdapter implements WrapperListAdapter, SwipeMenuView.OnSwipeItemClickListener {

    private ListAdapter mAdapter;
    private Context mContext;
    private SwipeMenuCreator mCreator;
    private SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener;

    public SwipeMenuAdapter(Context context, ListAdapter adapter, SwipeMenuCreator creator) {
        mContext = context;
        mAdapter = adapter;
        mCreator = creator;
    }

    public void setOnMenuItemClickListener(SwipeMenuListView.OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout;
        // The creator gets no position, so every new row's menu is built the same way.
        if (convertView == null) {
            // Passing null as convertView makes the wrapped adapter produce a new content view,
            // which then belongs to this layout.
            View contentView = mAdapter.getView(position, null, parent);
            SwipeMenu menu = new SwipeMenu(mContext);
            if (mCreator != null) {
                mCreator.create(menu);
            }
            layout = new SwipeMenuLayout(contentView, new SwipeMenuView(menu, this));
        } else {
            layout = (SwipeMenuLayout) convertView;
            // Closing first stops a menu left open on the row's old item from showing over the new
            // item.
            layout.close();
            // The return value is ignored, so the wrapped adapter must fill the given content view
            // in place; any different view it returned would not be shown.
            mAdapter.getView(position, layout.getContentView(), parent);
        }
        // The position is refreshed on every bind, so onItemClick reports the row's current item
        // rather than the one it was created for.
        layout.setPosition(position);
        return layout;
    }

    @Override
    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
        // The menu view's parent is the SwipeMenuLayout that added it in its constructor.
        SwipeMenuLayout layout = (SwipeMenuLayout) view.getParent();
        // With no listener keepOpen is false, so the row closes after any menu click.
        boolean keepOpen = onMenuItemClickListener != null
                && onMenuItemClickListener.onMenuItemClick(layout.getPosition(), menu, index);
        if (!keepOpen) {
            layout.close();
        }
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return mAdapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return mAdapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return mAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return mAdapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        // View types are the wrapped adapter's, so the list only hands back a layout whose content
        // view came from the same type.
        return mAdapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return mAdapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return mAdapter.isEmpty();
    }
}
