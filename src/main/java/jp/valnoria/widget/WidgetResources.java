/*
 * Gives the widget code short names for R string and drawable ids, grouped in three holder
 * classes. Each field copies one id from R, so removing or renaming that resource breaks
 * compilation here.
 */
package jp.valnoria.widget;

import jwa.or.jp.valnoria.R;

public final class WidgetResources {

    /**
     * The private constructors keep this class and its holders from being created outside this
     * file; they only carry constants.
     */
    private WidgetResources() {
    }

    /**
     * String ids, with field names in alphabetical order; the group holds labels, formats and
     * messages alike.
     */
    public static final class ArticleTypeStrings {
        private ArticleTypeStrings() {
        }

        public static final int amedasImageUrlFormat = R.string.amedas_image_url_format;
        public static final int currentLocationSuffix = R.string.current_location_suffix;
        public static final int failedToGetPointWeatherForecast = R.string.failed_to_get_point_weather_forecast;
        public static final int forecasterDiary = R.string.forecaster_diary;
        public static final int locationPermissionRequiredMessage = R.string.location_permission_required_message;
        public static final int observationTimeFormat = R.string.observation_time_format;
        public static final int precipitationLabel = R.string.precipitation_label;
        public static final int registerCurrentLocation = R.string.register_current_location;
        public static final int registerCurrentLocationForCurrentWeather = R.string.register_current_location_for_current_weather;
        public static final int registeredPointListEmpty = R.string.registered_point_list_empty;
        public static final int strRes = R.string.str_res;
        public static final int subscriptionRequiredMessage = R.string.subscription_required_message;
        public static final int suppl = R.string.suppl;
        public static final int temperatureDiffLabel = R.string.temperature_diff_label;
        public static final int temperatureLabel = R.string.temperature_label;
        public static final int unavailable = R.string.unavailable;
        public static final int updateFailedMessage = R.string.update_failed_message;
        public static final int windLabel = R.string.wind_label;
    }

    /**
     * Drawable ids; refresh is the only one.
     */
    public static final class WidgetIcons {
        private WidgetIcons() {
        }

        public static final int refresh = R.drawable.refresh;
    }

    /**
     * title sits in its own holder, apart from ArticleTypeStrings, though it is also an R.string
     * id.
     */
    public static final class Strings {
        private Strings() {
        }

        public static final int title = R.string.title;
    }
}
