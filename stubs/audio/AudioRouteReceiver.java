// Stand-in for Media3's audio capabilities receiver (outside library): it follows the device audio is routed to.
package audio;

import android.media.AudioDeviceInfo;

public class AudioRouteReceiver {
    public AudioDeviceInfo routedDevice;

    public void setRoutedDevice(AudioDeviceInfo device) { routedDevice = device; }
}
