/*
 * Hears how an ad SDK's initialisation ends; handed to the SDK's initializer.
 */
package adinit;

public interface InitCallback {
}
