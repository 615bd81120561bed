/* Supplies an instance of a dependency. */
package app.playcore.internal;

public interface InstanceProvider {
    Object get();
}
