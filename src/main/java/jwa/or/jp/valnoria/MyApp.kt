package jwa.or.jp.valnoria

import jwa.or.jp.valnoria.appcommon.MainApplication
import jwa.or.jp.valnoria.others.model.userinfo.prop.PropData

/**
 * How the other versions' classes reach the running application: the MainApplication instance
 * (MyAppForGoogle) that MainApplication.onCreate stores. It is no Application of its own.
 */
class MyApp private constructor() {
    companion object {
        val instance: MainApplication
            get() = MainApplication.sInstance!!

        /** The same instance, for the callers that ask for it as a function (Java reads getInstance()). */
        @JvmName("instanceOf")
        fun getInstance(): MainApplication = instance
    }
}

/** The PropData that MainApplication.onCreate initialises. */
val MainApplication.propData: PropData
    get() = PropData.instance
