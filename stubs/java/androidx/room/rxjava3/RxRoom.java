// Stand-in for androidx.room:room-rxjava3 (not served by Maven Central): the two factory methods
// that the generated Room DAOs of this app call, run through Room's own DBUtil.performBlocking.
package androidx.room.rxjava3;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import kotlin.jvm.functions.Function1;

public final class RxRoom {
    private RxRoom() {
    }

    /** Runs the block when subscribed; a null result completes the Maybe empty. */
    public static <T> Maybe<T> createMaybe(RoomDatabase db, boolean isReadOnly, boolean inTransaction,
            Function1<? super SQLiteConnection, ? extends T> block) {
        return Maybe.fromCallable(() -> DBUtil.performBlocking(db, isReadOnly, inTransaction, block));
    }

    /** Runs the block when subscribed and completes when it returns. */
    public static Completable createCompletable(RoomDatabase db, boolean isReadOnly, boolean inTransaction,
            Function1<? super SQLiteConnection, ?> block) {
        return Completable.fromAction(() -> DBUtil.performBlocking(db, isReadOnly, inTransaction, block));
    }
}
