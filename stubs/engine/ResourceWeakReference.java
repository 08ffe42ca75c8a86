// Stand-in for the image library's weak reference to an active resource (outside library).
package engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import keys.Key;

public final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
    public final Key key;
    public final boolean isCacheable;
    // Kept strongly so a cacheable resource can be handed on after its wrapper is collected.
    public Resource<?> resource;

    public ResourceWeakReference(Key key, EngineResource<?> referent, ReferenceQueue<? super EngineResource<?>> queue) {
        super(referent, queue);
        this.key = key;
        this.isCacheable = referent.isMemoryCacheable;
        this.resource = isCacheable ? referent.resource : null;
    }
}
