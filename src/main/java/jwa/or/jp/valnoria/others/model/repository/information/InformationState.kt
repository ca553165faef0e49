package jwa.or.jp.valnoria.others.model.repository.information

/**
 * Whether the latest app notice has been seen.
 */
enum class InformationState {
    VIEWED,
    SHOULD_VIEW,
}
