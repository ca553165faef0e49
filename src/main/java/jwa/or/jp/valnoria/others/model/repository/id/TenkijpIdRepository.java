package jwa.or.jp.valnoria.others.model.repository.id;

import G5.l_2;
import G5.m_2;

import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData;
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIdMeResult;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface TenkijpIdRepository {
    /**
     * Both calls take the caller's access token and suspend; delete answers with a
     * TenkijpIdMeResult.
     */
    @m_2
    Object deleteTenkijpIdMe(@l_2 String accessToken, @l_2 Continuation<? super TenkijpIdMeResult> continuation);

    @m_2
    Object getTenkijpIdMe(@l_2 String accessToken, @l_2 Continuation<? super TenkijpIDUserData> continuation);
}
