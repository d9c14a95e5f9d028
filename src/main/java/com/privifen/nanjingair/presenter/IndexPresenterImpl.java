/*
 * Drives the index weather screen. It fetches weather, station, sun and warning data through the
 * use case and repository, and forwards each result or failure to the bound fragment.
 * setIndexFragment must run before any refresh or location request, because it binds the view and
 * creates and starts the location client that those paths use. A location fix flows through
 * myListener into requestStationNameByLocation, which writes the resolved station IDs and names
 * into shared static Constants fields. Text-to-speech is set up in the constructor and toggled by
 * speekMessage. onDestory cancels pending use-case work and cleared subscriptions before releasing
 * the fragment.
 */
package com.privifen.nanjingair.presenter;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.alertview.AlertView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.privifen.nanjingair.Utils;
import com.privifen.nanjingair.models.WeatherCodeList;
import com.privifen.nanjingair.utils.DialogUtils;
import com.privifen.nanjingair.utils.TTSHelper;
import com.privifen.nanjingair.views.activities.AndroidApplication;
import com.privifen.nanjingair.views.fragments.IIndexFragment;
import com.sybevio.data.model.IndexWarningItem;
import com.sybevio.data.net.ConstantUrl;
import com.sybevio.data.repository.BaseWeatherRepository;
import com.sybevio.data.utils.Constants;
import com.sybevio.domain.interactor.BaseWeatherInfoUserCase;
import com.sybevio.domain.model.SunInfo;
import com.sybevio.domain.model.index.StationInfo;
import com.sybevio.domain.model.index.WeatherBaseData;
import com.sybevio.domain.model.index.WeatherHourData;
import com.sybevio.domain.model.index.WeatherSevenDay;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class IndexPresenterImpl implements IIndexPresenter {

    /**
     * Assigned only in setIndexFragment. Every subscriber and location callback calls into it, so
     * it must be bound before any request starts.
     */
    private IIndexFragment indexFragment;
    private BaseWeatherInfoUserCase userCase;
    private Context context;
    private BaseWeatherRepository repository;
    private TTSHelper ttsHelper;

    /**
     * Stays null until setIndexFragment creates it. startLocation guards against null, but
     * initLocation does not.
     */
    public LocationClient mLocationClient = null;
    /**
     * Starts false. myListener sets it to true only in the branch taken when it is already true,
     * so every accepted fix leads to a station lookup.
     */
    private boolean isFirstRefresh = false;
    /**
     * Holds the warning-info subscription so that onDestory can clear it together with the
     * use-case work.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public IndexPresenterImpl(BaseWeatherInfoUserCase userCase, Context context) {
        this.userCase = userCase;
        this.context = context;
        this.repository = new BaseWeatherRepository();
        initTTS();
    }

    /**
     * Every speech-helper callback only shows a toast, either an init-failure, speaking or
     * completed message. Successful initialisation does nothing.
     */
    private void initTTS() {
        ttsHelper = new TTSHelper(context, new TTSHelper.OnCallBack() {
            @Override
            public void onInitSucess() {

            }

            @Override
            public void onInitFailed() {
                AndroidApplication.getInstance().showToastMessage("语音库初始化失败");
            }

            @Override
            public void onSpeaking() {
                AndroidApplication.getInstance().showToastMessage("语音天气正在播报");
            }

            @Override
            public void onSpeakingCompleted() {
                AndroidApplication.getInstance().showToastMessage("语音天气播报完成");
            }
        });
    }

    @Override
    public void refreshSevenDayWeatherData() {
        // The request code selects which query the use case runs. An empty list is reported as a
        // failure with "-". Otherwise the first item's update time labels the whole list.
        userCase.execute(new Subscriber<List<WeatherSevenDay>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                indexFragment.onSenvenDayWeatherDataLoadedFailed(e.getMessage());
            }

            @Override
            public void onNext(List<WeatherSevenDay> weatherList) {
                if (weatherList.size() == 0) {
                    indexFragment.onSenvenDayWeatherDataLoadedFailed("-");
                } else {
                    indexFragment.onSevenDayWeatherDataLoaded(weatherList, weatherList.get(0).getUpdateTime());
                }
            }
        }, BaseWeatherInfoUserCase.SEVEN_DAY_CODE);
    }

    @Override
    public void refreshSunData() {
        // No request code is passed here. On error the fragment still receives fixed sunrise and
        // sunset times, through injectSunData and onSunDataFailed.
        userCase.execute(new Subscriber<SunInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                injectSunData();
            }

            @Override
            public void onNext(SunInfo sunInfo) {
                indexFragment.onSunDataLoaded(sunInfo);
            }
        });
    }

    /**
     * Fetches the weather code list and prints its codes, then its names, each as one line of
     * quoted, comma-terminated entries. For codes A and B the first line reads "A","B", with a
     * trailing comma. A transport failure, a parse error or a non-success status falls back to
     * injectSunData.
     */
    public void test() {
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(ConstantUrl.HOST + "/statellite/GetWeatherCode")
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                injectSunData();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    System.out.println(result);
                    WeatherCodeList weatherCodeList;
                    try {
                        weatherCodeList = new Gson().fromJson(result, WeatherCodeList.class);
                    } catch (JsonParseException e) {
                        injectSunData();
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < weatherCodeList.getResult().size(); i++) {
                        sb.append("\""+weatherCodeList.getResult().get(i).getWEATHERCODE()+"\",");
                    }
                    System.out.println(sb.toString());

                    StringBuilder sb1 = new StringBuilder();
                    for (int i = 0; i < weatherCodeList.getResult().size(); i++) {
                        sb1.append("\""+weatherCodeList.getResult().get(i).getWEATHERNAME()+"\",");
                    }

                    System.out.println(sb1.toString());

                } else {
                    // The unread body is closed before falling back.
                    response.body().close();
                    injectSunData();
                }
            }
        });
    }

    @Override
    public void refreshBaseWeaterData() {
        // Uses the base-weather request code. The error message is passed straight to the
        // fragment's failure callback.
        userCase.execute(new Subscriber<WeatherBaseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                indexFragment.onWeatherBaseLOadedFailed(e.getMessage());
            }

            @Override
            public void onNext(WeatherBaseData baseData) {
                indexFragment.onWeatherBaseLoaded(baseData);
            }
        }, BaseWeatherInfoUserCase.BASE_WEATHER_CODE);
    }

    @Override
    public void refreshLast24HoursData() {
        userCase.execute(new Subscriber<List<WeatherHourData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                indexFragment.onLast24HoursWeatherDataLoadedFailed(e.getMessage());
            }

            @Override
            public void onNext(List<WeatherHourData> hourDataList) {
                // An empty list becomes a failure with the text "nodata" rather than an empty
                // chart. Otherwise the first entry's update time stands for the list.
                if (hourDataList.size() == 0) {
                    indexFragment.onLast24HoursWeatherDataLoadedFailed("nodata");
                } else {
                    indexFragment.onLast24HoursWeatherDataLoaded(hourDataList, hourDataList.get(0).getUpdateTime());
                }
            }
        }, BaseWeatherInfoUserCase.LAST_24_HOUR_CODE);
    }

    @Override
    public void refreshFuture24HoursData() {
        userCase.execute(new Subscriber<List<WeatherHourData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                indexFragment.onFuture24HoursWeatherDataLoadedFailed(e.getMessage());
            }

            @Override
            public void onNext(List<WeatherHourData> hourDataList) {
                // Same handling as the last-24-hours case, but with the future-24-hours code and
                // callbacks.
                if (hourDataList.size() == 0) {
                    indexFragment.onFuture24HoursWeatherDataLoadedFailed("nodata");
                } else {
                    indexFragment.onFuture24HoursWeatherDataLoaded(hourDataList, hourDataList.get(0).getUpdateTime());
                }
            }
        }, BaseWeatherInfoUserCase.FUTURE_24_HOUR_CODE);
    }

    @Override
    public void loadData() {
        // Hands control back to the fragment, which decides which refresh calls to make.
        indexFragment.onRefreshData();
    }


    @Override
    public void onDestory() {
        // Requests still running would call back into the unbound views.
        userCase.unsubscribe();
        // Drops the warning subscription before the fragment is told to tear down.
        subscriptions.clear();
        indexFragment.onDestory();
    }

    private double toForDouble(double origin) {
        int temp = (int) (origin * 10000);
        return temp / 10000;
    }

    /**
     * Sets high-accuracy mode, coordinate type and GPS use on the existing client. This must run
     * after mLocationClient is created and before start, which is the order setIndexFragment
     * follows.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
        option.setCoorType("bd09ll");//百度经纬度坐标

        option.setOpenGps(true);

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);
    }


    @Override
    public void refreshStation() {

    }

    @Override
    public void requestLocation() {
        // If both network and GPS location are off, a reminder dialog is shown unless the user
        // ticked its checkbox. That choice is stored as boolean "rem" in the "index" preferences.
        // One button requests a fix, and the other opens location settings with request code 101.
        if (!isNewWorkOPen(indexFragment.getContextInstance()) && !isGPSOPen(indexFragment.getContextInstance())) {
            boolean rem = context.getSharedPreferences("index", Context.MODE_PRIVATE).getBoolean("rem", false);
            if (!rem) {
                DialogUtils.showDialogRMMessage(((Activity) indexFragment.getContextInstance()), "无法获取您的位置\n请先开启定位功能", "开启", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startLocation();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        ((Activity) indexFragment.getContextInstance()).startActivityForResult(intent, 101);
                    }
                }, new AlertView.CallBack() {
                    @Override
                    public void setChecked(boolean isChecked) {
                        context.getSharedPreferences("index", Context.MODE_PRIVATE).
                                edit().putBoolean("rem", isChecked).commit();
                    }
                });
            }
        } else {
            // Network location is on but GPS is off. The string "remaction" decides what happens:
            // "setting" opens location settings directly, "cancel" does nothing and starts no fix,
            // and any other value shows the GPS suggestion dialog.
            if (!isGPSOPen(indexFragment.getContextInstance())) {
                if (context.getSharedPreferences("index", Context.MODE_PRIVATE).getString("remaction", "").
                        equals("setting")) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    ((Activity) indexFragment.getContextInstance()).startActivityForResult(intent, 101);
                } else if (!context.getSharedPreferences("index", Context.MODE_PRIVATE).getString("remaction", "").
                        equals("cancel")) {
                    DialogUtils.showDialogRMMessage(((Activity) indexFragment.getContextInstance()), "建议开启GPS功能\n定位更准确", "开启", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startLocation();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            ((Activity) indexFragment.getContextInstance()).startActivityForResult(intent, 101);
                        }
                    }, new AlertView.CallBack() {
                        @Override
                        public void setChecked(boolean isChecked) {
                            // A ticked checkbox stores "cancel", which suppresses this dialog on
                            // later calls. Unticking stores "", which brings it back.
                            context.getSharedPreferences("index", Context.MODE_PRIVATE).
                                    edit().putString("remaction", isChecked ? "cancel" : "").commit();
                        }
                    });
                }
            } else {
                // GPS is already on, so a fix is requested without any prompt.
                startLocation();
            }
        }
    }

    @Override
    public void requestWaringImportInfo() {
        // The subscription is added to subscriptions so that onDestory can cancel it. Errors only
        // call onWarningImportInfoFailed, without passing a message.
        subscriptions.add(repository.getIndexWaringItem().subscribe(new Observer<List<IndexWarningItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                indexFragment.onWarningImportInfoFailed();
            }

            @Override
            public void onNext(List<IndexWarningItem> indexWarningItems) {
                indexFragment.onWarningImportInfoLoaded(indexWarningItems);
            }
        }));
    }

    /**
     * A failed voice or share content request: the trace, then the network toast.
     */
    private final Action1<Throwable> contentFailed = new Action1<Throwable>() {
        @Override
        public void call(Throwable e) {
            e.printStackTrace();
            AndroidApplication.getInstance().showToastMessage("网络异常");
        }
    };

    @Override
    public void speekMessage(String message) {
        // Works as a toggle. While speech is playing, the call stops it. Otherwise it fetches the
        // voice text from the repository and speaks it, with failures going to contentFailed.
        if(!ttsHelper.isSpeaking()){
            repository.getVoiceContent().subscribe(new Action1<String>() {
                @Override
                public void call(String content) {
                    ttsHelper.speak(content);
                }
            }, contentFailed);
        }else {
            ttsHelper.stop();
        }
    }

    /**
     * The one-element array lets the anonymous callback write a value that this method can return.
     * The returned string is the content only if the callback has already run when the method
     * returns; otherwise it is "". shareTitle runs inside the callback whenever the content
     * arrives.
     */
    public String getShareContent(final Activity activity) {
        final String[] result = {""};
        repository.getVoiceContent().subscribe(new Action1<String>() {
            @Override
            public void call(String content) {
                result[0] = content;
                Utils.shareTitle(activity);
            }
        }, contentFailed);
        return result[0];
    }

    @Override
    public void speekStop() {
        ttsHelper.stop();
    }

    /**
     * 请求一次定位
     */
    private void startLocation() {
        // Before setIndexFragment the client does not exist, so the request is skipped silently.
        if (mLocationClient != null) {
            mLocationClient.requestLocation();
        }
    }

    /**
     * Coordinates are rounded to two decimals with the pattern "#.00", so 118.7969 becomes
     * "118.80" and 0.5 becomes ".50", because '#' drops a zero integer part. The decimal separator
     * follows the default locale.
     */
    private void requestStationNameByLocation(BDLocation bdLocation) {
        DecimalFormat df = new DecimalFormat("#.00");
        String longtitude = df.format(bdLocation.getLongitude());
        String latitude = df.format(bdLocation.getLatitude());
        // Shows a placeholder station name while the lookup runs. It is replaced on success or on
        // error.
        indexFragment.onStationLoaded("正在定位");
        userCase.execute(new Subscriber<StationInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                indexFragment.onStationLoaded("暂无气象站");
            }

            @Override
            public void onNext(StationInfo stationInfo) {
                Log.e("xxx", stationInfo.getStationID() + "-------");

                // The main station ID fills both stationid and last24Hours. The future-24-hour and
                // seven-day entries take the _f and _d variants.
                Constants.stationid = stationInfo.getStationID();
                Constants.last24Hours = stationInfo.getStationID();
                Constants.future24Hours = stationInfo.getStationID_f();
                Constants.future7days = stationInfo.getStationID_d();

                // Names are stored wrapped in parentheses, so a station named X is stored as
                // "(X)", while the fragment receives the bare main name.
                Constants.last24HoursSName = "("+stationInfo.getStationName()+")";
                Constants.future24HoursSName = "("+stationInfo.getStationName_f()+")";
                Constants.future7daysSName = "("+stationInfo.getStationName_d()+")";

                indexFragment.onStationLoaded(stationInfo.getStationName());
            }
        }, longtitude, latitude);
    }

    /**
     * A fallback so that the sun view is never left empty. It always delivers 06:15 and 17:12
     * through the failure callback.
     */
    private void injectSunData() {
        SunInfo sunInfo = new SunInfo();
        sunInfo.setSunriseTime("06:15");
        sunInfo.setSunsetTime("17:12");
        indexFragment.onSunDataFailed(sunInfo);
    }

    /**
     * Binds the view, then creates, configures, registers and starts the location client in that
     * order. Calling this twice creates a second client without stopping the first.
     */
    public void setIndexFragment(IIndexFragment indexFragment) {
        this.indexFragment = indexFragment;
        mLocationClient = new LocationClient(context);
        initLocation();
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    /**
     * Fires a broadcast at the system settings widget provider through a PendingIntent. A
     * cancelled intent is only logged.
     */
    public final static void openGPS(Context context) {
        Intent GPSIntent = new Intent();
        GPSIntent
                .setClassName("com.android.settings",
                        "com.android.settings.widget.SettingsAppWidgetProvider");
        GPSIntent.addCategory("android.intent.category.ALTERNATIVE");
        GPSIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, GPSIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the system LocationManager whether the GPS provider is enabled.
     */
    public static final boolean isGPSOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Same check as isGPSOPen, but for the network location provider.
     */
    public static final boolean isNewWorkOPen(final Context context) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 接收定位结果
     */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {

            System.out.println("location code is " + location.getLocType());

            // Only GPS and network fix types lead to a station lookup. Every other result type
            // shows a toast asking the user to check the location permission.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                if (!isFirstRefresh) {
                    requestStationNameByLocation(location);
                } else {
                    isFirstRefresh = true;
                }
            } else {
                AndroidApplication.getInstance().showToastMessage("定位失败，请检查定位权限是否被阻止");
            }
        }

    };
}
