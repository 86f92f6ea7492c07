package androidx.fragment.app;

import android.view.ViewGroup;

// Adapts androidx.fragment.app.SpecialEffectsController.Operation: a() cancels it in its container.
public final class U_2 {
    public final SpecialEffectsController.Operation operation;
    public final ViewGroup container;

    public U_2(SpecialEffectsController.Operation operation, ViewGroup container) {
        this.operation = operation;
        this.container = container;
    }

    public void a() {
        operation.cancel(container);
    }
}
