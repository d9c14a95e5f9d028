/*
 * Robolectric tests for MainActivity's products tab. checkTiles walks each grid's laid-out tiles,
 * taps each one and reads the next started intent to check the target screen and its title extra.
 * login() clicks the title bar's side text to start LoginActivity for result, enters the
 * credentials in the real LoginActivity built from that intent, then hands its result back so the
 * tab can refill the professional grid. The side text switching between 登录 and 注销 shows the login
 * state.
 */
package com.privifen.nanjingair.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;
import com.privifen.nanjingair.act.AgricCategotyActivity;
import com.privifen.nanjingair.act.FireActivity;
import com.privifen.nanjingair.act.ForecastActivity;
import com.privifen.nanjingair.views.activities.MainActivity;
import com.privifen.nanjingair.views.activities.MainActivityTest;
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
import com.privifen.nanjingair.views.activities.user.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The products tab (气象产品), opened from the app's bottom bar, on the server stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp") // three rows of base tiles above the bottom bar
public class ProductsFragmentTest {

    /**
     * Called once for the class; the returned path is not needed because these tests edit no data
     * files.
     */
    @BeforeClass
    public static void server() {
        TestServer.data();
    }

    /**
     * Several tiles open WebViewActivity, so checkTiles' check on the title extra is what tells
     * those tiles apart.
     */
    @Test
    public void baseAndOtherTilesOpenTheirScreens() {
        MainActivity host = start();
        checkTiles(host, R.id.gridview_baseproduct,
                "天气预报", WeatherForcastActiviy.class, "雷达图像", RandarActivity.class,
                "卫星云图", SatelliteActivity.class, "台风路径", WindActivity.class,
                "气象预警", WeatherPdfActivity.class, "生活气象", LifeIndexActivity.class,
                "环境天气", EnvironmentWeatherActivity.class, "交通气象", WebViewActivity.class,
                "日出日落", SunRiseSunDownActivity.class, "农历节气", WebViewActivity.class);
        checkTiles(host, R.id.gridview_other,
                "微博气象", WebViewActivity.class, "微信气象", WebViewActivity.class,
                "微天气", WebViewActivity.class, "意见反馈", FeedbackActivity.class);
    }

    /**
     * After login, the professional grid must hold exactly seven tiles, each opening its own
     * screen.
     */
    @Test
    public void loginFillsTheProfessionalGrid() {
        MainActivity host = start();
        login(host, false);
        assertEquals("注销", sideText(host).getText().toString());
        checkTiles(host, R.id.gridview_professional,
                "森林火险", FireActivity.class, "农业气象", AgricCategotyActivity.class,
                "趋势预测", ForecastActivity.class, "气候评价", WeatherPdfActivity.class,
                "重要天气", WeatherPdfActivity.class, "实况信息", WebViewActivity.class,
                "统计信息", WebViewActivity.class);
    }

    @Test
    public void logoutEmptiesTheProfessionalGrid() {
        MainActivity host = start();
        login(host, false);
        sideText(host).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定注销？", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog alone is not enough; idling the main looper lets the posted UI
        // updates run before the checks. The adapter stays set but must report 0 items.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid(host, R.id.gridview_professional).getAdapter().getCount());
        assertEquals("登录", sideText(host).getText().toString());
    }

    @Test
    public void rememberedLoginFillsTheGridAtTheNextStart() {
        // Logs in with the remember box ticked, then starts a new MainActivity with no login step.
        login(start(), true);
        MainActivity next = start();
        // The grid fills asynchronously after start. The null check comes first because the
        // adapter may not be set yet while the saved login is still being used.
        TestServer.waitFor(() -> grid(next, R.id.gridview_professional).getAdapter() != null
                && grid(next, R.id.gridview_professional).getAdapter().getCount() == 7);
        assertEquals("注销", sideText(next).getText().toString());
    }

    /** The app from its start, on the 气象产品 tab. */
    private static MainActivity start() {
        // Every call builds a new MainActivity on the R.id.second tab; earlier instances stay as
        // they are.
        return MainActivityTest.startAt(R.id.second);
    }

    /** 登录 opens LoginActivity; the test user logs in there and its result comes back. */
    private static void login(MainActivity host, boolean remember) {
        sideText(host).performClick();
        // The tab starts LoginActivity for result. Reusing this exact intent for both building and
        // receiveResult keeps the request code matched.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ((TextView) login.findViewById(R.id.edit_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.edit_password)).setText("123456");
        // The remember box is clicked only when asked; its default state is left untouched.
        if (remember) {
            login.findViewById(R.id.checkbox_remember_psd).performClick();
        }
        login.findViewById(R.id.btn_login_now).performClick();
        // Login finishes asynchronously, so the test waits until the screen closes with its result
        // set.
        TestServer.waitFor(login::isFinishing);
        shadowOf(host).receiveResult(started, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each tile shows its name and icon, and a tap starts its screen (titled with the tile's name). */
    private static void checkTiles(MainActivity host, int gridId, Object... nameAndScreen) {
        // nameAndScreen alternates tile name and screen class, so 20 arguments mean 10 tiles.
        // getChildCount counts only laid-out tiles, so every tile must fit on screen for the count
        // to match.
        GridView grid = grid(host, gridId);
        assertEquals(nameAndScreen.length / 2, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            assertEquals(nameAndScreen[2 * i], ((TextView) tile.findViewById(R.id.text_product_name)).getText().toString());
            assertNotNull(((ImageView) tile.findViewById(R.id.img_product)).getDrawable());
            tile.performClick();
            // Each getNextStartedActivity call removes the intent it returns, so every loop round
            // sees only the intent from its own tile.
            Intent intent = shadowOf(host).getNextStartedActivity();
            // The tile name is the assertion message, so a failure names the tile that opened the
            // wrong screen.
            assertEquals((String) nameAndScreen[2 * i], ((Class<?>) nameAndScreen[2 * i + 1]).getName(), intent.getComponent().getClassName());
            // The title is checked only for screens that receive one; intents without a "title"
            // extra pass on the class check alone.
            if (intent.hasExtra("title")) {
                assertEquals(nameAndScreen[2 * i], intent.getStringExtra("title"));
            }
        }
    }

    /**
     * Looks the grid up again from the tab's view on every call, so callers always see its current
     * adapter.
     */
    private static GridView grid(MainActivity host, int id) {
        return (GridView) MainActivityTest.tab(host, ProductsFragment.class).findViewById(id);
    }

    private static TextView sideText(MainActivity host) {
        return (TextView) MainActivityTest.tab(host, ProductsFragment.class).findViewById(R.id.text_titleside_navi);
    }
}
