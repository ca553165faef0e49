package jwa.or.jp.valnoria.ads.dfp;

/**
 * Where an ad frame sits; its name() is sent as the "category" custom targeting value.
 */
public enum eDfpPlacementLocation {
    days, point, earthquake, reading, map
}
