/*
 * Lists the sources the app can be launched from, and gives each one a fixed string through the
 * abstract fromEventName property.
 */
package jwa.or.jp.valnoria.others.model.app

enum class SourceOfLaunch {

    UNKNOWN {
        override val fromEventName: String = "unknown"
    },
    LAUNCHER_ICON {
        override val fromEventName: String = "launcher"
    },
    WIDGET_CONFIGURE_WEATHER_FORECAST {
        override val fromEventName: String = "widget_config_forecast_days"
    },
    WIDGET_WEATHER_FORECAST {
        override val fromEventName: String = "widget_forecast_days"
    },
    NOTIFICATION_WEATHER_FORECAST {
        override val fromEventName: String = "notification_forecast"
    },
    NOTIFICATION_AMAGUMO {
        override val fromEventName: String = "notification_gouu"
    },
    NOTIFICATION_TEMP_DIFF {
        override val fromEventName: String = "notification_temp_diff"
    },
    WIDGET_ARTICLE_LIST {
        override val fromEventName: String = "widget_article_list"
    },
    WIDGET_HOURLY_TEMPERATURE_GRAPH {
        override val fromEventName: String = "widget_hourly_temperature_graph"
    },
    WIDGET_CURRENT_WEATHER_INFORMATION {
        override val fromEventName: String = "widget_current_weather_information"
    },
    /**
     * The semicolon closes the constant list, so the abstract member below can be declared inside
     * the enum body.
     */
    ;

    /**
     * Abstract, so every constant must override it with its own string and a new constant without
     * one will not compile; the strings do not always match the constant names, as
     * NOTIFICATION_AMAGUMO shows.
     */
    abstract val fromEventName: String
}
