/*
 * Holds keys for user settings that return PrefFileType.Settings, following the same singleton
 * PrefKey pattern as the app-state keys.
 */
package jwa.or.jp.valnoria.data.datasource.preference.key;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * ユーザー設定値
 */
public final class SettingsPrefs {

    private  SettingsPrefs(){}

    public static final SettingsPrefs INSTANCE = new SettingsPrefs();

    /**
     * 指数の一括設定
     */
    public static final class IndexesBulkSettingPrefs implements PrefKey<Boolean> {


        private IndexesBulkSettingPrefs(){}

        public static final IndexesBulkSettingPrefs INSTANCE = new IndexesBulkSettingPrefs();


        /**
         * Entry name is INDEXES_BATCH in upper case, unlike the snake_case names of the APP keys.
         */
        private static final String key = "INDEXES_BATCH";
        /**
         * Unlike the app-state keys this has a real default: primitive true, boxed to Boolean.TRUE
         * when getDefaultValue returns it, so this key supplies true as its fallback.
         */
        private static final boolean defaultValue = true;
        private static final PrefFileType prefFileType = PrefFileType.Settings;
        private static final KClass<Boolean> valueType = Reflection.getOrCreateKotlinClass(Boolean.TYPE);

        @Override
        public Boolean getDefaultValue() {
            return defaultValue;
        }

        @Override
        public String getKey() {
            return key;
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
