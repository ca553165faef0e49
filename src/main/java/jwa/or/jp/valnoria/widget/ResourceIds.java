/*
 * Mirrors one layout id in a nested layout class, read as ResourceIds.layout.name.
 */
package jwa.or.jp.valnoria.widget;

import jwa.or.jp.valnoria.R;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int fragment_widget_forecast_days_city = R.layout.fragment_widget_forecast_days_city;
    }
}
