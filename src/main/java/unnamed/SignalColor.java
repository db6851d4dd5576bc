/*
 * Four ordered colour levels, GREEN first and RED last, so ordinal() runs from 0 to 3 in that
 * order.
 */
package unnamed;

public enum SignalColor {
    GREEN,
    YELLOW,
    ORANGE,
    RED
}
