/*
 * Keeps the device's advertising identifier in a private preference file, so other code can read
 * it back at once with getSavedAaid. saveAaid(Context) looks the identifier up on a new background
 * thread. On another new thread it compares the result with the stored value and writes it only
 * when the two differ. A single shared instance holds the subscription of the latest lookup, so
 * starting a new lookup or calling destroy cancels one still in flight.
 */
package jwa.or.jp.valnoria.util.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import jwa.or.jp.valnoria.util.log.Logger;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Advertising Identifier保存管理クラス
 */
public class AAIDManager {
    private static final String PREFERENCE_FILE_NAME = "aaid"; // プリファレンスファイル名
    private static final String PARAM_NAME = "saved_aaid";
    private static     final String TAG = AAIDManager.class.getSimpleName();
    private static AAIDManager INSTANCE;
    /**
     * Starts as an already-unsubscribed placeholder, so the isUnsubscribed checks work before the
     * first lookup has run.
     */
    private Subscription subscription = Subscriptions.empty();

    private AAIDManager(){}

    /**
     * Lazy singleton, synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized AAIDManager getInstance(){
        if(INSTANCE == null){
            INSTANCE = new AAIDManager();
        }
        return INSTANCE;
    }

    /**
     * すでに保存されたAdvertising ID取り出し
     *
     * @param context Context
     * @return Advertising ID
     */
    public String getSavedAaid(final Context context){
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when no identifier has been stored yet.
        return pref.getString(PARAM_NAME, "");
    }

    /**
     * Advertising IDをSharedPreferenceに保存
     *
     * @param context     Context
     * @param currentAaid Advertising ID
     */
    private void saveAaid(final Context context, final String currentAaid){
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        // apply writes to disk in the background, so the observer thread that calls this is not
        // blocked by file I/O.
        pref.edit().putString(PARAM_NAME, currentAaid).apply();
    }

    /**
     * 保存されたAdvertising IDと新たに獲得したAdvertising IDを比較し異なっていればtrueを返す
     *
     * @param context Context
     * @param aaid    Advertising ID
     * @return 比較結果
     */
    private boolean isNewAaid(final Context context, final String aaid){
        String oldAaid = context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE).getString(PARAM_NAME, "");
        // Any string that differs from the stored one counts as new, an empty string included;
        // aaid must be non-null, which the only caller checks.
        return !aaid.equals(oldAaid);
    }

    public void saveAaid(final Context context){
        // Cancels a lookup that is still running, so only the most recent call can reach the save
        // step.
        if(!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        subscription = Observable.create(new Observable.OnSubscribe<String>(){
            @Override
            public void call(Subscriber<? super String> subscriber){
                String aaid = "";
                try{
                    // getAdvertisingIdInfo blocks and must not run on the main thread, hence
                    // subscribeOn with a new thread below.
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // The identifier is read only when isLimitAdTrackingEnabled returns true;
                    // otherwise aaid stays empty.
                    if(info.isLimitAdTrackingEnabled()){
                        aaid = info.getId();
                    }
                }catch(IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e){
                    // The error is only logged and the empty string is still emitted, so a lookup
                    // that fails replaces a stored identifier with an empty one.
                    Logger.e(TAG, "error", e);
                }
                subscriber.onNext(aaid);
                subscriber.onCompleted();
            }

        }).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).subscribe(new Observer<String>(){

            @Override
            public void onCompleted(){

            }

            @Override
            public void onError(Throwable e){

            }

            @Override
            public void onNext(String aaid){
                // An empty result is still saved when the stored value is non-empty; for example,
                // stored "abc" and emitted "" gives isNewAaid true.
                if(aaid != null && isNewAaid(context, aaid)){
                    saveAaid(context, aaid);
                }
            }
        });
    }

    public void destroy(){
        if(!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    @Override
    protected void finalize() throws Throwable{
        // Cancels any pending lookup if the shared instance is ever collected.
        destroy();
        super.finalize();
    }
}
