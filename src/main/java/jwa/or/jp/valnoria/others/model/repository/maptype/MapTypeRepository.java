package jwa.or.jp.valnoria.others.model.repository.maptype;

import G5.l_2;
import G5.m_2;

import jwa.or.jp.valnoria.others.model.db.room.maptype.MapType;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Metadata
public interface MapTypeRepository {
    @m_2
    Object getMapType(@l_2 Continuation<? super MapType> continuation);

    /**
     * Not suspending: hands back a Flow for observing map type values, unlike the one-shot
     * getMapType.
     */
    @l_2
    Flow<MapType> getMapTypeFlow();

    @m_2
    Object save(@l_2 MapType mapType, @l_2 Continuation<? super Unit> continuation);
}
