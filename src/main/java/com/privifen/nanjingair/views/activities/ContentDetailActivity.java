/*
 * Shows one text item on its own screen. The content extra is shown with its <br/> tags turned
 * into line breaks. An image is chosen from the title extra and hidden for day reports. The title
 * bar shows a slice of that same content.
 */
package com.privifen.nanjingair.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.utils.FileUtils;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.navigationbarlib.NaviBarBuilder;

public class ContentDetailActivity extends BaseActivity {
    @Bind(R.id.textview)
    TextView textview;
    @Bind(R.id.imageicon)
    ImageView imageView;
    private String content;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_content_detail;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {

    }

    @Override
    protected String getCusTitle() {
        // Takes the 17 characters at indices 6 to 22 and appends an ellipsis, so a 40-character
        // content gives a 20-character title; it reads the field that initCusView assigns.
        return content.substring(6, 23) + "...";
    }

    @Override
    protected void initOnCreate() {
        // A missing extra defaults to false, so the image stays visible unless the caller passes
        // true.
        boolean isDayReport = getIntent().getBooleanExtra("isDayReport", false);
        if (isDayReport) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initCusView(View view) {
        ButterKnife.bind(this);
        // getExtras and the content string are used without null checks, so callers must always
        // send a content extra.
        textview.setText(getIntent().getExtras().getString("content").replace("<br/>", "\n"));
        String title = getIntent().getExtras().getString("title");
        content = getIntent().getExtras().getString("content");

        imageView.setImageResource(FileUtils.getResId(this, title));

    }
}
