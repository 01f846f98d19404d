/*
 * Mutable holder of four float edges with no behaviour of its own.
 */
package app.ui2;

public final class FloatBounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
