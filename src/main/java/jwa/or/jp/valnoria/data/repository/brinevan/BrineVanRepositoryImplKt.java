/*
 * Decides which regions a background jack targets: everywhere when no codes are given, otherwise a
 * regional type built from the parsed prefectures and the raw city and area lists.
 */
package jwa.or.jp.valnoria.data.repository.brinevan;

import java.util.ArrayList;
import java.util.List;

import jwa.or.jp.valnoria.domain_model.location.PrefectureType;

import unnamed.AllBackgroundJackType;
import unnamed.BackgroundJackData;
import unnamed.BackgroundJackType;
import unnamed.PrefectureTypeParser;
import unnamed.RegionalBackgroundJackType;

public final class BrineVanRepositoryImplKt {
    public static final BackgroundJackType toBrineVanType(BackgroundJackData data) {
        List<String> areaCodes = data.areaCodes;
        List<String> cityCodes = data.cityCodes;
        List<String> prefectureCodes = data.prefectureCodes;

        // Without any target region the background jack applies everywhere.
        if (prefectureCodes.isEmpty() && cityCodes.isEmpty() && areaCodes.isEmpty()) {
            return AllBackgroundJackType.INSTANCE;
        }

        Iterable<String> iterable = prefectureCodes;
        ArrayList<PrefectureType> parsedPrefectures = new ArrayList<>();
        // Codes for which PrefectureTypeParser.parse returns null are dropped, so three codes with
        // one unmatched give a list of two; if every prefecture code fails and the other lists are
        // empty, the result is still regional with no prefectures.
        for (String code : iterable) {
            PrefectureType type = PrefectureTypeParser.parse(code);
            if (type != null) {
                parsedPrefectures.add(type);
            }
        }

        List<PrefectureType> prefectures = parsedPrefectures;
        // City and area codes pass through as given, without parsing or filtering.
        return new RegionalBackgroundJackType(prefectures, cityCodes, areaCodes);
    }
}
