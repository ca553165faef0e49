package jwa.or.jp.valnoria.others.model.repository.gmopoint;

import G5.l_2;
import G5.m_2;

import java.util.List;

import jwa.or.jp.valnoria.others.model.data.GMOPointItemModel;

import kotlin.Metadata;
import kotlin.Result;
import kotlin.coroutines.Continuation;

@Metadata
public interface GMOPointItemRepository {
    /**
     * Suspending read of the GMO point item list, delivered wrapped in a Result.
     */
    @m_2
    Object read_IoAF18A(@l_2 Continuation<? super Result<? extends List<GMOPointItemModel>>> continuation);
}
