/*
 * Gives resource ids fixed names. StringIds maps the map-style display names to string resources,
 * and DescriptionResIds maps the dark and light descriptions to raw resources. The outer class and
 * both nested classes have private constructors, so they only hold constants and cannot be
 * instantiated from outside.
 */
package jwa.or.jp.valnoria.others;

import jwa.or.jp.valnoria.R;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class StringIds {
        private StringIds() {
        }

        public static final int darkMapStyleName = R.string.dark_map_style_name;
        public static final int hybridMapStyleName = R.string.hybrid_map_style_name;
        public static final int lightMapStyleName = R.string.light_map_style_name;
        public static final int normalMapStyleName = R.string.normal_map_style_name;
        public static final int satelliteMapStyleName = R.string.satellite_map_style_name;
        public static final int terrainMapStyleName = R.string.terrain_map_style_name;
    }

    public static final class DescriptionResIds {
        private DescriptionResIds() {
        }

        public static final int darkDescriptionResId = R.raw.dark_description_res_id;
        public static final int lightDescriptionResId = R.raw.light_description_res_id;
    }
}
