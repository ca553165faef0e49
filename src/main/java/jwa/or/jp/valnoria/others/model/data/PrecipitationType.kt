package jwa.or.jp.valnoria.others.model.data

enum class PrecipitationType(val precipitation: String) {
    PRECIP0("0"),
    PRECIP1("1"),
    PRECIP2("2"),
    PRECIP3("3"),
    PRECIP4("4"),
    PRECIP5("5"),
    PRECIP6("6");

    companion object {
        /**
         * Any unmatched identifier falls back to PRECIP0 instead of throwing.
         */
        fun from(identifier: String) = entries.find { it.precipitation == identifier } ?: PRECIP0
    }
}
