package app.components;

// Adapts com.google.firebase.components.ComponentFactory: the container arrives as app.container.ComponentContainer.
public interface ComponentFactory extends com.google.firebase.components.ComponentFactory<Object> {
    Object create(app.container.ComponentContainer container);

    @Override
    default Object create(com.google.firebase.components.ComponentContainer container) {
        return create(app.container.ComponentContainer.of(container));
    }
}
