// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location). Only the GPS
// switch changes what the stand-in LocationClient does; the other settings are accepted as is.
package com.baidu.location;

public class LocationClientOption {

    /**
     * The SDK's LocationMode also has Battery_Saving and Device_Sensors; only Hight_Accuracy
     * exists here.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    boolean openGps;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}
