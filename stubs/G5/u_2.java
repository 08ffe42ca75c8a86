// Stand-in for kotlinx coroutines' ThreadContextElement under its shrunk name (outside library); a type only here.
package G5;

public interface u_2 {
}
