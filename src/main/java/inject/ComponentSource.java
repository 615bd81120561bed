/*
 * Supplies a component object to the dependency graph.
 */
package inject;

public interface ComponentSource {
    Object createComponent();
}
