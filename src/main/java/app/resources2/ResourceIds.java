/*
 * Holds generated resource IDs as static constants in two nested holders; private constructors
 * stop any of the three classes from being instantiated.
 */
package app.resources2;

import jwa.or.jp.valnoria.R;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class LayoutRes {
        private LayoutRes() {
        }

        public static final int dimenEndId = R.raw.dimen_end_id;
        public static final int dimenMidId = R.raw.dimen_mid_id;
        public static final int dimenStartId = R.raw.dimen_start_id;
    }

    public static final class MenuRes {
        private MenuRes() {
        }

        public static final int stringEndId = R.string.string_end_id;
    }
}
