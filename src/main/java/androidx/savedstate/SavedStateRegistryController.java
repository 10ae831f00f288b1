/*
 * Pairs a saved-state owner with a SavedStateRegistry created in the constructor, and passes
 * restore and save bundles to that registry. performRestore may only run while the owner's
 * lifecycle is still INITIALIZED and throws otherwise. When allowed, it first adds a Recreator
 * observer for the owner and then gives the lifecycle and bundle to the registry. performSave
 * passes the output bundle straight through.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public final class SavedStateRegistryController {
    private final SavedStateRegistryOwner owner;
    private final SavedStateRegistry registry;

    private SavedStateRegistryController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        this.registry = new SavedStateRegistry();
    }

    public static SavedStateRegistryController create(SavedStateRegistryOwner owner) {
        return new SavedStateRegistryController(owner);
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return this.registry;
    }

    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = this.owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        } else {
            lifecycle.addObserver(new Recreator(this.owner));
            this.registry.performRestore(lifecycle, savedState);
        }
    }

    public void performSave(Bundle outBundle) {
        this.registry.performSave(outBundle);
    }
}
