package jwa.or.jp.valnoria.others.contents.dailywhethercheck;

import dagger.internal.e;
import dagger.internal.j_2;

@e
@j_2
public final class FeatureClassNameRef {

    /**
     * Same string as FeatureClassNameHolder.className; change both together.
     */
    public static String className = "jwa.or.jp.valnoria.others.contents.dailywhethercheck.F";
}
