// Stand-in for AndroidX fragment's Fragment under a second shrunk name (outside library).
package Q3;

public class h_2 extends e0.u_2 {
}
