/*
 * Holds absolute endpoint URLs for the server's document-list, forecast, scene and fire-report
 * servlets, all computed once at class load from the configured host.
 */
package com.privifen.nanjingair.http;

import com.sybevio.data.net.ConstantUrl;

public class API {

  public static final String HOST = ConstantUrl.HOST.substring(0, ConstantUrl.HOST.lastIndexOf(':'));
  /**
   * HOST and PORT come from ConstantUrl.HOST (the nanjingair.host setting).
   */
  public static final String PORT = ConstantUrl.HOST.substring(ConstantUrl.HOST.lastIndexOf(':') + 1);
  /**
   * 农业气象文档列表
   */
  public static final String AGRIC_LIST = HOST + ":" + PORT + "/statellite/GetAgriculturalDocListServlet";
  /**
   * 气候影响文档列表
   **/
  public static final String COMMENT = HOST + ":" + PORT + "/statellite/GetClimateAffectDocListServlet";
  /**
   * 未来 5 天气象资料
   **/
  public static final String FORECAST_FIVE_DAYS = HOST + ":" + PORT + "/statellite/Get5DaysDataServlet";
  /**
   * 未来 10 天气象资料
   **/
  public static final String FORECAST_TEN_DAYS = HOST + ":" + PORT + "/statellite/Get10DaysDataServlet";
  /**
   * 农气月报列表
   **/
  public static final String FORECAST_MONTH = HOST + ":" + PORT + "/statellite/GetMonthsDocListServlet";
  /**
   * 周报列表
   **/
  public static final String FORECAST_WEEK = HOST + ":" + PORT + "/statellite/GetWeeksDocListServlet";
  /**
   * 农气季度报告列表
   */
  public static final String FORECAST_SEASON = HOST + ":" + PORT + "/statellite/GetSeasonDocListServlet";
  /**
   * 按站点查询场景数据
   */
  public static final String SCENE_DATA = HOST + ":" + PORT + "/statellite/GetSceneDataByStationID";
  /**
   * 森林火险预报报告
   */
  public static final String FIRE = HOST + ":" + PORT + "/statellite/GetForestDocListServlet";
  /**
   * 森林火险日报
   */
  public static final String FIRE_DAY = HOST + ":" + PORT + "/statellite/GetForestDayReportServlet";
  /**
   * 农业气象分类列表
   */
  public static final String AGRIC_CATEGOTY = HOST + ":" + PORT + "/statellite/GetAgriculturalListServlet";
}
