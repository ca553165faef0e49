/*
 * Contract for one suspending migration run against the Application, completed through a Kotlin
 * Continuation.
 */
package jwa.or.jp.valnoria.data.db.room.migrate;

import android.app.Application;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface DataSourceMigrator {

    Object migrate(Application app, Continuation<? super Unit> $completion);

}
