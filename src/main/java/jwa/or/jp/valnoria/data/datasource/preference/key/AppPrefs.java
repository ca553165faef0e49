/*
 * Holds the keys for app-state preferences, each a singleton nested class implementing PrefKey
 * that pairs a fixed entry name with a value type, a null default and PrefFileType.APP.
 * PreferenceDataSource's get and put take one of these INSTANCE objects, and its four getters
 * supply the file type, entry name, value class and fallback default. Every key here returns APP
 * from getPrefFileType, so all of them are addressed by the same file type passed to clear. The
 * outer class has no state and only groups the nested keys.
 */
package jwa.or.jp.valnoria.data.datasource.preference.key;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * アプリ本体の設定、状態管理
 */
public final class AppPrefs {
    /**
     * Single instance, set in the static block below; the private constructor allows no other.
     */
    public static final AppPrefs INSTANCE;
    private AppPrefs () {};

    static {
        INSTANCE = new AppPrefs();
    }

    /**
     * 利用規約が同意済かどうか
     */
    public static final class IsAgreeTermsOfServicePrefs implements PrefKey<Boolean> {

        /**
         * Sole instance, assigned in the static block; with the private constructor there is
         * exactly one object of this key type.
         */
        public static final IsAgreeTermsOfServicePrefs INSTANCE;
        private IsAgreeTermsOfServicePrefs(){}

        /**
         * Entry name inside the APP file; values saved under an earlier name are not found if this
         * string changes.
         */
        private static final String key = "is_agree_terms_of_service";
        /**
         * getDefaultValue returns null, so this key supplies no fallback value for an unset entry.
         */
        private static final Boolean defaultValue = null;
        private static final PrefFileType prefFileType = PrefFileType.APP;
        /**
         * Kotlin class for primitive boolean, taken from Boolean.TYPE rather than Boolean.class.
         */
        private static final KClass<Boolean> valueType = Reflection.getOrCreateKotlinClass(Boolean.TYPE);

        static {
            INSTANCE = new IsAgreeTermsOfServicePrefs();
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public Boolean getDefaultValue() {
            return defaultValue;
        }

        @Override
        public PrefFileType getPrefFileType() {
            return prefFileType;
        }

        @Override
        public KClass<Boolean> getValueType() {
            return valueType;
        }
    }
    /**
     * Key for whether the tutorial was completed, with the same shape as the terms key: APP file,
     * boolean value class, null default.
     */
    public static final class IsTutorialCompletedPrefs implements PrefKey<Boolean> {

        public static final IsTutorialCompletedPrefs INSTANCE;
        private IsTutorialCompletedPrefs(){}

        private static final String key = "is_tutorial_completed";
        private static final Boolean defaultValue = null;
        private static final PrefFileType prefFileType = PrefFileType.APP;
        private static final KClass<Boolean> valueType = Reflection.getOrCreateKotlinClass(Boolean.TYPE);

        static {
            INSTANCE = new IsTutorialCompletedPrefs();
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public Boolean getDefaultValue() {
            return defaultValue;
        }

        @Override
        public PrefFileType getPrefFileType() {
            return prefFileType;
        }

        @Override
        public KClass<Boolean> getValueType() {
            return valueType;
        }
    }

    /**
     * String-valued key for point registration tips progress; the format of the stored text is not
     * defined here, and there is no default.
     */
    public static final class PointRegisterTipsProgressPrefs implements PrefKey<String> {

        public static final PointRegisterTipsProgressPrefs INSTANCE;
        private PointRegisterTipsProgressPrefs(){}

        private static final String key = "point_register_tips_progress";
        private static final String defaultValue = null;
        private static final PrefFileType prefFileType = PrefFileType.APP;
        private static final KClass<String> valueType = Reflection.getOrCreateKotlinClass(String.class);

        static {
            INSTANCE = new PointRegisterTipsProgressPrefs();
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getDefaultValue() {
            return defaultValue;
        }

        @Override
        public PrefFileType getPrefFileType() {
            return prefFileType;
        }

        @Override
        public KClass<String> getValueType() {
            return valueType;
        }
    }
    /**
     * String-valued key named information_version in the APP file, with a null default.
     */
    public static final class InformationVersionPrefs implements PrefKey<String> {

        public static final InformationVersionPrefs INSTANCE;
        private InformationVersionPrefs(){}

        private static final String key = "information_version";
        private static final String defaultValue = null;
        private static final PrefFileType prefFileType = PrefFileType.APP;
        private static final KClass<String> valueType = Reflection.getOrCreateKotlinClass(String.class);

        static {
            INSTANCE = new InformationVersionPrefs();
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getDefaultValue() {
            return defaultValue;
        }

        @Override
        public PrefFileType getPrefFileType() {
            return prefFileType;
        }

        @Override
        public KClass<String> getValueType() {
            return valueType;
        }
    }
    /**
     * String-valued key for the last viewed weather forecast menu page, so the page is kept as
     * text rather than as a number or enum.
     */
    public static final class LastViewedWeatherForecastMenuPagePrefs implements PrefKey<String> {

        public static final LastViewedWeatherForecastMenuPagePrefs INSTANCE;
        private LastViewedWeatherForecastMenuPagePrefs(){}

        private static final String key = "last_viewed_weather_forecast_menu_page";
        private static final String defaultValue = null;
        private static final PrefFileType prefFileType = PrefFileType.APP;
        private static final KClass<String> valueType = Reflection.getOrCreateKotlinClass(String.class);

        static {
            INSTANCE = new LastViewedWeatherForecastMenuPagePrefs();
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getDefaultValue() {
            return defaultValue;
        }

        @Override
        public PrefFileType getPrefFileType() {
            return prefFileType;
        }

        @Override
        public KClass<String> getValueType() {
            return valueType;
        }
    }
    /**
     * Boolean key for the compact list card setting; it returns APP, not Settings, from
     * getPrefFileType, so it is grouped with app state rather than with the user settings keys.
     */
    public static final class IsWeatherForecastListCardCompactPrefs implements PrefKey<Boolean> {

        public static final IsWeatherForecastListCardCompactPrefs INSTANCE;
        private IsWeatherForecastListCardCompactPrefs(){}

        private static final String key = "is_weather_forecast_list_card_compact";
        private static final Boolean defaultValue = null;
        private static final PrefFileType prefFileType = PrefFileType.APP;
        private static final KClass<Boolean> valueType = Reflection.getOrCreateKotlinClass(Boolean.TYPE);

        static {
            INSTANCE = new IsWeatherForecastListCardCompactPrefs();
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public Boolean getDefaultValue() {
            return defaultValue;
        }

        @Override
        public PrefFileType getPrefFileType() {
            return prefFileType;
        }

        @Override
        public KClass<Boolean> getValueType() {
            return valueType;
        }
    }

}
