package jwa.or.jp.valnoria.others.model.repository.id;

import G5.l_2;
import G5.m_2;

import jwa.or.jp.valnoria.others.model.data.TenkijpMemberBalanceModel;

import kotlin.Metadata;
import kotlin.Result;
import kotlin.coroutines.Continuation;

@Metadata
public interface TenkijpMemberBalanceRepository {
    /**
     * Suspending read of the member balance, with the outcome wrapped in a Result.
     */
    @m_2
    Object read_IoAF18A(@l_2 Continuation<? super Result<TenkijpMemberBalanceModel>> continuation);
}
