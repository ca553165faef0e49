/*
 * Activity-style lifecycle hooks; onResume also receives the launching Intent.
 */
package jwa.or.jp.valnoria.mvvm.viewmodel;

import android.content.Intent;

public interface IViewModel {
	void onCreate();
	void onStart();
	void onResume(Intent intent);
	void onStop();
	void onDestroy();
}
