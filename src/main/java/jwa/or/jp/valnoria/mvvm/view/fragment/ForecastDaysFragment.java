/*
 * Builds the daily forecast screen for one point. onCreateView reads the point data and tab type
 * from the parent ForecastFragment, creates a ForecastDaysViewModel and a data-bound layout, then
 * attaches listeners and observable callbacks. Those callbacks react whenever the view model
 * publishes new values: they drive the swipe spinner, the two reading cards and the click targets
 * of five index icons. A Remote Config fetch decides the live footer's look once it completes.
 * onStart and onStop pair event-bus registration with view model lifecycle calls, onResume
 * schedules ad loads after randomized delays, and onDestroy destroys the ad views.
 */
package jwa.or.jp.valnoria.mvvm.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.WebActivity;
import jwa.or.jp.valnoria.ads.dfp.MyAdListener;
import jwa.or.jp.valnoria.ads.dfp.MyPublisherAdRequestBuilder;
import jwa.or.jp.valnoria.ads.dfp.eDfpPlacementLocation;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.databinding.FragmentForecastDaysBinding;
import jwa.or.jp.valnoria.main.subactivity.LiveActivity;
import jwa.or.jp.valnoria.mvvm.model.MyLocation;
import jwa.or.jp.valnoria.mvvm.model.data.DaysReadingViewData;
import jwa.or.jp.valnoria.mvvm.model.data.IndexesViewData;
import jwa.or.jp.valnoria.mvvm.model.db.entity.DaysIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.eventbus.DaysHoursTabReselectEvent;
import jwa.or.jp.valnoria.mvvm.model.firebase.FirebaseManager;
import jwa.or.jp.valnoria.mvvm.view.activity.WarnActivity;
import jwa.or.jp.valnoria.mvvm.view.activity.settings.registration.IndexesSortingActivity;
import jwa.or.jp.valnoria.mvvm.viewmodel.ForecastDaysViewModel;
import jwa.or.jp.valnoria.util.GsonUtil;
import jwa.or.jp.valnoria.util.IndexesBatchManager;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.string.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForecastDaysFragment extends Fragment {
  static final String TAG = ForecastDaysFragment.class.getSimpleName();

  /**
   * Both fields are assigned in setupViewModel during onCreateView. onStart, onStop, onResume, the
   * ad loaders and the event handler dereference them without null checks, so they must not be
   * reached before the view exists.
   */
  ForecastDaysViewModel viewModel;
  FragmentForecastDaysBinding binding;

  /**
   * setupViewModel must run first, because every later step reads viewModel or binding. The other
   * steps only attach listeners and callbacks, so they are independent of each other apart from
   * needing both fields set.
   */
  private void setup(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
    // The cast requires this fragment to be a child of ForecastFragment, otherwise a
    // ClassCastException is thrown. The point data is read once here and handed to the view model;
    // this fragment does not observe later changes to the parent's pointDataObs.
    PointData pointData = ((ForecastFragment) getParentFragment()).viewModel.pointDataObs.get();
    final DaysIndexesEntity.ForecastTabType forecastTabType = ((ForecastFragment) getParentFragment()).getForecastTabType();
    setupViewModel(inflater, container, pointData, forecastTabType);
    setupDebugView();
    initRemoteConfig();
    setupSwipeRefreshLayout();
    setupWarnView();
    setupIndexes();
    setupLiveFooter();
    setupDaysReading();
    setupDfpNativeAds();
    setupObs();
  }

  private void setupViewModel(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @NonNull PointData pointData, DaysIndexesEntity.ForecastTabType forecastTabType) {
    viewModel = new ForecastDaysViewModel(pointData, forecastTabType);
    // attachToRoot is false because onCreateView returns the root and the fragment manager
    // attaches it to the container.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forecast_days, container, false);
    binding.setViewModel(viewModel);
  }

  private void setupDebugView() {
    // Both debug views are unconditionally hidden on every view creation.
    binding.daysDebugLayout.setVisibility(View.GONE);
    binding.debugCityNameTextView.setVisibility(View.GONE);
  }

  /**
   * リモートコンフィグ初期化処理
   */
  private void initRemoteConfig() {
    final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    // The value is in seconds: 2592000 = 30 × 24 × 60 × 60. Developer mode uses 0, so every fetch
    // goes to the server instead of the cache.
    final long cacheExpiration = firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0 : 2592000L;  // 30日
    // initRemoteConfig runs on each onCreateView, but the listener is built only once and then
    // reused. The lambda reads the binding field at call time, so a recreated view still gets the
    // design applied.
    if (remoteConfigOnCompleteListener == null) {
      // 初期化処理
      remoteConfigOnCompleteListener = (@NonNull Task<Void> task) -> {
        // Fetched values are activated only on success. applyLiveFooterDesign runs either way and
        // then uses whatever values are already active or default.
        if (task.isSuccessful()) {
          firebaseRemoteConfig.activateFetched();
        }
        applyLiveFooterDesign();
      };
    }
    // The listener is invoked asynchronously when the fetch task completes, so the footer first
    // shows the layout's own background and changes later.
    firebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(remoteConfigOnCompleteListener);
  }

  /**
   * Null until the first initRemoteConfig call creates it; kept as a field so later calls add the
   * same listener instead of a new lambda.
   */
  OnCompleteListener<Void> remoteConfigOnCompleteListener = null;

  /**
   * ライブフッターリモートコンフィグする
   */
  private void applyLiveFooterDesign() {
    // The drawable name is chosen remotely and also recorded as a user property, so the chosen
    // design can be grouped in analytics.
    final String drawableName = FirebaseRemoteConfig.getInstance()
        .getString(FirebaseManager.eRemoteConfigKey.LIVE_FOOTER_DRAWABLE.getKeyString());
    Logger.d(TAG + ":applyLiveFooterDesign()", "Remote Config で '" + drawableName + "'が選ばれました");
    FirebaseManager.setUserProp(FirebaseManager.eCustomUserProp.LIVE_FOOTER_DRAWABLE, drawableName);
    // getIdentifier returns 0 when the app package has no drawable of that name, which includes an
    // empty string.
    final int resid = MyApplication.getInstance().getResources().getIdentifier(drawableName, "drawable", MyApplication.getInstance().getPackageName());
    // Unknown name: fall back to the base shape with the footer text colour, so a bad config value
    // never leaves the footer unstyled.
    if (resid == 0) {
      binding.liveFooter.getRoot().setBackground(Utils.getDrawableResource(R.drawable.shape_live_footer_base));
      binding.liveFooter.liveFooterRightNow.setTextColor(Utils.getColorResource(R.color.text_color_live_footer));
      binding.liveFooter.liveFooterRightTempo.setTextColor(Utils.getColorResource(R.color.text_color_live_footer));
      binding.liveFooter.liveFooterIconImageView.setColorFilter(Utils.getColorResource(R.color.text_color_live_footer), PorterDuff.Mode.SRC_IN);
    } else {
      binding.liveFooter.getRoot().setBackground(Utils.getDrawableResource(resid));
      // A resolved name equal to the base shape gets the same footer colours as the fallback. Any
      // other resolved drawable gets white text and a white icon tint, e.g. a name that resolves
      // but is not "shape_live_footer_base" turns everything white.
      if (drawableName.equals("shape_live_footer_base")) {
        binding.liveFooter.liveFooterRightNow.setTextColor(Utils.getColorResource(R.color.text_color_live_footer));
        binding.liveFooter.liveFooterRightTempo.setTextColor(Utils.getColorResource(R.color.text_color_live_footer));
        binding.liveFooter.liveFooterIconImageView.setColorFilter(Utils.getColorResource(R.color.text_color_live_footer), PorterDuff.Mode.SRC_IN);
      } else {
        binding.liveFooter.liveFooterRightNow.setTextColor(Utils.getColorResource(R.color.text_color_white));
        binding.liveFooter.liveFooterRightTempo.setTextColor(Utils.getColorResource(R.color.text_color_white));
        binding.liveFooter.liveFooterIconImageView.setColorFilter(Utils.getColorResource(R.color.text_color_white), PorterDuff.Mode.SRC_IN);
      }
    }
  }

  private void setupSwipeRefreshLayout() {
    // The same colour is passed four times so the refresh spinner never cycles to another colour.
    binding.swipeRefreshLayout.setColorSchemeResources(
        R.color.activity_main_header_color,
        R.color.activity_main_header_color,
        R.color.activity_main_header_color,
        R.color.activity_main_header_color);
    binding.swipeRefreshLayout.setOnRefreshListener(() -> {
      viewModel.swipeRefreshingObs.set(true);
      // The current-location tab refreshes the device location first; fixed-point tabs request a
      // forecast update directly.
      if (viewModel.getForecastTabType() == DaysIndexesEntity.ForecastTabType.CURRENT_LOCATION) {
        viewModel.updateLocation();
      } else {
        viewModel.update();
      }
      // The spinner is forced off 20 × 1000 = 20,000 ms later even if no result has arrived, so it
      // can never spin forever.
      new Handler().postDelayed(() -> viewModel.swipeRefreshingObs.set(false), 20 * 1000);
    });
    viewModel.swipeRefreshingObs
        .addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(Observable sender, int propertyId) {
            // The layout only mirrors the observable, so both the timer above and the view model
            // can stop the spinner by setting it to false.
            binding.swipeRefreshLayout.setRefreshing(viewModel.swipeRefreshingObs.get());
          }
        });
  }

  private void setupWarnView() {
    binding.forecastDaysToday.forecastDaysWarn.setOnClickListener(v -> {
      Intent intent = new Intent(getActivity().getApplicationContext(), WarnActivity.class);
      // The point data travels as a Gson-serialized string under the key
      // PointData.class.getSimpleName(), not as a parcelable object.
      intent.putExtra(PointData.class.getSimpleName(), new GsonUtil<>(PointData.class).serializeMutableString(viewModel.getPointData()));
      startActivity(intent);
    });
  }

  private void setupIndexes() {
    // Tints the icon with a multiply filter while the finger is down or moving and clears it on
    // any other action, such as up or cancel. Returning false leaves the event unconsumed so the
    // icon's click listener still fires.
    final View.OnTouchListener onTouchListener = (View v, MotionEvent event) -> {
      if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
        ((ImageView)v).setColorFilter(Utils.getColorResource(R.color.indexes_filter_color), PorterDuff.Mode.MULTIPLY);
      } else {
        ((ImageView)v).clearColorFilter();
      }
      return false;
    };
    // One listener instance is shared by all five icons; its cast requires each icon to be an
    // ImageView.
    binding.forecastDaysIndexesItem1.icon.setOnTouchListener(onTouchListener);
    binding.forecastDaysIndexesItem2.icon.setOnTouchListener(onTouchListener);
    binding.forecastDaysIndexesItem3.icon.setOnTouchListener(onTouchListener);
    binding.forecastDaysIndexesItem4.icon.setOnTouchListener(onTouchListener);
    binding.forecastDaysIndexesItem5.icon.setOnTouchListener(onTouchListener);
  }

  private void setupLiveFooter() {
    // The footer becomes clickable only when both the AMeDAS code and the map prefecture id are
    // positive; otherwise no click listener is set at all.
    if (viewModel.getPointData().getiAmedasCode() > 0 && viewModel.getPointData().getiMapPrefId() > 0) {
      binding.liveFooter.getRoot().setOnClickListener(view -> {
            Logger.d(TAG + ":setupLiveFooter()", "onClick()");
            MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "トップ タップ LiveFooter");
            FirebaseManager.sendSelectEvent(FirebaseManager.eViewName.btn_days_live_footer);
            String footerText = binding.liveFooter.liveFooterRightTempo.getText().toString();
            // The live screen opens only when the footer's temperature text is non-empty and does
            // not start with "--", so a placeholder value shown before data arrives does nothing
            // on tap.
            if (!footerText.startsWith("--") && !footerText.isEmpty()) {
              Intent intent = new Intent(getActivity(), LiveActivity.class);
              intent.putExtra("title", "実況(" + viewModel.getPointData().getsAmedasName() + ")");
              intent.putExtra("amedasCode", viewModel.getPointData().getiAmedasCode());
              intent.putExtra("amedasName", viewModel.getPointData().getsAmedasName());
              intent.putExtra("mapPrefId", viewModel.getPointData().getiMapPrefId());
              intent.putExtra("mapAreaId", viewModel.getPointData().getiMapAreaId());
              intent.putExtra("mapPrefName", viewModel.getPointData().getsMapPrefName());
              intent.putExtra("mapAreaName", viewModel.getPointData().getsMapAreaName());
              startActivity(intent);
            }
          }
      );
    }
  }

  private void setupDaysReading() {
    // Each change of the observable reloads the card image and replaces the card's click listener.
    // The data's URL must be non-null, because isEmpty is called on it without a check.
    viewModel.daysReading1Obs
        .addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(Observable sender, int propertyId) {
            loadImage(binding.daysReading1.image, viewModel.daysReading1Obs.get().getImageUrl(), "daysReading1");
            binding.daysReading1.getRoot().setOnClickListener(view -> {
              // The listener reads the observable again at click time, so a tap always uses the
              // newest reading data rather than the value that triggered the callback.
              final DaysReadingViewData temp = viewModel.daysReading1Obs.get();
              if (!temp.getUrl().isEmpty()) {
                MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "Days読み物 タップ リンク");
                Intent intent = new Intent(getActivity().getApplicationContext(), WebActivity.class);
                intent.putExtra("title", StringUtil.getStringWhenNullAndEmpty(temp.getTitle(), ""));
                intent.putExtra("permalink", StringUtil.getStringWhenNullAndEmpty(temp.getUrl(), ""));
                startActivity(intent);
              }
            });
          }
        });
    viewModel.daysReading2Obs
        .addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(Observable sender, int propertyId) {
            loadImage(binding.daysReading2.image, viewModel.daysReading2Obs.get().getImageUrl(), "daysReading2");
            binding.daysReading2.getRoot().setOnClickListener(view -> {
              final DaysReadingViewData temp = viewModel.daysReading2Obs.get();
              if (!temp.getUrl().isEmpty()) {
                MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "Days読み物 タップ リンク");
                Intent intent = new Intent(getActivity().getApplicationContext(), WebActivity.class);
                intent.putExtra("title", StringUtil.getStringWhenNullAndEmpty(temp.getTitle(), ""));
                intent.putExtra("permalink", StringUtil.getStringWhenNullAndEmpty(temp.getUrl(), ""));
                startActivity(intent);
              }
            });
          }
        });
  }

  private void setupDfpNativeAds() {
  }

  /**
   * These callbacks fire only on later changes. A value set on an observable before registration
   * does not produce a click listener until the next change.
   */
  private void setupObs() {
    viewModel.indexes1ViewDataObs.addOnPropertyChangedCallback(createOnPropertyChangedCallback(viewModel.indexes1ViewDataObs, binding.forecastDaysIndexesItem1.icon));
    viewModel.indexes2ViewDataObs.addOnPropertyChangedCallback(createOnPropertyChangedCallback(viewModel.indexes2ViewDataObs, binding.forecastDaysIndexesItem2.icon));
    viewModel.indexes3ViewDataObs.addOnPropertyChangedCallback(createOnPropertyChangedCallback(viewModel.indexes3ViewDataObs, binding.forecastDaysIndexesItem3.icon));
    viewModel.indexes4ViewDataObs.addOnPropertyChangedCallback(createOnPropertyChangedCallback(viewModel.indexes4ViewDataObs, binding.forecastDaysIndexesItem4.icon));
    viewModel.indexes5ViewDataObs.addOnPropertyChangedCallback(createOnPropertyChangedCallback(viewModel.indexes5ViewDataObs, binding.forecastDaysIndexesItem5.icon));
  }

  /**
   * Builds the per-icon callback. Every change replaces the icon's click listener with one of
   * three behaviours. A visible, non-add item with a type and a non-empty URL opens its web page.
   * An add-button item opens the sorting screen. Anything else gets a no-op listener.
   */
  private Observable.OnPropertyChangedCallback createOnPropertyChangedCallback(ObservableField<IndexesViewData> indexesViewData, View v) {
    return new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        // The value is captured once per change; the listeners below keep using this snapshot
        // until the next change rebuilds them.
        final IndexesViewData tmpIVD = indexesViewData.get();
        View.OnClickListener onClickListener;
        if (tmpIVD.isVisible() &&
            !tmpIVD.isAddButtonFlag() &&
            tmpIVD.getIndexesType() != null &&
            !tmpIVD.getUrl().isEmpty()) {
          // クリックしたら指数ウェブページへリダイレクトする
          onClickListener = view -> {
            Intent intent = new Intent(MyApplication.getInstance(), WebActivity.class);
            intent.putExtra("title", tmpIVD.getIndexesType().getLabel());
            intent.putExtra("permalink", tmpIVD.getUrl());
            view.getContext().startActivity(intent);
          };
        } else if (tmpIVD.isAddButtonFlag()) {
          // 一括管理なら一括管理ページへ、それ以外は個別管理ページへ
          onClickListener = view -> {
            // Batch mode opens the sorting screen with isBatch true only. Per-point mode also
            // passes the point's JIS code and the tab type's name as a string.
            if (IndexesBatchManager.get()) {
              Logger.d(TAG, "一括管理ページに飛びます");
              Intent intent = new Intent(MyApplication.getInstance(), IndexesSortingActivity.class);
              intent.putExtra("isBatch", true);
              startActivity(intent);
            } else {
              Logger.d(TAG, "個別管理ページに飛びます");
              Intent intent = new Intent(MyApplication.getInstance(), IndexesSortingActivity.class);
              intent.putExtra("isBatch", false);
              intent.putExtra("jiscode", viewModel.getPointData().getiJiscode());
              intent.putExtra("tabType", viewModel.getForecastTabType().toString());
              startActivity(intent);
            }
          };
        } else {
          // A no-op listener still overwrites the previous one, so an item that became hidden or
          // lost its URL no longer opens the old target.
          onClickListener = view -> {};
        }
        v.setOnClickListener(onClickListener);
      }
    };
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration here is matched by the unregister in onStop, so reselect events reach this
    // fragment only while it is started, and it is never registered twice.
    EventBus.getDefault().register(this);
    viewModel.onStart();
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    viewModel.onStop();
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // DFP広告
    if (binding.adView != null) {
      binding.adView.destroy();
    }
    if (binding.fluidAdView != null) {
      binding.fluidAdView.destroy();
    }
    if (binding.bannerAdView != null) {
      binding.bannerAdView.destroy();
    }

    // The view model is told to destroy only if setupViewModel has created it.
    if(viewModel != null) {
      viewModel.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    setup(inflater, container);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The host activity's current intent is forwarded so the view model can act on what the
    // activity was launched with.
    viewModel.onResume(getActivity().getIntent());

    // fRand lies in [0, 2000). With fRand = 1234.5, the rectangle loads after 3234 ms and the
    // fluid or banner slot after 4234 ms. The second slot always follows about one second later
    // because both delays share the same offset, and each resume schedules a fresh pair.
    final float fRand = (new Random()).nextFloat() * 2000F;
    new Handler().postDelayed(this::loadDfpRectangle, (int) fRand + 2000);  // 2〜4秒後に広告ロードする
    new Handler().postDelayed(() -> {
      // Devices below KitKat get the fixed-size banner slot; newer ones get the fluid slot.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        loadDfpBanner();
      } else {
        loadDfpFluidAds();
      }
    }, (int) fRand + 3000); // 3〜5秒後に広告ロードする
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  final void loadDfpRectangle() {
    final eDfpPlacementLocation placementLocation = eDfpPlacementLocation.days;

    // The delayed call can arrive after the fragment has been detached or its view destroyed; this
    // guard skips the request in that case.
    if (isAdded() && getView() != null && getResources() != null) {
      PublisherAdRequest.Builder builder = MyPublisherAdRequestBuilder.getPublisherAdRequestBuilder(placementLocation);

      final DataModelContentCache dmcc = DataModelContentCache.getInstance();
      // When a cached location is present it is deserialized and attached to the request. Any
      // exception during parsing is logged, and the request still goes out without a location.
      final String cacheJson = dmcc.getCache(DataModelContentCache.eCacheType.LOCATION.name());
      if (cacheJson != null) {
        try {
          final MyLocation myLocation = (new GsonUtil<>(MyLocation.class)).deserializeMutableString(cacheJson);
          double dLongitude = myLocation.getLon();
          double dLatitude = myLocation.getLat();
          Location location = new Location(LocationManager.NETWORK_PROVIDER);
          location.setLatitude(dLongitude);
          location.setLongitude(dLatitude);
          builder.setLocation(location);
        } catch (Exception e) {
          Logger.e(TAG + ":loadDfpBanner()", "エラー", e);
        }

      }

      // Adds the pref, area and jiscode keys from createCustomTargetingMap; all three keys are
      // always present.
      Map<String, String> customTargetingMap = createCustomTargetingMap();
      for (Map.Entry<String, String> entry : customTargetingMap.entrySet()) {
        builder.addCustomTargeting(entry.getKey(), entry.getValue());
      }
      // Combines the point's JIS name with the ad unit ID to form the label passed to
      // MyAdListener.
      String targetingName = viewModel.getPointData().getsJisName() + ":" + binding.adView.getAdUnitId();
      PublisherAdRequest adRequest = builder.build();
      // FOCUS_BLOCK_DESCENDANTS stops the ad's child views from taking focus.
      binding.adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
      // This slot requests only the 300×250 medium rectangle size.
      binding.adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
      binding.adView.setAdListener(new MyAdListener(binding.adView, builder, targetingName, placementLocation));
      binding.adView.loadAd(adRequest);
    }
  }

  private void loadDfpFluidAds() {
    Logger.d(TAG + ":loadDfpFluidAds()", "　");
    // Showing the fluid slot hides the banner slot, so only one of the two is visible after a load
    // attempt.
    binding.fluidAdView.setVisibility(View.VISIBLE);
    binding.bannerAdView.setVisibility(View.GONE);
    final eDfpPlacementLocation placementLocation = eDfpPlacementLocation.days;

    if (isAdded() && getView() != null && getResources() != null) {
      PublisherAdRequest.Builder builder = MyPublisherAdRequestBuilder.getPublisherAdRequestBuilder(placementLocation);

      final DataModelContentCache dmcc = DataModelContentCache.getInstance();
      final String cacheJson = dmcc.getCache(DataModelContentCache.eCacheType.LOCATION.name());
      if (cacheJson != null) {
        try {
          final MyLocation myLocation = (new GsonUtil<>(MyLocation.class)).deserializeMutableString(cacheJson);
          double dLongitude = myLocation.getLon();
          double dLatitude = myLocation.getLat();
          Location location = new Location(LocationManager.NETWORK_PROVIDER);
          location.setLatitude(dLongitude);
          location.setLongitude(dLatitude);
          builder.setLocation(location);
        } catch (Exception e) {
          Logger.e(TAG + ":loadDfpBanner()", "エラー", e);
        }

      }
      Map<String, String> customTargetingMap = createCustomTargetingMap();
      for (Map.Entry<String, String> entry : customTargetingMap.entrySet()) {
        builder.addCustomTargeting(entry.getKey(), entry.getValue());
      }

      PublisherAdRequest adRequest = builder.build();
      binding.fluidAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
      // The fluid slot accepts either a fluid creative or a medium rectangle.
      binding.fluidAdView.setAdSizes(AdSize.FLUID, AdSize.MEDIUM_RECTANGLE);
      binding.fluidAdView.setAdListener(new MyAdListener(binding.fluidAdView, builder, binding.fluidAdView.getAdUnitId(), placementLocation));
      binding.fluidAdView.loadAd(adRequest);
    }
  }

  /**
   * バナー広告を読み込む
   */
  private void loadDfpBanner() {
    Logger.d(TAG + ":loadDfpBanner()", "　");
    binding.bannerAdView.setVisibility(View.VISIBLE);
    binding.fluidAdView.setVisibility(View.GONE);
    // DFP広告
    final eDfpPlacementLocation placementLocation = eDfpPlacementLocation.days;

    if (isAdded() && getView() != null && getResources() != null) {
      PublisherAdRequest.Builder builder = MyPublisherAdRequestBuilder.getPublisherAdRequestBuilder(placementLocation);

      final DataModelContentCache dmcc = DataModelContentCache.getInstance();
      final String cacheJson = dmcc.getCache(DataModelContentCache.eCacheType.LOCATION.name());
      if (cacheJson != null) {
        try {
          final MyLocation myLocation = (new GsonUtil<>(MyLocation.class)).deserializeMutableString(cacheJson);
          double dLongitude = myLocation.getLon();
          double dLatitude = myLocation.getLat();
          Location location = new Location(LocationManager.NETWORK_PROVIDER);
          location.setLatitude(dLongitude);
          location.setLongitude(dLatitude);
          builder.setLocation(location);
        } catch (Exception e) {
          Logger.e(TAG + ":loadDfpBanner()", "エラー", e);
        }

      }

      Map<String, String> customTargetingMap = createCustomTargetingMap();
      for (Map.Entry<String, String> entry : customTargetingMap.entrySet()) {
        builder.addCustomTargeting(entry.getKey(), entry.getValue());
      }

      PublisherAdRequest adRequest = builder.build();
      binding.bannerAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
      // The banner slot accepts the standard banner or the large banner size.
      binding.bannerAdView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER);
      binding.bannerAdView.setAdListener(new MyAdListener(binding.bannerAdView, builder, binding.bannerAdView.getAdUnitId(), placementLocation));
      binding.bannerAdView.loadAd(adRequest);
    }
  }

  /**
   * GAM(Google Ad Manager)アドユニットのカスタムパラメーター設定に使う
   * 現在の地点データから jiscode, mapAreaId, mapPrefId をHashMapにして返す
   *
   * @return HashMap (コード種類, コード値)
   */
  @NonNull
  private Map<String, String> createCustomTargetingMap() {
    // Values are emitted only when the JIS code, area id and prefecture id are all positive. For
    // example, a JIS code of 100, area 0 and prefecture 5 yields "" for all three keys rather than
    // a partial set.
    Map<String, String> customTargetingMap = new HashMap<>();
    if (viewModel.getPointData().getiJiscode() > 0
        && viewModel.getPointData().getiMapAreaId() > 0
        && viewModel.getPointData().getiMapPrefId() > 0) {
      customTargetingMap.put("pref", "" + viewModel.getPointData().getiMapPrefId());
      customTargetingMap.put("area", "" + viewModel.getPointData().getiMapAreaId());
      customTargetingMap.put("jiscode", "" + viewModel.getPointData().getiJiscode());
    } else {
      // 0以下の場合は空文字にする
      customTargetingMap.put("pref", "");
      customTargetingMap.put("area", "");
      customTargetingMap.put("jiscode", "");
    }
    // Logs the tab's JIS name and every key/value pair sent with the request.
    Logger.d(TAG + ":DFP", "タブ：" + viewModel.getPointData().getsJisName());
    for (Map.Entry<String, String> entry : customTargetingMap.entrySet()) {
      Logger.d(TAG + ":DFP", "(key, value) = (" + entry.getKey() + ", " + entry.getValue() + ")");
    }
    return customTargetingMap;
  }

  /**
   * 画像を読み込んでセットする
   *
   * @param iv       ImageViewインスタンス
   * @param imageURL 画像URL
   * @param tag      Picassoロードタグ
   */
  final void loadImage(@NonNull final ImageView iv, @NonNull String imageURL, @NonNull String tag) {
    Logger.d(TAG + ":loadImage()", tag + ": " + imageURL);

    // The silver colour drawable is shown only if loading fails; noPlaceholder means no drawable
    // is set on the view while the request is in progress.
    ColorDrawable colorDrawable = new ColorDrawable();
    colorDrawable.setColor(Utils.getColorResource(R.color.silver));

    // Cancelling earlier requests with the same tag stops an older, slower load from overwriting a
    // newer image. The distinct tags "daysReading1" and "daysReading2" keep the two cards from
    // cancelling each other.
    Picasso.with(getContext()).cancelTag(tag);
    Picasso.with(getContext())
        .load(imageURL)
        .noPlaceholder()
        .tag(tag)
        .error(colorDrawable)
        .into(iv);
  }

  /**
   * Delivered on the main thread, and only between onStart and onStop. It smoothly scrolls the
   * content to the y position given by the scroll view's top edge.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveTabReselectEvent(DaysHoursTabReselectEvent event) {
    /*** スクロール ***/
    binding.forecastDaysScrollView.smoothScrollTo(0, binding.forecastDaysScrollView.getTop());
  }

}
