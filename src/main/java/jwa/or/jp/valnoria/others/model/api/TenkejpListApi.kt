/*
 * Base for suspend requests that take one input and return a nullable list of ApiData results.
 */
package jwa.or.jp.valnoria.others.model.api

import android.app.Application
import jwa.or.jp.valnoria.others.model.data.apidata.ApiData

abstract class TenkejpListApi<T, R : ApiData>(
    app: Application,
) : BaseUrls(app) {
    abstract suspend fun request(input: T): List<R>?
}
