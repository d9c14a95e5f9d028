/*
 * Shows a swipe-to-delete list of weather for a user-chosen set of area ids stored in the "areaid"
 * SharedPreferences. When the view is created, the stored ids are read through the repository, and
 * on the first run three default ids are seeded, guarded by the "is_first_load" flag. Adding an id
 * from the search screen and swiping to delete both edit the shared data list and call refresh.
 * refresh writes the ids back, reinstalls the swipe menu and fetches weather, asking for a single
 * city when there is one id and for a slash-joined list otherwise, then shows it through a new
 * adapter.
 */
package com.privifen.nanjingair.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.swipemenulistview.SwipeMenu;
import com.privifen.nanjingair.swipemenulistview.SwipeMenuCreator;
import com.privifen.nanjingair.swipemenulistview.SwipeMenuItem;
import com.privifen.nanjingair.swipemenulistview.SwipeMenuListView;
import com.privifen.nanjingair.views.activities.SearchCityMainActivity;
import com.privifen.nanjingair.views.adapter.OtherCityListAdapter;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.entity.SingleOtherCityBean;
import com.sybevio.data.repository.BaseWeatherRepository;
import com.sybevio.data.repository.ProductWeatherRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class OtherCityFragment extends Fragment {

    @Bind(R.id.navi_container)
    FrameLayout navi_container;

    NaviBarBuilder naviBarBuilder;

    @Bind(R.id.expandabledlistview)
    SwipeMenuListView expandabledlistview;

    /**
     * Created in onCreateView and used by refresh, so refresh must not run before the view is
     * created.
     */
    private BaseWeatherRepository repository;
    /**
     * The area ids currently shown. It is replaced wholesale by the load callbacks, then edited in
     * place by onActivityResult and the delete listener before each refresh.
     */
    private List<String> data = new ArrayList<>();
    private List<ApplicationInfo> mAppList;
    // The requests that call back into the views, cancelled when the views go.
    private CompositeSubscription subscriptions = new CompositeSubscription();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_othercity, container, false);
        ButterKnife.bind(this, view);
        naviBarBuilder = new NaviBarBuilder(getActivity());
        naviBarBuilder.
                buildCenterView()
                .buildTitleText("城市天气")
                .buildRightView()
                .buildSideText("添加", true);
        navi_container.addView(naviBarBuilder.build());
        // The right-hand "add" button opens the city search with request code 101, which
        // onActivityResult matches to pick up the chosen id.
        naviBarBuilder.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchCityMainActivity.class);
                startActivityForResult(intent, 101);
            }
        });

        repository = new BaseWeatherRepository();
        // Reads the saved ids; either onNext or onError ends in refresh, so the list is filled in
        // both cases.
        subscriptions.add(repository.getAreaId(getContext().getSharedPreferences("areaid",Context.MODE_PRIVATE)).subscribe(new Subscriber<List<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                SharedPreferences sp = getContext().getSharedPreferences("is_first_load", Context.MODE_PRIVATE);
                data = new ArrayList<>();
                // Defaults are seeded only while the flag is false; on later failures data stays
                // empty and refresh gets an empty list, which takes the multi-city branch with an
                // empty joined string.
                if (sp.getBoolean("is_first_load" , false) == false) {
                    data.add("101010100");
                    data.add("101020100");
                    data.add("101190101");
                    // commit writes synchronously, so the flag is stored before refresh runs and
                    // the defaults are never seeded twice.
                    sp.edit().putBoolean("is_first_load", true).commit();
                }
                refresh(data);
            }

            @Override
            public void onNext(List<String> strings) {
                SharedPreferences sp = getContext().getSharedPreferences("is_first_load", Context.MODE_PRIVATE);
                data = strings;
                // An empty stored list after the first run stays empty rather than being reseeded.
                if (data == null || data.size() == 0) {
                    if (sp.getBoolean("is_first_load" , false) == false) {
                        data.add("101010100");
                        data.add("101020100");
                        data.add("101190101");
                        sp.edit().putBoolean("is_first_load", true).commit();
                    }
                }
                refresh(data);
            }
        }));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the search request that carry an Intent are handled.
        if (requestCode == 101 && data != null) {
            String areaid = data.getStringExtra("areaid");
            // The toast shows even when the id turns out to be a duplicate.
            Toast.makeText(getContext(), "正在添加", Toast.LENGTH_LONG).show();
            // Duplicate check: with data [A, B] and a returned id B, the method returns here
            // without saving or reloading.
            for (String temp : this.data) {
                if (areaid.equals(temp)) {
                    return;
                }
            }
            // New ids go to the end of the list, so they appear last once refresh reloads.
            this.data.add(areaid);
            refresh(this.data);
        }
    }


    /**
     * Called on every change to the id list. It saves the list, reinstalls the menu creator and
     * click listener, and replaces the adapter once the weather request answers.
     */
    private void refresh(final List<String> areaids) {
        // The outcome of this write is ignored: the weather fetch below starts without waiting for
        // it.
        repository.insertAreaId(getContext().getSharedPreferences("areaid", Context.MODE_PRIVATE), areaids).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());

                // Each row's delete button gets a solid red-orange background.
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));

                deleteItem.setIcon(R.drawable.ic_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        expandabledlistview.setMenuCreator(creator);

        // listener item click event
        expandabledlistview
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(int position, SwipeMenu menu,
                                                   int index) {
                        // Removes only when position is a valid index; with three ids, position 2
                        // removes the third, while position 3 removes nothing but still triggers
                        // refresh.
                        if (data != null && data.size() >= 0 && position <= data.size() - 1) {
                            data.remove(position);
                        }
                        // Passing the same field list persists the shortened list and reloads the
                        // weather without the removed city.
                        refresh(data);
                        return false;
                    }
                });

        // Exactly one id uses the single-city request; zero or several ids use the joined
        // multi-city request.
        if (areaids.size() == 1) {
            ProductWeatherRepository productWeatherRepository = new ProductWeatherRepository();
            subscriptions.add(productWeatherRepository.getSingleOtherCity(areaids.get(0)).subscribe(new Subscriber<SingleOtherCityBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // On failure the list gets an adapter built with a null bean, replacing
                    // whatever was shown.
                    OtherCityListAdapter adapter = new OtherCityListAdapter(OtherCityFragment.this.getContext(), null);
                    expandabledlistview.setAdapter(adapter);
                }

                @Override
                public void onNext(SingleOtherCityBean singleOtherCityBean) {
                    OtherCityListAdapter adapter = new OtherCityListAdapter(OtherCityFragment.this.getContext(), singleOtherCityBean);
                    expandabledlistview.setAdapter(adapter);
                }
            }));
        } else {
            // Joins the ids with "/" between them: [A, B, C] gives "A/B/C" and [A] would give "A",
            // with no trailing slash.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < areaids.size(); i++) {
                stringBuffer.append(areaids.get(i));
                if (i != areaids.size() - 1) {
                    stringBuffer.append("/");
                }
            }
            ProductWeatherRepository productWeatherRepository = new ProductWeatherRepository();
            subscriptions.add(productWeatherRepository.getOtherCitys(stringBuffer.toString()).subscribe(new Subscriber<SingleOtherCityBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    OtherCityListAdapter adapter = new OtherCityListAdapter(OtherCityFragment.this.getContext(), null);
                    expandabledlistview.setAdapter(adapter);
                }

                @Override
                public void onNext(SingleOtherCityBean singleOtherCityBean) {
                    OtherCityListAdapter adapter = new OtherCityListAdapter(OtherCityFragment.this.getContext(), singleOtherCityBean);
                    expandabledlistview.setAdapter(adapter);
                }
            }));
        }
    }


    /**
     * Converts dp to pixels with the display density; at density 2.0, 90 dp gives 180, and the int
     * cast drops any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
