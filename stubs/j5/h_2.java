// Stand-in for kotlinx coroutines' CoroutineContext under its shrunk name (outside library); a type only here.
package j5;

public interface h_2 {
}
