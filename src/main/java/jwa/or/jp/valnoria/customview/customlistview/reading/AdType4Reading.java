/*
 * Declares the row-kind enum that the reading list adapter switches on.
 */
package jwa.or.jp.valnoria.customview.customlistview.reading;

public class AdType4Reading {

    public enum eAdType {
        DFP_BANNER,
        DFP_FLUID,
        PROFITX,
        ANY_AD,
        NONE,
    }

    private AdType4Reading() {

    }
}
