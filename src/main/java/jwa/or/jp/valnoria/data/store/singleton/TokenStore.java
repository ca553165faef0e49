/*
 * Fetches a GCM registration token in the background and keeps it in static fields, so every
 * caller reads it through one shared instance. getInstance records the Context, creates the
 * GoogleCloudMessaging handle and builds the instance, whose constructor starts an AsyncTask.
 * doInBackground asks InstanceID for the token, first deleting the old one when VersionManager
 * reports a new app version. onPostExecute stores the token and syncs the single row of the token
 * table, moving a changed token into the old-token column. Until then getToken returns the empty
 * string, and releaseToken deletes the token and resets the flags so the next getInstance fetches
 * again.
 */
package jwa.or.jp.valnoria.data.store.singleton;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.data.database.entity.DataEntityToken;
import jwa.or.jp.valnoria.data.database.model.DataModelToken;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.sharedpreference.version.VersionManager;

/**
 * GCMに接続するためのTokenを保有するクラス<br>
 *     シングルトンパターンを採用しているので、インスタンス取得は {@link TokenStore#getInstance(Context)} にてリクエストする<br>
 */
public class TokenStore {
    /**
     * Log tag taken from the runtime class name; the AsyncTask below logs with it too.
     */
    private final String Tag = getClass().getSimpleName();

    private static TokenStore instance = null;
    /**
     * Context from the latest getInstance call; getOldToken and releaseToken read it, so
     * getInstance must have run before them.
     */
    private static Context context = null;
    /**
     * Starts empty and stays empty until onPostExecute receives a non-empty token; releaseToken
     * sets it back to empty.
     */
    private static String sToken = "";

    /**
     * Public and static; getInstance replaces it on each rebuild, and doInBackground creates it if
     * it is still null.
     */
    public static GoogleCloudMessaging gcm = null;

    /**
     * True only after a non-empty token has been stored; while it is false, each getInstance call
     * builds a new instance and starts another fetch.
     */
    private static boolean isToken = false;

    //----------------------------------------------------------------------------------------------
    /**
     * シングルトンパターンを採用しているので、コンストラクタはプライベートです。<br>
     * 直接コンストラクタをコールすることはできない。<br>
     */
    //----------------------------------------------------------------------------------------------
    private TokenStore() {
        // 最後にTokenを取得する。
        getTokenFromGoogle();
        return;
    }

    //----------------------------------------------------------------------------------------------
    /**
     * インスタンスを取得する。 <br>
     */
    //----------------------------------------------------------------------------------------------
    public static synchronized TokenStore getInstance(Context context) {
        // Rebuilds not only on first use but whenever no token is held yet, so calls made while a
        // fetch is running, or after one failed, start another fetch on a new instance.
        if (instance == null || !isToken) {
            TokenStore.context = context;

            // GCM用のインスタンスを生成する
            gcm = GoogleCloudMessaging.getInstance(TokenStore.context);
            // TokenStoreのインスタンスを生成する
            instance = new TokenStore();
        }
        // The returned instance may not hold a token yet; check isToken() or expect getToken() to
        // return an empty string.
        return instance;
    }

    //----------------------------------------------------------------------------------------------
    /**
     * 現在のトークンを返答する <br>
     *
     * @return Token <br>
     * @throws Exception <br> Token取得に失敗した場合
     */
    //----------------------------------------------------------------------------------------------
    public synchronized String getToken() throws Exception{

        // An empty string is returned while no token is held (fetch pending, failed or released),
        // so callers should test for it separately.
        if (sToken == null) {
            throw new Exception("Tokenの取得に失敗しました");
        }
        return sToken;

    }

    //----------------------------------------------------------------------------------------------
    /**
     * GCMサーバよりTokenを取得します。<br>
     */
    //----------------------------------------------------------------------------------------------
    private void getTokenFromGoogle() {

        // すでにTokenを取得済みの場合は処理をしない
        if (!isToken) {

            // The network calls run on a background thread; onPostExecute runs on the main thread,
            // so the static fields and the database are written there.
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {

                    // Returned when InstanceID throws IOException; the empty string sends
                    // onPostExecute into its failure branch and leaves isToken false.
                    String msg = "";
                    try {

                        if (gcm == null) {
                            // GCM用のインスタンスを生成する
                            gcm = GoogleCloudMessaging.getInstance(context);
                        }

                        // InstanceIDを取得する
                        InstanceID instanceID = InstanceID.getInstance(context);

                        // バージョンが更新されている場合のみ、設定を削除・再作成をする
                        int versionCode = VersionManager.getCurrentVersionCode(context);
                        // The current token is deleted and the new version code stored only when
                        // VersionManager reports a version change, so the delete runs once per
                        // upgrade rather than on every fetch.
                        if (VersionManager.isNewVersion(context, versionCode)) {
                            // バージョンが変化しているため、設定を削除する
                            instanceID.deleteToken(context.getString(R.string.gcm_default_sender_id), GoogleCloudMessaging.INSTANCE_ID_SCOPE);
                            Logger.d(Tag, "deleteToken();");
                            // バージョンコードを保存する
                            VersionManager.setVersionCode(context, versionCode);
                        } else {
                            Logger.d(Tag, "System is not delete GCM_TOKEN");
                        }

                        // google側に記述されているトークンを取得する
                        String token = instanceID.getToken(context.getString(R.string.gcm_default_sender_id), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

                        return token;

                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    return msg;
                }

                /**
                 * Google Play サービスのTokenを取得した後、内部DBに登録をする
                 * @param token　String
                 */
                @Override
                protected void onPostExecute(String token) {


                    // Null and empty both count as failure; either leaves isToken false, so the
                    // next getInstance retries.
                    if (token != null) {
                        if (!token.equals("")) {

                            // tokenを保存する
                            sToken = token;
                            // Set on the main thread; from here on getInstance returns the
                            // existing instance instead of rebuilding it.
                            isToken = true;

                            //------------------------------------------------------------------
                            // トークンテーブルの処理
                            //------------------------------------------------------------------
                            DataModelToken modelToken = new DataModelToken(context);
                            // The token table is treated as holding one row, read by find() and
                            // created with id 1 when absent.
                            DataEntityToken currentEntityToken = modelToken.find();

                            // Three cases: a row with a non-empty token, a row with an empty
                            // token, or no row. Example: the row holds A and Google returns B, so
                            // the row becomes token B with old token A; if Google returns A again,
                            // the row is left as it is.
                            if (currentEntityToken != null &&
                                    (!currentEntityToken.getToken().equals(""))) {

                                // DBに保存されているトークンを取得する(その後、更新をする)
                                String currentToken = currentEntityToken.getToken();

                                // DBに保存されているトークン(currentEntityToken)が
                                // Googleから受け取ったトークンと同じ場合は更新しないでおく
                                if (!token.equals(currentToken)) {
                                    String oldToken = currentToken;

                                    Logger.d(Tag, "hoge\ntoken = " + token + "\noldToken = " + oldToken);
                                    currentEntityToken.setToken(token);
                                    currentEntityToken.setOldToken(oldToken);

                                    // DBに保存する。
                                    modelToken.save(currentEntityToken);
                                } else {

                                    Logger.d(Tag, "hoge\ntoken == currentToken");

                                }
                            } else if (currentEntityToken != null &&
                                    currentEntityToken.getToken().equals("")) {

                                // DBに保存されているトークン(currentEntityToken)が
                                // 存在しているのに、登録がないというありえないパターンの処理
                                currentEntityToken.setToken(token);
                                // The old-token column is left as it was, since there was no
                                // previous token to move into it.
                                modelToken.save(currentEntityToken);
                            } else {
                                // DBにデータが新規の場合。新規登録をする
                                DataEntityToken newEntityToken = new DataEntityToken(1, token, "");

                                // 新規のデータを登録する
                                modelToken.save(newEntityToken);
                            }

                            Logger.d(Tag, "Device registered, registration ID= \n[" + token + "]");

                        } else {
                            Logger.d(Tag, "Tokenの取得に失敗しました");
                            isToken = false;
                        }
                    } else {
                        Logger.d(Tag, "Tokenの取得に失敗しました");
                        isToken = false;
                    }
                }
            }.execute(null, null, null);
        }
    }

    //----------------------------------------------------------------------------------------------
    /**
     * DBに保存されている古いTokenを返す <br>
     */
    //----------------------------------------------------------------------------------------------
    public String getOldToken() {

        // oldTokenを取得する
        DataModelToken modelToken = new DataModelToken(context);
        Logger.d(Tag, "modelToken:" + modelToken.toString());
        DataEntityToken currentEntityToken = modelToken.find();

        // Returns the empty string when the table has no row yet, as before the first successful
        // fetch.
        if (currentEntityToken != null) {

            return currentEntityToken.getOldToken();
        } else {

            return "";
        }
    }

    //----------------------------------------------------------------------------------------------
    /**
     * Tokenの解除を行う <br>
     */
    //----------------------------------------------------------------------------------------------
    public synchronized void releaseToken() {

        // Runs the delete synchronously on the calling thread; on IOException the error is logged
        // and sToken and isToken keep their values.
        try {
            InstanceID instanceID = null;
            instanceID = InstanceID.getInstance(context);

            // google側のトークンを削除する
            instanceID.deleteToken(context.getString(R.string.gcm_default_sender_id), GoogleCloudMessaging.INSTANCE_ID_SCOPE);
            // Clearing both makes the next getInstance build a new instance and fetch a new token.
            sToken = "";
            isToken = false;
        } catch (IOException ex) {
            Logger.e(Tag, ex.getMessage(), ex);
        }
    }


    /**
     * Static, so callers can check for a token without calling getInstance.
     */
    public static boolean isToken() {
        return isToken;
    }
}
