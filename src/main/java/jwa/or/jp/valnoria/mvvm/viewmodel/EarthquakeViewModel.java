/*
 * Loads earthquake data and exposes it to data binding through earthquakeDataObs. onResume and
 * updateForce request the earthquake API, and the result comes back as an EarthquakeData event on
 * the EventBus. The event is delivered only between onStart's register and onStop's unregister, so
 * requests made outside that window are not reflected here.
 */
package jwa.or.jp.valnoria.mvvm.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;

import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.mvvm.model.api.ApiManager2;
import jwa.or.jp.valnoria.mvvm.model.data.EarthquakeData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class EarthquakeViewModel{
    private static final String TAG = EarthquakeViewModel.class.getSimpleName();

    /**
     * Starts as an empty subscription, so calling unsubscribe in onDestroy has nothing to cancel
     * unless it is replaced.
     */
    private Subscription subscription = Subscriptions.empty();
    public ObservableField<EarthquakeData> earthquakeDataObs = new ObservableField<>();

    public EarthquakeViewModel(){
        this.onCreate();
    }

    public void onCreate() {
    }

    public void onResume(Intent intent) {
        intent.getExtras();
        ApiManager2.requestEarthquakeApi();
    }

    public void onStart() {
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    public void onDestroy() {
        subscription.unsubscribe();
    }

    public void updateForce(){
        //強制的に再取得する場合
        DataModelContentCache dataModelContentCache;
        dataModelContentCache = DataModelContentCache.getInstance();
        // Drops the cached "test/earthquake" entry before requesting, so the request cannot be
        // answered from the cache and fetches fresh data.
        dataModelContentCache.removeCache("test/earthquake");
        ApiManager2.requestEarthquakeApi();
    }

    // 地震データが取れた
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEarthquakeApiResult (EarthquakeData earthquakeData) {
        // Runs on the main thread, so bound views update directly. Each event replaces the
        // previous value.
        earthquakeDataObs.set(earthquakeData);
    }
}
