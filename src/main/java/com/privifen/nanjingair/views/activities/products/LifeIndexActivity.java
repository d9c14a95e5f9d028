/*
 * Shows the life weather screen as a list filled from the life index stream. initCusView binds the
 * list through ButterKnife, then subscribes to the repository's getLifeIndexNEW stream, and each
 * emitted bean becomes the list's adapter. The share icon on the navigation bar's right view hands
 * this activity to Utils.shareTitle. The subscription is kept in a field so onDestroy can cancel
 * it, so initCusView has to run before onDestroy.
 */
package com.privifen.nanjingair.views.activities.products;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.Utils;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.nanjingair.views.adapter.LifeIndexGridViewAdapter;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.entity.LifeEnvBean;
import com.sybevio.data.repository.ProductWeatherRepository;

import rx.Subscriber;
import rx.Subscription;

/**
 *
 *     生活气象
 *
 */
public class LifeIndexActivity extends BaseActivity {
    /**
     * Explicit intent for opening this screen; it carries no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LifeIndexActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_life_index;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {
        // The right view is built first so getRightView has a view to take the click listener.
        naviBarBuilder.buildRightView().buildImg(R.drawable.icon_index_share);
        naviBarBuilder.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.shareTitle(LifeIndexActivity.this);
            }
        });
    }

    @Override
    protected String getCusTitle() {
        return "生活气象";
    }

    @Override
    protected void initOnCreate() {

    }

    /**
     * Not private, so the generated binder in the same package can assign it.
     */
    @Bind(R.id.listview) ListView listview;
    private Subscription subscription;

    @Override
    protected void initCusView(View v) {
        ButterKnife.bind(this, v);
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ProductWeatherRepository pw = new ProductWeatherRepository();
        subscription = pw.getLifeIndexNEW().subscribe(new Subscriber<LifeEnvBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed; no adapter is set, so the list stays empty.
                e.printStackTrace();
            }

            @Override
            public void onNext(LifeEnvBean lifeIndexBean) {
                // Each emission builds a new adapter, so a later bean replaces the whole list.
                listview.setAdapter(new LifeIndexGridViewAdapter(LifeIndexActivity.this,lifeIndexBean.getResult()));
            }
        });
    }

    @Override protected void onDestroy() {
        // Unbinding goes through the generated binder and sets listview back to null, so a result
        // still on its way is dropped first.
        super.onDestroy();
        subscription.unsubscribe();
        ButterKnife.unbind(this);
    }
}
