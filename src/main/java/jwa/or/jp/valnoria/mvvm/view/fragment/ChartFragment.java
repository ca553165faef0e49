/*
 * Builds a screen with a ViewPager of three chart pages and a TabLayout whose tabs show an icon
 * and a title, coloured by selection state. onCreateView creates the view model and binding, fills
 * the pager adapter, and then derives the tabs from that adapter before replacing each tab's view
 * with a bound custom layout. A selection listener keeps the title colours in step as tabs change,
 * and lifecycle calls are forwarded to the view model. The adapter creates each page fragment by
 * reflection from its item's class name and passes the item to it as JSON under the key "json".
 */
package jwa.or.jp.valnoria.mvvm.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.nakama.arraypageradapter.ArrayFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.databinding.CustomTabChartBinding;
import jwa.or.jp.valnoria.databinding.FragmentChartBinding;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.chart.INestedChartViewPagerData;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.chart.NestedChartViewPagerData;
import jwa.or.jp.valnoria.mvvm.model.data.viewpager.chart.eNestedChartTabType;
import jwa.or.jp.valnoria.mvvm.viewmodel.ChartFragmentViewModel;
import jwa.or.jp.valnoria.util.GsonUtil;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

public class ChartFragment extends Fragment implements TabHost.OnTabChangeListener {

    private static final String TAG = ChartFragment.class.getSimpleName();

    // ViewModel
    ChartFragmentViewModel viewModel;

    // View Binding
    FragmentChartBinding binding;

    private FragmentTabHost mTabHost;

    /**
     * The order is required: the binding must exist before the pager gets its adapter, and the
     * adapter must be set before the tabs are built from it.
     */
    private void setup(final LayoutInflater inflater, final ViewGroup container) {
        setupViewModel(inflater, container);
        setupViewPager();
        setupTabLayout();
    }

    /**
     * The binding is inflated without attaching to the container; its root is what onCreateView
     * returns.
     */
    private void setupViewModel(final LayoutInflater inflater, final ViewGroup container) {
        viewModel = new ChartFragmentViewModel();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chart, container, false);
        binding.setViewModel(viewModel);
    }

    /**
     * The child fragment manager keeps the page fragments nested inside this fragment. The order
     * of the adds fixes the positions: 0 is the weather chart, 1 the satellite and 2 PM2.5.
     */
    private void setupViewPager() {
        final FragmentManager fm = getChildFragmentManager();
        ChartPagerAdapter adapter = new ChartPagerAdapter(fm);
        adapter.add(new NestedChartViewPagerData(eNestedChartTabType.chart, "天気図", R.drawable.icon_chart));
        adapter.add(new NestedChartViewPagerData(eNestedChartTabType.satellite, "気象衛星", R.drawable.icon_satellite));
        adapter.add(new NestedChartViewPagerData(eNestedChartTabType.pm25, "PM2.5", R.drawable.icon_pm25));
        binding.viewPager.setAdapter(adapter);
    }

    /**
     * setupWithViewPager creates one tab per adapter page, three here, with titles from
     * getPageTitle.
     */
    private void setupTabLayout() {
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // OnTabSelectedListenerの設定
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // LayoutInflaterを取得
        final LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each tab gets its own newly inflated binding; the adapter is the one set in
        // setupViewPager.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            final ChartPagerAdapter adapter = (ChartPagerAdapter) binding.viewPager.getAdapter();

            // Databinding の inflate
            final CustomTabChartBinding tabBinding = DataBindingUtil.inflate(inflater, R.layout.custom_tab_chart, null, false);
            // Converts 1 dp to pixels and uses it as the left and right padding of the tab's root.
            final int pixel = Utils.convertDpToPixel(1);
            final LinearLayout linearLayout = (LinearLayout) (tabBinding.getRoot());
            linearLayout.setPadding(pixel, 0, pixel, 0);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            if (tab != null) {
                tabBinding.textview.setText(adapter.getPageTitle(i));
                // Sets the title size to 16 sp, so it scales with the user's font setting.
                tabBinding.textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                // タブに画像を表示させる
                final ViewGroup.LayoutParams params;
                params = tabBinding.imageview.getLayoutParams();
                // Forces the icon to a 14 dp square, whatever size the layout declares.
                params.width = Utils.convertDpToPixel(14);
                params.height = Utils.convertDpToPixel(14);
                tabBinding.imageview.setLayoutParams(params);
                tabBinding.imageview.setImageResource(adapter.getIconId(i));

                // 選択状態に応じた文字色
                if (tab.isSelected()) {
                    tabBinding.textview.setTextColor(Utils.getColorResource(adapter.getItem(i).getSelectedColorId()));
                } else {
                    tabBinding.textview.setTextColor(Utils.getColorResource(adapter.getItem(i).getUnSelectedColorId()));
                }

                tab.setCustomView(tabBinding.getRoot());
            }
        }

        // Added after the custom views are in place, so the listener's getBinding calls find the
        // tab bindings.
        binding.tabLayout.addOnTabSelectedListener(new MyViewPagerOnTabSelectedListener(binding.viewPager));
    }

    @Override
    public void onStart() {
        super.onStart();
        // viewModel is created in onCreateView, which runs before onStart, so no null check is
        // needed here.
        viewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike onStart, this checks for null, since the fragment can be destroyed without
        // onCreateView having run.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getArguments();
        mTabHost = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(TAG + ".onCreateView()", "type = " + "chart");
        setup(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a UI event through the application singleton on every resume, including after
        // returning from the background.
        MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "トップ スクロール 天気図");
    }

    @Override
    public void onTabChanged(String tabId) {
    }

    /**
     * 出現状態の際に呼ばれる
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Its pages are backed by a list of INestedChartViewPagerData items; a page fragment is
     * created on demand from the item at its position.
     */
    private class ChartPagerAdapter extends ArrayFragmentPagerAdapter<INestedChartViewPagerData> {

        private final String TAG = ChartPagerAdapter.class.getSimpleName();

        ChartPagerAdapter(final FragmentManager fm) {
            super(fm, new ArrayList<INestedChartViewPagerData>());
        }

        @Override
        public Fragment getFragment(INestedChartViewPagerData item, int position) {
            Logger.d(TAG + ":getFragment()", "item.getFragmentClassName()" + item.getFragmentClassName());
            Fragment fragment = null;
            Map<String, String> keyValueMap = new HashMap<>();
            try {
                // JSONに変換
                String jsonItem = new GsonUtil<NestedChartViewPagerData>(NestedChartViewPagerData.class).serializeMutableString((NestedChartViewPagerData) item);
                keyValueMap.put("json", jsonItem);
                Class<? extends Fragment> fragmentClass;
                fragmentClass = (Class<? extends Fragment>) Class.forName(item.getFragmentClassName());
                if (fragmentClass != null) {
                    fragment = fragmentClass.newInstance();
                    // FragmentにBundleを設定
                    Bundle args = new Bundle();
                    // The map holds only the "json" entry, so the new fragment's arguments carry
                    // the serialised item under that key.
                    for (Map.Entry<String, String> entry : keyValueMap.entrySet()) {
                        // Bundleに追加
                        args.putString(entry.getKey(), entry.getValue());
                    }
                    fragment.setArguments(args);
                }
            } catch (ClassNotFoundException e) {
                Logger.e(TAG, "error:", e);
            } catch (IllegalAccessException e) {
                Logger.e(TAG, "error:", e);
            } catch (InstantiationException e) {
                Logger.e(TAG, "error:", e);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Used both by setupWithViewPager and by the tab loop in setupTabLayout.
            return getItem(position).getTitle();
        }

        /**
         * Returns the drawable resource id shown as the tab icon.
         */
        int getIconId(int position) {
            return getItem(position).getIconId();
        }
    }

    /**
     * Captures the adapter once at construction, so the pager must already have its
     * ChartPagerAdapter when this listener is created.
     */
    static class MyViewPagerOnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
        // 静的内部クラス
        private final ChartPagerAdapter adapter;

        public MyViewPagerOnTabSelectedListener(final ViewPager viewPager) {
            super(viewPager);
            adapter = (ChartPagerAdapter) (viewPager.getAdapter());
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The superclass moves the pager to the selected tab's position before the colour
            // changes.
            super.onTabSelected(tab);
            final View tabView = tab.getCustomView();
            // Only tabs whose custom view carries a binding are recoloured, which means the views
            // set in setupTabLayout.
            final CustomTabChartBinding tabBinding = DataBindingUtil.getBinding(tabView);
            if (tabView != null && tabBinding != null) {
                tabBinding.textview.setTextColor(Utils.getColorResource(adapter.getItem(tab.getPosition()).getSelectedColorId()));
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            super.onTabUnselected(tab);
            final View tabView = tab.getCustomView();
            final CustomTabChartBinding tabBinding = DataBindingUtil.getBinding(tabView);
            if (tabView != null && tabBinding != null) {
                // Uses the unselected colour of the item at the tab's position, matching the
                // colours used for the starting state.
                tabBinding.textview.setTextColor(Utils.getColorResource(adapter.getItem(tab.getPosition()).getUnSelectedColorId()));
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselection only delegates to the superclass and leaves colours unchanged.
            super.onTabReselected(tab);
        }
    }
}
