/*
 * Loads weather warnings for one point and exposes them through warnDataObs. The point must be set
 * with setPointData before onResume, because update sends the current value, which is null if
 * unset. WarnMessageEvents are received on a background thread between onStart and onStop.
 */
package jwa.or.jp.valnoria.mvvm.viewmodel;

import android.databinding.ObservableField;

import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.model.api.ApiManager2;
import jwa.or.jp.valnoria.mvvm.model.data.WarnData;
import jwa.or.jp.valnoria.mvvm.model.eventbus.WarnMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class WarnViewModel{
    private static final String TAG = WarnViewModel.class.getSimpleName();

    /**
     * Starts empty, so the unsubscribe in onDestroy has nothing to cancel unless this is replaced.
     */
    private Subscription subscription = Subscriptions.empty();
    public ObservableField<WarnData> warnDataObs = new ObservableField<>(null);

    /**
     * Package-private, and null until setPointData is called.
     */
    PointData pointData;

    public WarnViewModel() {
        this.onCreate();
    }

    public void onCreate() {

    }

    public void onResume() {
        update();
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

    private void update(){
        ApiManager2.requestDaysApi4Warn(pointData);
    }

    public PointData getPointData() {
        return pointData;
    }

    public void setPointData(PointData pointData) {
        this.pointData = pointData;
    }

    /**
     * 警報データ取得
     * @param event 警報データ取得イベント
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void receiveWarn4EventBus(WarnMessageEvent event) {
        // There is no check that the warning belongs to pointData, so any WarnMessageEvent
        // received overwrites the bound value.
        warnDataObs.set(event.warnData);
    }
}
