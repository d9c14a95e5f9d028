/*
 * Detail screen for one city, titled with the fixed three-day-forecast label. Its views are bound
 * against the view passed to initCusView and released in onDestroy. Callers build its intent
 * through getCallingIntent, which attaches the city id.
 */
package com.privifen.nanjingair.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.navigationbarlib.NaviBarBuilder;

public class OtherCityInfoDetailActivity extends BaseActivity {

    @Bind(R.id.text_city_name)
    TextView textCityName;
    @Bind(R.id.text_jd)
    TextView textJd;
    @Bind(R.id.text_wd)
    TextView textWd;
    @Bind(R.id.listview)
    ListView listview;

    /**
     * Attaches the id under the extra key "id", so a reader of this activity's intent must use
     * that same key.
     */
    public static Intent getCallingIntent(Context context, String id) {
        Intent intent = new Intent(context, OtherCityInfoDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_other_city_info_detail;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {

    }

    @Override
    protected String getCusTitle() {
        return "三天预报";
    }

    @Override
    protected void initOnCreate() {

    }

    @Override
    protected void initCusView(View view) {
        // Binds against the given view rather than the activity window, so all four ids must be
        // inside that view.
        ButterKnife.bind(this, view);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super sets the four view fields to null, so they stop referencing the
        // destroyed layout.
        ButterKnife.unbind(this);
    }
}
