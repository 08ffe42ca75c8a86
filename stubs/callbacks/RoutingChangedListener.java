// Stand-in for Media3's audio routing listener (outside library): hands the newly routed device to the receiver.
package callbacks;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

import app.ui.binding.LayoutBinding;
import audio.AudioRouteReceiver;

public final class RoutingChangedListener implements AudioRouting.OnRoutingChangedListener {
    private final LayoutBinding owner;

    public RoutingChangedListener(LayoutBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onRoutingChanged(AudioRouting router) {
        AudioDeviceInfo device = router.getRoutedDevice();
        // reflectVm holds this listener while the owner still listens.
        if (owner.reflectVm != null && device != null) ((AudioRouteReceiver) owner.reflectNative).setRoutedDevice(device);
    }
}
