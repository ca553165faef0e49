/*
 * A key-value cache of string bodies with expiry times, stored in an ORMLite table through one
 * shared DAO. getInstance lazily creates the single instance, and its constructor fetches the DAO
 * from the DBHelper singleton. setCache stores a body with a lifetime in seconds, after first
 * removing any row for the same key. getCache returns the body only while it is still within that
 * lifetime and deletes expired rows. getForceCache ignores expiry, and getCacheTimeLeft reports
 * the seconds remaining. The eCacheType constants give predefined keys, where the constant name is
 * the key, together with their lifetimes.
 */
package jwa.or.jp.valnoria.data.database.model;

import android.support.annotation.NonNull;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.Date;
import java.util.List;

import jwa.or.jp.valnoria.data.database.DBHelper;
import jwa.or.jp.valnoria.data.database.entity.DataEntityContentCache;
import jwa.or.jp.valnoria.util.log.Logger;

public class DataModelContentCache {

    private static final String TAG = DataModelContentCache.class.getSimpleName();
    /**
     * Lazily created by the synchronized getInstance, so every caller shares one instance and its
     * DAO.
     */
    private static DataModelContentCache instance = null;

    /**
     * Each constant's name() is used as the cache key, and getCacheTime() is the lifetime in
     * seconds that setCache(eCacheType, String) passes on.
     */
    public enum eCacheType {
        LOCATION {
            @Override
            public int getCacheTime() {
                return 5 * 60;  // 5分
            }
        },
        DETAIL_LOCATION {
            @Override
            public int getCacheTime() {
                return 5 * 60;  // 5分
            }
        },
        DISASTER_DATA {
            @Override
            public int getCacheTime() {
                return 60 * 5;  // 5分
            }
        },
        DAYS_READING {
            @Override
            public int getCacheTime() {
                // 60 * 60 * 24 = 86400 seconds, or one day.
                return 60 * 60 * 24;
            }
        };
        public abstract int getCacheTime();
    };
    /**
     * Stays null if getDao fails in the constructor. Every later DAO call then throws a
     * NullPointerException inside its method's try block, which is caught and logged, so reads
     * return null or 0 and writes do nothing.
     */
    private Dao<DataEntityContentCache,Integer> dao;

    private DataModelContentCache ()
    {
        // Logs the exception instead of rethrowing it, so construction always succeeds even when
        // the DAO is unavailable.
        DBHelper helper = DBHelper.getInstance();
        try {
            this.dao = helper.getDao(DataEntityContentCache.class);
        } catch (Exception e) {
            Logger.e(TAG + ":DataModelContentCache()", "エラー", e);
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances, each with its own
     * DAO.
     */
    public static synchronized DataModelContentCache getInstance()
    {
        if ( instance == null )
        {
            instance = new DataModelContentCache();
        }
        return instance;
    }

    /**
     *　列挙型でのキャッシュセット
     *　キャッシュの有効期限は列挙型に書いてある。
     * @param key キャッシュタイプ
     * @param body データ本体
     */
    public synchronized void setCache(@NonNull eCacheType key, @NonNull String body)
    {
        // For example, DAYS_READING is stored under the key "DAYS_READING" with exp 86400.
        setCache(key.name(), body, key.getCacheTime());
    }

    /**
     * 通常のキャッシュセット
     * @param key
     * @param body
     * @param exp 有効期間(単位は秒)
     */
    public synchronized void setCache(@NonNull String key, @NonNull String body, int exp)
    {
        // Each invalid case is only logged at debug level and nothing is written: a null key or
        // body, an empty key or an empty body. The caller gets no signal of this.
        if ( key == null )
        {
            Logger.d (TAG + ":setCache()", "key == null  key = " + key);
        }
        else if ( body == null )
        {
            Logger.d (TAG + ":setCache()", "body == null  key = " + key);
        }
        else if ( key.isEmpty() ) {
            Logger.d (TAG + ":setCache()", "key.isEmpty() == true");
        }
        else if ( body.isEmpty() ) {
            Logger.d (TAG + ":setCache()", "body.isEmpty() == true  key:" + key);
        }
        else {
            try
            {
                int cashExp = exp;
                // Any exp of 0 or less is replaced by 60 seconds, so exp = -5 stores a 60-second
                // entry.
                if ( cashExp < 1 ) {
                    cashExp = 60;   //デフォルト60秒。
                }
                DataEntityContentCache entityContentCache = new DataEntityContentCache(key, body, cashExp);
                // Deleting the existing row first keeps one row per key for the find-by-key
                // queries. createOrUpdate alone would match on the entity's id, not on the key.
                removeCache(key);   //一旦、削除
                this.dao.createOrUpdate(entityContentCache);
            }
            catch ( Exception e )
            {
                Logger.e ( TAG + ":setCache()", "例外が発生しました. key = " + key + " json = " + body ,e);
            }
        }
    }

    /**
     * 列挙型でのキャッシュ取得
     * @param key
     * @return
     */
    public String getCache (eCacheType key)
    {
        return this.getCache(key.name());
    }

    /**
     * キャッシュ取得
     * キーを渡して、キャッシュをとってくる。
     * 有効期限を過ぎていた場合は、 null が返ってくる。
     * @param key 取得したいキー
     * @return 本文
     */
    public synchronized String getCache (String key)
    {
        String body = null;
        try
        {
            QueryBuilder<DataEntityContentCache,Integer> queryBuilder = this.dao.queryBuilder();
            // Looks up by the "key" column. Only the first matching row is used.
            PreparedQuery<DataEntityContentCache> preparedQuery = queryBuilder.where().eq("key", key).prepare();
            List<DataEntityContentCache> list = this.dao.query(preparedQuery);

            if ( list != null && list.size() > 0 && list.get(0) != null )
            {
                DataEntityContentCache entityContentCache = list.get(0);
                Date currentDate = new Date();
                // Both values are in seconds. For example, with cachedTime 1000 and now 1200 s,
                // diff is 200, so a row with exp 300 is still valid.
                long diff = currentDate.getTime()/1000 - entityContentCache.getCachedTime();
                Logger.d(TAG + ":getCache()",  "Cache残り時間: " + diff + "秒  key: " + key);
                //現在日時が有効期間内ならば
                if ( diff < entityContentCache.getExp() ) {
                    body = entityContentCache.getBody();    //データを返す
                }
                else {
                    //有効期限が切れてます。
                    this.delete(entityContentCache);
                    // The expired row has already been deleted by the line above. This call then
                    // looks the key up again and deletes any further row it finds.
                    removeCache(key);
                }
            }
        }
        catch ( Exception e )
        {
            Logger.e ( TAG + ":setCache()", "例外が発生しました. key = " + key ,e);
        }
        return body;
    }

    /**
     *  Cacheの残り時間を返す
     * @param key
     * @return
     */
    public long getCacheTimeLeft (String key) {
        // Returns exp minus elapsed seconds. With exp 300 and 200 s elapsed the result is 100; at
        // 400 s it is -100. An absent key or a failure gives 0, so 0 cannot tell a missing key
        // from one that expires now.
        long rtnTime = 0;
        try
        {
            QueryBuilder<DataEntityContentCache,Integer> queryBuilder = this.dao.queryBuilder();
            PreparedQuery<DataEntityContentCache> preparedQuery = queryBuilder.where().eq("key", key).prepare();
            List<DataEntityContentCache> list = this.dao.query(preparedQuery);

            if ( list != null && list.size() > 0 && list.get(0) != null )
            {
                DataEntityContentCache entityContentCache = list.get(0);
                Date currentDate = new Date();
                long diff = currentDate.getTime()/1000 - entityContentCache.getCachedTime();
                rtnTime = entityContentCache.getExp() - diff;
            }
        }
        catch ( Exception e )
        {
            Logger.e ( TAG + ":setCache()", "例外が発生しました. key = " + key ,e);
        }
        return rtnTime;
    }

    /**
     * 有効期限を過ぎていたとしても、キーを渡してキャッシュをとってくる。
     * @param key
     * @return 本文
     */
    public String getForceCache (String key)
    {
        // Not synchronized and never deletes, so it can return bodies that getCache would treat as
        // expired.
        String body = null;
        try
        {
            QueryBuilder<DataEntityContentCache,Integer> queryBuilder = this.dao.queryBuilder();
            PreparedQuery<DataEntityContentCache> preparedQuery = queryBuilder.where().eq("key", key).prepare();
            List<DataEntityContentCache> list = this.dao.query(preparedQuery);

            if ( list != null && list.size() > 0 && list.get(0) != null )
            {
                body = list.get(0).getBody();    //データを返す
            }
        }
        catch ( Exception e )
        {
            Logger.e ( TAG + ":setCache()", "例外が発生しました. key = " + key ,e);
        }
        return body;
    }

    /**
     * キー指定で、キャッシュデータを削除
     * @param key
     */
    public void removeCache (String key)
    {
        try
        {
            QueryBuilder<DataEntityContentCache,Integer> queryBuilder = this.dao.queryBuilder();
            PreparedQuery<DataEntityContentCache> preparedQuery = queryBuilder.where().eq("key", key).prepare();
            List<DataEntityContentCache> list = this.dao.query(preparedQuery);
            // Deletes only the first row that matches the key.
            if ( list != null && list.size() > 0 && list.get(0) != null )
            {
                delete(list.get(0));
            }
        }
        catch ( Exception e )
        {
            Logger.e ( TAG + ":setCache()", "例外が発生しました. key = " + key ,e);
        }
    }

    /**
     * 過去に設定した、すべてのキャッシュデータを削除する
     */
    public void removeAllCache () {
        try
        {
            QueryBuilder<DataEntityContentCache,Integer> queryBuilder = this.dao.queryBuilder();
            // Selects rows whose key is not the empty string, which covers every key that setCache
            // can write because setCache rejects empty keys. Each row is then deleted one at a
            // time through delete().
            PreparedQuery<DataEntityContentCache> preparedQuery = queryBuilder.where().ne("key", "").prepare();
            List<DataEntityContentCache> list = this.dao.query(preparedQuery);
            for ( int i = 0 ; i < list.size() ; i++ )
            {
                if ( list.get(i) != null ) {
                    Logger.d(TAG + ":removeAllCache()", "key:" + list.get(i).getKey() + " was deleted.");
                    delete(list.get(i));
                }
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG + ":removeAllCache()", "エラー", e);
        }
    }

    /**
     * デバッグ用 すべてのキャッシュKeyをログ出力します。
     */
    public void printAllCacheToLog ()
    {
        try
        {
            QueryBuilder<DataEntityContentCache,Integer> queryBuilder = this.dao.queryBuilder();
            // Uses the same selection as removeAllCache, so the keys it logs are exactly those
            // that removeAllCache would delete.
            PreparedQuery<DataEntityContentCache> preparedQuery = queryBuilder.where().ne("key", "").prepare();
            List<DataEntityContentCache> list = this.dao.query(preparedQuery);
            if ( list.size() == 0 ) {
                Logger.d(TAG + ":printAllCacheToLog()", "cache is 0.");
            }
            else {
                for (int i = 0; i < list.size(); i++) {
                    if ( list.get(i) != null ) {
                        Logger.d(TAG + ":printAllCacheToLog()", "key:" + list.get(i).getKey());
                    }
                }
            }
        }
        catch ( Exception e )
        {
            Logger.e ( TAG + ":printAllCacheToLog()", "エラー", e );
        }
    }


    /**
     * データベースから削除
     * @param entityContentCache
     * @return
     */
    public int delete(DataEntityContentCache entityContentCache)
    {
        // Returns the number of rows the DAO reports as deleted, or 0 if the delete throws.
        int rtnCode = 0;
        try
        {
            rtnCode = this.dao.delete(entityContentCache);
        }
        catch (Exception e)
        {
            Logger.e(TAG + ":delete()", "エラー", e);
        }
        return rtnCode;
    }
}
