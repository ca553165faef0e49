/*
 * Declares coroutine-style access to preference values addressed by a PrefKey: read one value,
 * write one value, or clear every value belonging to one PrefFileType.
 */
package jwa.or.jp.valnoria.data.datasource.preference;

import jwa.or.jp.valnoria.data.datasource.preference.key.PrefFileType;
import jwa.or.jp.valnoria.data.datasource.preference.key.PrefKey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PreferenceDataSource {
    <T> Object get(PrefKey<T> key, Continuation<? super T> continuation) ;
    <T> Object put(PrefKey<T> key, T value, Continuation<? super Unit> continuation);
    Object clear(PrefFileType prefFileType, Continuation<? super Unit> continuation);
}
