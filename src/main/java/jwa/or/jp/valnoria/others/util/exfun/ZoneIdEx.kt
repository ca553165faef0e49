/*
 * Each ZoneId property ignores its receiver and builds its zone from the ZoneId.SHORT_IDS alias
 * map on every read.
 */
package jwa.or.jp.valnoria.others.util.exfun

import org.threeten.bp.ZoneId

val ZoneId.jpTokyoId: ZoneId
    get() {
        return ZoneId.of(ZoneId.SHORT_IDS["JST"])!!
    }

val ZoneId.americaWashingtonId: ZoneId
    get() {
        return ZoneId.of(ZoneId.SHORT_IDS["EST"])!!
    }
