/*
 * A component of the dependency graph: its name, provided interfaces (factories),
 * dependencies, type, version, factory and published events.
 */
package components;

import java.util.Set;

public class ComponentSpec {
    public final String name;
    public final Set factories;
    public final Set dependencies;
    public final int type;
    public final int version;
    public final Object factory;
    public final Set events;

    public ComponentSpec(String name, Set factories, Set dependencies, int type, int version, Object factory, Set events) {
        this.name = name;
        this.factories = factories;
        this.dependencies = dependencies;
        this.type = type;
        this.version = version;
        this.factory = factory;
        this.events = events;
    }
}
