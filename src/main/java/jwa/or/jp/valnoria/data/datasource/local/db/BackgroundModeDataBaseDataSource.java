package jwa.or.jp.valnoria.data.datasource.local.db;

import jwa.or.jp.valnoria.data.db.room.backgroundmode.BackgroundModeEntity;

import unnamed.w58;
import unnamed.wj1;

public interface BackgroundModeDataBaseDataSource {
    Object read(wj1<? super BackgroundModeEntity> continuation);

    /**
     * update takes a whole BackgroundModeEntity, not single fields.
     */
    Object update(BackgroundModeEntity backgroundModeEntity, wj1<? super w58> continuation);
}
