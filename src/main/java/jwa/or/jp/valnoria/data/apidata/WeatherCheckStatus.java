package jwa.or.jp.valnoria.data.apidata;

import java.lang.annotation.Annotation;

import unnamed.SerializerLambda;
import unnamed.fk2;
import unnamed.h83;
import unnamed.hu3;
import unnamed.j62;
import unnamed.l77;
import unnamed.sx3;
import unnamed.t83;
import unnamed.x31;
import unnamed.xz3;

@l77
public enum WeatherCheckStatus {
    NOT_ACCESSED,
    ACCESSED,
    NOT_YET;

    public static final Companion Companion = new Companion(null);
    // Lazily built serializer; the lambda ends up calling cachedSerializer$delegate$lambda()
    private final static sx3 cachedSerializer$delegate = x31.r(xz3.PUBLICATION, new SerializerLambda(28));
    /**
     * Built once from values() at class load and shared by every caller.
     */
    private static final fk2 entries = h83.m(values());

    private static hu3 createSerializer() {
        // Names are matched to values() by position, so "not_yet" pairs with NOT_YET; add or
        // reorder constants only together with this array and the null annotation array.
        return t83.h("jwa.or.jp.valnoria.data.apidata.WeatherCheckStatus", values(), new String[]{"not_accessed", "accessed", "not_yet"}, new Annotation[][]{null, null, null});
    }

    public static fk2 getEntries() {
        return entries;
    }

    public static hu3 cachedSerializer$delegate$lambda()
    {
        return createSerializer();
    }

    public static final class Companion {
        public Companion(j62 marker) {
            this();
        }

        private final hu3 cachedSerializer() {
            return (hu3) WeatherCheckStatus.cachedSerializer$delegate.getValue();
        }

        public final hu3 serializer() {
            return cachedSerializer();
        }

        private Companion() {
        }
    }
}
