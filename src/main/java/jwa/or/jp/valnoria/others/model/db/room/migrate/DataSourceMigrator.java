/*
 * Kotlin suspend contract: migrate runs from the Application and resumes the continuation with a
 * DataSourceMigratorResult.
 */
package jwa.or.jp.valnoria.others.model.db.room.migrate;

import android.app.Application;

import kotlin.coroutines.Continuation;

public interface DataSourceMigrator {
    Object migrate(Application application, Continuation<? super DataSourceMigratorResult> continuation);
}
