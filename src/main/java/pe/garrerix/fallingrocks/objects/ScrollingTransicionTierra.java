/*
 * Declares an empty class with no fields or methods.
 */
package pe.garrerix.fallingrocks.objects;

public class ScrollingTransicionTierra {
}
