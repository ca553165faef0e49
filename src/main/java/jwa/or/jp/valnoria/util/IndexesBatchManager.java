/*
 * Keeps one boolean flag in the private "Settings" SharedPreferences file under the INDEXES_BATCH
 * key. save writes the flag, and get reads it, returning true until a value has been saved. Both
 * methods synchronize on the class, so within this process a get and a save never run at the same
 * time.
 */
package jwa.or.jp.valnoria.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class IndexesBatchManager {
    private static final String TAG = IndexesBatchManager.class.getSimpleName();

    private static final String FILE_NAME = "Settings";
    private static final String KEY = "INDEXES_BATCH";

    public static synchronized boolean get(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY, true);
    }

    public static synchronized void save(Application application, boolean needsIndexBatch) {
        application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY, needsIndexBatch)
                .apply();

    }
}
