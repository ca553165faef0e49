/*
 * Same contract as TenkijpApi, but the request takes two separately typed parameters instead of
 * one.
 */
package jwa.or.jp.valnoria.others.model.api

import android.app.Application
import jwa.or.jp.valnoria.others.model.data.apidata.ApiData

abstract class TenkijpApi2Params<T, U, R : ApiData>(
    app: Application,
) : BaseUrls(app) {
    abstract suspend fun request(param1: T, param2: U): R?
}
