/*
 * The two outcomes that ForcedUpdateVersionRepository.read can report inside its Result.
 */
package jwa.or.jp.valnoria.others.model.repository.application

enum class ForcedUpdateLevel {
    REQUIRED,
    NOT_REQUIRED,
}
