/*
 * Shows the app version, creates the TokenStore singleton, and after 500 ms hands over to
 * MainActivity and then finishes itself. The delayed path and the new-intent path build the same
 * intent: a single-top flag, a "from" marker and any launch extras, so MainActivity can tell where
 * it came from and read notification data. onRestart schedules the handover again, and onPause
 * finishes the splash, so it does not stay on the back stack.
 */
package jwa.or.jp.valnoria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import jwa.or.jp.valnoria.data.store.singleton.TokenStore;
import jwa.or.jp.valnoria.mvvm.view.activity.MainActivity;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.sharedpreference.version.VersionManager;

public class SplashActivity extends Activity 
{
	private final String Tag = getClass().getSimpleName();

	// スプラッシュ画面の表示時間(ミリ秒)
	private static final int SPLASH_DISPLAY_LENGTH = 500;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		TextView tv = (TextView)findViewById(R.id.version_textView);
		tv.setText("Version " + VersionManager.getCurrentVersionName(getApplicationContext()));

		// トークンを取得するためにシングルトンオブジェクトを生成しておく
		TokenStore.getInstance(getApplicationContext());

		// The launch intent's extras (such as a notification detail id) are forwarded.
		mStartActivity(getIntent().getExtras());
	}

	/* 通知からの起動があれば処理する  通知をタップしスプラッシュ画面経由で遷移する場合は再度メニュー画面を開かないように改良したい */
	@Override
	protected void onNewIntent(final Intent intent)
	{
		super.onNewIntent(intent);
		// extrasにデータが格納されているか確認
		final Bundle bundle = intent.getExtras();
		// Without extras there is nothing to forward, so the earlier delayed handover is left to
		// run.
		if(bundle != null){
			// 上記で取り出した値の確認のためのログ出力 確認後は削除すること
			Logger.d(Tag, "bundle = " + bundle);
			Intent localIntent = new Intent(getApplicationContext(), MainActivity.class);
			// フラグをセットすることでActivityの新規作成を抑止されたのWebViewでhistory.back()の失敗を防ぐ
			localIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			localIntent.putExtra("from","SplashActivity");
			// Added after the "from" marker, so a "from" key in the extras replaces it.
			localIntent.putExtras(bundle);
			//呼出元の判定を行うための値をIntentに詰める
			startActivityForResult(localIntent,1);
			finish();
		}
	}

	/**
	 * Activityを起動する
	 */
	private void mStartActivity(final Bundle savedInstanceState)
	{
		// The Handler is tied to this thread's looper, so run executes on the UI thread once
		// SPLASH_DISPLAY_LENGTH (500 ms) has passed.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				Logger.d(Tag, "savedInstanceState = " + savedInstanceState);
				Intent localIntent = new Intent(getApplicationContext(), MainActivity.class);
				// フラグをセットすることでActivityの新規作成を抑止されたのWebViewでhistory.back()の失敗を防ぐ
				localIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				//呼出元の判定を行うための値をIntentに詰める
				localIntent.putExtra("from","SplashActivity");
				// 通知起動時の遷移先の詳細Idを渡す
				if (savedInstanceState != null) {
					localIntent.putExtras(savedInstanceState);
				}
				startActivityForResult(localIntent, 1);
				finish();
			}
		}, SPLASH_DISPLAY_LENGTH);
	}

	@Override
	public void onRestart() 
	{
		super.onRestart();

		final Bundle bundle = getIntent().getExtras();

		// Reuses the original launch intent's extras, so returning to the splash repeats the same
		// handover.
		mStartActivity(bundle);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		finish();
	}
}
