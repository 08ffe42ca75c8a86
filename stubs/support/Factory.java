// Stand-in for the image library's pool object factory (outside library).
package support;

public interface Factory<T> {
    T create();
}
