/*
 * Lists the 47 prefectures, each with its string ID, region and Japanese name; the companion finds
 * an entry by ID or by name and returns null when none matches.
 */
package app.weather.model

/**
 * 都道府県.
 *
 * @property id 都道府県ID (the prefId of the point data)
 * @property area 地域区分
 * @property prefName 都道府県名
 */
enum class PrefectureType(val id: String, val area: AreaType, val prefName: String) {
    /**
     * IDs run from "1" to "47" as decimal text with no leading zeros, and the lookups compare them
     * as strings.
     */
    HOKKAIDO("1", AreaType.HOKKAIDO, "北海道"),
    AOMORI("2", AreaType.TOHOKU, "青森県"),
    IWATE("3", AreaType.TOHOKU, "岩手県"),
    MIYAGI("4", AreaType.TOHOKU, "宮城県"),
    AKITA("5", AreaType.TOHOKU, "秋田県"),
    YAMAGATA("6", AreaType.TOHOKU, "山形県"),
    FUKUSHIMA("7", AreaType.TOHOKU, "福島県"),
    IBARAKI("8", AreaType.KANTO_KOSHIN, "茨城県"),
    TOCHIGI("9", AreaType.KANTO_KOSHIN, "栃木県"),
    GUNMA("10", AreaType.KANTO_KOSHIN, "群馬県"),
    SAITAMA("11", AreaType.KANTO_KOSHIN, "埼玉県"),
    CHIBA("12", AreaType.KANTO_KOSHIN, "千葉県"),
    TOKYO("13", AreaType.KANTO_KOSHIN, "東京都"),
    KANAGAWA("14", AreaType.KANTO_KOSHIN, "神奈川県"),
    /**
     * Regions do not follow ID order: Niigata to Fukui are HOKURIKU, and then Yamanashi and Nagano
     * go back to KANTO_KOSHIN.
     */
    NIIGATA("15", AreaType.HOKURIKU, "新潟県"),
    TOYAMA("16", AreaType.HOKURIKU, "富山県"),
    ISHIKAWA("17", AreaType.HOKURIKU, "石川県"),
    FUKUI("18", AreaType.HOKURIKU, "福井県"),
    YAMANASHI("19", AreaType.KANTO_KOSHIN, "山梨県"),
    NAGANO("20", AreaType.KANTO_KOSHIN, "長野県"),
    GIFU("21", AreaType.TOKAI, "岐阜県"),
    SHIZUOKA("22", AreaType.TOKAI, "静岡県"),
    AICHI("23", AreaType.TOKAI, "愛知県"),
    MIE("24", AreaType.TOKAI, "三重県"),
    SHIGA("25", AreaType.KINKI, "滋賀県"),
    KYOTO("26", AreaType.KINKI, "京都府"),
    OSAKA("27", AreaType.KINKI, "大阪府"),
    HYOGO("28", AreaType.KINKI, "兵庫県"),
    NARA("29", AreaType.KINKI, "奈良県"),
    WAKAYAMA("30", AreaType.KINKI, "和歌山県"),
    TOTTORI("31", AreaType.CHUGOKU, "鳥取県"),
    SHIMANE("32", AreaType.CHUGOKU, "島根県"),
    OKAYAMA("33", AreaType.CHUGOKU, "岡山県"),
    HIROSHIMA("34", AreaType.CHUGOKU, "広島県"),
    YAMAGUCHI("35", AreaType.CHUGOKU, "山口県"),
    TOKUSHIMA("36", AreaType.SHIKOKU, "徳島県"),
    KAGAWA("37", AreaType.SHIKOKU, "香川県"),
    EHIME("38", AreaType.SHIKOKU, "愛媛県"),
    KOCHI("39", AreaType.SHIKOKU, "高知県"),
    FUKUOKA("40", AreaType.KYUSHU, "福岡県"),
    SAGA("41", AreaType.KYUSHU, "佐賀県"),
    NAGASAKI("42", AreaType.KYUSHU, "長崎県"),
    KUMAMOTO("43", AreaType.KYUSHU, "熊本県"),
    OITA("44", AreaType.KYUSHU, "大分県"),
    MIYAZAKI("45", AreaType.KYUSHU, "宮崎県"),
    KAGOSHIMA("46", AreaType.KYUSHU, "鹿児島県"),
    OKINAWA("47", AreaType.OKINAWA, "沖縄県");

    companion object {
        /**
         * Scans the entries in order and compares the text exactly: "13" gives TOKYO, while "013",
         * " 13" or "48" give null.
         */
        fun fromId(id: String): PrefectureType? {
            return entries.find { it.id == id }
        }

        /**
         * The full name with its suffix is needed: "東京都" gives TOKYO, but "東京" gives null, because
         * no trimming or normalising is done.
         */
        fun fromName(name: String): PrefectureType? {
            return entries.find { it.prefName == name }
        }
    }
}
