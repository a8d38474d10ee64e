package containers;

import components.QualifiedType;

/** Replacement for a component framework's container; its caller hands it in. */
public interface ComponentContainer {
    Object get(QualifiedType type);
}
