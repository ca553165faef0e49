/*
 * Resolves chart and radar image URLs from string resources through the held Context: five getters
 * return fixed strings, while the area and prefecture radar getters format the given code into
 * their resource text.
 */
package jwa.or.jp.valnoria.data.infra.datasource.local;

import android.content.Context;

import jwa.or.jp.tenkijp3.data.R;
import jwa.or.jp.valnoria.data.datasource.local.db.ImageUrlDataSource;

public final class ResourceImageUrlDataSource implements ImageUrlDataSource {
    private final Context context;

    public ResourceImageUrlDataSource(Context context){
        this.context = context;
    }

    @Override
    public String getChartForecast24ImageUrl() {
        // Resources resolve against the Context's current configuration, so the returned string
        // follows any resource qualifiers in effect.
        String url = context.getString(R.string.image_url_chart_weather_24);
        return url;
    }

    @Override
    public String getChartForecast48ImageUrl() {
        String url = context.getString(R.string.image_url_chart_weather_48);
        return url;
    }

    @Override
    public String getChartForecast72ImageUrl() {
        String url = context.getString(R.string.image_url_chart_weather_72);
        return url;
    }

    @Override
    public String getChartResentImageUrl() {
        String url = context.getString(R.string.image_url_chart_weather_recent);
        return url;
    }

    @Override
    public String getRadarAreaImageUrl(String areaCode) {
        // getString with an argument runs the resource text through string formatting, so the
        // resource's placeholder decides where and how areaCode appears in the URL.
        String url = context.getString(R.string.image_url_live_area, areaCode);
        return url;
    }

    @Override
    public String getRadarJapanImageUrl() {
        String url = context.getString(R.string.image_url_live_japan_detail);
        return url;
    }

    @Override
    public String getRadarPrefectureImageUrl(String prefCode) {
        String url = context.getString(R.string.image_url_live_pref, prefCode);
        return url;
    }
}
