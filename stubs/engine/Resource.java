// Stand-in for the image library's decoded resource (outside library).
package engine;

public interface Resource<Z> {
    Z get();
}
