package jwa.or.jp.valnoria;

/** Ids of the data-binding variables and properties that the bindings and Epoxy models use. */
public class BR {
  public static final int _all = 0;
}
