/*
 * Names the boolean flags kept under this package, and each constant overrides getInitialValue to
 * give its own default. All seven constants return false. getEntries hands out a list of the
 * constants that is built once when the class loads, so callers can go through every flag without
 * calling values() each time.
 */
package jwa.or.jp.valnoria.data.db.room.flag;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FlagType {
    NONE{
        @Override
        public boolean getInitialValue(){ return false; }
    },
    AGREE_TERM_OF_USE_V2{
        @Override
        public boolean getInitialValue(){
            return false;
        }
    },
    FORECAST_NOTIFICATION_FORCE_SUBSCRIBE{
        @Override
        public boolean getInitialValue(){
            return false;
        }
    },
    SAW_SLIDE_TUTORIAL{
        @Override
        public boolean getInitialValue(){
            return false;
        }
    },
    DRAWER_BUTTON_NOTIFICATION_DOT{
        @Override
        public boolean getInitialValue(){
            return false;
        }
    },
    NEW_NOTICE_FLAG{
        @Override
        public boolean getInitialValue(){
            return false;
        }
    },
    SHOW_CURRENT_LOCATION_TAB{
        @Override
        public boolean getInitialValue(){
            return false;
        }
    }
    ;

    /**
     * Built once from values() in declaration order, so a new constant joins the entries with no
     * extra step and NONE stays first.
     */
    private static final EnumEntries<FlagType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Because this method is abstract, every new constant must have a body that overrides it, or
     * the enum will not compile.
     */
    public abstract boolean getInitialValue();

    @NonNull
    public static EnumEntries<FlagType> getEntries() {
        return $ENTRIES;
    }
}
