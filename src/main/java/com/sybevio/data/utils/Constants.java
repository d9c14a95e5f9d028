/*
 * Holds app-wide shared values: mutable station ids and names that other code reads and
 * overwrites, display unit strings, and a weather-code lookup built from two parallel arrays.
 */
package com.sybevio.data.utils;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    /**
     * All four station ids start as the same code and are changed independently at run time; the
     * matching name fields start empty.
     */
    public static String stationid = "58238";
    public static String last24Hours = "58238";
    public static String future24Hours = "58238";
    public static String future7days = "58238";
    public static String last24HoursSName = "";
    public static String future24HoursSName = "";
    public static String future7daysSName = "";

    public static final String UNIT_LEVEL = "级";
    public static final String UNIT_WIND = "风" ;
    public static final String UNIT_RAIN = "mm";
    public static final String UNIT_PM25 = "μg/m³";
    public static final String UNIT_DEGREE = "℃";
    public static final String UNIT_HUMIDITY = "%";
    public static final String UNIT_WIND_SPEED = "m/s";

    /**
     * Entries pair by index with WEATHERNAME, so both arrays must keep the same length and order;
     * "00" maps to 晴, "53" to 霾 and "99" to 无.
     */
    public final static String[] WEATHERCODE = new String[]{"00","01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31","53","99"};
    public final static String[] WEATHERNAME = new String[]{"晴","多云","阴","阵雨","雷阵雨","雷阵雨伴有冰雹","雨夹雪","小雨","中雨","大雨","暴雨","大暴雨","特大暴雨","阵雪","小雪","中雪","大雪","暴雪","雾","冻雨","沙尘暴","小到中雨","中到大雨","大到暴雨","暴雨到大暴雨","大暴雨到特大暴雨","小到中雪","中到大雪","大到暴雪","浮尘","扬沙","强沙尘暴","霾","无"};
    private static Map<String,String> map =null;
    /**
     * Builds the map on the first call and returns that same instance afterwards; a code missing
     * from the table looks up as null.
     */
    public static Map<String,String> getWeatherData(){
        if(map!=null){
            return map ;
        }else{
            map = new HashMap<String,String>();
            for(int i=0;i<WEATHERCODE.length;i++){
                map.put(WEATHERCODE[i],WEATHERNAME[i]);
            }
            return map;
        }
    }
    public static String date="";
}
