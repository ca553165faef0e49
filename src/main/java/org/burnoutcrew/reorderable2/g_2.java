/*
 * Single-method interface whose operation takes a String name to remove.
 */
package org.burnoutcrew.reorderable2;

public interface g_2 {
    void remove(String name);
}
