/*
 * View model for one forecast point. On resume it requests both the ten-day and the daily forecast
 * APIs for its PointData. Forecast events arrive on a background thread between onStart and
 * onStop. Only events whose point equals this model's point are reposted as
 * UpdatingPointForecastViewMessageEvent, so several instances for different points can share the
 * bus.
 */
package jwa.or.jp.valnoria.mvvm.viewmodel;

import android.content.Intent;

import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.model.api.ApiManager2;
import jwa.or.jp.valnoria.mvvm.model.eventbus.PointForecastMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.UpdatingPointForecastViewMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForecastPointViewModel implements IViewModel{
	private static final String TAG = ForecastPointViewModel.class.getSimpleName();

	private PointData pointData;

	/**
	 * Starts true. This class only stores and returns this flag and the boot count below.
	 */
	private boolean indexFocusMoveFlag = true;

	private int iBootActivityNum = 0;

	public ForecastPointViewModel(PointData pointData){
		this.pointData = pointData;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void onResume(Intent intent) {
		update();
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroy() {

	}

	public void update(){
		// Both requests are fired on every resume, with no check for data already loaded.
		ApiManager2.request10DaysApi(pointData);
		ApiManager2.requestDaysApis(pointData);
	}

	public PointData getPointData() {
		return pointData;
	}

	public boolean isIndexFocusMoveFlag() {
		return indexFocusMoveFlag;
	}

	public void setIndexFocusMoveFlag(boolean indexFocusMoveFlag) {
		this.indexFocusMoveFlag = indexFocusMoveFlag;
	}

	public int getiBootActivityNum() {
		return iBootActivityNum;
	}

	public void setiBootActivityNum(int iBootActivityNum) {
		this.iBootActivityNum = iBootActivityNum;
	}

	/**
	 * 予報データ取得
	 * @param event 予報データ取得イベント
	 */
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void receivePointForecast4EventBus(final PointForecastMessageEvent event) {
		// Equality against the model's own point filters out events meant for other instances. An
		// event for a different point is silently dropped.
		if (event.pointData.equals(pointData)) {
			EventBus.getDefault().post(new UpdatingPointForecastViewMessageEvent(event));
		}
	}
}
