/*
 * Base for suspend APIs that turn one input T into a non-cacheable result R, on top of BaseUrls.
 */
package jwa.or.jp.valnoria.others.model.api

import android.app.Application
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.NonCacheableData

abstract class NonCacheTenkijpApi<T, R: NonCacheableData>(app: Application): BaseUrls(app) {
    abstract suspend fun request(input: T): R
}
