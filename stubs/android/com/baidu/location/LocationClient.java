// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location). It hands on to
// android.location.LocationManager: start() and requestLocation() deliver, on the main looper,
// the last known GPS fix (TypeGpsLocation, when the option opens GPS), else the last known
// network fix (TypeNetWorkLocation), else TypeCriteriaException. stop() ends the deliveries.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        deliver();
    }

    public void requestLocation() {
        if (started) {
            deliver();
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = lastFix();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation lastFix() {
        try {
            Location fix = option.openGps ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            if (fix != null) {
                return new BDLocation(BDLocation.TypeGpsLocation, fix.getLatitude(), fix.getLongitude());
            }
            fix = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (fix != null) {
                return new BDLocation(BDLocation.TypeNetWorkLocation, fix.getLatitude(), fix.getLongitude());
            }
        } catch (SecurityException e) {
            // no location permission: reported as a failed fix, as the SDK does
        }
        return new BDLocation(BDLocation.TypeCriteriaException, 0, 0);
    }
}
