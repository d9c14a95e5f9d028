/*
 * Shows three grids of weather products and a login/logout button in the navigation bar.
 * onCreateView binds the views, fills the base and other grids from fixed local lists, and tries
 * to log in with credentials saved in shared preferences. A login, whether automatic or returned
 * from LoginActivity through onActivityResult, goes to autoLogin(Login). That method fills the
 * professional grid from the server's list and turns the button into a logout button. Logging out
 * empties the professional grid and restores the login click handler.
 */
package com.privifen.nanjingair.views.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.models.WeatherProduct;
import com.privifen.nanjingair.views.activities.user.LoginActivity;
import com.privifen.nanjingair.views.adapter.WeatherProductAdapter;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.entity.user.Login;
import com.sybevio.data.repository.BaseWeatherRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ProductsFragment extends Fragment {

    WeatherProductAdapter baseProductAdapter;

    /**
     * Adapter for the professional grid. It is null until the first login and is replaced, not
     * changed, on each login and logout.
     */
    WeatherProductAdapter proProductAdapter;

    WeatherProductAdapter otherProductAdapter;

    NaviBarBuilder naviBarBuilder;

    @Bind(R.id.navi_container)
    FrameLayout navi_container;

    /**
     * Side text view of the navigation bar, found in onCreateView. Its click handler switches
     * between starting LoginActivity and asking to log out.
     */
    TextView loginText;

    private List<WeatherProduct> weatherProductList;

    private List<WeatherProduct> proProductList;

    private List<WeatherProduct> otherProductList;
    @Bind(R.id.gridview_baseproduct)
    GridView gridview_baseproduct;
    @Bind(R.id.gridview_professional)
    GridView gridview_professional;
    @Bind(R.id.gridview_other)
    GridView gridview_other;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_products, container, false);

        // Binding must come before the navi_container and grid uses below, since those fields are
        // null until then.
        ButterKnife.bind(this, view);

        // 导航栏
        naviBarBuilder = new NaviBarBuilder(getActivity());
        naviBarBuilder.buildCenterView()
                .buildTitleText("气象产品")
                .buildRightView()
                .buildSideText("登录   注销", true);
        // The text view is found inside the built right view, so buildRightView must run before
        // this lookup.
        loginText = (TextView) naviBarBuilder.getRightView().findViewById(R.id.text_titleside_navi);
        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 is sent, but onActivityResult does not check it. Any OK result
                // that carries an info extra is treated as a login.
                startActivityForResult(LoginActivity.getCallingIntent(getContext()), 101);
            }
        });
        navi_container.addView(naviBarBuilder.build());

        // Both adapters must exist before the setAdapter calls below. The professional grid gets
        // no adapter until a login succeeds.
        initBaseDataLocal(); // 添加数据
        initOtherDataLocal(); // 添加其他产品数据
        gridview_baseproduct.setAdapter(baseProductAdapter);

        gridview_other.setAdapter(otherProductAdapter);

        // autoLogin(Login) updates loginText only when it is non-null, so the button is set up
        // above before this attempt.
        autoLogin();

        return view;
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // Both values default to an empty string, so the request is only made when both keys hold
        // non-empty text.
        String u = getContext().getSharedPreferences("local",Context.MODE_PRIVATE).getString("u","");
        String p = getContext().getSharedPreferences("local",Context.MODE_PRIVATE).getString("p","");
        if(!TextUtils.isEmpty(u) && !TextUtils.isEmpty(p)){ // 自动登录
            BaseWeatherRepository baseWeatherRepository = new BaseWeatherRepository();
            // onCompleted and onError do nothing, so a failed request leaves the fragment in its
            // logged-out state.
            baseWeatherRepository.loginUser(u,p)
                    .subscribe(new Subscriber<Login>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Login login) {
                            // Only a result of exactly "200" applies the login. "500", "404" and
                            // any other code leave the grid and the button unchanged.
                            if(!login.getResult().equals("500") && !login.getResult().equals("404")){
                                if(login.getResult().equals("200")){
                                    autoLogin(login);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 初始化基础产品本地数据
     */
    private void initBaseDataLocal(){
        // Each entry pairs a display name with an icon name. The order here is the order shown in
        // the grid.
        weatherProductList = new ArrayList<WeatherProduct>();
        weatherProductList.add(WeatherProduct.getInstance("天气预报", "wp1_01"));
        weatherProductList.add(WeatherProduct.getInstance("雷达图像", "wp1_02"));
        weatherProductList.add(WeatherProduct.getInstance("卫星云图", "wp1_03"));
        weatherProductList.add(WeatherProduct.getInstance("台风路径", "wp1_04"));
        weatherProductList.add(WeatherProduct.getInstance("气象预警", "wp1_09"));
        weatherProductList.add(WeatherProduct.getInstance("生活气象", "wp2_02"));
        weatherProductList.add(WeatherProduct.getInstance("环境天气", "wp2_03"));
        weatherProductList.add(WeatherProduct.getInstance("交通气象", "wp2_05"));
        weatherProductList.add(WeatherProduct.getInstance("日出日落", "wp2_06"));
        weatherProductList.add(WeatherProduct.getInstance("农历节气", "wp2_07"));

        baseProductAdapter = new WeatherProductAdapter(getActivity(),weatherProductList);
    }

    /**
     * 初始化专业产品用户数据
     */
    private void initProData(Login login){
        // A fresh list and adapter are built on every call, so a repeated login replaces the
        // professional grid instead of adding to it. For example, a login with three profService
        // entries shows exactly three items.
        proProductList = new ArrayList<>();
        for (int i = 0; i < login.getProfService().size(); i++) {
            Login.ProfServiceEntity content = login.getProfService().get(i);
            proProductList.add(WeatherProduct.getInstance(content.getName(),content.getIcon()));
        }

        proProductAdapter = new WeatherProductAdapter(getActivity(),proProductList);
        // Both the shared-preference login and the LoginActivity result reach this line, so
        // gridview_professional must already be bound.
        gridview_professional.setAdapter(proProductAdapter);
    }

    /**
     * 初始化其他产品本地数据
     */
    private void initOtherDataLocal(){
        otherProductList = new ArrayList<WeatherProduct>();
        otherProductList.add(WeatherProduct.getInstance("微博气象", "wp3_01"));
        otherProductList.add(WeatherProduct.getInstance("微信气象", "weixin"));
        otherProductList.add(WeatherProduct.getInstance("微天气", "weitianqi"));
        otherProductList.add(WeatherProduct.getInstance("意见反馈", "icon_qxxw"));

        otherProductAdapter = new WeatherProductAdapter(getActivity(),otherProductList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled returns and returns without an Intent are ignored. The info extra must be a
        // serialized Login.
        if(resultCode == Activity.RESULT_OK && data != null){
            if(data.getSerializableExtra("info") != null){
                Login dataInfo = (Login) data.getSerializableExtra("info");
                autoLogin(dataInfo);

            }

        }
    }

    /**
     * Applies a successful login. It fills the professional grid and, when the login text exists,
     * turns it into a logout button whose confirmation dialog undoes the login.
     */
    public void autoLogin(Login dataInfo){
        initProData(dataInfo);
        if(loginText != null){
            loginText.setText("注销");
            loginText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("确定注销？")
                            .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    loginText.setText("登录");
                                    // Logging out shows an empty professional grid by giving it a
                                    // new empty adapter. The credentials in shared preferences are
                                    // not touched here, so the next onCreateView logs in again.
                                    proProductList = new ArrayList<>();
                                    proProductAdapter = new WeatherProductAdapter(getActivity(),proProductList);
                                    gridview_professional.setAdapter(proProductAdapter);

                                    // Restores the same login handler that onCreateView set, so
                                    // the button can cycle between login and logout any number of
                                    // times.
                                    loginText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivityForResult(LoginActivity.getCallingIntent(getContext()), 101);
                                        }
                                    });
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel only closes the dialog, and the logged-in state stays
                                    // as it is.
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }
            });
        }
    }


}
