package jwa.or.jp.valnoria.others.model.repository.raincloud;

import G5.l_2;
import G5.m_2;

import jwa.or.jp.valnoria.others.model.data.RainCloudPushPointType;

import kotlin.Metadata;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Same read, update and delete shape as the retry status repository, here for the push point type.
 */
@Metadata
public interface RainCloudPushPointTypeRepository {
    @m_2
    Object delete_IoAF18A(@l_2 Continuation<? super Result<Unit>> continuation);

    @m_2
    Object read_IoAF18A(@l_2 Continuation<? super Result<? extends RainCloudPushPointType>> continuation);

    @m_2
    Object update_gIAlu_s(@l_2 RainCloudPushPointType rainCloudPushPointType, @l_2 Continuation<? super Result<Unit>> continuation);
}
