/*
 * Shows the web page in a layout that also holds a banner ad, reusing all of WebActivity's loading
 * and lifecycle code. Only the layout and context hooks are replaced. A new ad request is built
 * and loaded on every resume.
 */
package jwa.or.jp.valnoria;

import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import jwa.or.jp.valnoria.ads.dfp.MyAdListener;
import jwa.or.jp.valnoria.ads.dfp.MyPublisherAdRequestBuilder;
import jwa.or.jp.valnoria.ads.dfp.eDfpPlacementLocation;

public class WebActivity4Radar extends WebActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		createAdView();
	}

	@Override
	protected void setContentViewLocal()
	{
		setContentView(R.layout.activity_web_view_radar);
	}

	@Override
	protected void setContext()
	{
		context = this;
	}

	/*
	 * AdViewを新規作成してActivityに追加する。表示するAdの設定を行う。(DFP用)
	 */
	private void createAdView() 
	{
		// The map placement is used for both the request builder and the listener.
		final eDfpPlacementLocation placementLocation = eDfpPlacementLocation.map;

		// Create an ad.
		final PublisherAdView adView = (PublisherAdView) findViewById(R.id.adView);

		// The builder that makes this request is also handed to MyAdListener, together with the
		// view found in the radar layout and its unit id.
		final PublisherAdRequest.Builder builder = MyPublisherAdRequestBuilder.getPublisherAdRequestBuilder(placementLocation);
		final PublisherAdRequest adRequest = builder.build();
		// バナーに広告クリックや回転のたびに発生するフォーカス移動を抑制
		adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		// 広告のサイズ
		adView.setAdSizes(AdSize.SMART_BANNER);
		// アダプターに小細工を加えて広告のロード状況、クリックのハンドリングを独自に行う
		adView.setAdListener(new MyAdListener(adView, builder, adView.getAdUnitId(), placementLocation));

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}
}
