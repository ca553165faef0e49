/*
 * Subclasses inherit the base URLs and implement one suspend request from T to R.
 */
package jwa.or.jp.valnoria.model.api

import android.app.Application

import jwa.or.jp.valnoria.MyApp

abstract class TenkijpApi<T, R>(
        app: Application = MyApp.getInstance()
) : BaseUrls(app) {
    abstract suspend fun request(data: T):R
}
