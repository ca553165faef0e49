/*
 * Holds the bindable state for one location's day-by-day forecast screen: today and tomorrow,
 * eight further days, warning badge, life-index slots, live temperature footer and two reading
 * articles. onStart registers the instance with the default EventBus, and onResume rebuilds the
 * index slots from the database before firing the API requests, so the slots are ready when
 * results arrive. Results never come back as return values; they come only as bus events, and each
 * handler drops events whose PointData does not equal this instance's copy. onStop stops location
 * updates for the current-location tab and unregisters from the bus. Most handlers run on EventBus
 * background threads, so the public observable fields are written off the main thread.
 */
package jwa.or.jp.valnoria.mvvm.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;

import java.util.List;
import java.util.Map;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.model.MyLocationManager;
import jwa.or.jp.valnoria.mvvm.model.api.ApiManager2;
import jwa.or.jp.valnoria.mvvm.model.data.DaysReadingViewData;
import jwa.or.jp.valnoria.mvvm.model.data.DaysWarnViewData;
import jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Days.After3To10DaysEntry;
import jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Days.DaysEntry;
import jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Days.IndexesData;
import jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Days.IndexesEntry;
import jwa.or.jp.valnoria.mvvm.model.data.IndexesType;
import jwa.or.jp.valnoria.mvvm.model.data.IndexesViewData;
import jwa.or.jp.valnoria.mvvm.model.data.ReadingEntryData;
import jwa.or.jp.valnoria.mvvm.model.db.entity.DaysIndexesEntity.ForecastTabType;
import jwa.or.jp.valnoria.mvvm.model.db.entity.RegisteredIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.db.model.DaysIndexesModel;
import jwa.or.jp.valnoria.mvvm.model.eventbus.CurrentLocationIconAnimationStopEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.DaysForecastMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.DaysLiveFooterMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.DaysReadingMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.UpdatingDaysWarnViewMessageEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.WarnMessageEvent;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForecastDaysViewModel implements IViewModel {
    private final static String TAG = ForecastDaysViewModel.class.getSimpleName();

    // 必須なデータ
    private PointData pointData;
    /**
     * Decides tab-specific behaviour: CURRENT_LOCATION makes onStop stop location updates and
     * makes each matching forecast event post an icon-animation stop event; it is also half of the
     * key used to look up registered indexes.
     */
    private ForecastTabType forecastTabType;

    /**
     * onCreate runs before any field is assigned here; it is empty, so the order has no effect
     * today, but anything added to onCreate must not read pointData or forecastTabType.
     */
    public ForecastDaysViewModel(PointData pointData, ForecastTabType forecastTabType) {
        onCreate();
        // PointDataをコピー
        this.pointData = new PointData(pointData);
        // Field initializers run before the constructor body, so debugCityNameTextObs already
        // exists here; the name is read from the argument, which at this point carries the same
        // name as the copy.
        debugCityNameTextObs.set(pointData.getsJisName());
        this.forecastTabType = forecastTabType;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {
        // Registering must come before onResume's update() or the first responses could be posted
        // with no subscriber; the default EventBus rejects a second register of the same object,
        // so onStart must be paired with onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume(Intent intent) {
        // Slots are rebuilt first because fillIndexesData only fills slots that setupIndexesView
        // has already marked visible and typed.
        setupIndexesView();
        update();
    }

    @Override
    public void onStop() {
        // Only the current-location tab uses the location manager, so other tabs leave its updates
        // alone.
        if (forecastTabType == ForecastTabType.CURRENT_LOCATION) {
            MyLocationManager.getInstance().stopLocationUpdate();
        }
        // After this no handler in this class is called, so responses still in flight are dropped
        // for this instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {

    }

    public void updateLocation() {
        // Delegates to the shared location manager singleton; this class reacts to the outcome
        // only through forecast events for its own PointData.
        MyLocationManager.getInstance().updateCurrentLocation();
    }

    public void update() {
        Logger.d(TAG + ":update()", pointData.getsJisName());
        ApiManager2.requestDaysApis(pointData);
        ApiManager2.request10DaysApi(pointData);
    }

    public ObservableField<String> debugCityNameTextObs = new ObservableField<>("debug");
    public ObservableField<String> debugTextObs = new ObservableField<>("debug");
    /**
     * Only cleared, never raised, in this class: receiveDaysForecast4EventBus sets it to false for
     * both successful and failed forecast events.
     */
    public ObservableBoolean swipeRefreshingObs = new ObservableBoolean(false);
    // 注意報・警報View
    public ObservableField<DaysWarnViewData> warnViewDataObs = new ObservableField<>(
        new DaysWarnViewData(Utils.getDrawableResource(R.drawable.transparency),false));
    // 今日週間天気のForecastDataObs
    public ObservableField<DaysEntry> todayForecastDataObs = new ObservableField<>(new DaysEntry());
    // 明日週間天気のForecastDataObs
    public ObservableField<DaysEntry> tomorrowForecastDataObs = new ObservableField<>(new DaysEntry());
    // 明後日週間天気のForecastDataObs
    public ObservableField<After3To10DaysEntry> after3DaysForecastDataObs = new ObservableField<>(new After3To10DaysEntry());
    /**
     * The tenweek list is mapped by position: entry 0 goes to after3, entry 1 to after4, and so on
     * up to entry 7 for after10.
     */
    public ObservableField<After3To10DaysEntry> after4DaysForecastDataObs = new ObservableField<>(new After3To10DaysEntry());
    public ObservableField<After3To10DaysEntry> after5DaysForecastDataObs = new ObservableField<>(new After3To10DaysEntry());
    public ObservableField<After3To10DaysEntry> after6DaysForecastDataObs = new ObservableField<>(new After3To10DaysEntry());
    public ObservableField<After3To10DaysEntry> after7DaysForecastDataObs = new ObservableField<>(new After3To10DaysEntry());
    public ObservableField<After3To10DaysEntry> after8DaysForecastDataObs = new ObservableField<>(new After3To10DaysEntry());
    public ObservableField<After3To10DaysEntry> after9DaysForecastDataObs = new ObservableField<>(new After3To10DaysEntry());
    public ObservableField<After3To10DaysEntry> after10DaysForecastDataObs = new ObservableField<>(new After3To10DaysEntry());
    // Weather Icon
    public ObservableField<Drawable> todayWeatherIconDrawableObs = new ObservableField<>(Utils.getDrawableResource(R.color.trans));
    /**
     * Today and tomorrow start with a transparent icon, while the later days start with the
     * no-data icon; an unknown weather code later falls back to the no-data icon for all ten.
     */
    public ObservableField<Drawable> tomorrowWeatherIconDrawableObs = new ObservableField<>(Utils.getDrawableResource(R.color.trans));
    public ObservableField<Drawable> after3DaysWeatherIconDrawableObs = new ObservableField<>(Utils.getDrawableResource(R.drawable.week_no_data));
    public ObservableField<Drawable> after4DaysWeatherIconDrawableObs = new ObservableField<>(Utils.getDrawableResource(R.drawable.week_no_data));
    public ObservableField<Drawable> after5DaysWeatherIconDrawableObs = new ObservableField<>(Utils.getDrawableResource(R.drawable.week_no_data));
    public ObservableField<Drawable> after6DaysWeatherIconDrawableObs = new ObservableField<>(Utils.getDrawableResource(R.drawable.week_no_data));
    public ObservableField<Drawable> after7DaysWeatherIconDrawableObs = new ObservableField<>(Utils.getDrawableResource(R.drawable.week_no_data));
    public ObservableField<Drawable> after8DaysWeatherIconDrawableObs = new ObservableField<>(Utils.getDrawableResource(R.drawable.week_no_data));
    public ObservableField<Drawable> after9DaysWeatherIconDrawableObs = new ObservableField<>(Utils.getDrawableResource(R.drawable.week_no_data));
    public ObservableField<Drawable> after10DaysWeatherIconDrawableObs = new ObservableField<>(Utils.getDrawableResource(R.drawable.week_no_data));
    // 曜日カラー設定
    public ObservableInt todayWeekColorIntObs = new ObservableInt(Utils.getColorResource(R.color.text_color_black));
    /**
     * Every weekday label starts black; setWeekColorDrawable changes it once the day's entry
     * arrives.
     */
    public ObservableInt tomorrowWeekColorIntObs = new ObservableInt(Utils.getColorResource(R.color.text_color_black));
    public ObservableInt after3DaysWeekColorIntObs = new ObservableInt(Utils.getColorResource(R.color.text_color_black));
    public ObservableInt after4DaysWeekColorIntObs = new ObservableInt(Utils.getColorResource(R.color.text_color_black));
    public ObservableInt after5DaysWeekColorIntObs = new ObservableInt(Utils.getColorResource(R.color.text_color_black));
    public ObservableInt after6DaysWeekColorIntObs = new ObservableInt(Utils.getColorResource(R.color.text_color_black));
    public ObservableInt after7DaysWeekColorIntObs = new ObservableInt(Utils.getColorResource(R.color.text_color_black));
    public ObservableInt after8DaysWeekColorIntObs = new ObservableInt(Utils.getColorResource(R.color.text_color_black));
    public ObservableInt after9DaysWeekColorIntObs = new ObservableInt(Utils.getColorResource(R.color.text_color_black));
    public ObservableInt after10DaysWeekColorIntObs = new ObservableInt(Utils.getColorResource(R.color.text_color_black));
    //降水確率の表記
    public ObservableBoolean isVisibleTodayAmPercentObs = new ObservableBoolean(false);
    /**
     * All percent labels start hidden and are shown only by setPercentVisible once a real value
     * arrives.
     */
    public ObservableBoolean isVisibleTodayPmPercentObs = new ObservableBoolean(false);
    public ObservableBoolean isVisibleTomorrowAmPercentObs = new ObservableBoolean(false);
    public ObservableBoolean isVisibleTomorrowPmPercentObs = new ObservableBoolean(false);
    public ObservableBoolean isVisibleAfter3DaysPercentObs = new ObservableBoolean(false);
    public ObservableBoolean isVisibleAfter4DaysPercentObs = new ObservableBoolean(false);
    public ObservableBoolean isVisibleAfter5DaysPercentObs = new ObservableBoolean(false);
    public ObservableBoolean isVisibleAfter6DaysPercentObs = new ObservableBoolean(false);
    public ObservableBoolean isVisibleAfter7DaysPercentObs = new ObservableBoolean(false);
    public ObservableBoolean isVisibleAfter8DaysPercentObs = new ObservableBoolean(false);
    public ObservableBoolean isVisibleAfter9DaysPercentObs = new ObservableBoolean(false);
    public ObservableBoolean isVisibleAfter10DaysPercentObs = new ObservableBoolean(false);

    // 生活指数データ
    public ObservableBoolean isVisibleIndexesView = new ObservableBoolean(false);
    /**
     * Placeholder slots are hidden, titled "---" and untyped, which is also the state
     * setupIndexesView writes for unused slots.
     */
    public ObservableField<IndexesViewData> indexes1ViewDataObs = new ObservableField<>(new IndexesViewData(false, "---", null));
    public ObservableField<IndexesViewData> indexes2ViewDataObs = new ObservableField<>(new IndexesViewData(false, "---", null));
    public ObservableField<IndexesViewData> indexes3ViewDataObs = new ObservableField<>(new IndexesViewData(false, "---", null));
    public ObservableField<IndexesViewData> indexes4ViewDataObs = new ObservableField<>(new IndexesViewData(false, "---", null));
    public ObservableField<IndexesViewData> indexes5ViewDataObs = new ObservableField<>(new IndexesViewData(false, "---", null));

    /**
     * Shows "---" until a live footer event arrives, and again after an error or an empty
     * temperature.
     */
    public ObservableField<String> liveFooterObs = new ObservableField<>("---");

    // Reading Data
    public ObservableField<DaysReadingViewData> daysReading1Obs = new ObservableField<>();
    /**
     * Unlike the other fields these start with null; they stay null until a reading event carries
     * enough entries.
     */
    public ObservableField<DaysReadingViewData> daysReading2Obs = new ObservableField<>();

    /**
     * Copies one forecast event into the per-day fields by position. Each day is guarded by a size
     * check, so a short list fills only the leading days and leaves the rest with their previous
     * values, while entries past the second (days list) or eighth (tenweek list) are ignored.
     */
    private void fillForecastData(DaysForecastMessageEvent event) {
        Context appContext = MyApplication.getInstance();
        Resources resources = appContext.getResources();
        String packageName = appContext.getPackageName();
        // Index 0 is today and index 1 is tomorrow; these two carry separate morning and afternoon
        // precipitation values.
        List<DaysEntry> todayAndTomorrowEntryList = event.forecastData4Days.days.entries;
        if (todayAndTomorrowEntryList.size() >= 1) {
            DaysEntry todayEntry = todayAndTomorrowEntryList.get(0);
            // 本日天気アイコンをConvert
            int weather_icon_id = resources.getIdentifier(todayEntry.wh, "drawable", packageName);
            // Resources.getIdentifier returns 0 when no drawable has the name in wh, so an unknown
            // code such as one with no matching icon falls back to week_no_data instead of
            // failing.
            todayWeatherIconDrawableObs.set( (weather_icon_id != 0)?
                    Utils.getDrawableResource(weather_icon_id): Utils.getDrawableResource(R.drawable.week_no_data));
            todayForecastDataObs.set(todayEntry);
            // 曜日カラー設定
            setWeekColorDrawable(todayWeekColorIntObs, todayEntry.dy);
            // 降水確率
            setPercentVisible(isVisibleTodayAmPercentObs, todayEntry.p_am);
            setPercentVisible(isVisibleTodayPmPercentObs, todayEntry.p_pm);
        }
        if (todayAndTomorrowEntryList.size() >= 2) {
            DaysEntry tomorrowEntry = todayAndTomorrowEntryList.get(1);
            // 明日天気アイコンをConvert
            int weather_icon_id = resources.getIdentifier(tomorrowEntry.wh, "drawable", packageName);
            tomorrowWeatherIconDrawableObs.set( (weather_icon_id != 0)?
                    Utils.getDrawableResource(weather_icon_id): Utils.getDrawableResource(R.drawable.week_no_data));
            tomorrowForecastDataObs.set(tomorrowEntry);
            // 曜日カラー設定
            setWeekColorDrawable(tomorrowWeekColorIntObs, tomorrowEntry.dy);
            // 降水確率
            setPercentVisible(isVisibleTomorrowAmPercentObs, tomorrowEntry.p_am);
            setPercentVisible(isVisibleTomorrowPmPercentObs, tomorrowEntry.p_pm);
        }
        // Example: with five tenweek entries, after3 to after7 are filled and after8 to after10
        // keep whatever an earlier event set.
        List<After3To10DaysEntry> after3to10DaysEntryList = event.forecastData4Days.tenweek.entries;
        if (after3to10DaysEntryList.size() >= 1) {
            After3To10DaysEntry dayEntry = after3to10DaysEntryList.get(0);
            setAfter3To10Data(after3DaysForecastDataObs, after3DaysWeatherIconDrawableObs, after3DaysWeekColorIntObs, dayEntry);
            // Later days have a single whole-day probability, so one visibility flag per day is
            // enough.
            setPercentVisible(isVisibleAfter3DaysPercentObs, dayEntry.p_day);
        }
        if (after3to10DaysEntryList.size() >= 2) {
            After3To10DaysEntry dayEntry = after3to10DaysEntryList.get(1);
            setAfter3To10Data(after4DaysForecastDataObs, after4DaysWeatherIconDrawableObs, after4DaysWeekColorIntObs, dayEntry);
            setPercentVisible(isVisibleAfter4DaysPercentObs, dayEntry.p_day);
        }
        if (after3to10DaysEntryList.size() >= 3) {
            After3To10DaysEntry dayEntry = after3to10DaysEntryList.get(2);
            setAfter3To10Data(after5DaysForecastDataObs, after5DaysWeatherIconDrawableObs, after5DaysWeekColorIntObs, dayEntry);
            setPercentVisible(isVisibleAfter5DaysPercentObs, dayEntry.p_day);
        }
        if (after3to10DaysEntryList.size() >= 4) {
            After3To10DaysEntry dayEntry = after3to10DaysEntryList.get(3);
            setAfter3To10Data(after6DaysForecastDataObs, after6DaysWeatherIconDrawableObs, after6DaysWeekColorIntObs, dayEntry);
            setPercentVisible(isVisibleAfter6DaysPercentObs, dayEntry.p_day);
        }
        if (after3to10DaysEntryList.size() >= 5) {
            After3To10DaysEntry dayEntry = after3to10DaysEntryList.get(4);
            setAfter3To10Data(after7DaysForecastDataObs, after7DaysWeatherIconDrawableObs, after7DaysWeekColorIntObs, dayEntry);
            setPercentVisible(isVisibleAfter7DaysPercentObs, dayEntry.p_day);
        }
        if (after3to10DaysEntryList.size() >= 6) {
            After3To10DaysEntry dayEntry = after3to10DaysEntryList.get(5);
            setAfter3To10Data(after8DaysForecastDataObs, after8DaysWeatherIconDrawableObs, after8DaysWeekColorIntObs, dayEntry);
            setPercentVisible(isVisibleAfter8DaysPercentObs, dayEntry.p_day);
        }
        if (after3to10DaysEntryList.size() >= 7) {
            After3To10DaysEntry dayEntry = after3to10DaysEntryList.get(6);
            setAfter3To10Data(after9DaysForecastDataObs, after9DaysWeatherIconDrawableObs, after9DaysWeekColorIntObs, dayEntry);
            setPercentVisible(isVisibleAfter9DaysPercentObs, dayEntry.p_day);
        }
        if (after3to10DaysEntryList.size() >= 8) {
            After3To10DaysEntry dayEntry = after3to10DaysEntryList.get(7);
            setAfter3To10Data(after10DaysForecastDataObs, after10DaysWeatherIconDrawableObs, after10DaysWeekColorIntObs, dayEntry);
            setPercentVisible(isVisibleAfter10DaysPercentObs, dayEntry.p_day);
        }
    }

    /**
     * Does the same icon lookup and weekday colouring as the today and tomorrow branches; the
     * percent flag is left to the caller because these entries use p_day.
     */
    private void setAfter3To10Data(
            ObservableField<After3To10DaysEntry> after3To10DaysForecastDataObs,
            ObservableField<Drawable> after3To10DaysWeatherIconDrawableObs,
            ObservableInt after3To10DaysWeekColorIntObs,
            After3To10DaysEntry dayEntry) {
        // 天気アイコンをConvert
        Context appContext = MyApplication.getInstance();
        Resources resources = appContext.getResources();
        String packageName = appContext.getPackageName();
        int weather_icon_id = resources.getIdentifier(dayEntry.wh, "drawable", packageName);
        after3To10DaysWeatherIconDrawableObs.set( (weather_icon_id != 0)?
                Utils.getDrawableResource(weather_icon_id): Utils.getDrawableResource(R.drawable.week_no_data));
        after3To10DaysForecastDataObs.set(dayEntry);
        // 曜日カラー設定
        setWeekColorDrawable(after3To10DaysWeekColorIntObs, dayEntry.dy);
    }

    /**
     * "土" gives the min-temp colour and "日" the max-temp colour; any other label, including null,
     * resets to black, so a reused field never keeps an old weekend colour.
     */
    private void setWeekColorDrawable(ObservableInt obs, String youbi) {
        if (youbi != null) {
            if (youbi.equals("土")) {
                obs.set(Utils.getColorResource(R.color.text_color_min_temp));
            } else if (youbi.equals("日")) {
                obs.set(Utils.getColorResource(R.color.text_color_max_temp));
            } else {
                obs.set(Utils.getColorResource(R.color.text_color_black));
            }
        } else {
            obs.set(Utils.getColorResource(R.color.text_color_black));
        }
    }

    /**
     * Shows the percent only for a non-null, non-empty value other than "---"; for example "30"
     * shows it and "---" hides it. Every path sets the flag, so a day that loses its value is
     * hidden again.
     */
    private void setPercentVisible(ObservableBoolean isVisibleObs, String p) {
        if (p != null) {
            if (!p.equals("---") && !p.isEmpty()) {
                isVisibleObs.set(true);
            } else {
                isVisibleObs.set(false);
            }
        } else {
            isVisibleObs.set(false);
        }
    }

    /**
     * Lays out five index slots from the registrations stored for this tab and location code. With
     * n registrations the first n slots get their types, slot n+1 becomes an add button when n is
     * 1 to 4, and the rest are hidden; for example n=2 gives two typed slots, "追加" in slot 3, and
     * slots 4 and 5 hidden. With five or more, all slots are typed and extras are ignored.
     */
    private void setupIndexesView() {
        Logger.d(TAG + ":setupIndexesView()", pointData.getsJisName());
        List<RegisteredIndexesEntity> registeredIndexesEntityList =
            DaysIndexesModel.findRegisteredIndexes(forecastTabType, pointData.getiJiscode());
        // A null result returns before touching anything, so the slots keep their previous layout,
        // and isVisibleIndexesView keeps its previous value.
        if (registeredIndexesEntityList == null) {
            return;
        }
        // The whole index area is visible only when at least one index is registered; with none,
        // no add button is offered either, because each else-if below needs an exact count of at
        // least one.
        if (registeredIndexesEntityList.size() >= 1) {
            isVisibleIndexesView.set(true);
            RegisteredIndexesEntity indexesEntity = registeredIndexesEntityList.get(0);
            IndexesType indexesType = indexesEntity.getIndexesType();
            String sTitle = indexesEntity.getIndexesType().getLabel();
            IndexesViewData viewData = new IndexesViewData(true, sTitle, indexesType);
            indexes1ViewDataObs.set(viewData);
        } else {
            isVisibleIndexesView.set(false);
            indexes1ViewDataObs.set(new IndexesViewData(false, "---", null));
        }
        if (registeredIndexesEntityList.size() >= 2) {
            RegisteredIndexesEntity indexesEntity = registeredIndexesEntityList.get(1);
            IndexesType indexesType = indexesEntity.getIndexesType();
            String sTitle = indexesEntity.getIndexesType().getLabel();
            IndexesViewData viewData = new IndexesViewData(true, sTitle, indexesType);
            indexes2ViewDataObs.set(viewData);
        } else if (registeredIndexesEntityList.size() == 1) {
            IndexesViewData viewData = new IndexesViewData(true, "追加", null);
            viewData.setAddButtonFlag(true);
            indexes2ViewDataObs.set(viewData);
        } else {
            indexes2ViewDataObs.set(new IndexesViewData(false, "---", null));
        }
        if (registeredIndexesEntityList.size() >= 3) {
            RegisteredIndexesEntity indexesEntity = registeredIndexesEntityList.get(2);
            IndexesType indexesType = indexesEntity.getIndexesType();
            String sTitle = indexesEntity.getIndexesType().getLabel();
            IndexesViewData viewData = new IndexesViewData(true, sTitle, indexesType);
            indexes3ViewDataObs.set(viewData);
        } else if (registeredIndexesEntityList.size() == 2) {
            IndexesViewData viewData = new IndexesViewData(true, "追加", null);
            viewData.setAddButtonFlag(true);
            indexes3ViewDataObs.set(viewData);
        } else {
            indexes3ViewDataObs.set(new IndexesViewData(false, "---", null));
        }
        if (registeredIndexesEntityList.size() >= 4) {
            RegisteredIndexesEntity indexesEntity = registeredIndexesEntityList.get(3);
            IndexesType indexesType = indexesEntity.getIndexesType();
            String sTitle = indexesEntity.getIndexesType().getLabel();
            IndexesViewData viewData = new IndexesViewData(true, sTitle, indexesType);
            indexes4ViewDataObs.set(viewData);
        } else if (registeredIndexesEntityList.size() == 3) {
            IndexesViewData viewData = new IndexesViewData(true, "追加", null);
            viewData.setAddButtonFlag(true);
            indexes4ViewDataObs.set(viewData);
        } else {
            indexes4ViewDataObs.set(new IndexesViewData(false, "---", null));
        }
        if (registeredIndexesEntityList.size() >= 5) {
            RegisteredIndexesEntity indexesEntity = registeredIndexesEntityList.get(4);
            IndexesType indexesType = indexesEntity.getIndexesType();
            String sTitle = indexesEntity.getIndexesType().getLabel();
            IndexesViewData viewData = new IndexesViewData(true, sTitle, indexesType);
            indexes5ViewDataObs.set(viewData);
        } else if (registeredIndexesEntityList.size() == 4) {
            IndexesViewData viewData = new IndexesViewData(true, "追加", null);
            viewData.setAddButtonFlag(true);
            indexes5ViewDataObs.set(viewData);
        } else {
            indexes5ViewDataObs.set(new IndexesViewData(false, "---", null));
        }
    }

    /**
     * Handlers run on background threads, so synchronized keeps two index fills on this instance
     * from interleaving. Nothing is filled while the index area is hidden.
     */
    private synchronized void fillIndexesData(IndexesData indexesData) {
        if (isVisibleIndexesView.get()) {
            // The map is keyed by index type, so each slot looks up its own type and slots whose
            // type is missing from the data keep their earlier rank and URL.
            Map<IndexesType, IndexesEntry> map = indexesData.convertMap();
            fillEachIndexesData(indexes1ViewDataObs, map);
            fillEachIndexesData(indexes2ViewDataObs, map);
            fillEachIndexesData(indexes3ViewDataObs, map);
            fillEachIndexesData(indexes4ViewDataObs, map);
            fillEachIndexesData(indexes5ViewDataObs, map);
        }
    }

    /**
     * Only a visible, typed slot that is not the add button receives data. The slot's
     * IndexesViewData is changed in place, and ObservableField.set does not notify when given the
     * same reference, so notifyChange is what makes the bound view refresh.
     */
    private void fillEachIndexesData(ObservableField<IndexesViewData> obs, Map<IndexesType, IndexesEntry> map) {
        IndexesViewData viewData = obs.get();
        if (viewData.isVisible() && !viewData.isAddButtonFlag() && viewData.getIndexesType() != null) {
            if (map.containsKey(viewData.getIndexesType())) {
                String sUrl = map.get(viewData.getIndexesType()).url;
                String sRank = map.get(viewData.getIndexesType()).rank;
                // The rank defaults to 0 when missing or not an integer; for example "3" gives 3
                // and "A" is logged and gives 0.
                int iRank = 0;
                if (sRank != null) {
                    try {
                        iRank = Integer.parseInt(sRank);
                    } catch (Exception e) {
                        Logger.e(TAG + ":fillIndexesData()", "String to Intでエラー", e);
                        iRank = 0;
                    }
                }
                Logger.d(TAG + ":fillEachIndexesData():" + pointData.getsJisName(), "正常にセットされました");
                viewData.setRank(iRank);
                viewData.setUrl(sUrl);
                obs.notifyChange();
            }
        }
    }

    /**
     * Only the first two entries are shown; with one entry the second field keeps its earlier
     * value, which is null if none has arrived yet.
     */
    private void fillDaysReadingData(List<ReadingEntryData> readingEntryDataList) {
        if (readingEntryDataList.size() >= 1) {
            fillEachReadingData(daysReading1Obs, readingEntryDataList.get(0));
        }
        if (readingEntryDataList.size() >= 2) {
            fillEachReadingData(daysReading2Obs, readingEntryDataList.get(1));
        }
    }

    /**
     * Maps the entry type to an icon and label: "forecaster_diary" and "suppl" get fixed labels,
     * "generalcondition" reuses the entry title, and any other type gets the transparency icon
     * with an empty label. A new view data object is built each time, so the previous one is not
     * mutated.
     */
    private void fillEachReadingData(ObservableField<DaysReadingViewData> obs, ReadingEntryData data) {
        // データの種類アイコンの設定
        Drawable iconDrawable = Utils.getDrawableResource(R.drawable.transparency);
        String iconText = "";
        if (data.type.equals("forecaster_diary")) {
            iconDrawable = Utils.getDrawableResource(R.drawable.icon_reading_diary);
            iconText = "日直予報士";
        } else if (data.type.equals("suppl")) {
            iconDrawable = Utils.getDrawableResource(R.drawable.icon_reading_suppl);
            iconText = "tenki.jpサプリ";
        } else if (data.type.equals("generalcondition")) {
            iconDrawable = Utils.getDrawableResource(R.drawable.icon_reading_generalcondition);
            iconText = data.title;
        }
        DaysReadingViewData viewData = new DaysReadingViewData(data.title, data.image, data.permalink, iconDrawable, iconText, data.public_datetime);
        obs.set(viewData);
        obs.notifyChange();
    }

    /**
     * Returns the instance's own PointData copy, the one handlers compare events against, so
     * changing it changes which events are accepted.
     */
    public PointData getPointData() {
        return pointData;
    }

    /**
     * Returns the tab type fixed at construction.
     */
    public ForecastTabType getForecastTabType() {
        return forecastTabType;
    }

    /**
     * With BACKGROUND mode EventBus calls this on the posting thread when that is not the main
     * thread, otherwise on its background thread, so every field write here happens off the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void receiveDaysForecast4EventBus(DaysForecastMessageEvent event){
        // Every registered instance receives every forecast event, so this equality check is what
        // confines updates to this location.
        if (event.pointData.equals(this.pointData)) {
            // The refresh indicator stops for both success and error, before the error branch is
            // chosen.
            swipeRefreshingObs.set(false);
            // 現在地タブの場合は位置情報取得アイコンの処理を止める
            if (forecastTabType == ForecastTabType.CURRENT_LOCATION) {
                // Posted whether or not the event is an error, so the location icon stops spinning
                // on failure too.
                EventBus.getDefault().post(new CurrentLocationIconAnimationStopEvent());
            }
            if (!event.isError) {
                // ObservableFieldの更新
                fillForecastData(event);
                // 生活指数の場合
                fillIndexesData(event.forecastData4Days.indexes);

                // The timestamp is in seconds and is scaled to milliseconds; for example
                // "1500000000" becomes 1500000000000. The kk pattern prints hours 1 to 24,
                // formatted in the device's time zone.
                String sTime = DateFormat.format(  new StringBuilder().append("yyyy/MM/dd kk:mm:ss"),
                        (Long.parseLong(event.forecastData4Days.timestamp) * 1000L) ).toString();
                Logger.d(TAG, pointData.getsJisName() + "のForecastデータを更新しました");
                // Whether the data came from cache changes only the debug text, not the displayed
                // forecast.
                if (event.isCache) {
                    String sText = "キャッシュ使って更新 : " + pointData.getsJisName() + " timestamp:" + sTime;
                    debugTextObs.set(sText);
                } else {
                    String sText = "新しく取得して更新 : " + pointData.getsJisName() + " timestamp:" + sTime;
                    debugTextObs.set(sText);
                }
            } else {
                Logger.d(TAG + ":receiveDaysForecast4EventBus()", event.pointData.getsJisName() + ": " + event.errorMessage);
                String sText = "エラーです." + pointData.getsJisName() + ": " + event.errorMessage;
                debugTextObs.set(sText);
            }
        }
    }

    /**
     * Handles warning data for this location: forwards the event for the view and updates the
     * badge icon and visibility.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void receiveDaysWarn4EventBus(WarnMessageEvent event) {
        if (event.pointData.equals(this.pointData)) {
            // The wrapped event is posted before the badge is updated, so listeners of it may run
            // before or after this handler's own changes.
            EventBus.getDefault().post(new UpdatingDaysWarnViewMessageEvent(event));
        }
        if (event.pointData.equals(this.pointData)) {
            if (!event.isError) {
                // The DaysWarnViewData held by warnViewDataObs is changed in place rather than
                // replaced with set.
                DaysWarnViewData warnViewData = warnViewDataObs.get();
                if (event.warnData != null &&
                    (event.warnData.getIsAlert() == 1 || event.warnData.getIsWarn() == 1 || event.warnData.getIsSpecialWarn() == 1)) {
                    // 注意報、警報、特別警報があるとき
                    if (event.warnData.getIsSpecialWarn() == 1) {
                        warnViewData.setIconDrawable(Utils.getDrawableResource(R.drawable.btn_special_warn));
                    } else if (event.warnData.getIsWarn() == 1) {
                        warnViewData.setIconDrawable(Utils.getDrawableResource(R.drawable.btn_warn));
                    } else if(event.warnData.getIsAlert() == 1) {
                        warnViewData.setIconDrawable(Utils.getDrawableResource(R.drawable.btn_alert));
                    }
                    warnViewData.setVisible(true);
                } else {
                    // A null warnData or all three flags not equal to 1 hides the badge and clears
                    // its icon.
                    warnViewData.setIconDrawable(Utils.getDrawableResource(R.drawable.transparency));
                    warnViewData.setVisible(false);
                }
                Logger.d(TAG + ":receiveDaysWarn4EventBus()", pointData.getsJisName() + "の警報・注意報データを更新しました");
                // The formatted time is used only in log lines; "---" stands in when warnData is
                // null so the format call is skipped.
                String sTime = (event.warnData != null) ? DateFormat.format(  new StringBuilder().append("yyyy/MM/dd kk:mm:ss"),
                        (Long.parseLong(event.warnData.getTimestamp()) * 1000L) ).toString() : "---";
                if (event.isCache) {
                    String sText = "キャッシュ使って更新 : " + pointData.getsJisName() + " timestamp:" + sTime;
                    Logger.d(TAG + ":receiveDaysWarn4EventBus()", sText);
                } else {
                    String sText = "新しく取得して更新 : " + pointData.getsJisName() + " timestamp:" + sTime;
                    Logger.d(TAG + ":receiveDaysWarn4EventBus()", sText);
                }
            } else {
                Logger.d(TAG + ":receiveDaysWarn4EventBus()", event.pointData.getsJisName() + ": " + event.errorMessage);
                // TODO: テキストエリアにエラーを出す処理
            }
        }
    }

    /**
     * Shows the live temperature with a degree sign appended; an empty temperature or an error
     * event shows "---". For example t "23" becomes "23°".
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void receiveDaysLiveFooter4EventBus(DaysLiveFooterMessageEvent event) {
        if (event.pointData.equals(this.pointData)) {
            if (!event.isError) {
                if (!event.daysLiveFooterData.t.isEmpty()) {
                    liveFooterObs.set(event.daysLiveFooterData.t + "°");
                } else {
                    liveFooterObs.set("---");
                }
                Logger.d(TAG, pointData.getsJisName() + "のLiveFooterデータを更新しました");
                // tp is a seconds timestamp scaled to milliseconds like the other handlers; it is
                // only logged, after the footer text is already set.
                String sTime = DateFormat.format(  new StringBuilder().append("yyyy/MM/dd kk:mm:ss"),
                        (Long.parseLong(event.daysLiveFooterData.tp) * 1000L) ).toString();
                if (event.isCache) {
                    String sText = "キャッシュ使って更新 : " + pointData.getsJisName() + " timestamp:" + sTime;
                    Logger.d(TAG + ":receiveDaysLiveFooter4EventBus()", sText);
                } else {
                    String sText = "新しく取得して更新 : " + pointData.getsJisName() + " timestamp:" + sTime;
                    Logger.d(TAG + ":receiveDaysLiveFooter4EventBus()", sText);
                }
            } else {
                liveFooterObs.set("---");
                Logger.d(TAG + ":receiveDaysLiveFooter4EventBus()", event.pointData.getsJisName() + ": " + event.errorMessage);
                // TODO: テキストエリアにエラーを出す処理
            }
        }
    }

    /**
     * Unlike the other handlers this runs on the main thread, so reading entries and their icons
     * are published from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDaysReading4EventBus(DaysReadingMessageEvent event) {
        if (event.pointData.equals(this.pointData)) {
            if (!event.isError) {
                // Up to two entries are shown; a failed event leaves both reading fields as they
                // were.
                fillDaysReadingData(event.daysReadingData.getEntries());
                Logger.d(TAG, pointData.getsJisName() + "のLiveFooterデータを更新しました");
                String sTime = DateFormat.format(  new StringBuilder().append("yyyy/MM/dd kk:mm:ss"),
                        (Long.parseLong(event.daysReadingData.getTimestamp()) * 1000L) ).toString();
                if (event.isCache) {
                    String sText = "キャッシュ使って更新 : " + pointData.getsJisName() + " timestamp:" + sTime;
                    Logger.d(TAG + ":receiveDaysLiveFooter4EventBus()", sText);
                } else {
                    String sText = "新しく取得して更新 : " + pointData.getsJisName() + " timestamp:" + sTime;
                    Logger.d(TAG + ":receiveDaysLiveFooter4EventBus()", sText);
                }
            } else {
                Logger.d(TAG + ":receiveDaysLiveFooter4EventBus()", event.pointData.getsJisName() + ": " + event.errorMessage);
            }
        }
    }

}
