/*
 * Holds DEFAULT_VALUE, which a static block sets to 1, so it is not a compile-time constant.
 */
package jwa.or.jp.valnoria.others;

public class ConstantsHolder {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 1;
  }

}
