/*
 * Mutable holder for one boolean flag, which starts as false.
 */
package app.listener3;

public final class FlagHolder {
    public boolean enabled;
}
