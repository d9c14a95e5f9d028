/*
 * Collects the server endpoints as static strings built on HOST, which comes from the
 * nanjingair.host system property or a built-in default. These values are computed once, when the
 * class initialises, so the property must be set before any code first touches this class; setting
 * it later has no effect. Templates holding $1 and $2 expect callers to substitute values, and
 * constants ending in '=' expect a value such as a station id, area id or date appended. Some
 * pairs share one endpoint: WARNING_ICON and WARING_INDEX, IMPORTANT_ICON and IMPOTANT_INDEX, and
 * FUTURE_24_HOURS_URL and WEATHER_PER_HOUR.
 */
package com.sybevio.data.net;

/**
 * 地址中的占位符使用替换的方法用来替换
 */
public class ConstantUrl {
    /**
     * Every constant below except WEIBO_WEATHER starts with this value, and their paths all begin
     * with '/', so HOST must carry scheme, host and port with no trailing slash.
     */
    public static final String HOST = System.getProperty("nanjingair.host", "http://203.0.113.10:8003");//外网服务器地址

    public static final String LIFE_INDEX = HOST + "/statellite/app/getAirPollutionIndex";

    /**
     * Replace $1 with the station id and $2 with the query date using a literal replace such as
     * String.replace; under replaceAll, "$1" is read as a regex and would not match.
     */
    public static final String WEATHER_BASE_DATA_URL = HOST + "/statellite/GetSceneDataByStationID?stationid=$1&querydate=$2";
    //日出日落
    public static final String SUN_DOWN_UP_URL = HOST + "/statellite/GetSunDataServlet";

    public static final String REQUEST_WIND_URL = HOST + "/statellite/f/iframe/typhoonHistoryInfo";
    //雷达
    public static final String REQUEST_RADAR_PICS_URL = HOST + "/statellite/GetRadorPictureServlet?fromdate=$1&todate=$2";
    //卫星
    public static final String REQUEST_WEIXIN_PICS_URL = HOST + "/statellite/GetFYPictureServlet?fromdate=$1&todate=$2";
    //最新雷达时间
    public static final String LEIDA_DEFAULT_TIME = HOST + "/statellite/GetRadorDefaultDate";
    //最新卫星时间
    public static final String WEIXING_DEFAULT_TIME = HOST + "/statellite/GetFYDefaultDate";

    //预警图片
    public static final String WARNING_ICON = HOST + "/statellite/GetNewWarningServlet?classtype=008";
    //预警列表显示
    public static final String REQUEST_WARNING_URL = HOST + "/statellite/GetWarningServlet?classtype=008";
    /**
     * Same text as WARNING_ICON, so both point at one endpoint, but editing one does not change
     * the other.
     */
    public static final String WARING_INDEX = HOST + "/statellite/GetNewWarningServlet?classtype=008";
    //获取每周环境气象
    public static final String ENV_WEEK = HOST + "/statellite/GetEnvWeatherDocListServlet?classtype=002002";
    //获取每天环境气象
    public static final String ENV_WEATHER = HOST + "/statellite/GetAQIIndexServlet?key=xxx&date=";//在地址后面增加报告的具体日期即可获得具体天报告的具体信息
    //获取生活气象指数
    public static final String ENV_LIFE_INDEX = HOST + "/statellite/GetLifeWeatherDataServlet?key=xxx";
    //获取主要天气现象
    public static final String IMPORTANT_ICON = HOST + "/statellite/GetNewImportWeatherServlet?classtype=015";
    /**
     * Identical to IMPORTANT_ICON above, so the two must be edited together if that endpoint
     * moves.
     */
    public static final String IMPOTANT_INDEX = HOST + "/statellite/GetNewImportWeatherServlet?classtype=015";

    //获取重要信息
    public static final String PRODUCT_IMPORTANT_WATHER = HOST + "/statellite/GetImportWeatherServlet?classtype=015";
    //获取当前气象
    public static final String CURRENT_WEATHER = HOST + "/statellite/GetNewAQIDataServlet?key=xxx&Region=320100";
    //获取24小时待空气质量
    public static final String PER_HOUR_URL = HOST + "/statellite/Get24HoursAQIDataServlet?key=xxx&Region=320100";
    //获取未来24小时
    public static final String FUTURE_24_HOURS_URL = HOST + "/statellite/Get24HForestData?stationid=";

    /**
     * The station id is appended straight after '=', so it must already be URL-safe; the same
     * applies to every other constant ending in stationid=.
     */
    public static final String LAST_24_HOURS_URL = HOST + "/statellite/GetHis24HSceneData?stationid=";
    //获取接下来的七天天气
    public static final String SEVEN_DAY_WEATHER_URL = HOST + "/statellite/Get12HoursForDataServlet?stationid=";
    //语音播报
    public static final String VOICE_CONTENT_URL = HOST + "/statellite/getTodayWeatherForServlet?key=xxx&stationid=";

    public static final String PRODUCT_WEATHER_COMMENT = HOST + "/statellite/GetClimateAffectDocListServlet?classtype=007&Key=XXX";

    public static final String REQUEST_STATION_NAME_URL = HOST + "/statellite/GetNearWeatherStation";

    public static final String PRODUCT_FOREST_FIRE_BY_DAY = HOST + "/statellite/GetForestDocListServlet?classtype=010002";

    /**
     * SINGLE_OTHER_CITY takes one areaid appended at the end, while OHTER_CITY below uses the same
     * servlet path plus /getCitys and an areaids parameter.
     */
    public static final String SINGLE_OTHER_CITY = HOST + "/statellite/GetOtherCity3DaysDataServlet?key=XXX&areaid=";

    public static final String OHTER_CITY = HOST + "/statellite/GetOtherCity3DaysDataServlet/getCitys?key=xx&areaids=";


    public static final String UPDATE_URL = HOST + "/statellite/GetSystemSet";

    public static final String TRAFFIC = HOST + "/statellite/f/iframe/traffice ";

    public static final String WEBVIEW_REAL_INFO = HOST + "/statellite/f/iframe/timeMonitor";

    public static final String TJXX = HOST + "/statellite/f/iframe/weatherStatics/";

    public static final String WEATHER_PER_HOUR = HOST + "/statellite/Get24HForestData?stationid=";

    public static final String WEATHER_THREE_HOUR = HOST + "/statellite/Get3HoursForDataServlet?stationid=";

    public static final String WEATHER_THREE_DAY_FORCAST = HOST + "/statellite/Get3DaysDataServlet?key=xxx";

    // 二十四节令
    public static final String NLJQ = HOST + "/weather/The24SolarTermsown.html";

    /**
     * 获取南京的微博天气的地址
     */
    public static final String WEIBO_WEATHER = "http://m.weibo.cn/n/%E5%8D%97%E4%BA%AC%E6%B0%94%E8%B1%A1";
    /**
     * 用户登录的用户名和密码使用$1，$2来替换
     */
    public static final String USER_LOGIN = HOST + "/statellite/getAppAuthentication?key=xx&telNo=$1&password=$2";
    /**
     * 南京的气象台接口
     */
    public static final String REQUEST_RADAR_DANS_URL = HOST + "/statellite/GetNanjRadorPictureServlet?key=xx&fromdate=$1&todate=$2";
}
