/*
 * Synchronous getters for chart and radar image URLs. The area and prefecture radar getters each
 * take one string argument.
 */
package jwa.or.jp.valnoria.data.datasource.local.db;

public interface ImageUrlDataSource {
    String getChartForecast24ImageUrl();

    String getChartForecast48ImageUrl();

    String getChartForecast72ImageUrl();

    String getChartResentImageUrl();

    String getRadarAreaImageUrl(String str);

    String getRadarJapanImageUrl();

    String getRadarPrefectureImageUrl(String str);
}
