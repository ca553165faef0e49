/*
 * Names four settings targets: batch, current location, city, facility.
 */
package jwa.or.jp.valnoria.contents.settings.indexes

enum class SelectedTarget{
    IS_BATCH,
    CURRENT_LOCATION,
    CITY,
    FACILITY
}
