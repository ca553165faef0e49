/*
 * Shows a weather forecast for one point as two swipeable pages, days and hours, under a tab bar
 * with custom icon-and-text tabs. onCreateView reads the point data from the "json" argument and
 * builds the view model and binding. It then fills the pager and styles the tabs, in that order,
 * because the tab setup reads titles, icons and colors from the adapter. Whenever the view model's
 * point data changes, updateTab puts the new point into every page item, then tears down and
 * rebuilds both the pager and the tabs. Lifecycle calls are forwarded to the view model.
 */
package jwa.or.jp.valnoria.mvvm.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nakama.arraypageradapter.ArrayFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.databinding.CustomTabForecastBinding;
import jwa.or.jp.valnoria.databinding.FragmentForecastBinding;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.forecast.DaysHoursViewPagerData;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.forecast.IDaysHoursViewPagerData;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.forecast.eDaysHoursTabType;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.main.ForecastViewPagerData;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.main.eTabType;
import jwa.or.jp.valnoria.mvvm.model.db.entity.DaysIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.eventbus.DaysHoursTabReselectEvent;
import jwa.or.jp.valnoria.mvvm.model.firebase.FirebaseManager;
import jwa.or.jp.valnoria.mvvm.viewmodel.ForecastViewModel;
import jwa.or.jp.valnoria.util.GsonUtil;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

import lombok.Getter;
import lombok.Setter;

import org.greenrobot.eventbus.EventBus;

public class ForecastFragment extends Fragment {
    private static final String TAG = ForecastFragment.class.getSimpleName();

    @Setter
    @Getter
    private String type = "";
    /**
     * Created in setupViewModel during onCreateView, so it stays null until the view has been
     * created.
     */
    ForecastViewModel viewModel;
    FragmentForecastBinding binding;

    /**
     * Kept so updateTab can remove this listener before rebuilding the tabs; otherwise each
     * rebuild would stack one more color-switching listener on the TabLayout.
     */
    MyViewPagerOnTabSelectedListener onTabSelectedListener;

    private void setup(LayoutInflater inflater, ViewGroup container) {
        // The fragment must have been given arguments holding a "json" string; without them
        // getArguments() returns null and setup fails.
        String json = getArguments().getString("json");
        ForecastViewPagerData forecastViewPagerData = new GsonUtil<>(ForecastViewPagerData.class).deserializeMutableString(json);

        // Must run first, because setupViewPager and setupTabLayout read viewModel.pointDataObs
        // and binding.
        setupViewModel(inflater, container, forecastViewPagerData);

        Logger.d(TAG + ":setup()", "forecastTabType = " + viewModel.getForecastTabType() + "  name = " + viewModel.pointDataObs.get().getsJisName());

        // The pager gets its adapter before setupTabLayout, which builds its tabs from that
        // adapter.
        setupViewPager();
        setupTabLayout();
        setupObs();
    }

    /**
     * A location tab maps to CURRENT_LOCATION; every other eTabType maps to REGISTERED_CITY.
     */
    private void setupViewModel(LayoutInflater inflater, ViewGroup container, ForecastViewPagerData forecastViewPagerData) {
        Logger.d(TAG + ":setupViewModel()", "\u3000");
        DaysIndexesEntity.ForecastTabType forecastTabType;
        if (forecastViewPagerData.getTabType() == eTabType.location) {
            forecastTabType = DaysIndexesEntity.ForecastTabType.CURRENT_LOCATION;
        } else {
            forecastTabType = DaysIndexesEntity.ForecastTabType.REGISTERED_CITY;
        }
        viewModel = new ForecastViewModel(forecastTabType);

        // attachToRoot is false; the root is returned from onCreateView, and the container
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forecast, container, false);
        binding.setViewModel(viewModel);

        // Point data is set after the view model is bound, so the layout sees the value.
        viewModel.setPointData(forecastViewPagerData.getPointData());

    }

    /**
     * The callback fires on any property change of pointDataObs, whatever the propertyId, and
     * always triggers a full tab rebuild.
     */
    private void setupObs() {
        viewModel.pointDataObs.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                updateTab();
            }
        });
    }

    private void setupViewPager() {
        FragmentManager fm = getChildFragmentManager();
        // Each call makes a new adapter on the child fragment manager, so the page fragments
        // belong to this fragment.
        DaysHoursPagerAdapter adapter = new DaysHoursPagerAdapter(fm);
        // タブ上のラベルをセット
        adapter.add(new DaysHoursViewPagerData(
                eDaysHoursTabType.days,
                "日ごと",
                R.drawable.icon_calendar,
                viewModel.pointDataObs.get()));
        // The order of adds fixes the positions: days is page 0 and hours is page 1. The
        // onTabSelected analytics branch depends on this order.
        adapter.add(new DaysHoursViewPagerData(
                eDaysHoursTabType.hours,
                "時間ごと",
                R.drawable.icon_clock,
                viewModel.pointDataObs.get()));
        // アダプターをセット
        binding.viewPager.setAdapter(adapter);
    }

    private void setupTabLayout() {
        // Creates one tab per adapter page, titled from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                Logger.d(TAG + ":onTabSelected()", "tab.getPosition() = " + tab.getPosition());
                if(tab.getPosition() == 0) {
                    // Events are sent only while this fragment is the one shown to the user, so a
                    // hidden sibling fragment does not report its own tab selections.
                    if (getUserVisibleHint()) {
                        MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "トップ スクロール 地点 日ごと");
                        FirebaseManager.sendViewEvent(FirebaseManager.eScreenName.sc_forecast_days);
                    }
                } else{
                    if (getUserVisibleHint()) {
                        MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "トップ スクロール 地点 時間ごと");
                        FirebaseManager.sendViewEvent(FirebaseManager.eScreenName.sc_forecast_point);
                    }
                }

            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
                // A tap on the tab that is already selected is sent to subscribers of the default
                // EventBus, not handled here.
                EventBus.getDefault().post(new DaysHoursTabReselectEvent());
            }
        });

        // setupWithViewPager has just recreated the tabs, so each one is styled afresh below.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            DaysHoursPagerAdapter adapter = (DaysHoursPagerAdapter) binding.viewPager.getAdapter();
            if (tab != null) {
                CustomTabForecastBinding tabBinding;
                // Reuses the existing binding when the tab already carries a custom view;
                // otherwise inflates one and attaches it.
                if (tab.getCustomView() == null) {
                    Logger.d(TAG + ":setupTabLayout()", viewModel.getForecastTabType().name() + ":tab.getCustomView() == null");
                    tabBinding = DataBindingUtil.inflate(inflater, R.layout.custom_tab_forecast, null, false);
                    tab.setCustomView(tabBinding.getRoot());
                } else {
                    Logger.d(TAG + ":setupTabLayout()", viewModel.getForecastTabType().name() + ":tab.getCustomView() != null");
                    tabBinding = DataBindingUtil.getBinding(tab.getCustomView());
                }

                // カスタムタブのレイアウトを調整する
                int pixel = Utils.convertDpToPixel(1);
                LinearLayout layout = (LinearLayout) tabBinding.getRoot();
                layout.setPadding(pixel, 0, pixel, 0);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // タブのテキストをセット
                tabBinding.textview.setText(adapter.getPageTitle(i));
                tabBinding.textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // タブのアイコンをセット サイズをdpに変更
                ViewGroup.LayoutParams layoutParams = tabBinding.imageview.getLayoutParams();
                // The icon is fixed at 14 dp square whatever the drawable's own size.
                layoutParams.width = Utils.convertDpToPixel(14);
                layoutParams.height = Utils.convertDpToPixel(14);
                tabBinding.imageview.setLayoutParams(layoutParams);
                // タブのアイコンをセット
                tabBinding.imageview.setImageResource(adapter.getIconId(i));
                // 現在のタブと選択タブで表示を替える
                if (tab.isSelected()) {
                    tabBinding.textview.setTextColor(Utils.getColorResource(adapter.getItem(i).getSelectedColorId()));
                } else {
                    tabBinding.textview.setTextColor(Utils.getColorResource(adapter.getItem(i).getUnSelectedColorId()));
                }
            }
        }

        // Created after the adapter is set, because its constructor captures
        // viewPager.getAdapter().
        onTabSelectedListener = new MyViewPagerOnTabSelectedListener(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    // タブの選択状態に合わせてカスタムタブの表示を切り替えるリスナー
    static class MyViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
        /**
         * Captured once in the constructor. After a rebuild installs a new adapter, a new listener
         * must be created, as setupTabLayout does.
         */
        private final DaysHoursPagerAdapter adapter;

        public MyViewPagerOnTabSelectedListener(ViewPager viewPager) {
            super(viewPager);
            adapter = (DaysHoursPagerAdapter) viewPager.getAdapter();
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The superclass moves the ViewPager to the selected tab's page; only the text color
            // is added here.
            super.onTabSelected(tab);

            View tabView = tab.getCustomView();
            final CustomTabForecastBinding tabBinding = DataBindingUtil.getBinding(tabView);
            // Tabs without a bound custom view are skipped, so only tabs styled by setupTabLayout
            // change color.
            if (tabView != null && tabBinding != null) {
                // テキストの色を変える
                tabBinding.textview.setTextColor(Utils.getColorResource(adapter.getItem(tab.getPosition()).getSelectedColorId()));
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            super.onTabUnselected(tab);

            View tabView = tab.getCustomView();
            final CustomTabForecastBinding tabBinding = DataBindingUtil.getBinding(tabView);
            if (tabView != null && tabBinding != null) {
                // テキストの色を変える
                tabBinding.textview.setTextColor(Utils.getColorResource(adapter.getItem(tab.getPosition()).getUnSelectedColorId()));
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            super.onTabReselected(tab);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        if (viewModel != null) {
            viewModel.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setup(inflater, container);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands the host activity's intent to the view model on every resume.
        viewModel.onResume(getActivity().getIntent());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void updateTab() {
        DaysHoursPagerAdapter adapter = (DaysHoursPagerAdapter) binding.viewPager.getAdapter();
        // Writes the new point into each page item, using the adapter as it is before it is
        // cleared.
        for (int i = 0; i < adapter.getCount(); i++)
        {
            Logger.d(TAG + ":updateTab()", "tab " + i + " " + viewModel.pointDataObs.get().getsJisName() +
                    viewModel.pointDataObs.get().getiJiscode());
            ((DaysHoursViewPagerData) adapter.getItem(i)).setPointData(viewModel.pointDataObs.get());  // 時間ごと、日ごとのデータの地点情報を更新
        }
        // Clearing empties the adapter, so the pages drop their old data before the rebuild.
        adapter.clear();  // タブ内の日ごとのデータも更新させるためアダプター設定から再構築

        if(onTabSelectedListener != null) {
            // Removed before removeAllTabs and the rebuild, which adds a fresh instance tied to
            // the new adapter.
            binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
        }
        binding.tabLayout.removeAllTabs();

        // Same order as in setup: the adapter first, then the tabs that read it.
        setupViewPager();
        setupTabLayout();
    }

    // viewPagerのアダプター
    private class DaysHoursPagerAdapter extends ArrayFragmentPagerAdapter<IDaysHoursViewPagerData> {
        /**
         * Shadows the outer TAG, so log lines from here carry the adapter's class name.
         */
        private final String TAG = DaysHoursPagerAdapter.class.getSimpleName();

        DaysHoursPagerAdapter(final FragmentManager fm) {
            super(fm, new ArrayList<IDaysHoursViewPagerData>());
        }

        // 実体化
        @Override
        public Fragment getFragment(final IDaysHoursViewPagerData item, final int position) {
            // Builds each page fragment by reflection from the class name the item carries,
            // passing the item itself as JSON.
            Logger.d(TAG + ":getFragment()", "item.getFragmentClassName()" + item.getFragmentClassName());

            Fragment fragment = null;
            Map<String, String> keyValueMap = new HashMap<>();

            try {
                // Fragmentへの設定 例 バンドルを設定するケースみたいな感じ
                String json = new GsonUtil<>(DaysHoursViewPagerData.class).serializeMutableString((DaysHoursViewPagerData) item);
                keyValueMap.put("json", json);
                Class clazz = Class.forName(item.getFragmentClassName());

                @SuppressWarnings("unchecked")
                Class<? extends Fragment> fragmentClass = (Class<? extends Fragment>) clazz;
                if (fragmentClass != null) {
                    // newInstance needs a public no-argument constructor; the item reaches the
                    // fragment only through the Bundle below.
                    fragment = fragmentClass.newInstance();
                    Bundle bundle = new Bundle();
                    for (Map.Entry<String, String> entry : keyValueMap.entrySet()) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                    fragment.setArguments(bundle);
                }
            } catch (ClassNotFoundException e) {
                Logger.e(TAG, "error:", e);
            } catch (IllegalAccessException e) {
                Logger.e(TAG, "error:", e);
            } catch (InstantiationException e) {
                Logger.e(TAG, "error:", e);
            }
            // Null when the class is missing or cannot be instantiated; the failure is only
            // logged.
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return this.getItem(position).getTitle();
        }

        int getIconId(final int position) {
            return this.getItem(position).getIconId();
        }
    }

    /**
     * Delegates to the view model, so this must not be called before onCreateView has run.
     */
    public DaysIndexesEntity.ForecastTabType getForecastTabType() {
        return viewModel.getForecastTabType();
    }
}
