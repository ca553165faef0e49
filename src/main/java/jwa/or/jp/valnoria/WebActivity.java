/*
 * Shows one permalink, taken from the launch extras, in a web view and reports a derived screen
 * path to analytics. onCreate runs three hooks in order (setContentViewLocal, setContext,
 * onCreateLocal), and subclasses can replace them to supply another layout or context. The view
 * itself is built only when the window gains focus. Below API 19 a Crosswalk XWalkView is set up
 * after a 100 ms delay; otherwise the platform WebView is set up at once, and every later method
 * branches on the same API level. Pausing stops and clears the view and finishes the activity
 * shortly after, and onDestroy releases it.
 */
package jwa.or.jp.valnoria;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

import org.xwalk.core.XWalkJavascriptResult;
import org.xwalk.core.XWalkNavigationHistory;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;

public class WebActivity extends AppCompatActivity
{
	private final static String TAG = WebActivity.class.getSimpleName();

	/**
	 * Owner of the geolocation dialog built in createWebChromeClient; it is assigned by setContext
	 * during onCreate.
	 */
	public Context context;

	/**
	 * Null until initNativeWebView runs; it is used only when SDK_INT is 19 or above.
	 */
	private WebView mWebView;

	/**
	 * Null until initXWalkView runs; it is used only below API 19.
	 */
	private XWalkView mXWalkView;

	// onActivytyResultの呼び出し元の確認用
	private final int CURRENT_PAGE_CODE = 8000;

	/**
	 * Stays empty until onCreateLocal reads the "permalink" extra.
	 */
	private String mPermalink = "";

	protected void setContentViewLocal()
	{
		setContentView(R.layout.activity_web_view);
	}

	protected void setContext()
	{
		context = this;
	}

	protected void onCreateLocal(final Bundle savedInstanceState)
	{
		Intent i = getIntent();
		// getExtras is dereferenced directly, so the launch intent must carry extras; a missing
		// permalink key gives null and the activity finishes.
		mPermalink = i.getExtras().getString("permalink");

		if ( mPermalink == null) {
			finish();
		}
		else {
			Logger.d(TAG, "permalink = " + mPermalink);
			final ActionBar actionBar = getSupportActionBar();
			if(actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
			}
			//呼出元の判定を行うための値をIntentに詰める
			final Intent localIntent = new Intent();
			final Bundle localBundle = new Bundle();
			localBundle.putString("FROM","WebActivity");
			localBundle.putInt("RESPONSE_CODE",CURRENT_PAGE_CODE);
			localIntent.putExtras(localBundle);
			// Set up front so a caller waiting for a result gets RESULT_OK with FROM and
			// RESPONSE_CODE 8000 whenever this activity closes.
			setResult(RESULT_OK, localIntent);

			// 表示画面を送信する
			final StringBuilder sbScreenPath = new StringBuilder();
			// The part after the host pattern becomes the analytics path. The query is cut, the
			// path is split on '/', and segments are appended with a trailing '/' until one is
			// accepted by Utils.isInt or ends in .html. For a tail /a/b/page.html?q=1 the segments
			// are '', 'a', 'b', 'page.html'; if isInt accepts none of the first three, the path is
			// '/a/b/'. With no host match the path stays empty and only 'AndroidAPP ' is sent.
			final String[] tmpStrArray = mPermalink.split("//(www|cms).tenki.jp");
			if(tmpStrArray.length >= 2) {
				final String tmpStr = tmpStrArray[1];
				if(tmpStr.length() > 0) {
					final String[] tmpArray = tmpStr.split("\\?")[0].split("/");
					for (final String buf : tmpArray) {
						if(Utils.isInt(buf) || buf.endsWith(".html")) {
							break;
						}
						else {
							sbScreenPath.append(buf).append('/');
						}
					}
				}
			}
			Logger.d(TAG, "permalink:" + mPermalink);
			Logger.d(TAG, "screenPath:" + sbScreenPath.toString());
			MyApplication.getInstance().sendGAScreen("AndroidAPP " + sbScreenPath.toString());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// 派生クラスで上書きすることでWebViewの画面をアクティビティの中に
		setContentViewLocal();

		// 派生クラスで上書きすることでWebActivity4RadarのWebViewの乗った親クラスのcontextが取得できる
		setContext();

		// アクティビティ作成時
		onCreateLocal(savedInstanceState);
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
	}

	/**
	 * ウェブビューを初期化する
	 */
	private void initWebView(final String permalink)
	{
		// Both branches check for null, so focus gains after the view exists do not rebuild it.
		if (Build.VERSION.SDK_INT < 19)
		{
			Logger.d(TAG + ":initWebView()", "initXWalkView(mPermalink);");
			// XWalkViewは表示するのに時間がかかるので、描画前のstatus変更イベントと同時に呼び出しても、完了しない
			// そのため少し余裕を持たせる
			if (mXWalkView == null)
			{
				new android.os.Handler().postDelayed(
					() -> initXWalkView(permalink), 100);
			}
		}
		else
		{
			Logger.d(TAG + ":initWebView()", "initWebView(mPermalink);");
			if (mWebView == null)
			{
				initNativeWebView(permalink);
			}
		}
	}

	/**
	 * XWalkViewを初期化する
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initXWalkView(final String permalink)
	{
		// Uses the same view id as the native path, so the layout must hold the view type that
		// matches the API branch or the cast fails.
		mXWalkView = (XWalkView) findViewById(R.id.webView);

		final String tmpUA = mXWalkView.getSettings().getUserAgentString();
		// Appends the app token to the engine's default string rather than replacing it.
		mXWalkView.getSettings().setUserAgentString(tmpUA + " valnoria/1.4.8");
		Logger.d(TAG + ":initXWalkView()", "set custom user agent '" + mXWalkView.getSettings().getUserAgentString() + "'");

		//javascript
		mXWalkView.getSettings().setJavaScriptEnabled(true);

		//変更を加えたXWalkResourceClientを表示
		mXWalkView.setResourceClient(getXWalkResourceClient(mXWalkView));

		//XWalkUIClientを設定
		mXWalkView.setUIClient(new XWalkUIClient(mXWalkView){

			@Override
			public void onReceivedTitle(XWalkView view, String title)
			{
				super.onReceivedTitle(view, title);
				// Copies the page title into the activity title.
				setTitle(view.getTitle());
			}

			@Override
			public boolean onJsAlert(XWalkView view, String url, String message, XWalkJavascriptResult result)
			{
				Logger.d(TAG + ":onJsAlert()", "url = " + url + "  message = " + message);
				return super.onJsAlert(view, url, message, result);
			}

			@Override
			public void onJavascriptCloseWindow(XWalkView view)
			{
				super.onJavascriptCloseWindow(view);
				Logger.d(TAG + ":onJavascriptCloseWindow()", "　");
			}

			@Override
			public boolean onJavascriptModalDialog(XWalkView view, JavascriptMessageType type, String url, String message, String defaultValue, XWalkJavascriptResult result)
			{
				Logger.d(TAG + ":onJavascriptModalDialog()", "　");
				return super.onJavascriptModalDialog(view, type, url, message, defaultValue, result);
			}
		});

		mXWalkView.load(permalink, null);
	}

	private XWalkResourceClient getXWalkResourceClient(XWalkView xView)
	{
		// Load start and finish are only logged, and the other overrides defer to the base class.
		// URL loading is the exception: it returns false, so links open inside this view.
		return new XWalkResourceClient(xView) {
			@Override
			public void onLoadStarted(XWalkView view, String url)
			{
				super.onLoadStarted(view, url);
				Logger.d(TAG,  "読み込み開始:" + url);
			}
			@Override
			public void onLoadFinished(XWalkView view, String url)
			{
				super.onLoadFinished(view, url);
				Logger.d(TAG,  "読み込み完了:" + url);
			}
			@Override
			public boolean shouldOverrideUrlLoading(XWalkView view, String url)
			{
				return false;
			}
			@Override
			public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl)
			{
				super.onReceivedLoadError(view, errorCode, description, failingUrl);
			}
			@Override
			public void onReceivedSslError(XWalkView view, ValueCallback<Boolean> callback, SslError error)
			{
				super.onReceivedSslError(view, callback, error);
			}
		};
	}

	/**
	 * ネイティブウェブビューを初期化する
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initNativeWebView(final String permalink)
	{
		mWebView = (WebView) findViewById(R.id.webView);

		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);

		getApplicationContext().getDir("localstorage", Context.MODE_PRIVATE).getPath();

		final String tmpUA = mWebView.getSettings().getUserAgentString();
		mWebView.getSettings().setUserAgentString(tmpUA + " valnoria/1.4.8");
		Logger.d(TAG + ":initNativeWebView()", "set custom user agent '" + mWebView.getSettings().getUserAgentString() + "'");

		// Returning false from shouldOverrideUrlLoading lets the WebView load each link itself,
		// which keeps navigation inside this activity.
		mWebView.setWebViewClient(new CustomWebViewClient(this) {
			public boolean shouldOverrideUrlLoading(final WebView view, final String url)
			{
				// URLの読み込み
				return false;
			}

			@Override
			public void onPageStarted(final WebView view, String url, final Bitmap favicon)
			{
				Logger.d(TAG,  "読み込み開始:" + url);
			}

			@Override
			public void onPageFinished(final WebView view, final String url)
			{
				// Overrides CustomWebViewClient.onPageFinished without calling it, so the title is
				// set here unconditionally.
				mActivity.setTitle(view.getTitle());
				Logger.d(TAG,  "読み込み完了:" + url);
			}

			// Errors from both overloads end here and trigger no action.
			@Override
			public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl)
			{
			}

			// 6以降用
			@TargetApi(Build.VERSION_CODES.M)
			public void onReceivedError (final WebView view, final WebResourceRequest req, final WebResourceError rerr)
			{
				// Redirect to deprecated method, so you can use it in all SDK versions
				onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
			}
			}
		);

		WebChromeClient webChromeClient = createWebChromeClient();
		mWebView.setWebChromeClient(webChromeClient);

		mWebView.loadUrl(permalink);
	}

	// WebChromeClientを生成する  派生クラスでオーバーライドできる
	protected WebChromeClient createWebChromeClient() {
		// Progress updates are ignored; only the geolocation prompt has behaviour.
		return new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {

			}

			@Override
			public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
			{
				// Asks the user each time an origin requests location. 'Yes' grants it with retain
				// false, so the answer applies only to this request.
				final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
				alertBuilder.setTitle("現在地表示");
				alertBuilder.setMessage("位置情報の使用を許可しますか？");
				alertBuilder.setPositiveButton("はい", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						callback.invoke(origin, true, false);
					}
				});
				alertBuilder.setNegativeButton("いいえ", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						callback.invoke(origin, false, false);
					}
				});
				// Declining denies the origin without remembering it.
				alertBuilder.show();
			}
		};
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		getMenuInflater().inflate(R.menu.webview_menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			// Home clears the view and schedules finish 100 ms later; returning true consumes the
			// event so the superclass never sees it.
			case android.R.id.home:
				// 終了
				finishWebView();
				new android.os.Handler().postDelayed(
					new Runnable() {
						public void run() {
							finish();
						}
					},
					100);
				return true;
			// Below API 19 the Crosswalk reload ignores the cache, while the native path uses a
			// plain reload; both then fall through to the superclass.
			case R.id.web_activity_menu_reload:
				// リロード
				if (Build.VERSION.SDK_INT < 19) {
					mXWalkView.reload(XWalkView.RELOAD_IGNORE_CACHE);
				} else {
					mWebView.reload();
				}
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause()
	{
		Logger.d(TAG, "onPause()");
		// Any pause, including switching apps, stops and clears the view and ends the activity 100
		// ms later, so coming back starts a fresh instance.
		finishWebView();
		new android.os.Handler().postDelayed(
			new Runnable() {
				public void run() {
					finish();
				}
			},
			100);
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		Logger.d(TAG, "onDestroy()");
		super.onDestroy();
		// Both the native WebView and the XWalkView are destroyed.
		if(mWebView != null) {
			mWebView.destroy();
			mWebView = null;
		}

		if(mXWalkView != null) {
			mXWalkView.onDestroy();
			mXWalkView = null;
		}
	}

	/**
	 * Stops loading and drops the in-memory cache, since clearCache(false) keeps disk files. On
	 * the native view it also detaches both clients so no callback reaches the activity
	 * afterwards. The fields stay set, so onDestroy still destroys the views.
	 */
	private void finishWebView() {
		if(mWebView != null) {
			mWebView.stopLoading();
			mWebView.destroyDrawingCache();
			mWebView.clearCache(false);
			mWebView.setWebChromeClient(null);
			mWebView.setWebViewClient(null);
		}
		if(mXWalkView != null) {
			mXWalkView.stopLoading();
			mXWalkView.destroyDrawingCache();
			mXWalkView.clearCache(false);
		}
	}

	// 端末のバックキーでページを戻る
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back moves one step through the page history when it can and returns true; otherwise the
		// default back handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK))
		{
			if (Build.VERSION.SDK_INT < 19)
			{
				// history.backできるなら
				if (mXWalkView.getNavigationHistory() != null && mXWalkView.getNavigationHistory().canGoBack())
				{
					mXWalkView.getNavigationHistory().navigate(XWalkNavigationHistory.Direction.BACKWARD, 1);
					return true;
				}
			}
			else
			{
				if (mWebView.canGoBack())
				{
					mWebView.goBack();
					return true;
				}
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results are forwarded only to the XWalkView, and only when it exists.
		if (mXWalkView != null)
		{
			mXWalkView.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		// New intents are passed on only to an existing XWalkView.
		if (Build.VERSION.SDK_INT >= 19)
		{
			if (mWebView != null)
			{
			}
		}
		else
		{
			if (mXWalkView != null)
			{
				mXWalkView.onNewIntent(intent);
			}
		}
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// The view is built on focus rather than in onCreate, so setup happens once the window is
		// shown.
		if (hasFocus)
		{
			initWebView(mPermalink);
		}
	}

	/**
	 * Holds the activity so page callbacks can update its title; this base version sets it only at
	 * API 19 and above.
	 */
	private static class CustomWebViewClient extends WebViewClient
	{
		Activity mActivity;

		CustomWebViewClient(Activity activity)
		{
			mActivity = activity;
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			if (Build.VERSION.SDK_INT >= 19)
			{
				mActivity.setTitle(view.getTitle());
			}
		}
	}
}
