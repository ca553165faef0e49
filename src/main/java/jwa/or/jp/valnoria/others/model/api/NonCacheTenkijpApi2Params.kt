/*
 * Two-argument form of the same contract: request takes inputs T and U and suspends until it can
 * return a non-cacheable R.
 */
package jwa.or.jp.valnoria.others.model.api

import android.app.Application
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.NonCacheableData

abstract class NonCacheTenkijpApi2Params<T, U, R: NonCacheableData>(app: Application): BaseUrls(app) {
    abstract suspend fun request(input: T, input2: U): R
}
