package jwa.or.jp.valnoria;

import jwa.or.jp.valnoria.appcommon.MainApplication;

/**
 * The older versions' name for the running application, as their Java classes ask for it: the
 * MainApplication instance that MyApp reads. It is no Application of its own.
 */
public final class MyApplication {

    private MyApplication() {
    }

    public static MainApplication getInstance() {
        return MyApp.Companion.getInstance();
    }
}
