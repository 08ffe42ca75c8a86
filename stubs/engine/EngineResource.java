// Stand-in for the image library's engine wrapper of a decoded resource (outside library).
package engine;

import keys.Key;

// Nothing here acquires or releases it, so key and listener (used for the release call) are not kept.
public class EngineResource<Z> implements Resource<Z> {
    public final Resource<Z> resource;
    public final boolean isMemoryCacheable;

    public EngineResource(Resource<Z> toWrap, boolean isMemoryCacheable, boolean isRecyclable, Key key, ResourceListener listener) {
        this.resource = toWrap;
        this.isMemoryCacheable = isMemoryCacheable;
    }

    @Override
    public Z get() { return resource.get(); }
}
