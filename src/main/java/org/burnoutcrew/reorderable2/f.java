/*
 * Empty interface, implemented by b_2 and i_2 in this package.
 */
package org.burnoutcrew.reorderable2;

public interface f {
}
