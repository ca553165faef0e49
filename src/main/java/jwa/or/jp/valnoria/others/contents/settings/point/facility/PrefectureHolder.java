/*
 * Keeps one shared ItemCountPerPref, labelled 都道府県, that callers read through getPrefecture.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility;

import kotlin.Metadata;

/**
 * 都道府県を保持しておくHolder.
 */
@Metadata
public final class PrefectureHolder {
   /**
    * Created once when the class loads, so every caller gets the same instance.
    */
   public static final FacilitySelectionViewModel.ItemCountPerPref prefecture = new FacilitySelectionViewModel.ItemCountPerPref(0, "都道府県", 1);

   public static final FacilitySelectionViewModel.ItemCountPerPref getPrefecture() {
      return prefecture;
   }
}
