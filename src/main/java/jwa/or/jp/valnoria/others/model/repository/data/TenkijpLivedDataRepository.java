package jwa.or.jp.valnoria.others.model.repository.data;

import gb.l_2;
import gb.m_2;

import jwa.or.jp.valnoria.others.model.data.AmedasPointData;
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpLivedData;

import kotlin.coroutines.e;
import kotlin.l0_2;

@l0_2
public interface TenkijpLivedDataRepository {
    /**
     * Fetches TenkijpLivedData for the single point in amedasPointData; callers get an untyped
     * Object back.
     */
    @m_2
    Object getTenkijpLivedData(@l_2 AmedasPointData amedasPointData, @l_2 e<? super TenkijpLivedData> continuation);
}
