// Stand-in for Media3's Util under a second name: util.Util, adding nothing (Numbers.clamp is Util.clamp).
package util;

public final class Numbers extends Util {
}
