/*
 * Contract for one suspending read that completes with a Long version.
 */
package jwa.or.jp.valnoria.data.datasource;

import kotlin.coroutines.Continuation;

public interface InformationVersionDataBaseDataSource {
    Object readInformationVersion(Continuation<? super Long> continuation);
}
