/*
 * Enumerates wind direction types, WIND_00 plus five groups of sixteen named by a group digit and
 * a two-digit index, and maps string identifiers onto them.
 */
package jwa.or.jp.valnoria.others.model.repository.data

enum class WindDirectionType {
    WIND_00,
    WIND_101,
    WIND_102,
    WIND_103,
    WIND_104,
    WIND_105,
    WIND_106,
    WIND_107,
    WIND_108,
    WIND_109,
    WIND_110,
    WIND_111,
    WIND_112,
    WIND_113,
    WIND_114,
    WIND_115,
    WIND_116,
    WIND_201,
    WIND_202,
    WIND_203,
    WIND_204,
    WIND_205,
    WIND_206,
    WIND_207,
    WIND_208,
    WIND_209,
    WIND_210,
    WIND_211,
    WIND_212,
    WIND_213,
    WIND_214,
    WIND_215,
    WIND_216,
    WIND_301,
    WIND_302,
    WIND_303,
    WIND_304,
    WIND_305,
    WIND_306,
    WIND_307,
    WIND_308,
    WIND_309,
    WIND_310,
    WIND_311,
    WIND_312,
    WIND_313,
    WIND_314,
    WIND_315,
    WIND_316,
    WIND_401,
    WIND_402,
    WIND_403,
    WIND_404,
    WIND_405,
    WIND_406,
    WIND_407,
    WIND_408,
    WIND_409,
    WIND_410,
    WIND_411,
    WIND_412,
    WIND_413,
    WIND_414,
    WIND_415,
    WIND_416,
    WIND_501,
    WIND_502,
    WIND_503,
    WIND_504,
    WIND_505,
    WIND_506,
    WIND_507,
    WIND_508,
    WIND_509,
    WIND_510,
    WIND_511,
    WIND_512,
    WIND_513,
    WIND_514,
    WIND_515,
    WIND_516;

    companion object {
        // Maps identifiers like "wind_1_01_past" to WIND_101; unknown ones fall back to WIND_00
        fun from(identifier: String): WindDirectionType {
            // Removes every occurrence of the prefix and the suffix, so "wind_1_01_past" becomes
            // "1_01".
            val type = identifier.replace("wind_", "").replace("_past", "")
            // Dropping the underscores turns "1_01" into "WIND_101".
            val name = if (type == "00") "WIND_00" else "WIND_${type.replace("_", "")}"

            // The replacements are case-sensitive, so "WIND_1_01" stays unstripped, becomes
            // "WIND_WIND101" and falls back.
            return values().find { it.name == name } ?: WIND_00
        }
    }
}
