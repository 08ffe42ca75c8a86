// Stand-in for the image library's released-resource listener (outside library).
package engine;

import keys.Key;

public interface ResourceListener {
    void onResourceReleased(Key key, EngineResource<?> resource);
}
