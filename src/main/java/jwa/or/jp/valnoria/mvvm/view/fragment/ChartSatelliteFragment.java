/*
 * Shows a satellite image, a text summary from a JSON chart feed, and a one-item in-house ad list
 * for one screen tab. onCreateView inflates the binding and wires the listeners. onResume resets
 * the selection to the latest image and loads the chart feed, the image and the ads. The chart
 * feed comes from a content cache or a Volley request and is kept in mInternalChart, which
 * loadImage reads to pick a URL for the chosen time offset. Ads arrive as EventBus events while
 * the fragment is between onStart and onStop, and are posted into the list adapter.
 */
package jwa.or.jp.valnoria.mvvm.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.WebActivity;
import jwa.or.jp.valnoria.customview.customlistview.inhouseads.BindData;
import jwa.or.jp.valnoria.customview.customlistview.inhouseads.InHouseAdsListViewAdapter;
import jwa.or.jp.valnoria.data.bind.chart.InternalChart;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.databinding.FragmentChartSatelliteBinding;
import jwa.or.jp.valnoria.mvvm.model.api.ApiManager2;
import jwa.or.jp.valnoria.mvvm.model.eventbus.UpdatingInHouseAdsMessageEvent;
import jwa.or.jp.valnoria.mvvm.viewmodel.ChartSatelliteFragmentViewModel;
import jwa.or.jp.valnoria.util.ListViewUtils;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.network.httprequest.VolleyRetryPolicy;
import jwa.or.jp.valnoria.util.string.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ChartSatelliteFragment extends Fragment {
	/**
	 * Used both as the log tag and as the Volley request tag in loadAPI.
	 */
	String TAG = ChartSatelliteFragment.class.getSimpleName();
	private static final String SATELLITE_RECENT_ENTRY_IMAGE_URL = "http://static-cdn.example/static-images/satellite/recent_entry/japan_near/large-radar.jpg";
	private static final String API_URL = "http://static-cdn.example/component/static_api/app/chart.json";
	/**
	 * Passed as the expiry argument when the chart JSON is stored under the "chart" cache key.
	 */
	private static final int CACHE_EXP = 600;
    private static final String TENKIJP_LITE_SATELLITE_PERMALINK = "http://www.weather-site.example/lite/satellite/japan_near/?radar=1&is_from_iphone_app=1";
    /**
     * Request code for the WebActivity launched from a tap on the satellite image.
     */
    private static final int ACTIVITY_WEB_VIEW_REQUEST_CODE = 8000;

    private FragmentChartSatelliteBinding binding;
    private ChartSatelliteFragmentViewModel viewModel;
    /**
     * One of "recent_entry", "1hour_ago", "3hours_ago" or "6hours_ago". It is set by the selector
     * listeners and reset in onResume, and loadImage reads it to choose an image URL.
     */
    private String mSelectedItem = "recent_entry";
	/**
	 * Parsed chart feed. It stays null until loadAPI gets content from the cache, the network or
	 * the forced-cache fallback, and fillChartData dereferences it without a null check.
	 */
	private InternalChart mInternalChart  = null;

    /**
     * Must run before every other setup method and before onStart, because they all read binding
     * or viewModel.
     */
    private void setupViewModel(LayoutInflater inflater, ViewGroup container) {
        viewModel = new ChartSatelliteFragmentViewModel();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chart_satellite, container, false);
        binding.setViewModel(viewModel);
    }

    /**
     * Starts the list with an empty adapter, which fillInHouseAds fills later. Two observers are
     * attached, one for logging and one for resizing the list.
     */
    private void setupInHouseAdsListView() {
        InHouseAdsListViewAdapter readingListViewAdapter = new InHouseAdsListViewAdapter(getActivity(), new ArrayList<BindData>());
        binding.inHouseAdsListview.setFocusable(false);
        binding.inHouseAdsListview.setAdapter(readingListViewAdapter);

        // Logs each time the adapter reports a data change.
        binding.inHouseAdsListview.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                Logger.d(TAG, "inHouseAdsListViewのデータ更新完了");
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
            }
        });

        /*
         * ListViewのタップイベントの処理
         */
        binding.inHouseAdsListview.setOnItemClickListener((AdapterView<?> parent, final View view, int position, long id) -> {
            // Reads the tapped ad from the adapter by position, records an analytics event, and
            // opens WebActivity with the ad's title and URL as extras.
            BindData bindData = (BindData) binding.inHouseAdsListview.getAdapter().getItem(position);
            MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "天気図/衛星/自社広告 タップ");
            Intent intent;
            intent = new Intent(getActivity().getApplicationContext(), WebActivity.class);
            intent.putExtra("title", StringUtil.getStringWhenNullAndEmpty(bindData.getTitle(), ""));
            intent.putExtra("permalink", StringUtil.getStringWhenNullAndEmpty(bindData.getUrl(), ""));
            startActivity(intent);
        });
        // After each data change, the list is resized through ListViewUtils with an offset of 16
        // dp converted to pixels plus 50.
        binding.inHouseAdsListview.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                ListViewUtils.makeFixedListView(binding.inHouseAdsListview, Utils.convertDpToPixel(16) + 50);
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
            }
        });

    }

    /**
     * Each of the four selector setups follows one pattern: record the choice, reload the image,
     * paint the tapped button black on white and the other three white on grey, then send the same
     * analytics event.
     */
    private void setupSatelliteSelectorRecentEntry() {
        if (binding.satelliteSelectorRecentEntry != null) {
            binding.satelliteSelectorRecentEntry.setOnClickListener(v -> {
                if (mSelectedItem.equals("recent_entry")) {
                    // 既に選択済みだから何もしない
                }
                mSelectedItem = "recent_entry";
                // Runs before the colours change, so a new image load starts even if the same
                // button is tapped again.
                loadImage();
                if (binding.satelliteSelectorRecentEntry != null) {
                    binding.satelliteSelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_black));
                    binding.satelliteSelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                }
                if (binding.satelliteSelector1hourAgo != null) {
                    binding.satelliteSelector1hourAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    binding.satelliteSelector1hourAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                }
                if (binding.satelliteSelector3hoursAgo != null) {
                    binding.satelliteSelector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    binding.satelliteSelector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                }
                if (binding.satelliteSelector6hoursAgo != null) {
                    binding.satelliteSelector6hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    binding.satelliteSelector6hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                }
                MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "天気図 スライダー 気象衛星");
            });
        }
    }

    /**
     * Same pattern as the latest-image selector, with "1hour_ago" highlighted.
     */
    private void setupSatelliteSelector1hourAgo() {
        if (binding.satelliteSelector1hourAgo != null) {
            binding.satelliteSelector1hourAgo.setOnClickListener(v -> {
                if (mSelectedItem.equals("1hour_ago")) {
                    // 既に選択済みだから何もしない
                }
                mSelectedItem = "1hour_ago";
                loadImage();
                if (binding.satelliteSelectorRecentEntry != null) {
                    binding.satelliteSelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    binding.satelliteSelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                }
                if (binding.satelliteSelector1hourAgo != null) {
                    binding.satelliteSelector1hourAgo.setTextColor(Utils.getColorResource(R.color.text_color_black));
                    binding.satelliteSelector1hourAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                }
                if (binding.satelliteSelector3hoursAgo != null) {
                    binding.satelliteSelector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    binding.satelliteSelector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                }
                if (binding.satelliteSelector6hoursAgo != null) {
                    binding.satelliteSelector6hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    binding.satelliteSelector6hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                }
                MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "天気図 スライダー 気象衛星");
            });
        }
    }

    /**
     * Same pattern, with "3hours_ago" highlighted.
     */
    private void setupSatelliteSelector3hoursAgo() {
        if (binding.satelliteSelector3hoursAgo != null) {
            binding.satelliteSelector3hoursAgo.setOnClickListener(v -> {
                if (mSelectedItem.equals("3hours_ago")) {
                    // 既に選択済みだから何もしない
                }
                mSelectedItem = "3hours_ago";
                loadImage();
                if (binding.satelliteSelectorRecentEntry != null) {
                    binding.satelliteSelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    binding.satelliteSelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                }
                if (binding.satelliteSelector1hourAgo != null) {
                    binding.satelliteSelector1hourAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    binding.satelliteSelector1hourAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                }
                if (binding.satelliteSelector3hoursAgo != null) {
                    binding.satelliteSelector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_black));
                    binding.satelliteSelector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                }
                if (binding.satelliteSelector6hoursAgo != null) {
                    binding.satelliteSelector6hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    binding.satelliteSelector6hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                }
                MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "天気図 スライダー 気象衛星");
            });
        }
    }

    /**
     * Same pattern, with "6hours_ago" highlighted.
     */
    private void setupSatelliteSelector6hoursAgo() {
        if (binding.satelliteSelector6hoursAgo != null) {
            binding.satelliteSelector6hoursAgo.setOnClickListener(v -> {
                if (mSelectedItem.equals("6hours_ago")) {
                    // 既に選択済みだから何もしない
                }
                mSelectedItem = "6hours_ago";
                loadImage();
                if (binding.satelliteSelectorRecentEntry != null) {
                    binding.satelliteSelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    binding.satelliteSelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                }
                if (binding.satelliteSelector1hourAgo != null) {
                    binding.satelliteSelector1hourAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    binding.satelliteSelector1hourAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                }
                if (binding.satelliteSelector3hoursAgo != null) {
                    binding.satelliteSelector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    binding.satelliteSelector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                }
                if (binding.satelliteSelector6hoursAgo != null) {
                    binding.satelliteSelector6hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_black));
                    binding.satelliteSelector6hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                }
                MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "天気図 スライダー 気象衛星");
            });
        }
    }

    /**
     * A tap on the image opens the lite satellite page in WebActivity with a fixed title.
     */
    private void setupSatelliteImage() {
        if (binding.satelliteImage != null) {
            binding.satelliteImage.setOnClickListener(v -> {
                MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "気象衛星 タップ リンク");
                Intent intent;
                intent = new Intent(getActivity().getApplicationContext(), jwa.or.jp.valnoria.WebActivity.class);
                intent.putExtra("title", "気象衛星");
                intent.putExtra("permalink", TENKIJP_LITE_SATELLITE_PERMALINK);
                // Started for a result under ACTIVITY_WEB_VIEW_REQUEST_CODE (8000).
                startActivityForResult(intent, ACTIVITY_WEB_VIEW_REQUEST_CODE);
            });
        }
    }

    /**
     * EventBus registration is paired with unregistration in onStop, so ad events are delivered
     * only while the fragment is started. greenrobot EventBus throws if the same subscriber is
     * registered twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // viewModel is set in onCreateView, which the fragment lifecycle runs before onStart.
        viewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        viewModel.onStop();
    }

    /**
     * Checked for null here, unlike in onStart and onStop, so destruction does not fail if no view
     * was ever created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    /**
     * Builds the binding first, then attaches all listeners, and returns the binding root as the
     * fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_chart_satellite, null);
        setupViewModel(inflater, container);
        setupInHouseAdsListView();
        setupSatelliteSelectorRecentEntry();
        setupSatelliteSelector1hourAgo();
        setupSatelliteSelector3hoursAgo();
        setupSatelliteSelector6hoursAgo();
        setupSatelliteImage();
        return binding.getRoot();
    }

    /**
     * Runs on each return to the screen, so the feed, the image and the ads are refreshed every
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only the field is reset here. The selector button colours keep whatever state they last
        // had.
        mSelectedItem = "recent_entry";
        // loadAPI runs before loadImage. On a cache hit mInternalChart is filled at once and the
        // image URL comes from the feed. On a network load the response arrives later, so
        // loadImage uses whatever chart is already held, or the fixed URL if none is.
        loadAPI();
        loadImage();
        // The result is delivered later through receiveUpdatingInHouseAds4EventBus.
        ApiManager2.requestInHouseAds();
        MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "天気図 ボタン 気象衛星");
    }

    /**
     * Chooses a URL from the selection, adds an hourly query string, and loads the image through
     * the app's shared Volley ImageLoader.
     */
    private void loadImage() {
        String imageURL = SATELLITE_RECENT_ENTRY_IMAGE_URL;
        // With a chart present, the choices map to satellite.entries indices 7, 5, 2 and 8. The
        // list must therefore have at least nine entries, or get throws IndexOutOfBoundsException.
        if (mSelectedItem.equals("1hour_ago")) {
            if (mInternalChart != null) {
                imageURL = mInternalChart.satellite.entries.get(7);
            }
        } else if (mSelectedItem.equals("3hours_ago")) {
            if (mInternalChart != null) {
                imageURL = mInternalChart.satellite.entries.get(5);
            }
        } else if (mSelectedItem.equals("6hours_ago")) {
            if (mInternalChart != null) {
                imageURL = mInternalChart.satellite.entries.get(2);
            }
        } else {
            // Any value other than the three offsets, including "recent_entry", takes index 8.
            // Without a chart it keeps the fixed URL.
            if (mInternalChart != null) {
                imageURL = mInternalChart.satellite.entries.get(8);
            }
        }

		// 時単位のクエリを付けて、1時間ごとに画像のキャッシュを切り替える
		Date date = new Date();
		// The digits 0000 are not pattern letters, so they are printed as they stand. Times such
		// as 14:05 and 14:59 give the same suffix ending "140000", while 15:00 gives one ending
		// "150000".
		DateFormat df = new SimpleDateFormat("yyyyMMddHH0000");
		// A new query each hour makes the URL differ, so an image cached under the previous hour's
		// URL is not reused.
		imageURL = imageURL + "?" + df.format(date);
		Log.d(TAG + ":loadImage", "imageURL:" + imageURL);

        // The loaded image is scaled to at most 640 by 480.
        ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();
        imageLoader.get(imageURL, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley's ImageLoader may call back right away with a null bitmap before the
                // network result arrives. A later callback can also come after the fragment has
                // lost its view, so each condition is checked before the view is touched.
                if (response.getBitmap() != null && isAdded() && getResources() != null && getView() != null) {
                    ImageView imageView = (ImageView)getView().findViewById(R.id.satellite_image);
                    if (imageView != null) {
                        imageView.setImageBitmap(response.getBitmap());
                    }
                }
            }

            // Failures leave the current image on screen.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, 640, 480);
    }

	/**
	 * Does nothing unless the fragment is attached and has an activity and an application context.
	 * Content is then taken from the cache, or fetched and stored.
	 */
	public void loadAPI() {
		if (this.isAdded()) {
			if (this.getResources() != null) {
				Context activityContext = getActivity();
				if (activityContext != null) {
					Context applicationContext = activityContext.getApplicationContext();
					if (applicationContext != null) {
						{
							// Cached content under "chart" is parsed with Gson and shown
							// synchronously, with no network request.
							DataModelContentCache dmcc = DataModelContentCache.getInstance();
							String contentStr = dmcc.getCache("chart");
							if (contentStr != null) {
								mInternalChart = new Gson().fromJson(contentStr, InternalChart.class);
								fillChartData();
							} else {
								// On a cache miss a GET request is queued. Both of its callbacks
								// run later, after loadAPI has returned.
								try {
									String requestUrl = API_URL;
									JsonObjectRequest request = new JsonObjectRequest(
										requestUrl, null,
										(JSONObject jsonRoot) -> {
											// The raw JSON is cached before parsing, so a parse
											// failure still leaves the response cached.
											dmcc.setCache("chart", jsonRoot.toString(), CACHE_EXP);
											String contentStr1 = jsonRoot.toString();
											mInternalChart = new Gson().fromJson(contentStr1, InternalChart.class);
											fillChartData();
										},
										error -> {
											VolleyLog.d(TAG, "Error: " + error.getMessage());
											// On a network error, getForceCache is used instead of
											// getCache. If that also returns null, mInternalChart
											// and the text stay as they were.
											String contentStr2 = dmcc.getForceCache("chart");
											if (contentStr2 != null) {
												mInternalChart = new Gson().fromJson(contentStr2, InternalChart.class);
												fillChartData();
											}
										});
									// The tag lets the queue identify this fragment's requests by
									// TAG.
									request.setTag(TAG);
									// Retry behaviour comes from the app's VolleyRetryPolicy
									// rather than Volley's default.
									request.setRetryPolicy(new VolleyRetryPolicy());
									MyApplication.getInstance().getRequestQueue().add(request);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Writes the feed's generalcondition body into the body TextView. The attachment checks let
	 * this run safely from a late network callback.
	 */
	public void fillChartData() {
		if (this.isAdded()) {
			if (this.getResources() != null) {
				View view = this.getView();
				if (view != null) {
					TextView tv = (TextView)(view.findViewById(R.id.body));
					if (tv != null) {
						// Callers assign mInternalChart just before calling this, so it is
						// non-null on every path in this class.
						tv.setText(mInternalChart.generalcondition.body);
					}
				}
			}
		}
	}

	/**
	 * Replaces the list contents with dataList. The change is posted to the list view's queue, so
	 * it runs on the UI thread after any pending layout.
	 */
	private void fillInHouseAds(final List<BindData> dataList) {
		binding.inHouseAdsListview.post(() -> {
			// Clears only when the list is not empty, so the new ads replace the old ones instead
			// of being appended.
			if (binding.inHouseAdsListview.getAdapter().getCount() != 0) {
				((InHouseAdsListViewAdapter)binding.inHouseAdsListview.getAdapter()).clear();
			}
			((InHouseAdsListViewAdapter)binding.inHouseAdsListview.getAdapter()).addAll(dataList);
			binding.inHouseAdsListview.invalidate();
		});
	}

	/**
	 * Runs on the main thread, because of ThreadMode.MAIN, whenever an ad update is posted while
	 * the fragment is registered.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveUpdatingInHouseAds4EventBus(UpdatingInHouseAdsMessageEvent event) {
		if (event.data != null) {
			// Each event carries one ad, so the list holds exactly one item after each non-null
			// event. Events with null data are ignored.
			List<BindData> dataEntries = new ArrayList<>();
			BindData data = new BindData(event.data.getTitle(), event.data.getBody(), event.data.getImageUrl(), event.data.getUrl());

			Logger.d(TAG, "data.getTitle() = " + data.getTitle());
			Logger.d(TAG, "data.getBody() = " + data.getBody());

			dataEntries.add(data);
			// The posted update triggers the adapter observers, which log the change and resize
			// the list.
			fillInHouseAds(dataEntries);
		}
	}
}
