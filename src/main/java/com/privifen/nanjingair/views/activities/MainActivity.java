/*
 * Hosts the app's four main pages in a ViewPager driven by a custom bottom bar. It also builds the
 * dependency component that fragments fetch through getComponent, and checks for an app update on
 * start. onCreate binds views first, then fills the pager, labels the tabs and selects the first
 * one. The update path runs judgeHasNet, then a confirmation dialog, then downloadNewVersion. The
 * download callbacks post numbered messages to mHandler, so progress and completion are handled on
 * the thread that created the activity. The progress fields, isCancel and file are shared between
 * those callbacks and the handler.
 */
package com.privifen.nanjingair.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.dagger.HasComponent;
import com.privifen.nanjingair.dagger.component.BaseWeatherComponent;
import com.privifen.nanjingair.dagger.component.DaggerBaseWeatherComponent;
import com.privifen.nanjingair.dagger.module.ActivityModule;
import com.privifen.nanjingair.views.adapter.MainPagerAdapter;
import com.privifen.nanjingair.views.fragments.IndexFragment;
import com.privifen.nanjingair.views.fragments.OtherCityFragment;
import com.privifen.nanjingair.views.fragments.ProductsFragment;
import com.privifen.nanjingair.views.fragments.SettingsFragment;
import com.sybevio.data.entity.IndexUpdateReponse;
import com.sybevio.data.repository.BaseWeatherRepository;
import com.sybevio.data.utils.DownloadUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MainActivity extends FragmentActivity implements HasComponent<BaseWeatherComponent> {

    /**
     * Built in onCreate, so getComponent returns null if it is called before then.
     */
    private BaseWeatherComponent baseWeatherComponent;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Bind(R.id.first) View firstView;
    @Bind(R.id.second) View secondView;
    @Bind(R.id.third) View thirdView;
    @Bind(R.id.forth) View forthView;
    /**
     * List order matches the tab indices: index page 0, products 1, other city 2, settings 3.
     */
    private List<Fragment> fragments;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * progressMax and progressUpdate skip this dialog when it is null or after a cancel.
     */
    ProgressDialog dialog;

    NotificationManager notificationManager;
    Notification notification;

    /**
     * Set by the download's installFile callback and read when message 103 arrives.
     */
    File file;
    /**
     * max and progress mirror the last 101 and 102 messages; max stays 100 until a length arrives.
     */
    int max = 100;
    int progress = 0;
    private boolean isSUcess = false;
    /**
     * Set when the user declines the update dialog. It turns off dialog progress updates and
     * switches the done branch to the install path.
     */
    private boolean isCancel = false;

    /**
     * Created during construction on the main thread, so messages are handled on that thread's
     * looper. Message codes: 101 carries the total length, 102 the progress so far, and 103
     * completion with arg1 set to 1 or 0.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    Log.d("test", "max:" + msg.arg1);
                    max = msg.arg1;
                    progressMax(msg.arg1);
                    break;

                case 102:
                    Log.d("test", "progress:" + msg.arg1);
                    progress = msg.arg1;

                    progressUpdate(msg.arg1);

                    // The notification bar copy is refreshed only when a notification exists; id 0
                    // keeps replacing the same entry.
                    if (notification != null) {
                        notification.contentView.setProgressBar(R.id.progressBar, max, msg.arg1,
                                false);
                        notificationManager.notify(0, notification);
                    }

                    break;
                case 103:
                    Log.d("test", "done:" + msg.arg1);

                    // On the cancelled path a download that has reached max is installed;
                    // otherwise only the dialog is closed.
                    if (isCancel) {
                        // progress >= max holds once the last 102 message reached the full length,
                        // for example 100 of 100.
                        if (progress >= max) {
                            try {
                                // Walks two classes up from the dialog's runtime class to reach
                                // the declared mShowing field; any reflection failure is only
                                // printed.
                                Field field = dialog.getClass().getSuperclass().getSuperclass().getDeclaredField
                                        ("mShowing");
                                field.setAccessible(true);
                                // 设置mShowing值，欺骗android系统
                                field.set(dialog, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (file != null) {
                                DownloadUtils.InstallApk(MainActivity.this, file);
                            }
                        }
                    } else {
                        // arg1 of 1 means downloadFinished reported success; on failure the dialog
                        // is left open.
                        if (msg.arg1 == 1 && dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void progressMax(int max) {
        if (!isCancel && dialog != null) {
            dialog.setMax(max);
        }
    }

    private void progressUpdate(int update) {
        if (!isCancel && dialog != null) {
            dialog.setProgress(update);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come first, because initFragments, initNanjing and clickFirst all use the
        // bound views.
        ButterKnife.bind(this);
        initDependencyInjection();
        initViews();

        initNanjing();
        // Marks the first tab as selected and shows page 0 at launch.
        clickFirst();

        // app 更新
        judgeHasNet();
    }


    /**
     * With no connection, shows an OK-only notice and stops; otherwise asks the repository for the
     * current release info.
     */
    public void judgeHasNet() {
        if (!isNetworkAvailable(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("检测不到网络服务,请打开WIFI或移动数据服务");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        } else {
            BaseWeatherRepository repository = new BaseWeatherRepository();
            repository.getIndexUpdateReponse().subscribe(new Subscriber<IndexUpdateReponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only printed, so a failed update check shows nothing to the user.
                    e.printStackTrace();
                }

                @Override
                public void onNext(final IndexUpdateReponse indexUpdateReponse) {
                    // Any version string not ending in 2.5.1 triggers the update prompt.
                    if (!indexUpdateReponse.getVersion().endsWith("2.5.1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("发现新版本!");
                        builder.setMessage("检测到新版本,确定将立即更新新版本");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadNewVersion(indexUpdateReponse.getDownload());
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining only sets isCancel; no download is started.
                                isCancel = true;
                            }
                        });
                        builder.show();
                    }
                }
            });
        }
    }

    /**
     * Bridges DownloadUtils callbacks to mHandler. Each callback packs its value into arg1 of a
     * pooled Message, so UI work runs on the handler's thread no matter which thread reports.
     */
    protected void downloadNewVersion(String downloadUrl) {

        DownloadUtils.downloadApk(MainActivity.this, downloadUrl,
                new DownloadUtils.DownloadCallback() {
                    @Override
                    public void onMaxLength(int max) {
                        Message message = Message.obtain();
                        message.what = 101;
                        message.arg1 = max;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onProgress(int progress) {
                        Message message = Message.obtain();
                        message.what = 102;
                        message.arg1 = progress;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void downloadFinished(boolean finished) {
                        isSUcess = true;
                        Message message = Message.obtain();
                        message.what = 103;
                        // finished maps to arg1 of 1 or 0, which the 103 case compares against 1.
                        if (finished) {
                            message.arg1 = 1;
                        } else {
                            message.arg1 = 0;
                        }
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void installFile(File file) {
                        // Only stores the file; installation happens later, in the 103 case.
                        MainActivity.this.file = file;
                    }
                });
    }

    /**
     * Returns true at the first network whose state is CONNECTED; a missing manager or an empty or
     * null list yields false. The prints log each entry checked up to that point.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] infos = connectivityManager.getAllNetworkInfo();
            if (infos != null && infos.length > 0) {
                for (int i = 0; i < infos.length; i++) {
                    System.out.println(i + "===状态===" + infos[i].getState());
                    System.out.println(i + "===类型===" + infos[i].getTypeName());
                    // 判断当前网络状态是否为连接状态
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void initDependencyInjection() {
        // The cast fails unless the running application is an AndroidApplication; its
        // application-wide component becomes this component's parent.
        this.baseWeatherComponent = DaggerBaseWeatherComponent.builder()
        .applicationComponent(((AndroidApplication) getApplication()).getApplicationComponent())
        .activityModule(new ActivityModule(this))
        .build();
    }

    private void initViews() {
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<Fragment>();
        Fragment indexFragment = new IndexFragment();
        Fragment otherCityFragment = new OtherCityFragment();
        Fragment productsFragment = new ProductsFragment();
        Fragment settingsFragment = new SettingsFragment();
        fragments.add(indexFragment);
        fragments.add(productsFragment);
        fragments.add(otherCityFragment);
        fragments.add(settingsFragment);
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 4 with four pages keeps every fragment alive while switching tabs.
        mViewPager.setOffscreenPageLimit(4);
    }

    /**
     * Sets each tab's label and normal icon; clickFirst applies the selection styling afterwards.
     */
    private void initNanjing() {
        setBottomBarText(firstView, "首页", R.drawable.icon_index_normal);
        setBottomBarText(secondView, "气象产品", R.drawable.icon_product_normal);
        setBottomBarText(thirdView, "城市天气", R.drawable.icon_othercity_normal);
        setBottomBarText(forthView, "个人设置", R.drawable.icon_settings_normal);
    }
    private void initNotInNanjing() {

    }

    /**
     * Each tab view must contain bottombar_item_text and bottombar_item_image children, or the
     * cast result is null and setText throws.
     */
    private void setBottomBarText(View view, String text, int imageResId) {
        TextView tv = (TextView) view.findViewById(R.id.bottombar_item_text);
        tv.setText(text);
        ImageView imageView = (ImageView) view.findViewById(R.id.bottombar_item_image);
        imageView.setImageResource(imageResId);
    }

    @OnClick(R.id.first)
    public void clickFirst() {
        changeBottomView(firstView);
        mViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.second)
    public void clickSecond() {
        changeBottomView(secondView);
        mViewPager.setCurrentItem(1);
    }

    @OnClick(R.id.third)
    public void clickThird() {
        changeBottomView(thirdView);
        mViewPager.setCurrentItem(2);
    }

    @OnClick(R.id.forth)
    public void clickForth() {
        changeBottomView(forthView);
        mViewPager.setCurrentItem(3);
    }

    /**
     * The currently selected tab; null until the first changeBottomView call.
     */
    private View lastView;

    /**
     * At launch lastView is null, so it becomes firstView. firstView is then deselected and
     * reselected, which leaves it highlighted with lastView set. Clicking the tab that is already
     * selected does nothing.
     */
    private void changeBottomView(View view) {
        if (view != lastView) {
            if (lastView == null) {
                lastView = firstView;
            }
            changeBottomBarNotSelected(lastView);
            changeBottomBarSelected(view);
            lastView = view;
        }
    }

    private void changeBottomBarSelected(View view) {
        TextView tv = (TextView) view.findViewById(R.id.bottombar_item_text);
        tv.setTextColor(getResources().getColor(R.color.text_color_blue));
        ImageView imageView = (ImageView) view.findViewById(R.id.bottombar_item_image);
        // Picks the pressed icon by tab id; any other id still gets blue text but keeps its
        // current icon.
        switch (view.getId()) {
            case R.id.first:
                imageView.setImageResource(R.drawable.icon_index_pressed);
                break;
            case R.id.second:
                imageView.setImageResource(R.drawable.icon_product_pressed);
                break;
            case R.id.third:
                imageView.setImageResource(R.drawable.icon_othercity_pressed);
                break;
            case R.id.forth:
                imageView.setImageResource(R.drawable.icon_settings_pressed);
                break;
        }
    }

    /**
     * Mirror of changeBottomBarSelected: gray text and the normal icon.
     */
    private void changeBottomBarNotSelected(View view) {
        TextView tv = (TextView) view.findViewById(R.id.bottombar_item_text);
        tv.setTextColor(getResources().getColor(R.color.text_gray_color));
        ImageView imageView = (ImageView) view.findViewById(R.id.bottombar_item_image);
        switch (view.getId()) {
            case R.id.first:
                imageView.setImageResource(R.drawable.icon_index_normal);
                break;
            case R.id.second:
                imageView.setImageResource(R.drawable.icon_product_normal);
                break;
            case R.id.third:
                imageView.setImageResource(R.drawable.icon_othercity_normal);
                break;
            case R.id.forth:
                imageView.setImageResource(R.drawable.icon_settings_normal);
                break;
        }
    }

    @Override public BaseWeatherComponent getComponent() {
        return this.baseWeatherComponent;
    }

    /**
     * Every result is passed to all four fragments regardless of requestCode, so each fragment
     * must ignore codes it did not request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
