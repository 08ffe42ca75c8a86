/*
 * Checks LayoutBinding and SwitchDispatcher in several media roles: seeking by sample, creating
 * track infos, routing audio, frame state, and choosing a weighted base URL with exclusions that
 * expire with the clock.
 */
package app.ui.binding;

import static org.junit.Assert.*;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowSystemClock;

import app.frame.FrameState;
import app.ui.vod.SwitchDispatcher;
import audio.AudioRouteReceiver;
import collect.ImmutableSeq;
import dash.BaseUrl;
import extractor.StreamFormat;
import media.TrackSet;
import source.TrackGroupArray;
import tracks.SelectionParams;
import tracks.TrackInfo;

@RunWith(RobolectricTestRunner.class)
public class MediaRolesTest {

    @Test
    public void positionForTimeIsClampedToTheSamples() {
        SwitchDispatcher seeker = new SwitchDispatcher(new StreamFormat(44100, 88200), 0);
        // At 44100 per second, 0.5 s lands on 22050, a later time clamps to the last position
        // 88199 of 88200, and a negative time clamps to 0.
        assertEquals(22050, seeker.positionForTime(500_000));
        assertEquals(88199, seeker.positionForTime(10_000_000));
        assertEquals(0, seeker.positionForTime(-1));
    }

    @Test
    public void oneTrackInfoPerTrackWithItsSupport() {
        TrackSet group = new TrackSet(4, 3);
        // Support values 4, 3 and 0 make the first two tracks supported and the third unsupported.
        ImmutableSeq infos = new SwitchDispatcher(new SelectionParams(), 0).createTrackInfos(2, group, new int[]{4, 3, 0});
        assertEquals(3, infos.size());
        for (int i = 0; i < 3; i++) {
            TrackInfo info = (TrackInfo) infos.get(i);
            assertEquals(i, info.trackIndex);
            assertEquals(i < 2, info.isSupported);
        }
        LayoutBinding state = new LayoutBinding(new TrackGroupArray(group, new TrackSet(1, 1)), new boolean[]{true, false});
        // The component flags start all false, one per group, whatever flags were passed.
        assertArrayEquals(new boolean[2], (boolean[]) state.reflectComponent);
    }

    @Test
    public void routedDeviceReachesTheReceiver() {
        AudioRouteReceiver receiver = new AudioRouteReceiver();
        new LayoutBinding(new AudioTrack.Builder().build(), receiver);
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        // The routed device reaches the receiver only once the main looper runs.
        ShadowAudioTrack.setRoutedDevice(speaker);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(speaker, receiver.routedDevice);
    }

    @Test
    public void frameStateStartsEmpty() {
        kotlin.coroutines.CoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        FrameState state = new FrameState(context, 2);
        assertSame(context, state.source);
        assertEquals(2, state.entries.length);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void choosesAmongBestPriorityAndSkipsExclusionsUntilTheyExpire() {
        LayoutBinding choice = new LayoutBinding(2);
        BaseUrl a = new BaseUrl("http://a/", "a", 1, 1), b = new BaseUrl("http://b/", "b", 1, 3), c = new BaseUrl("http://c/", "c", 2, 5);
        // a and b share the best priority while c is worse, so c is chosen only when it is alone
        // in the list.
        List<BaseUrl> all = List.of(c, b, a);
        assertNull(choice.selectWeighted(List.of()));
        assertSame(c, choice.selectWeighted(List.of(c)));
        BaseUrl chosen = choice.selectWeighted(all);
        assertTrue(chosen == a || chosen == b);
        // The same list gives the same choice again, so the pick stays stable between calls.
        assertSame(chosen, choice.selectWeighted(all));

        long expiry = SystemClock.elapsedRealtime() + 1000;
        ((HashMap<Object, Object>) choice.field).put(chosen.serviceLocation, expiry);
        assertSame(chosen == a ? b : a, choice.selectWeighted(all));
        ((HashMap<Object, Object>) choice.reflectNative).put(1, expiry);
        assertEquals(List.of(c), choice.filterAvailable(all));
        // Advancing the clock to the expiry lifts both exclusions, and the first choice returns.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertSame(chosen, choice.selectWeighted(all));
    }
}
