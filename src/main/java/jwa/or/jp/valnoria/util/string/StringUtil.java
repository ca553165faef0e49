/*
 * Static string helpers: converting ASCII digits and letters to and from their full-width forms,
 * trimming that also strips the full-width space, wrapping a string with a given affix, and
 * fallbacks for null or empty strings. Each method returns a new string or the input itself and
 * keeps no state.
 */
package jwa.or.jp.valnoria.util.string;

/**
 * 文字列操作のヘルパー
 */

public class StringUtil {
    private StringUtil() {}

    /**
     * 半角文字を全角文字に変換します
     * @param source 半角文字が入った文字列
     */
    public static String hankakuToZenkaku(String source){

        // A null source throws NullPointerException here.
        StringBuilder sb = new StringBuilder(source);

        for (int i=0; i<sb.length(); i++){

            char c = sb.charAt(i);

            // '0'～'9'
            if (('0' <= c && c <= '9') ||
                    ('A' <= c && c <= 'Z') ||
                    ('a' <= c && c <= 'z')) {

                // Digits and letters sit at the same fixed offset from their full-width forms, so
                // one shift covers all three ranges: 'A' becomes 'Ａ'. Spaces, punctuation and
                // other characters are left as they are.
                c += '０' - '0';

                sb.setCharAt(i, c);
            }
        }
        return sb.toString();
    }

    /**
     * 全角文字を半角文字に変換します
     * @param source 全角文字が入った文字列
     */
    public static String zenkakuToHankaku(String source){

        StringBuilder sb = new StringBuilder(source);

        for (int i=0; i<sb.length(); i++){

            char c = sb.charAt(i);

            // '０'～'９'
            if (('０' <= c && c <= '９') ||
                    ('Ａ' <= c && c <= 'Ｚ') ||
                    ('ａ' <= c && c <= 'ｚ')) {

                // Reverses the same fixed shift, so 'ａ' becomes 'a'; characters outside the three
                // full-width ranges are left unchanged.
                c -= '０' - '0';

                sb.setCharAt(i, c);
            }
        }
        return sb.toString();
    }

    /**
     * 文字列の前後の空白を取り除く。
     */
    public static String trim(String value) {

        if (value == null || value.length() == 0) {
            return value;
        }

        // 空白だけのStringの場合には、length()は'0'以外
        int len = value.length();
        char[] val = value.toCharArray();
        int st = 0;

        while (st < len && (val[st] <= ' ' || val[st] == '　')) {
            st++;
        }

        while (st < len && (val[len - 1] <= ' ' || val[len - 1] == '　')) {
            len--;
        }

        // Returns the same instance when nothing was stripped.
        return (st > 0 || len < value.length()) ? value.substring(st, len) : value;
    }

    /**
     * 文字列の前後にある指定の文字を付ける
     */
    public static String aroundCharacter(String target, String around) {

        // The capacity fits the result exactly; a null target or around throws
        // NullPointerException.
        StringBuilder sb = new StringBuilder(target.length() + around.length()*2);

        sb.append(around).append(target).append(around);

        return sb.toString();
    }

    /**
     * 文字が空の場合のみ、指定の文字に変換し、空以外の場合はそのまま返す。
     */
    public static String getStringWhenEmpty(String s, String sDef) {

        // s must not be null, since calling equals on null throws; use getStringWhenNullAndEmpty
        // when null is possible.
        if (s.equals("")) {

            return sDef;
        } else {

            return s;
        }
    }

    /**
     * 文字がnullまたは空の場合のみ、指定の文字に変換し、それ以外の場合はそのまま返す。
     */
    public static String getStringWhenNullAndEmpty(String s, String sDef) {

        // Null is replaced first and the result is then checked for emptiness, so both cases map
        // to sDef. If s and sDef are both null, the emptiness check throws.
        String s1 = StringUtil.getStringWhenNull(s, sDef);

        return StringUtil.getStringWhenEmpty(s1, sDef);
    }

    /**
     * 文字がnullのみ、指定の文字に変換し、null以外の場合はそのまま返す。
     */
    public static String getStringWhenNull(String s, String sDef) {

        if (s == null) {

            return sDef;
        } else {

            return s;
        }
    }
}
