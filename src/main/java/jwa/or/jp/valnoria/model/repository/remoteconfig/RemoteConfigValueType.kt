/*
 * Lists the three kinds of value a RemoteConfigRepository reports through valueType.
 */
package jwa.or.jp.valnoria.model.repository.remoteconfig

enum class RemoteConfigValueType {
    LONG,
    STRING,
    JSON
}
