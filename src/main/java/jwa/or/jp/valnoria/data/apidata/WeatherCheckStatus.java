/*
 * Three-state enum serializable with kotlinx.serialization, where each constant is written under a
 * lowercase serial name. The companion's serializer() reads a Lazy that builds the enum serializer
 * once, on first use, through createSerializer(). The constants and the serial-name array are
 * paired by position.
 */
package jwa.or.jp.valnoria.data.apidata;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlinx.serialization.internal.EnumsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public enum WeatherCheckStatus {
    /**
     * Declaration order matters: values() in createSerializer pairs each constant with the name at
     * the same index, so NOT_ACCESSED maps to "not_accessed".
     */
    NOT_ACCESSED,
    ACCESSED,
    NOT_YET;

    public static final Companion Companion = new Companion(null);
    // Lazily built serializer; the lambda ends up calling cachedSerializer$delegate$lambda()
    private final static Lazy cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0<KSerializer>) WeatherCheckStatus::cachedSerializer$delegate$lambda);
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private static KSerializer createSerializer() {
        // Adding or reordering a constant requires the same change in both arrays; the null
        // entries mean no constant carries its own annotations.
        return EnumsKt.createMarkedEnumSerializer("jwa.or.jp.valnoria.data.apidata.WeatherCheckStatus", values(), new String[]{"not_accessed", "accessed", "not_yet"}, new Annotation[][]{null, null, null});
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public static KSerializer cachedSerializer$delegate$lambda()
    {
        return createSerializer();
    }

    public static final class Companion {
        /**
         * The static Companion field passes null here; this constructor only forwards to the
         * private no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final KSerializer cachedSerializer() {
            return (KSerializer) WeatherCheckStatus.cachedSerializer$delegate.getValue();
        }

        public final KSerializer serializer() {
            return cachedSerializer();
        }

        private Companion() {
        }
    }
}
