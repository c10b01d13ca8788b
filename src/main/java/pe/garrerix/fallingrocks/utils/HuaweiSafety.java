/*
 * Declares an empty public class with no fields or methods.
 */
package pe.garrerix.fallingrocks.utils;

public class HuaweiSafety {
}
