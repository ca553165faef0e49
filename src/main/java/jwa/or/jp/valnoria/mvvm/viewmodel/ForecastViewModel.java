/*
 * Holds one fixed forecast tab type, set once in the constructor, and an observable PointData that
 * starts as null. Its lifecycle hooks do nothing. setPointData is the only way to change the bound
 * point.
 */
package jwa.or.jp.valnoria.mvvm.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;

import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.model.db.entity.DaysIndexesEntity;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * PointDataとForecastTabTypeを持つ。
 */
public class ForecastViewModel implements IViewModel{
	private static final String TAG = ForecastViewModel.class.getSimpleName();

	public ObservableField<PointData> pointDataObs = new ObservableField<>(null);
	private DaysIndexesEntity.ForecastTabType forecastTabType = null;

	public ForecastViewModel(DaysIndexesEntity.ForecastTabType forecastTabType){
		this.forecastTabType = forecastTabType;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResume(Intent intent) {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {

	}

	public DaysIndexesEntity.ForecastTabType getForecastTabType() {
		return forecastTabType;
	}

	public void setPointData(PointData pointData){
		// pointData must be non-null, because getsJisName is called for the log before the value
		// is stored.
		Logger.d(TAG + ":setPointData()", "現在地のpointDataがsetされました. : " + pointData.getsJisName());
		pointDataObs.set(pointData);
	}
}
