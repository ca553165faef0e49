/*
 * Adapts BackgroundModeDao to the background-mode data source interface. read and update pass the
 * caller's continuation straight to the DAO's suspend functions find and upsert and return
 * whatever those return, so suspension and the stored entity pass through unchanged.
 */
package jwa.or.jp.valnoria.data.infra.datasource.local;

import jwa.or.jp.valnoria.data.datasource.local.db.BackgroundModeDataBaseDataSource;
import jwa.or.jp.valnoria.data.db.room.backgroundmode.BackgroundModeDao;
import jwa.or.jp.valnoria.data.db.room.backgroundmode.BackgroundModeEntity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class RoomBackgroundModeDataBaseDataSource implements BackgroundModeDataBaseDataSource {
    private final BackgroundModeDao dao;

    public RoomBackgroundModeDataBaseDataSource(BackgroundModeDao dao) {
        this.dao = dao;
    }

    @Override
    public Object read(Continuation<? super BackgroundModeEntity> $completion) {
        return dao.find($completion);
    }

    @Override
    public Object update(BackgroundModeEntity entity, Continuation<? super Unit> $completion) {
        return dao.upsert(entity, $completion);
    }
}
