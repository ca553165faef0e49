package jwa.or.jp.valnoria.others.model.db.room.maptype;

import annotations3.EnumEntriesOptIn;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public enum MapType {
  NONE,
  /**
   * The Normal map.<br>
   * 通常の地図
   */
  NORMAL,
  /**
   * The Light map.
   */
  LIGHT,
  /**
   * The Dark map.<br>
   * 暗い地図
   */
  DARK,
  /**
   * The Satellite map.<br>
   * 航空写真
   */
  SATELLITE1,
  SATELLITE2,
  TERRAIN,
  ;

  /**
   * Built once from values(), so getEntries keeps declaration order. Reordering constants changes
   * that order and every ordinal.
   */
  private static final EnumEntries<MapType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  @EnumEntriesOptIn
  public static EnumEntries<MapType> getEntries() {
    return $ENTRIES;
  }
}
