package jwa.or.jp.valnoria.data.db.room.migrate;

import android.app.Application;

import unnamed.Continuation;
import unnamed.y12;

public interface DataSourceMigrator {

    /**
     * Suspending call; the outcome is delivered through $completion, not returned directly.
     */
    Object migrate(Application app, Continuation<? super y12> $completion);

}
