/*
 * Defines six fixed map styles as singletons. Each one pairs a Google Maps Compose map type with a
 * display-name resource, an optional description resource and a stored map type value. Callers
 * read a style through the four interface getters, and every getter returns a static final
 * constant, so the values do not change after the class loads. Light, Dark and Normal all draw
 * Google's NORMAL type and differ only in their resources and stored value. Only Light and Dark
 * carry a description; the other four return null from getDescriptionResId.
 */
package app.map.state;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.maps.android.compose.MapType;

import kotlin.Metadata;

/**
 * A selectable map style: the Google map type to draw, its name and optional
 * description resources, and the map type that is stored for it.
 */
@Metadata

public interface MapStyle {
    /**
     * Type handed to the Google map; Light, Dark and Normal all return NORMAL, so this value alone
     * cannot tell those three apart.
     */
    MapType getGoogleMapType();

    /**
     * Resource id of the style's display name, taken from the project's string ids.
     */
    int getNameResId();

    /**
     * Nullable: Light and Dark return a description id, while Normal, Hybrid, Satellite and
     * Terrain return null, so callers must check before resolving it.
     */
    Integer getDescriptionResId();

    /**
     * Stored value for this style; unlike the Google type it is different for each of the six
     * styles, which makes it the key that tells them apart, e.g. Hybrid gives SATELLITE1 and
     * Satellite gives SATELLITE2.
     */
    jwa.or.jp.valnoria.others.model.db.room.maptype.MapType
    getMapType();

    /**
     * [LightMapStyle], [DarkMapStyle] covers
     * [jwa.or.jp.valnoria.others.model.db.room.maptype.MapType.LIGHT]
     * [jwa.or.jp.valnoria.others.model.db.room.maptype.MapType.DARK]
     *
     */
    @StabilityInferred(parameters = 1)
    @Metadata
    final class LightMapStyle implements MapStyle {

        private static final int nameResId = jwa.or.jp.valnoria.others.ResourceIds.StringIds.lightMapStyleName;

        private static final int descriptionResId = jwa.or.jp.valnoria.others.ResourceIds.DescriptionResIds.lightDescriptionResId;

        private static final jwa.or.jp.valnoria.others.model.db.room.maptype.MapType mapType
                = jwa.or.jp.valnoria.others.model.db.room.maptype.MapType.
                LIGHT;

        /**
         * Same Google type as Dark and Normal; only the resources and the stored LIGHT value set
         * this style apart.
         */
        private static final MapType googleMapType = MapType.NORMAL;

        /**
         * The only instance, because the constructor is private; code can compare styles by
         * reference.
         */
        public static final LightMapStyle INSTANCE = new LightMapStyle();

        private LightMapStyle() {
            super();
        }


        @Override public MapType getGoogleMapType() {
            return LightMapStyle.googleMapType;
        }

        @Override public int getNameResId() {
            return LightMapStyle.nameResId;
        }


        /**
         * The int field is boxed to Integer on return, so Light never yields null here.
         */
        @Override public Integer getDescriptionResId() {
            return LightMapStyle.descriptionResId;
        }


        @Override public jwa.or.jp.valnoria.others.model.db.room.maptype.MapType getMapType() {
            return LightMapStyle.mapType;
        }
    }

    /**
     * [LightMapStyle], [DarkMapStyle] covers
     * [jwa.or.jp.valnoria.others.model.db.room.maptype.MapType.LIGHT]
     * [jwa.or.jp.valnoria.others.model.db.room.maptype.MapType.DARK]
     *
     */
    @StabilityInferred(parameters = 1)
    @Metadata
    final class DarkMapStyle implements MapStyle {

        private static final int nameResId = jwa.or.jp.valnoria.others.ResourceIds.StringIds.darkMapStyleName;

        private static final int descriptionResId = jwa.or.jp.valnoria.others.ResourceIds.DescriptionResIds.darkDescriptionResId;

        private static final jwa.or.jp.valnoria.others.model.db.room.maptype.MapType mapType
                = jwa.or.jp.valnoria.others.model.db.room.maptype.
                MapType.
                DARK;

        /**
         * Dark draws the same NORMAL Google type as Light; it differs only in its name, its
         * description and the stored DARK value.
         */
        private static final MapType googleMapType = MapType.NORMAL;

        /**
         * The only instance, because the constructor is private.
         */
        public static final DarkMapStyle INSTANCE = new DarkMapStyle();

        private DarkMapStyle() {
            super();
        }


        @Override public MapType getGoogleMapType() {
            return DarkMapStyle.googleMapType;
        }

        @Override public int getNameResId() {
            return DarkMapStyle.nameResId;
        }


        /**
         * The int field is boxed on return, so Dark never yields null here.
         */
        @Override public Integer getDescriptionResId() {
            return DarkMapStyle.descriptionResId;
        }


        @Override public jwa.or.jp.valnoria.others.model.db.room.maptype.MapType getMapType() {
            return DarkMapStyle.mapType;
        }
    }


    /**
     * Plain style with no description; like Light and Dark it draws Google's NORMAL type.
     */
    @StabilityInferred(parameters = 1)
    @Metadata
    final class NormalMapStyle implements MapStyle {

        private static final int nameResId = jwa.or.jp.valnoria.others.ResourceIds.StringIds.normalMapStyleName;

        /**
         * Null rather than an id; getDescriptionResId passes this null on to callers.
         */
        private static final Integer descriptionResId = null;

        private static final jwa.or.jp.valnoria.others.model.db.room.maptype.MapType mapType
                = jwa.or.jp.valnoria.others.model.db.room.maptype.
                MapType.
                NORMAL;

        private static final MapType googleMapType = MapType.NORMAL;

        /**
         * The only instance, because the constructor is private.
         */
        public static final NormalMapStyle INSTANCE = new NormalMapStyle();

        private NormalMapStyle() {
            super();
        }


        @Override public com.google.maps.android.compose.MapType getGoogleMapType() {
            return NormalMapStyle.googleMapType;
        }

        @Override public int getNameResId() {
            return NormalMapStyle.nameResId;
        }


        @Override public Integer getDescriptionResId() {
            return NormalMapStyle.descriptionResId;
        }

        @Override public jwa.or.jp.valnoria.others.model.db.room.maptype.MapType getMapType() {
            return NormalMapStyle.mapType;
        }
    }

    /**
     * Style for Google's HYBRID type, stored as SATELLITE1, with no description.
     */
    @StabilityInferred(parameters = 1)
    @Metadata
    final class HybridMapStyle implements MapStyle {

        private static final int nameResId = jwa.or.jp.valnoria.others.ResourceIds.StringIds.hybridMapStyleName;

        /**
         * No description, so getDescriptionResId returns null.
         */
        private static final Integer descriptionResId = null;

        private static final jwa.or.jp.valnoria.others.model.db.room.maptype.MapType mapType
                = jwa.or.jp.valnoria.others.model.db.room.maptype.
                MapType.
                SATELLITE1;

        /**
         * HYBRID is used only by this style and is paired with the stored SATELLITE1 value.
         */
        private static final MapType googleMapType = MapType.HYBRID;

        public static final HybridMapStyle INSTANCE = new HybridMapStyle();

        private HybridMapStyle() {
            super();
        }


        @Override public com.google.maps.android.compose.MapType getGoogleMapType() {
            return HybridMapStyle.googleMapType;
        }

        @Override public int getNameResId() {
            return HybridMapStyle.nameResId;
        }


        @Override public Integer getDescriptionResId() {
            return HybridMapStyle.descriptionResId;
        }


        @Override public jwa.or.jp.valnoria.others.model.db.room.maptype.MapType getMapType() {
            return HybridMapStyle.mapType;
        }
    }

    /**
     * Style for Google's SATELLITE type, stored as SATELLITE2, with no description.
     */
    @StabilityInferred(parameters = 1)
    @Metadata
    final class SatelliteMapStyle implements MapStyle {

        private static final int nameResId = jwa.or.jp.valnoria.others.ResourceIds.StringIds.satelliteMapStyleName;

        private static final Integer descriptionResId = null;

        /**
         * SATELLITE2 keeps this style's stored value apart from Hybrid's SATELLITE1, although both
         * names begin with SATELLITE.
         */
        private static final jwa.or.jp.valnoria.others.model.db.room.maptype.MapType mapType
                = jwa.or.jp.valnoria.others.model.db.room.maptype.
                MapType.
                SATELLITE2;

        /**
         * Plain satellite imagery, the only style that uses this Google type.
         */
        private static final MapType googleMapType = MapType.SATELLITE;

        public static final SatelliteMapStyle INSTANCE = new SatelliteMapStyle();

        private SatelliteMapStyle() {
            super();
        }


        @Override public MapType getGoogleMapType() {
            return SatelliteMapStyle.googleMapType;
        }

        @Override public int getNameResId() {
            return SatelliteMapStyle.nameResId;
        }


        @Override public Integer getDescriptionResId() {
            return SatelliteMapStyle.descriptionResId;
        }


        @Override public jwa.or.jp.valnoria.others.model.db.room.maptype.MapType getMapType() {
            return SatelliteMapStyle.mapType;
        }
    }


    /**
     * Style for Google's TERRAIN type with no description; its stored value has the same name,
     * TERRAIN.
     */
    @StabilityInferred(parameters = 1)
    @Metadata
    final class TerrainMapStyle implements MapStyle {

        private static final int nameResId = jwa.or.jp.valnoria.others.ResourceIds.StringIds.terrainMapStyleName;

        /**
         * No description, so getDescriptionResId returns null.
         */
        private static final Integer descriptionResId = null;

        private static final jwa.or.jp.valnoria.others.model.db.room.maptype.MapType mapType
                = jwa.or.jp.valnoria.others.model.db.room.maptype.
                MapType.
                TERRAIN;

        private static final MapType googleMapType = MapType.TERRAIN;

        /**
         * The only instance, because the constructor is private.
         */
        public static final TerrainMapStyle INSTANCE = new TerrainMapStyle();

        private TerrainMapStyle() {
            super();
        }


        @Override public MapType getGoogleMapType() {
            return TerrainMapStyle.googleMapType;
        }

        @Override public int getNameResId() {
            return TerrainMapStyle.nameResId;
        }


        @Override public Integer getDescriptionResId() {
            return TerrainMapStyle.descriptionResId;
        }

        @Override public jwa.or.jp.valnoria.others.model.db.room.maptype.MapType getMapType() {
            return TerrainMapStyle.mapType;
        }
    }
}
