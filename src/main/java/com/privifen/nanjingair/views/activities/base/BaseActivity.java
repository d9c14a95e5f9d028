/*
 * Inflates the subclass layout into base_content_container of a shared layout, then builds the
 * navigation bar with NaviBarBuilder and adds it to base_navi_container. The subclass hooks run in
 * a fixed order: getLayoutResId, initCusView, getCusTitle, initNaviBar, initOnCreate. The back
 * button finishes the activity.
 */
package com.privifen.nanjingair.views.activities.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privifen.nanjingair.R;
import com.privifen.navigationbarlib.NaviBarBuilder;

/**
 * Template of the screens: a navigation bar (back button and title) above the content of
 * getLayoutResId(). initCusView runs before the title is read, so a screen may set its title
 * there; initNaviBar may change the bar before it is added; initOnCreate runs last.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_base_activity);

        ViewGroup content = (ViewGroup) findViewById(R.id.base_content_container);
        // With attachToRoot false the inflated view itself is returned, but it still gets layout
        // params from the container. It is then added by hand and handed to initCusView.
        View view = LayoutInflater.from(this).inflate(getLayoutResId(), content, false);
        content.addView(view);
        initCusView(view);

        NaviBarBuilder builder = new NaviBarBuilder(this);
        builder.buildLeftView().buildImg(R.drawable.icon_back);
        builder.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        builder.buildCenterView().buildTitleText(getCusTitle());
        initNaviBar(builder);
        ((ViewGroup) findViewById(R.id.base_navi_container)).addView(builder.build());

        // Runs after both the content and the bar are in place, so it can use views found in
        // initCusView.
        initOnCreate();
    }

    protected abstract int getLayoutResId();

    protected abstract void initNaviBar(NaviBarBuilder naviBarBuilder);

    protected abstract String getCusTitle();

    protected abstract void initOnCreate();

    protected abstract void initCusView(View view);
}
