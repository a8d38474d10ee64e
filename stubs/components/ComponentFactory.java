package components;

import containers.ComponentContainer;

/** Replacement for a component framework's factory: builds a component from its container. */
public interface ComponentFactory {
    Object provide(ComponentContainer container);
}
