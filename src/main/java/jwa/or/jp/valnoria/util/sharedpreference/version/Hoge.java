/*
 * Holds a single method, isTrue, that returns true in every case.
 */
package jwa.or.jp.valnoria.util.sharedpreference.version;

public class Hoge {

    public boolean isTrue() {

        return true;
    }
}
