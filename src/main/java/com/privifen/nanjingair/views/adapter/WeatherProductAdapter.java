/*
 * Fills an AdapterView with weather-product tiles, one per WeatherProduct, each showing the
 * product's name and an icon resolved by FileUtils.getResIdNoPrefix, and attaches a click action
 * chosen by that name. getView reuses rows through a ViewHolder kept in the row's tag, then
 * switches on the name. Known names open a dedicated activity, a WeatherPdfActivity or
 * WebViewActivity with an address and a title, or the feedback screen, and any other name shows a
 * toast with the name. The string constants are names the switch recognises, so a product's name
 * must match one exactly to get its screen.
 */
package com.privifen.nanjingair.views.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.act.AgricCategotyActivity;
import com.privifen.nanjingair.act.FireActivity;
import com.privifen.nanjingair.act.ForecastActivity;
import com.privifen.nanjingair.models.WeatherProduct;
import com.privifen.nanjingair.utils.FileUtils;
import com.privifen.nanjingair.views.activities.products.EnvironmentWeatherActivity;
import com.privifen.nanjingair.views.activities.products.FeedbackActivity;
import com.privifen.nanjingair.views.activities.products.LifeIndexActivity;
import com.privifen.nanjingair.views.activities.products.RandarActivity;
import com.privifen.nanjingair.views.activities.products.SatelliteActivity;
import com.privifen.nanjingair.views.activities.products.SunRiseSunDownActivity;
import com.privifen.nanjingair.views.activities.products.WeatherForcastActiviy;
import com.privifen.nanjingair.views.activities.products.WeatherPdfActivity;
import com.privifen.nanjingair.views.activities.products.WebViewActivity;
import com.privifen.nanjingair.views.activities.products.WindActivity;
import com.sybevio.data.net.ConstantUrl;

import java.util.List;

/**
 * @功能:气象产品适配器
 */
public class WeatherProductAdapter extends BaseAdapter {

    /**
     * Product names the switch in getView recognises; a WeatherProduct whose name equals none of
     * these or the literal cases gets the default toast. Several are also passed on as the title
     * of the screen they open.
     */
    public static final String RADAR_PIC = "雷达图像";
    public static final String SATELLITE_PIC = "卫星云图";
    public static final String WIND_PATH = "台风路径";
    public static final String WEATHER_FORCAST = "天气预报";
    public static final String WEATHER_ASSESS = "气候评价";
    public static final String FOREST_Fire = "森林火险";
    public static final String REAL_INFO = "实况信息";
    public static final String IMPONENT_WEATHER = "重要天气";
    public static final String SUN_UP_DOWN = "日出日落";
    public static final String TRAFFIC = "交通气象";
    public static final String NLJQ = "农历节气";
    public static final String AgricCategoty = "农业气象";
    public static final String TRENDING_PREDICTION = "趋势预测";
    public static final String SHZS = "生活气象";
    public static final String QXYJ = "气象预警";
    public static final String WEIBO_WEATHER = "微博气象";
    public static final String HJTQ = "环境天气";
    public static final String TJXX = "统计信息";

    private List<WeatherProduct> weatherProductList;
    private Context context;

    public WeatherProductAdapter(Context context, List<WeatherProduct> weatherProductList) {
        this.context = context;
        this.weatherProductList = weatherProductList;
    }

    @Override
    public int getCount() {
        // Size of the list given at construction; there is no setter, so the tile set is fixed for
        // this adapter's life.
        return weatherProductList.size();
    }

    @Override
    public Object getItem(int position) {
        return weatherProductList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the anonymous click listeners below can capture it.
        final WeatherProduct content = weatherProductList.get(position);
        ViewHolder holder;
        // A fresh row is inflated only when there is no recycled one; the holder is stored as the
        // tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product, null);
            holder = new ViewHolder();
            holder.imgProduct = (ImageView) convertView.findViewById(R.id.img_product);
            holder.textProductName = (TextView) convertView.findViewById(R.id.text_product_name);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set in the branch above, so its views are reused
            // without another lookup.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textProductName.setText(content.getName());
        holder.imgProduct.setImageResource(FileUtils.getResIdNoPrefix(context, content.getIconRes()));
        // the product name decides which screen opens on click
        switch (content.getName()) {
            // Each listener starts its activity from the adapter's context, not the clicked
            // view's.
            case RADAR_PIC:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(RandarActivity.getCallingIntent(context));
                    }
                });
                break;
            case SATELLITE_PIC:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(SatelliteActivity.getCallingIntent(context));
                    }
                });
                break;
            case WIND_PATH:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This branch and the FireActivity, AgricCategotyActivity and
                        // ForecastActivity branches build a plain explicit Intent with no extras,
                        // while the rest go through the target's getCallingIntent.
                        context.startActivity(new Intent(context, WindActivity.class));
                    }
                });
                break;

            case WEATHER_FORCAST:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(WeatherForcastActiviy.getCallingIntent(context));
                    }
                });
                break;
            case WEATHER_ASSESS:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // WeatherPdfActivity gets a ConstantUrl address and the product name as
                        // its second and third arguments; the IMPONENT_WEATHER and QXYJ branches
                        // do the same.
                        context.startActivity(WeatherPdfActivity.getCallingIntent(context, ConstantUrl.PRODUCT_WEATHER_COMMENT, WEATHER_ASSESS));
                    }
                });
                break;
            case FOREST_Fire:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, FireActivity.class));
                    }
                });
                break;
            case REAL_INFO:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // WebViewActivity takes an address and a title; the REAL_INFO, TRAFFIC,
                        // NLJQ and TJXX branches take the address from ConstantUrl.
                        context.startActivity(WebViewActivity.getCallingIntent(context, ConstantUrl.WEBVIEW_REAL_INFO, REAL_INFO));
                    }
                });
                break;
            case IMPONENT_WEATHER:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(WeatherPdfActivity.getCallingIntent(context, ConstantUrl.PRODUCT_IMPORTANT_WATHER, IMPONENT_WEATHER));
                    }
                });
                break;
            case SUN_UP_DOWN:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(SunRiseSunDownActivity.getCallingIntent(context));
                    }
                });
                break;
            case TRAFFIC:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The literal title equals the TRAFFIC constant's value, as the literals
                        // in the NLJQ and TJXX branches equal theirs, so each screen's title
                        // matches its tile name.
                        context.startActivity(WebViewActivity.getCallingIntent(context, ConstantUrl.TRAFFIC, "交通气象"));
                    }
                });
                break;
            case NLJQ:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(WebViewActivity.getCallingIntent(context, ConstantUrl.NLJQ, "农历节气"));
                    }
                });
                break;
            case AgricCategoty:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, AgricCategotyActivity.class));
                    }
                });
                break;
            case TRENDING_PREDICTION:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ForecastActivity.class));
                    }
                });
                break;

            case SHZS:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(LifeIndexActivity.getCallingIntent(context));
                    }
                });
                break;
            case QXYJ:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(WeatherPdfActivity.getCallingIntent(context, ConstantUrl.REQUEST_WARNING_URL, QXYJ));
                    }
                });
                break;
            case WEIBO_WEATHER:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This branch and the two literal cases after it pass a fixed web address
                        // instead of a ConstantUrl field.
                        context.startActivity(WebViewActivity.getCallingIntent(context, "http://m.weibo.cn/n/example_weather", WEIBO_WEATHER));
                    }
                });
                break;
            // Labels written as literals work like the constants; two labels with the same text,
            // literal or constant, are a compile error in a String switch.
            case "微信气象":
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(WebViewActivity.getCallingIntent
                                (context, "http://weixin.weather.example/WxViewPro/ljyb.html", "微信气象"));
                    }
                });
                break;
            case "微天气":
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(WebViewActivity.getCallingIntent
                                (context,
                                        "http://m.miaopai.com/v2_index/u/paike_example",
                                        "微天气"));
                    }
                });
                break;
            case "意见反馈":
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // FeedbackActivity gets an empty string as its second argument and the
                        // tile name as its title.
                        context.startActivity(FeedbackActivity.getCallingIntent(context, "", "意见反馈"));
                    }
                });
                break;
            case HJTQ:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(EnvironmentWeatherActivity.getCallingIntent(context));
                    }
                });
                break;
            case TJXX:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(WebViewActivity.getCallingIntent(context, ConstantUrl.TJXX, "统计信息"));
                    }
                });
                break;
            // Any unmatched name still gets a listener that shows the name in a short toast, so a
            // new product without a case is clickable but opens nothing.
            default:
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, content.getName(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
        // The same convertView is returned whether fresh or recycled, now carrying the new text,
        // icon and listener.
        return convertView;
    }

    /**
     * Holds the row's two views between getView calls, stored as the row's tag.
     */
    public static final class ViewHolder {
        TextView textProductName;
        ImageView imgProduct;
    }
}
