/*
 * Typed preference descriptor exposing a key, a group, a default value and a runtime value class.
 */
package app.version;

import kotlin.Metadata;
import kotlin.reflect.KClass;

@Metadata
public interface PrefKey<T> {
    Object getDefaultValue();

    String getKey();

    PrefGroup getScope();

    KClass getValueType();
}
