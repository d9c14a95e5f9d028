/*
 * Callback given a SwipeMenu to build; it returns nothing.
 */
package com.privifen.nanjingair.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
