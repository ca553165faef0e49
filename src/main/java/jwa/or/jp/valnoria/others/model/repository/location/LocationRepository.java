package jwa.or.jp.valnoria.others.model.repository.location;

import G5.l_2;
import G5.m_2;

import jwa.or.jp.valnoria.others.model.data.MyLocation;

import kotlin.Metadata;
import kotlin.Result;
import kotlin.coroutines.Continuation;

@Metadata
public interface LocationRepository {
    /**
     * Suspends until the current location is available, reported inside a Result so a failure
     * comes back as a value.
     */
    @m_2
    Object getCurrentLocation_IoAF18A(@l_2 Continuation<? super Result<MyLocation>> continuation);
}
