package app.fragments;

import android.view.ViewGroup;

import androidx.fragment.app.SpecialEffectsController;

/**
 * A fragment transition's special-effects operation with the container it runs in: cancel()
 * cancels it there.
 */
public final class ContainerOperation {
    public final SpecialEffectsController.Operation operation;
    public final ViewGroup container;

    public ContainerOperation(SpecialEffectsController.Operation operation, ViewGroup container) {
        this.operation = operation;
        this.container = container;
    }

    public void cancel() {
        // Always cancels in the container given at construction.
        operation.cancel(container);
    }
}
