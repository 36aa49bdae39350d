/*
 * Shares one InstanceHolder through a static volatile field, so a write by one thread is visible
 * to every thread.
 */
package app.holder;

public class InstanceHolder {

    public static volatile InstanceHolder instance;

}
