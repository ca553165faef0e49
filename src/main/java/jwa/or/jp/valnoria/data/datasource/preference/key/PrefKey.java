/*
 * Describes one typed preference: its entry name, value class, fallback default and owning file.
 */
package jwa.or.jp.valnoria.data.datasource.preference.key;

import kotlin.reflect.KClass;

public interface PrefKey<T> {
    String getKey();
    KClass<T> getValueType();
    T getDefaultValue();
    PrefFileType getPrefFileType();
}
