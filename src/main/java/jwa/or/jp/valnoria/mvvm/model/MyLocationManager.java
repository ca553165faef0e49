/*
 * Singleton that supplies the current position as a LocationMessageEvent on the default EventBus.
 * updateCurrentLocation first posts a cached position if one exists. Otherwise it asks each
 * enabled provider for a single fix, with the network provider before GPS, and posts start and
 * stop events for the current-location icon animation. The first fix to reach
 * syncLocationChangedMethod is kept, cached as JSON, and posted. After that, stopLocationUpdate
 * removes both listeners and clears the LocationManager field. Public methods are synchronized on
 * the instance, and so are the listener callbacks through syncLocationChangedMethod.
 */
package jwa.or.jp.valnoria.mvvm.model;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.mvvm.model.eventbus.CurrentLocationIconAnimationStopEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.LocationMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.MsgEventStartingCurrentLocationIconAnimation;
import jwa.or.jp.valnoria.util.GsonUtil;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.network.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 現在地の取得とcache管理を行う singleton
 */
public class MyLocationManager {
    private static final String TAG = MyLocationManager.class.getSimpleName();
    private static MyLocationManager instance = null;
    /**
     * Null until the first fix of the current request arrives; startLocationUpdate clears it so a
     * fix from an earlier request does not count.
     */
    private Location mLocation = null;
    /**
     * Guards against starting a second request while one is running. It is set true in
     * startLocationUpdate and false in stopLocationUpdate.
     */
    private boolean isUpdating = false;
    /**
     * getThisLocationManager sees the field still null during construction, so it fetches the
     * system service. stopLocationUpdate later nulls the field, and the next call fetches the
     * service again.
     */
    private LocationManager mLocationManager = getThisLocationManager();
    private MyLocationListener4NetWork mLocationListener4NetWork = new MyLocationListener4NetWork();
    private MyLocationListener4GPS mLocationListener4GPS = new MyLocationListener4GPS();

    /**
     * singleton用コンストラクタ
     */
    private MyLocationManager() {
    }

    /**
     * singleton用 instance get
     *
     * @return instance
     */
    public synchronized static MyLocationManager getInstance() {
        //イニシャライズ
        if (instance == null) {
            instance = new MyLocationManager();
        }
        return instance;
    }

    /**
     * LocationManagerを返却する。
     *
     * @return LocationManager
     */
    private synchronized LocationManager getThisLocationManager() {
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        }
        return mLocationManager;
    }

    /**
     * 現在地を取得する
     */
    public synchronized void updateCurrentLocation() {
        try {
            // A usable cache ends the call at once; the cached position has already been posted
            // with the cache flag true.
            if (checkCache()) {
                return;
            }
            Logger.d(TAG + ":updateCurrentLocation()", "位置情報のcacheが無かったため、取得します");

            //GPS/Networkが使えるか否か？
            boolean isGPSEnabled = getThisLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = getThisLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            Logger.d(TAG + ":updateCurrentLocation()", "isGPSEnabled = " + isGPSEnabled + " isNetworkEnabled = " + isNetworkEnabled);
            // With neither provider enabled, stopping still posts the animation-stop event and
            // removes any listeners left from an earlier request.
            if (!isGPSEnabled && !isNetworkEnabled) {
                Logger.d(TAG + ":updateCurrentLocation()", "位置情報の取得許可がありませんでした");
                stopLocationUpdate(); // NETWORK/GPS取得不能
            } else {
                // まずは ネットワーク状態をチェック
                if (NetworkUtils.netWorkCheck()) {
                    // ネットワーク接続可能
                    Logger.d(TAG + ":updateCurrentLocation()", "位置情報 取得開始");
                    // A call made while a request is running neither restarts it nor clears the
                    // fix being awaited.
                    if (!isUpdating()) {
                        startLocationUpdate(isGPSEnabled, isNetworkEnabled);
                    }
                } else {
                    // ネットワーク接続不能
                    Logger.d(TAG + ":updateCurrentLocation()", "ネットワークに接続できませんでした。");
                    stopLocationUpdate();
                }
            }
        } catch (Exception e) {
            Logger.e(TAG + ":updateCurrentLocation()", e.getMessage());
        }
    }

    /**
     * 位置情報更新処理開始
     *
     * @param isGPSEnabled     true:GPS取得可能/false.GPS取得不能
     * @param isNetworkEnabled true:NETWORK取得可能/false.NETWORK取得不能
     */
    private synchronized void startLocationUpdate(final boolean isGPSEnabled, final boolean isNetworkEnabled) {
        Logger.d(TAG + ":startLocationUpdate()", "isGPSEnabled = " + isGPSEnabled + " isNetworkEnabled = " + isNetworkEnabled);
        mLocation = null;
        setUpdating(true);
        //現在地アイコンのアニメーション開始を通知
        EventBus.getDefault().post(new MsgEventStartingCurrentLocationIconAnimation());

        // 取得元Providerを順次定義する(先に取得できたものが有効となる)
        Map<String, LocationListener> locationListenerMap = new LinkedHashMap<>(3);
        // LinkedHashMap keeps insertion order, so the network request is queued before the GPS
        // request. The capacity of 3 just covers the at most two entries.
        if (isNetworkEnabled) {
            locationListenerMap.put(LocationManager.NETWORK_PROVIDER, mLocationListener4NetWork);
        }
        if (isGPSEnabled) {
            locationListenerMap.put(LocationManager.GPS_PROVIDER, mLocationListener4GPS);
        }

        // 取得元Providerを順次リクエストする
        for (Map.Entry<String, LocationListener> e : locationListenerMap.entrySet()) {
            // Each request is posted to a Handler on the calling thread's Looper, and the
            // callbacks are delivered on the application's main looper. The no-arg Handler needs
            // the calling thread to have a Looper; otherwise the exception ends up in
            // updateCurrentLocation's catch.
            new Handler().post(() ->
                    getThisLocationManager().requestSingleUpdate(
                            e.getKey(), // Provider種別
                            e.getValue(), // Listener
                            MyApplication.getInstance().getMainLooper()
                    )
            );
        }
    }

    /***
     * 位置情報更新処理停止
     */
    public synchronized void stopLocationUpdate() {
        Logger.d(TAG + ":stopLocationUpdate()", "ストップ");
        setUpdating(false);
        EventBus.getDefault().post(new CurrentLocationIconAnimationStopEvent());
        // The null check covers a second stop after an earlier one cleared the field. Both
        // listeners are removed whichever ones were registered.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener4NetWork);
            mLocationManager.removeUpdates(mLocationListener4GPS);
            mLocationManager = null;
        }
    }

    /**
     * Only onLocationChanged does work; the other callbacks just log.
     */
    private class MyLocationListener4GPS implements LocationListener {
        private final String TAG = MyLocationListener4GPS.class.getSimpleName();

        @Override
        public void onLocationChanged(Location location) {
            Logger.d(TAG + ":onLocationChanged()", "　");
            syncLocationChangedMethod(location, LocationManager.GPS_PROVIDER);
        }

        @Override
        public void onProviderDisabled(String provider) {
            Logger.d(TAG + ":onProviderDisabled()", "　");
            //システムがgpsをdisableにしたときにコール
        }

        @Override
        public void onProviderEnabled(String provider) {
            Logger.d(TAG + ":onProviderEnabled()", "　");
            //システムがgpsをenableにしたときにコール
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Logger.d(TAG + ":onStatusChanged()", "　");
            //gpsのステイタスが変化（敢えて書くなら）
        }
    }

    /**
     * Mirrors the GPS listener and tags its fixes with the network provider.
     */
    private class MyLocationListener4NetWork implements LocationListener {
        private final String TAG = MyLocationListener4NetWork.class.getSimpleName();

        @Override
        public void onLocationChanged(Location location) {
            Logger.d(TAG + ":onLocationChanged()", "　");
            syncLocationChangedMethod(location, LocationManager.NETWORK_PROVIDER);
        }

        @Override
        public void onProviderDisabled(String provider) {
            //システムがNETWORKをdisableにしたときにコール
            Logger.d(TAG + ":onProviderDisabled()", "　");
        }

        @Override
        public void onProviderEnabled(String provider) {
            //システムがNETWORKをenableにしたときにコール
            Logger.d(TAG + ":onProviderEnabled()", "　");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            //NETWORKのステイタスが変化（敢えて書くなら）
            Logger.d(TAG + ":onStatusChanged()", "　");
        }
    }

    /**
     * 位置情報が取得できた場合に、同期をとるためのメソッド
     *
     * @param location 取得した位置情報
     * @param provider どのプロバイダーで取得した情報か
     */
    private synchronized void syncLocationChangedMethod(Location location, String provider) {
        // A non-null mLocation means another provider's fix was already taken, so a later fix is
        // dropped and updates are stopped again.
        if (mLocation != null) {
            // 既に他のProviderにより取得済
            stopLocationUpdate();
        } else {
            Logger.d(TAG + ":syncLocationChangedMethod()", provider + "で現在地取得");
            Logger.d(TAG + ":syncLocationChangedMethod()", "現在地情報を更新しました。 \n現在地：" + location);

            // 取得在地情報を保存
            mLocation = location;
            // Only latitude and longitude are kept; these go into the cache and the event.
            MyLocation myLoc = new MyLocation(mLocation.getLatitude(), mLocation.getLongitude());

            // Cacheを作成
            createCache(myLoc);

            // 取得した位置情報を通知
            EventBus.getDefault().post(new LocationMessageEvent(myLoc, false));

            // locationUpdate処理を停止
            stopLocationUpdate();
        }
    }

    /**
     * Cacheからlocationを読込み、要素を取り出す。
     */
    private boolean checkCache() {
        DataModelContentCache instance = DataModelContentCache.getInstance();
        boolean isCache = false;
        String cacheKey = DataModelContentCache.eCacheType.LOCATION.name();
        String cachedJsonStr = instance.getCache(cacheKey);
        // A null or empty cache string counts as no cache. A JSON string that fails to parse is
        // logged and also returns false, so a fresh fix is requested.
        if (cachedJsonStr != null && cachedJsonStr.length() > 0) {
            try {
                MyLocation cachedLocation = new Gson().fromJson(cachedJsonStr, MyLocation.class);
                Logger.d(TAG + ":updateCurrentLocation()", "この位置情報はcacheです " +
                        cachedLocation.getLat() + "  " + cachedLocation.getLon());
                EventBus.getDefault().post(new LocationMessageEvent(cachedLocation, true));
                isCache = true;
            } catch (Exception e) {
                Logger.e(TAG + ":checkCache()", "エラー",e);
                isCache = false;
            }
        }
        return isCache;
    }

    /**
     * MyLocationからCacheを作成する
     *
     * @param location cacheにする位置情報
     */
    private void createCache(MyLocation location) {
        DataModelContentCache instance = DataModelContentCache.getInstance();
        String json = new GsonUtil<MyLocation>(MyLocation.class).serializeMutableString(location);
        // When serialization gives null, no cache entry is written, and the next call will request
        // a fix again. The entry's lifetime comes from the LOCATION cache type.
        if (json != null) {
            Logger.d(TAG + ":createCache()", "json = " + json);
            instance.setCache(
                    DataModelContentCache.eCacheType.LOCATION.name(),
                    json,
                    DataModelContentCache.eCacheType.LOCATION.getCacheTime()
            );
        }
    }

    /**
     * Synchronized on the same instance lock as the other methods, so the flag is read
     * consistently across threads.
     */
    public synchronized boolean isUpdating() {
        return isUpdating;
    }

    public synchronized void setUpdating(boolean updating) {
        isUpdating = updating;
    }
}
