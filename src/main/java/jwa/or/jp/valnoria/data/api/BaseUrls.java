/*
 * Reads the app's service base URLs once, in the constructor, mostly from the Application's string
 * resources, and exposes them through read-only getters to the API subclasses. Only the location
 * API base is fixed in code.
 */
package jwa.or.jp.valnoria.data.api;

import android.app.Application;

import jwa.or.jp.tenkijp3.data.R;

public abstract class BaseUrls {
    protected final String SAKURA_STATIC_BASE_URL;
    protected final String FCM_BASE_URL;
    protected final String PROP_BASE_URL;
    protected final String LOCATION_API_BASE_URL;
    protected final String GOUU_BASE_URL;
    protected final String TENKIJP_ID_BASE_URL;
    protected final String TIMG_API_BASE_URL;

    public BaseUrls(Application application) {
        super();
        // Values are resolved when the object is built, so a later configuration change does not
        // update them.
        String url = application.getString(R.string.sakura_static_base_url);
        this.SAKURA_STATIC_BASE_URL = url;
        url = application.getString(R.string.fcm_forecast_base_url);
        this.FCM_BASE_URL = url;
        url = application.getString(R.string.prop_base_url);
        this.PROP_BASE_URL = url;
        // Hard-coded rather than read from resources, so changing it requires a code change
        // instead of a resource override.
        this.LOCATION_API_BASE_URL = "https://geo.tenki.jp/";
        url = application.getString(R.string.base_url_gouu);
        this.GOUU_BASE_URL = url;
        url = application.getString(R.string.tenkijp_id_base_url);
        this.TENKIJP_ID_BASE_URL = url;
        url = application.getString(R.string.timg_api_base_url);
        this.TIMG_API_BASE_URL = url;
    }

    public final String getSAKURA_STATIC_BASE_URL() {
        return this.SAKURA_STATIC_BASE_URL;
    }

    public final String getFCM_BASE_URL() {
        return this.FCM_BASE_URL;
    }

    public final String getPROP_BASE_URL() {
        return this.PROP_BASE_URL;
    }

    public final String getLOCATION_API_BASE_URL() {
        return this.LOCATION_API_BASE_URL;
    }

    public final String getGOUU_BASE_URL() {
        return this.GOUU_BASE_URL;
    }

    public final String getTENKIJP_ID_BASE_URL() {
        return this.TENKIJP_ID_BASE_URL;
    }

    public final String getTIMG_API_BASE_URL() {
        return this.TIMG_API_BASE_URL;
    }
}
