// Stand-in for AndroidX lifecycle's MutableCreationExtras (outside library).
package viewmodel;

public class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras initial) { map.putAll(initial.map); }
}
