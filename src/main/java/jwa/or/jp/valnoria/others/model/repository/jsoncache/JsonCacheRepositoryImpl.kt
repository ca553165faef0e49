/*
 * Reads JSON cache rows through a Room DAO and turns their json text into objects with Gson,
 * either once through suspend calls or as Flows that parse each row the DAO emits. Every read path
 * first requires the row to exist, be marked as cache and hold non-empty json. Otherwise the
 * suspend reads return null and the Flows skip that emission. Class overloads suit plain types,
 * while TypeToken overloads keep generic type arguments. Deletes and upserts are handed to the DAO
 * on Dispatchers.IO.
 */
package jwa.or.jp.valnoria.others.model.repository.jsoncache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheDao
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * With no argument, the DAO comes from the shared MyRoomDatabase instance, so callers and tests
 * can pass their own DAO instead.
 */
class JsonCacheRepositoryImpl(private val jsonCacheDao: JsonCacheDao = MyRoomDatabase.getInstance().jsonCacheDao):
    JsonCacheRepository {

    /**
     * JSONキャッシュから指定されたクラス・キーのデータを読み込み、指定クラスのインスタンスに変換する。
     * - ジェネリクス型のクラスはインスタンス化できないので,TypeTokenじゃないとひどい目にあう。複雑すぎるよ
     * @param cacheKey 取得するキャッシュのキー
     * @param clazz 取得する指定クラス
     * @return 取得したデータを変換したインスタンス（変換できなかった場合は null）
     */
    override suspend fun <T> getCacheData(cacheKey: String, clazz: Class<T>): T? {
        Timber.d("create() cacheKey = $cacheKey")
        // A missing row ends the call with null before any parsing.
        val entity: JsonCacheEntity = jsonCacheDao.find(cacheKey) ?: return null

        // A row that exists but has isCache false or empty json also gives null, never a Gson
        // call.
        if (entity.isCache && (entity.json.isNotEmpty()) ) {
            // キャッシュがあった&json本体が取得できた場合...
            Timber.d("create() cacheがありました cacheKey = $cacheKey")
            val json = entity.json
            return Gson().fromJson(json, clazz)
        }

        return null
    }

    /**
     * JSONキャッシュから指定されたクラス・キーのデータを読み込み、指定クラスのインスタンスに変換する。
     */
    override fun <T> getCacheDataAsFlow(cacheKey: String, clazz: Class<T>): Flow<T> {
        // The filter drops null, non-cache and empty-json rows, so map only sees usable entities
        // and a fresh Gson parses each one.
        return jsonCacheDao.findAsFlow(cacheKey)
            .filter {
                Timber.d("jsonCacheFlow filter ${it?.cacheType}")
                (it != null) && it.isCache && it.json.isNotEmpty()
            }
            .map { entity ->
                Gson().fromJson(entity?.json, clazz)
            }
    }

    /**
     * A Class object loses generic arguments such as List<Item>, so this overload parses with
     * typeToken.type to keep them.
     */
    override fun <T> getCacheDataAsFlow(cacheKey: String, typeToken: TypeToken<T>): Flow<T> {
        return jsonCacheDao.findAsFlow(cacheKey)
            .filter {
                Timber.d("jsonCacheFlow filter ${it?.cacheType}")
                (it != null) && it.isCache && it.json.isNotEmpty()
            }
            .map { entity ->
                Gson().fromJson<T>(entity?.json, typeToken.type)
            }
    }

    /**
     * JSONキャッシュから指定されたクラス・キーのデータを読み込み、指定クラスのインスタンスに変換する。
     * ジェネリクス型のクラスはインスタンス化できないので,TypeTokenじゃないとひどい目にあう。複雑すぎるよ
     * @param cacheKey 取得するキャッシュのキー
     * @param typeToken 取得する指定クラスのタイプトークン
     * @return 取得したデータを変換したインスタンス（変換できなかった場合は null）
     */
    override suspend fun <T> getCacheData(cacheKey: String, typeToken: TypeToken<T>): T? {
        Timber.d("createWithTypeToken() cacheKey = $cacheKey")
        val entity: JsonCacheEntity = jsonCacheDao.find(cacheKey) ?: return null

        if (entity.isCache && (entity.json.isNotEmpty()) ) {
            // キャッシュがあった&json本体が取得できた場合...
            Timber.d("createWithTypeToken() cacheがありました cacheKey = $cacheKey")
            return Gson().fromJson(entity.json, typeToken.type)
        }

        return null
    }

    /**
     * 指定したキーのデータをキャッシュの中から削除する
     * @param cacheKey
     * @return 削除件数が1件以上なら true
     */
    override suspend fun delete(cacheKey: String): Boolean {
        // deleted is the row count the DAO reports, so a key with no row gives 0 and the method
        // returns false.
        val deleted = withContext(Dispatchers.IO) { jsonCacheDao.delete(cacheKey) }
        Timber.d("delete() deleted $cacheKey $deleted cache.")
        return (deleted > 0)
    }

    override suspend fun deleteAll() {
        withContext(Dispatchers.IO) { jsonCacheDao.deleteAll() }
    }

    override suspend fun upsert(entity: JsonCacheEntity) {
        withContext(Dispatchers.IO){ jsonCacheDao.upsert(entity) }
    }
}
