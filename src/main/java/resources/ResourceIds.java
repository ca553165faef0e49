/*
 * Holds integer resource identifiers; LayoutIds exposes one layout id assigned once in a static
 * initializer.
 */
package resources;

public final class ResourceIds {

    public static final class LayoutIds {
        public static final int LAYOUT_MAIN;

        static {
            LAYOUT_MAIN = 2131034121;
        }
    }
}
