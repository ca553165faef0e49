/*
 * Main screen view model. On resume it reads the launch extras to tell whether the app was opened
 * from a widget or a notification, and posts a sticky boot event describing the target city. It
 * also requests the disaster flag and may post a review prompt. It builds the tab set, either
 * synchronously or through a Single that runs on the io scheduler. Between onStart and onStop it
 * turns location events into a detail-location API request. It then rebroadcasts the detail
 * location as sticky events for the current-location tab.
 */
package jwa.or.jp.valnoria.mvvm.viewmodel;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.data.database.entity.DataEntityWidget;
import jwa.or.jp.valnoria.data.database.entity.RegisteredCityEntity;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.data.database.model.DataModelWidget;
import jwa.or.jp.valnoria.data.database.model.RegisteredCityModel;
import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.model.MyLocationManager;
import jwa.or.jp.valnoria.mvvm.model.api.ApiManager2;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.main.ChartViewPagerData;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.main.CurrentLocationForecastViewPagerData;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.main.EarthquakeViewPagerData;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.main.ForecastViewPagerData;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.main.IViewPagerData;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.main.ReadingViewPagerData;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.main.TabsData;
import jwa.or.jp.valnoria.mvvm.model.eventbus.BootingByNotificationAndWidgetMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.DetailLocationMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.LocationMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.MessageCurrentLocationData;
import jwa.or.jp.valnoria.mvvm.model.eventbus.StatingReviewMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.UpdatingCurrentLocationTabMessageEvent;
import jwa.or.jp.valnoria.util.GsonUtil;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.sharedpreference.NumberOfStartsManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainViewModel implements IViewModel{
	
	private static final String TAG = MainViewModel.class.getSimpleName();
	
	/**
	 * onDestroy unsubscribes this only when it is set and still active, then clears it, so a
	 * second onDestroy does nothing.
	 */
	public Subscription subscription;

    /**
     * These debug texts are set from the background-thread subscribers below as well as from the
     * debug methods.
     */
    public ObservableField<String> locationDebugText = new ObservableField<>("for debug");
    public ObservableField<String> assetMapDebugText = new ObservableField<>("for debug");

	public MainViewModel() {
		this.onCreate();
	}
	
	public void onCreate() {}

	public void onStart(){
		EventBus.getDefault().register(this);
	}

	public void onResume(Intent intent) {
		Bundle bundle = intent.getExtras();
		// With no extras at all, no boot event is posted. The fallback event is built only inside
		// getNotificationAndWidgetDataWhenBoot.
		if (bundle != null) {
			getNotificationAndWidgetDataWhenBoot(bundle);
		}

		ApiManager2.requestDisasterFlagApi();


		// Only the exact counts 25 and 200 trigger the count update and the review event. Any
		// other value, for example 26, skips both.
		if ((NumberOfStartsManager.getVersionNoS(MyApplication.getInstance()) == 25 ) ||
			(NumberOfStartsManager.getVersionNoS(MyApplication.getInstance())== 200)  ){
			// 起動回数を更新
			NumberOfStartsManager.addVersionNoS(MyApplication.getInstance());
			// レビュー催促ダイアログ表示
			EventBus.getDefault().post(new StatingReviewMessageEvent());
		}
	}

	public void onStop(){
		// Location updates are stopped before unregistering, so no further location work is
		// started while this model is off the bus.
		MyLocationManager.getInstance().stopLocationUpdate();

		EventBus.getDefault().unregister(this);
	}

	public void onDestroy(){
		if (subscription != null && !subscription.isUnsubscribed()){
			subscription.unsubscribe();
		}
		subscription = null;
	}

	/**
	 * アプリ起動時に何で起動したかを判断し、
	 * widgetから起動した場合にはprovider情報を更新する
	 * @param bundle 起動時に渡されたデータ
	 */
	private void getNotificationAndWidgetDataWhenBoot(Bundle bundle){
		// The event stays null unless a positive jiscode is found. The fallback below then posts
		// (false, -1), so every launch with extras produces exactly one sticky event.
		BootingByNotificationAndWidgetMessageEvent messageEvent = null;
		// The widget branch is tested first, so extras that carry both a widget id and a jiscode
		// are treated as a widget launch.
		if(bundle.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID)){
			// widgetから起動
			int appWidgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
			DataModelWidget dataModelWidget = new DataModelWidget(MyApplication.getInstance().getApplicationContext());
			DataEntityWidget dataEntityWidget = dataModelWidget.find(appWidgetId);
			if(dataEntityWidget != null){
				int bootJisCode = dataEntityWidget.getJiscode();
				// A jiscode of zero or less means no target city, which leads to the (false, -1)
				// fallback.
				if(bootJisCode > 0) {
					messageEvent = getNotificationAndWidgetDataWhenBootCommon(bootJisCode);
					Logger.d(TAG + ":getNotificationAndWidgetDataWhenBoot()", "widgetから起動 jiscode" + (messageEvent.existJisCode ? "登録済み" : "未登録"));
				}
			}

			// The tapped widget is refreshed even when it has no stored record or a non-positive
			// jiscode.
			updateTappedWidget(appWidgetId);
		}else if(bundle.containsKey("jiscode") && bundle.containsKey("jisName")){
			int bootJisCode = bundle.getInt("jiscode", 0);
			if(bootJisCode > 0) {
				messageEvent = getNotificationAndWidgetDataWhenBootCommon(bootJisCode);
				Logger.d(TAG + ":getNotificationAndWidgetDataWhenBoot()", "Push通知から起動 jiscode" + (messageEvent.existJisCode ? "登録済み" : "未登録"));
			}
		}else{
			Logger.d(TAG, "else bundle = " + bundle);
		}

		if(messageEvent == null){
			messageEvent = new BootingByNotificationAndWidgetMessageEvent(false, -1);
		}
		// The event is sticky, so a subscriber that registers after this resume still receives the
		// latest boot event.
		EventBus.getDefault().postSticky(messageEvent);
	}

	/**
	 * Finds the provider class registered for the widget id and sends it an explicit
	 * ACTION_APPWIDGET_UPDATE broadcast. The broadcast names only that id, so just the tapped
	 * widget is asked to redraw.
	 */
	private void updateTappedWidget(int appwidgetId){
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(MyApplication.getInstance());
		AppWidgetProviderInfo appWidgetProviderInfo = appWidgetManager.getAppWidgetInfo(appwidgetId) ;
		ComponentName component = appWidgetProviderInfo.provider;
		Intent intent = new Intent();
		intent.setClassName(MyApplication.getInstance().getPackageName(), component.getClassName());
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		int[] ids = { appwidgetId };
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
		MyApplication.getInstance().sendBroadcast(intent);
	}

	/**
	 * タブ情報を同期で取得
	 * @return タブ情報
	 */
	public TabsData getTabsDataSync(){
		// 登録地点のタブ
		List<ForecastViewPagerData> customForecastTabList = new ArrayList<>();

		// 固定で存在するメインのタブ
		List<IViewPagerData> defaultTabList = new ArrayList<>();

		// GPS off builds the current-location tab with false. GPS on builds it from the cached
		// DETAIL_LOCATION JSON.
		CurrentLocationForecastViewPagerData currentLocationForecastViewPagerData;
		if (Utils.isGpsEnabled()){
			DataModelContentCache dataModelContentCache;
			dataModelContentCache = DataModelContentCache.getInstance();
			PointData pointDataLocation = null;
			String cache = dataModelContentCache.getCache(DataModelContentCache.eCacheType.DETAIL_LOCATION.name());
			if (cache != null) {
				try {
					GsonUtil<PointData> gsonUtil = new GsonUtil<>(PointData.class);
					pointDataLocation = (PointData) gsonUtil.deserializeMutableString(cache);
				} catch (Exception e) {
					Logger.e(TAG + ":getTabInfoSync()", "エラー", e);
					// If the cached JSON cannot be parsed, a placeholder point with zeros and
					// empty strings is used so the tab is still created. The same placeholder is
					// used when no cache exists.
					pointDataLocation = new PointData(0, "", 0, "", 0, "", "", 0, "");
				}
			}else{
				pointDataLocation = new PointData(0, "", 0, "", 0, "", "", 0, "");
			}
			currentLocationForecastViewPagerData = new CurrentLocationForecastViewPagerData(pointDataLocation);
		}else{
			currentLocationForecastViewPagerData = new CurrentLocationForecastViewPagerData(false);
		}

		// 登録されている地点情報を取得
		RegisteredCityModel cityTable = new RegisteredCityModel(MyApplication.getInstance());
		List<RegisteredCityEntity> cityEntityList = cityTable.findAll();
		Logger.d(TAG + ":getTabInfoSync()", "cityEntityList.size = " + cityEntityList.size());
		if (cityEntityList != null) {
			// Each registered city becomes one forecast tab titled with its name, in the order
			// findAll returns them.
			for (RegisteredCityEntity cityEntity : cityEntityList) {
				PointData pointData = new PointData(cityEntity);
				ForecastViewPagerData forecastViewPagerData = new ForecastViewPagerData(cityEntity.getName(), R.drawable.img_title_forecast, pointData);
				customForecastTabList.add(forecastViewPagerData);
			}
		}

		// 地震情報タブ
		defaultTabList.add(new EarthquakeViewPagerData());
		defaultTabList.add(new ReadingViewPagerData());
		defaultTabList.add(new ChartViewPagerData());

		// The fixed tabs are always earthquake, reading and chart, in that order, after the
		// current-location and registered-city groups.
		return new TabsData(currentLocationForecastViewPagerData, customForecastTabList, defaultTabList);
	}

	/**
	 * 非同期でタブ情報を取得するメソッド
	 * @return タブ情報
	 */
	public Single<TabsData> getTabsData(){
		Logger.d(TAG + ":getTabInfo()", "　");
		// The work is deferred, so each subscription reruns getTabsDataSync, with its database
		// reads, on the io scheduler and delivers the result on the main thread.
		Single<TabsData> observableTabsTitle = Single.create(new Single.OnSubscribe<TabsData>(){
			@Override
			public void call(SingleSubscriber<? super TabsData> tabsDateSuccess) {
				Logger.d(TAG + ":call()", "非同期処理");

				TabsData tabsData = getTabsDataSync();

				tabsDateSuccess.onSuccess(tabsData);
			}
		}).subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread());

		return observableTabsTitle;
	}

	/**
	 * 登録済みかとjisコードを持つイベントを作る.
	 * 共通して使う部分なので分けた.
	 * @param jisCode 　JISコード
	 */
	private BootingByNotificationAndWidgetMessageEvent getNotificationAndWidgetDataWhenBootCommon(int jisCode){
		RegisteredCityModel registeredCityTable = new RegisteredCityModel(MyApplication.getInstance());
		RegisteredCityEntity registeredCityEntity = registeredCityTable.find(jisCode);
		// existJisCode is true only when a registered city with this code exists. The code itself
		// is passed on either way.
		return new BootingByNotificationAndWidgetMessageEvent((registeredCityEntity != null), jisCode);
	}
	
	///////////////////////////////////////////////////////////////////////////
	// debug用
	///////////////////////////////////////////////////////////////////////////
	/**
	 * 現在地情報更新
	 */
	public void updateLocation(){
		// Debug only: starts a current-location update and shows a loading text.
		MyLocationManager.getInstance().updateCurrentLocation();
		locationDebugText.set("Loading Current Location ...");
	}

	/**
	 * データを初期化
	 */
	public void resetLocation(){
		DataModelContentCache dataModelContentCache;
		dataModelContentCache = DataModelContentCache.getInstance();
		// Once the cached detail location is removed, the next getTabsDataSync with GPS on builds
		// the current-location tab from the zero placeholder.
		dataModelContentCache.removeCache(DataModelContentCache.eCacheType.DETAIL_LOCATION.name());
		locationDebugText.set("Locationデータ初期化");
	}
	
	/**
	 * 位置情報データ取得
	 * @param event 位置情報
	 */
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void receiveLocation4EventBus(LocationMessageEvent event) {
		Logger.d(TAG + ":receivePrefInfo4EventBus", "LOCATION " + event);
		// Runs on a background thread. The coordinates are only logged and shown as debug text
		// before the request.
		locationDebugText.set("経度緯度取得：lon=" + event.location.getLon() + " lat=" + event.location.getLat());

		// The event's isCache flag is passed through unchanged to the detail-location request.
		ApiManager2.requestDetailLocationApi(event.location, event.isCache);
	}
	
	/**
	 * 地点詳細情報を受け取った
	 */
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void receiveDetailLocation4EventBus(DetailLocationMessageEvent event) {
		String log = "Detail Location：" + event.detailLocation.getsMapPrefName() + "/" + event.detailLocation.getsJisName();
		Logger.d(TAG + ":receiveLocationName4EventBus", log);
		locationDebugText.set(log);
		// イベント送信
		EventBus.getDefault().postSticky(new UpdatingCurrentLocationTabMessageEvent(event.detailLocation));
		EventBus.getDefault().postSticky(new MessageCurrentLocationData(event.detailLocation));
	}
}
