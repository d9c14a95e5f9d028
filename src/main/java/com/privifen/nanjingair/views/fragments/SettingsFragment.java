/*
 * Builds the settings screen. It inflates the layout, binds its views, adds a navigation bar with
 * a title, and sets click handlers on four help rows. Each handler builds a PDF address from
 * ConstantUrl.HOST and a fixed path, then starts PdfActivity with that address and a title taken
 * from a text view.
 */
package com.privifen.nanjingair.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.act.PdfActivity;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.net.ConstantUrl;

public class SettingsFragment extends Fragment {

    NaviBarBuilder naviBarBuilder;

    @Bind(R.id.navi_container)
    FrameLayout navi_container;
    @Bind(R.id.textView01)
    TextView textView01;
    @Bind(R.id.textView02)
    TextView textView02;
    @Bind(R.id.textView03)
    TextView textView03;
    @Bind(R.id.textView05)
    TextView textView05;
    @Bind(R.id.textView06)
    TextView textView06;
    @Bind(R.id.textView11)
    TextView textView11;
    @Bind(R.id.textView12)
    TextView textView12;
    @Bind(R.id.textView13)
    TextView textView13;
    @Bind(R.id.textView15)
    TextView textView15;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager attaches the returned view.
        View view = inflater.inflate(R.layout.layout_fragment_settings,container, false);

        ButterKnife.bind(this,view);

        // 导航栏
        naviBarBuilder = new NaviBarBuilder(getActivity());
        naviBarBuilder.buildCenterView()
                .buildTitleText("个人设置");
        navi_container.addView(naviBarBuilder.build());

        // Must run after ButterKnife.bind, because the handlers are attached to the bound text
        // views.
        setHelpClickListeners();

        return view;
    }

    // 各帮助条目点击后打开对应的 PDF 文档
    private void setHelpClickListeners() {
        // The clickable rows are textView11, 12, 13 and 15. Each takes its title from textView01,
        // 02, 03 and 05 in that order, read at click time, so the title follows any text later set
        // on that label.
        textView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pdfUrl and title extras are the only data PdfActivity receives from these
                // handlers. The path is simply appended to HOST.
                String url = ConstantUrl.HOST + "/help/question/常见问题与建议.pdf";
                Intent intent = new Intent(getContext(),PdfActivity.class);
                intent.putExtra("pdfUrl",url);
                intent.putExtra("title",textView01.getText());
                startActivity(intent);
            }
        });
        textView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = ConstantUrl.HOST + "/statellite/static/help/南京气象APP操作手册.pdf";
                Intent intent = new Intent(getContext(),PdfActivity.class);
                intent.putExtra("pdfUrl",url);
                intent.putExtra("title",textView02.getText());
                startActivity(intent);
            }
        });
        textView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = ConstantUrl.HOST + "/help/question/技术支持.pdf";
                Intent intent = new Intent(getContext(),PdfActivity.class);
                intent.putExtra("pdfUrl",url);
                intent.putExtra("title",textView03.getText());
                startActivity(intent);
            }
        });
        textView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = ConstantUrl.HOST + "/statellite/static/help/question/版权声明.pdf";
                Intent intent = new Intent(getContext(),PdfActivity.class);
                intent.putExtra("pdfUrl",url);
                intent.putExtra("title",textView05.getText());
                startActivity(intent);
            }
        });
    }

}
