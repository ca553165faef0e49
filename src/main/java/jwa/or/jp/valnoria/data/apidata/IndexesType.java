/*
 * Defines the fixed set of index kinds. Each constant is an anonymous subclass that supplies its
 * own card label, selection label, caution text, icon drawable, icon name, season group and
 * availability through the abstract getters at the end of the enum. The nested SeasonType sorts
 * the kinds into summer, winter, all-season and other groups, and each group has its own heading
 * label. Retired kinds stay declared with availability left false, so isDeprecated() reports them
 * while their names still resolve. The Companion turns a stored name back into a constant through
 * fromName and exposes the three-item starting list.
 */
package jwa.or.jp.valnoria.data.apidata;

import java.util.List;
import java.util.Locale;

import jwa.or.jp.tenkijp3.data.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * This enum is the register sequence list of indexes.
 *
 * @property label : Label for displaying on the indexes card of each spot.
 *
 * @property cautionText : If there is a special note, this is its description.
 *
 * @property isAvailable : Whether the index is available in the current
 * version.
 */
public enum IndexesType {

    /**
     * Placeholder index that is never available.
     */
    none(null) {
        // Declared without an initializer, so it keeps Java's default false. isAvailable(), and
        // therefore isDeprecated(), treats this placeholder as unavailable, even though, unlike
        // the retired kinds, it carries no @Deprecated annotation.
        private boolean isAvailable;
        // The only constant that uses the dice drawable. Available kinds use their own
        // indexes_<name>_5 drawable, and retired kinds share indexes_end.
        private final int iconResId = R.drawable.icon_dice;
        private final String iconResName = "";
        private final String label = "";
        private final String cautionText = "";
        // All text fields of this constant are empty strings, not null, so its text getters never
        // return null.
        private final String label4SelectionActivity = "";
        // Placed in ETC, the same group as the pollen, particulate_matter, heatstroke and
        // heatshock kinds that follow.
        private final SeasonType seasonType = SeasonType.ETC;

        // Each override in this body only returns the matching private field. Because all seven
        // getters are abstract in the enum, every new constant must repeat this whole block or the
        // enum will not compile.
        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * An available kind in the ETC group. Like the three ETC kinds after it, its selection label
     * is a separate string rather than a copy of the card label.
     */
    pollen(null) {
        private final boolean isAvailable = true;
        // The drawable is named indexes_, then the constant name, then _5, the pattern every
        // available kind follows.
        private final int iconResId = R.drawable.indexes_pollen_5;
        // Spelled exactly like the constant name. Every constant except none keeps iconResName
        // equal to name(), so renaming a constant without this string would make the two differ.
        private final String iconResName = "pollen";
        private final String label = "花粉";
        // A non-empty caution note. Only this constant and particulate_matter carry one; all
        // others return an empty string.
        private final String cautionText = "※最寄りの観測点の情報";
        // The card label followed by a parenthesized season range. This is why ETC kinds set a
        // separate string here instead of reusing getLabel() the way the seasonal kinds do.
        private final String label4SelectionActivity = "花粉(1月下旬~5月)";
        private final SeasonType seasonType = SeasonType.ETC;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * Here the constant name and the display label differ: fromName needs particulate_matter,
     * while the card shows PM2.5.
     */
    particulate_matter(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_particulate_matter_5;
        private final String iconResName = "particulate_matter";
        private final String label = "PM2.5";
        // The second and last non-empty caution note in the enum.
        private final String cautionText = "※近隣市区町村を含む広いエリアの情報";
        private final String label4SelectionActivity = "PM2.5(通年)";
        private final SeasonType seasonType = SeasonType.ETC;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * An ETC kind whose caution text is empty, so getCautionText() yields an empty string rather
     * than null.
     */
    heatstroke(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_heatstroke_5;
        private final String iconResName = "heatstroke";
        private final String label = "熱中症";
        private final String cautionText = "";
        // Unlike the card label, this selection label carries the month range in parentheses.
        private final String label4SelectionActivity = "熱中症(4月~9月)";
        private final SeasonType seasonType = SeasonType.ETC;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    heatshock(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_heatshock_5;
        private final String iconResName = "heatshock";
        // The card label is in half-width katakana, while the selection label below writes the
        // same word in full-width characters and adds a month range. The two getters therefore
        // return visibly different text.
        private final String label = "ﾋｰﾄｼｮｯｸ";
        private final String cautionText = "";
        private final String label4SelectionActivity = "ヒートショック(10月~3月)";
        private final SeasonType seasonType = SeasonType.ETC;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * The first ALL_SEASON constant, and also the first entry of the starting list kept in
     * INITIAL_VALUE_LIST.
     */
    uv_index_ranking(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_uv_index_ranking_5;
        private final String iconResName = "uv_index_ranking";
        private final String label = "紫外線";
        private final String cautionText = "";
        // Copies the card label by calling getLabel() during construction. label is declared
        // above, so its value is already there when this initializer runs. Every SUMMER, WINTER
        // and ALL_SEASON kind copies its label the same way; only ETC kinds use a separate string.
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.ALL_SEASON;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    @Deprecated
    leisure(null) {
        // Has no initializer, so it stays false and isDeprecated() returns true. Unlike in the
        // available kinds, the field is not final, but it is private to this constant body and
        // nothing there assigns it.
        private boolean isAvailable;
        // Retired kinds share the indexes_end drawable instead of their own indexes_<name>_5
        // image.
        private final int iconResId = R.drawable.indexes_end;
        // Still kept equal to the constant name even though the kind is retired.
        private final String iconResName = "leisure";
        private final String label = "レジャー";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.ALL_SEASON;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * An available all-season kind. It reuses its card label for selection and has no caution
     * note.
     */
    self_temp(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_self_temp_5;
        private final String iconResName = "self_temp";
        private final String label = "体感温度";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.ALL_SEASON;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * The third entry of the starting list; the other two are uv_index_ranking and
     * particulate_matter.
     */
    cloth_dried(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_cloth_dried_5;
        private final String iconResName = "cloth_dried";
        private final String label = "洗濯";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.ALL_SEASON;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * Retired the same way as leisure: annotated, left unavailable and drawn with indexes_end.
     */
    @Deprecated
    throat_lozenge(null) {
        private boolean isAvailable;
        private final int iconResId = R.drawable.indexes_end;
        private final String iconResName = "throat_lozenge";
        private final String label = "のど飴";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.ALL_SEASON;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * An available all-season kind using the standard field layout, so only the literals differ
     * from its neighbours.
     */
    starry_sky(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_starry_sky_5;
        private final String iconResName = "starry_sky";
        private final String label = "星空";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.ALL_SEASON;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * Same layout as starry_sky. Adding a kind like this means copying the whole body and changing
     * the seven literals and the drawable.
     */
    umbrella(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_umbrella_5;
        private final String iconResName = "umbrella";
        private final String label = "傘";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.ALL_SEASON;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    odekake(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_odekake_5;
        // The same romanized word serves as both the constant name and the icon name.
        private final String iconResName = "odekake";
        private final String label = "お出かけ";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.ALL_SEASON;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    carwashing(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_carwashing_5;
        private final String iconResName = "carwashing";
        private final String label = "洗車";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        // ALL_SEASON, so this kind appears under the all-season heading whenever kinds are grouped
        // by getSeasonType().
        private final SeasonType seasonType = SeasonType.ALL_SEASON;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    dress(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_dress_5;
        private final String iconResName = "dress";
        // Only the card label is written out; the selection label below is copied from it.
        private final String label = "服装";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.ALL_SEASON;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    sleep(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_sleep_5;
        // Derives the icon name from the constant itself. name() is already set by the Enum
        // constructor before this initializer runs, and lowercasing with Locale.ROOT avoids
        // locale-specific case rules. For sleep the name is already lowercase, so the result is
        // sleep, the same as a literal would give.
        private final String iconResName = name().toLowerCase(Locale.ROOT);
        private final String label = "睡眠";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.ALL_SEASON;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * 廃止
     */
    @Deprecated
    skin_spot(null) {
        // Left at the default false, like the other @Deprecated entries, so isDeprecated() is true.
        private boolean isAvailable;
        // Retired kinds reuse indexes_end, so this icon shows no picture specific to the kind.
        private final int iconResId = R.drawable.indexes_end;
        // Same derivation as in sleep, yielding skin_spot.
        private final String iconResName = name().toLowerCase(Locale.ROOT);
        private final String label = "肌シミ";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.ALL_SEASON;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },

    // Summer
    beer(null) {
        // The first SUMMER kind. The summer block runs from here through mosquito, and ordinal()
        // and values() follow this declaration order.
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_beer_5;
        private final String iconResName = "beer";
        private final String label = "ビール";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        // Puts this kind under the summer heading returned by SeasonType.SUMMER.getLabel().
        private final SeasonType seasonType = SeasonType.SUMMER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    sweat(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_sweat_5;
        private final String iconResName = "sweat";
        // The constant name and the card label are unrelated strings, so lookups must use the
        // name, not the label.
        private final String label = "汗かき";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.SUMMER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    ice_cream(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_ice_cream_5;
        // The icon name keeps the underscore of the constant name, matching name() exactly.
        private final String iconResName = "ice_cream";
        private final String label = "アイス";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.SUMMER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * An available summer kind with the standard field set.
     */
    reibo(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_reibo_5;
        private final String iconResName = "reibo";
        private final String label = "冷房";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.SUMMER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * A retired summer kind. getSeasonType() still reports SUMMER, so grouping by season includes
     * it unless callers also check isDeprecated().
     */
    @Deprecated
    disinfect(null) {
        private boolean isAvailable;
        private final int iconResId = R.drawable.indexes_end;
        private final String iconResName = "disinfect";
        private final String label = "除菌";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.SUMMER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * An available summer kind placed between two retired ones; its position does not affect its
     * availability.
     */
    discomfort(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_discomfort_5;
        private final String iconResName = "discomfort";
        private final String label = "不快";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.SUMMER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    @Deprecated
    mosquito(null) {
        private boolean isAvailable;
        private final int iconResId = R.drawable.indexes_end;
        // Derived from name() as in sleep, so the value is mosquito.
        private final String iconResName = name().toLowerCase(Locale.ROOT);
        private final String label = "蚊ケア";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.SUMMER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },

    // Winter
    frost(null) {
        // The first WINTER kind; the winter block runs from here through skin_dried.
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_frost_5;
        private final String iconResName = "frost";
        private final String label = "霜";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.WINTER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * An available winter kind with an empty caution note.
     */
    cough(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_cough_5;
        private final String iconResName = "cough";
        private final String label = "風邪ひき";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.WINTER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * A retired winter kind. Like disinfect, it keeps its season group, so season grouping still
     * lists it.
     */
    @Deprecated
    quilt(null) {
        private boolean isAvailable;
        private final int iconResId = R.drawable.indexes_end;
        private final String iconResName = "quilt";
        private final String label = "掛け布団";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.WINTER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * An available winter kind with the standard field set.
     */
    danbo(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_danbo_5;
        private final String iconResName = "danbo";
        private final String label = "暖房";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.WINTER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * The icon name keeps the underscore of the constant name.
     */
    hot_pot(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_hot_pot_5;
        private final String iconResName = "hot_pot";
        private final String label = "鍋もの";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.WINTER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * An available winter kind; the drawable follows the indexes_<name>_5 pattern.
     */
    freezing_water(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_freezing_water_5;
        private final String iconResName = "freezing_water";
        private final String label = "水道凍結";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.WINTER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * The last constant. Appending new kinds after it keeps the ordinals of existing kinds
     * unchanged, while inserting earlier shifts every later ordinal.
     */
    skin_dried(null) {
        private final boolean isAvailable = true;
        private final int iconResId = R.drawable.indexes_skin_dried_5;
        private final String iconResName = "skin_dried";
        private final String label = "うるおい";
        private final String cautionText = "";
        private final String label4SelectionActivity = getLabel();
        private final SeasonType seasonType = SeasonType.WINTER;

        @Override
        public String getCautionText() {
            return cautionText;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public String getIconResName() {
            return iconResName;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getLabel4SelectionActivity() {
            return label4SelectionActivity;
        }

        @Override
        public SeasonType getSeasonType() {
            return seasonType;
        }

        @Override
        public boolean isAvailable() {
            return isAvailable;
        }
    },
    /**
     * Ends the constant list; the members below are shared by all constants.
     */
    ;

    /**
     * Built once from values(), which yields the constants in declaration order, and returned
     * unchanged by getEntries().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The single shared holder for the lookup helpers. It is created during class initialization
     * after all constants exist, because enum constants are initialized before the other static
     * fields.
     */
    public static final Companion Companion = new Companion(null);
    // 初期状態で用意するインデックスのリスト
    private static final List<IndexesType> INITIAL_VALUE_LIST = CollectionsKt.listOf(new IndexesType[]{
            uv_index_ranking,
            particulate_matter,
            cloth_dried
    });

    /**
     * Every constant passes null here. The marker parameter is ignored, and the call only
     * delegates to the no-argument constructor.
     */
    IndexesType(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Sets no state; each constant's values live in the fields of its own body.
     */
    IndexesType() {}

    /**
     * Returns the same list object on every call, in declaration order.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * The season groups assigned to each kind through getSeasonType(). Each group supplies its own
     * heading label.
     */
    public enum SeasonType {
        SUMMER(null) {
            // Heading for the summer group; every kind whose seasonType is SUMMER falls under it.
            private final String label = "指数(夏季)";

            @Override
            public String getLabel() {
                return label;
            }
        },
        WINTER(null) {
            // Heading for the winter group, which runs from frost through skin_dried.
            private final String label = "指数(冬季)";

            @Override
            public String getLabel() {
                return label;
            }
        },
        ALL_SEASON(null) {
            // Heading for the all-season group, which contains uv_index_ranking through skin_spot.
            private final String label = "指数(通年)";

            @Override
            public String getLabel() {
                return label;
            }
        },
        ETC(null) {
            // Heading for ETC, which holds none and the four kinds that have separate selection
            // labels.
            private final String label = "お役立ち情報";

            @Override
            public String getLabel() {
                return label;
            }
        };

        /**
         * Built the same way as the outer $ENTRIES, over the four season groups in the order
         * declared above.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        /**
         * Same marker pattern as the outer enum: each season constant passes null, and the call
         * delegates to the no-argument constructor.
         */
        SeasonType(DefaultConstructorMarker marker) {
            this();
        }

        SeasonType() {}

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        /**
         * Each season constant overrides this with its own fixed heading.
         */
        public abstract String getLabel();
    }

    /**
     * Text for a spot's index card.
     */
    public abstract String getLabel();

    /**
     * Text for the selection screen. Seasonal kinds return their card label here, and ETC kinds
     * return a longer variant with a month range.
     */
    public abstract String getLabel4SelectionActivity();

    /**
     * Never null in the shown constants; each one assigns one of the four groups.
     */
    public abstract SeasonType getSeasonType();

    /**
     * Derived solely from isAvailable(). A flag of true gives false here, and the default false in
     * the retired kinds and in none gives true. Because this method is final, a constant can
     * change the result only through its isAvailable field.
     */
    public final boolean isDeprecated() {
        return !isAvailable();
    }

    public abstract boolean isAvailable();

    /**
     * An Android drawable resource id from the generated R class.
     */
    public abstract int getIconResId();

    /**
     * Matches the constant name for every kind except none, whose value is empty.
     */
    public abstract String getIconResName();

    /**
     * An empty string for every kind without a note; never null in the shown constants.
     */
    public abstract String getCautionText();

    /**
     * Static helper that holds the name lookup and the starting list.
     */
    public static final class Companion {
        /**
         * Called with a null marker from the static field above and delegates to the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Looks up a constant by its enum name, not by its label. It compares with
         * Intrinsics.areEqual against each value in declaration order and returns the first
         * match. Retired constants are still present, so their names still resolve. Example:
         * "sleep" gives sleep, and "quilt" gives the deprecated quilt. When nothing matches, it
         * logs an error and returns null, so callers must handle null.
         */
        public final IndexesType fromName(String name) {
            // values() returns a fresh copy of the constant array, so each lookup allocates one
            // and scans it from the first constant.
            IndexesType[] types = IndexesType.values();
            int length = types.length;
            int i = 0;
            IndexesType type;
            // Stops at the first constant whose name equals the argument. The comparison is
            // case-sensitive, so SLEEP finds nothing while sleep finds sleep.
            while (true) {
                if (i >= length) {
                    // Leaves the loop with null when the scan reaches the end without a match.
                    type = null;
                    break;
                }
                type = types[i];
                // Intrinsics.areEqual accepts a null argument, so a null name simply matches no
                // constant.
                if (Intrinsics.areEqual(type.name(), name)) {
                    break;
                }
                i++;
            }
            if (type != null) {
                return type;
            }
            // The message is built with String.concat, which throws NullPointerException when name
            // is null. So the null return below is reached only for non-null names that match
            // nothing.
            Logger.e("IndexesType", "IndexesType not found for the specified name: ".concat(name));
            return null;
        }

        /**
         * Returns uv_index_ranking, particulate_matter and cloth_dried in that order, as the same
         * list object on every call, built once with Kotlin's listOf.
         */
        public final List<IndexesType> getINITIAL_VALUE_LIST() {
            return IndexesType.INITIAL_VALUE_LIST;
        }
    }
}
