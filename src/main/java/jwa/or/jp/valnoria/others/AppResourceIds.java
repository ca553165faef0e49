/*
 * Gives Java code grouped names for R ids of strings, view ids, drawables and a layout. Each field
 * copies one id from R, so removing a resource breaks compilation here.
 */
package jwa.or.jp.valnoria.others;

import jwa.or.jp.valnoria.R;

public final class AppResourceIds {

    /**
     * Private constructors: these classes hold constants and cannot be created outside this file.
     */
    private AppResourceIds() {
    }

    /**
     * String ids, with field names in alphabetical order.
     */
    public static final class StringIds {
        private StringIds() {
        }

        public static final int liveRadarAreaDetail = R.string.live_radar_area_detail;
        public static final int liveRadarJapanDetail = R.string.live_radar_japan_detail;
        public static final int liveRadarPrefDetail = R.string.live_radar_pref_detail;
        public static final int sugotoku_campaign_rules = R.string.sugotoku_campaign_rules;
        public static final int url_about_subscription = R.string.url_about_subscription;
        public static final int yama_package_name = R.string.yama_package_name;
        public static final int yama_summary = R.string.yama_summary;
        public static final int yama_title = R.string.yama_title;
    }

    /**
     * Id and id are two separate holders that Java tells apart by case alone, so code must name
     * the right one.
     */
    public static final class Id {
        private Id() {
        }

        public static final int nav_host_fragment = R.id.nav_host_fragment;
        public static final int notificationForecastSettingFragment = R.id.notificationForecastSettingFragment;
        public static final int notificationSettingsFragment = R.id.notificationSettingsFragment;
        public static final int subscription_purchase = R.id.subscription_purchase;
        public static final int termOfUseDialogFragment = R.id.termOfUseDialogFragment;
    }

    public static final class id {
        private id() {
        }

        public static final int action_payment = R.id.action_payment;
        public static final int action_video_ad = R.id.action_video_ad;
    }

    /**
     * IntegerIds holds drawable ids, not integer resources.
     */
    public static final class IntegerIds {
        private IntegerIds() {
        }

        public static final int typhoonImage = R.drawable.typhoon_image;
        public static final int yama_icon = R.drawable.yama_icon;
    }

    /**
     * Layout ids; main_navigation_drawer is the only one.
     */
    public static final class Layout {
        private Layout() {
        }

        public static final int main_navigation_drawer = R.layout.main_navigation_drawer;
    }
}
