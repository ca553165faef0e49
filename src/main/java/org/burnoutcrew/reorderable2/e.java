/*
 * Empty interface with no members, usable only as a type.
 */
package org.burnoutcrew.reorderable2;

public interface e {
}
