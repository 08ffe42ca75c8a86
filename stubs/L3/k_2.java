// Stand-in for an unidentified outside library's listener.
package L3;

public interface k_2 {
    void b(A0.O_2 data);

    void d(String text);
}
