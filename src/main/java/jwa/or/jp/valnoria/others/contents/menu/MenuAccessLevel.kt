package jwa.or.jp.valnoria.others.contents.menu

/**
 * What the menu's membership section shows: nothing while the login state loads, the guest
 * section, or the sections of a provisional or full member.
 */
enum class MenuAccessLevel {
    Loading,
    General,
    ProvisionalMember,
    Member,
}
