// Stand-in for the image library's active-resource cleanup loop (outside library).
package tasks;

import java.lang.ref.ReferenceQueue;

import app.ui.binding.LayoutBinding;
import engine.ResourceWeakReference;

public final class CleanupTask implements Runnable {
    private final LayoutBinding owner;

    // Only kind 5 (drain the owner's queue of collected references) exists in this project.
    public CleanupTask(LayoutBinding owner, int kind) { this.owner = owner; }

    @Override
    public void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                owner.cleanupReference((ResourceWeakReference) ((ReferenceQueue<?>) owner.reflectComponent).remove());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
