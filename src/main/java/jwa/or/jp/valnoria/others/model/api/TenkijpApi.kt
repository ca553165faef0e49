/*
 * Base for suspend requests that map one input to a single nullable ApiData result.
 */
package jwa.or.jp.valnoria.others.model.api

import android.app.Application
import jwa.or.jp.valnoria.others.model.data.apidata.ApiData

abstract class TenkijpApi<T, R : ApiData>(
    app: Application,
) : BaseUrls(app) {
    abstract suspend fun request(input: T): R?
}
