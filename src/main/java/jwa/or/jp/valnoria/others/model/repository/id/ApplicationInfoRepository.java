package jwa.or.jp.valnoria.others.model.repository.id;

import gb.l_2;
import gb.m_2;

import jwa.or.jp.valnoria.others.model.data.apidata.ApplicationVersionResult;

import kotlin.coroutines.e;
import kotlin.l0_2;

@l0_2
public interface ApplicationInfoRepository {
    /**
     * Needs no input beyond continuation; the result comes back as an untyped Object.
     */
    @m_2
    Object getApplicationVersion(@l_2 e<? super ApplicationVersionResult> continuation);
}
