// Stand-in for Glide's GlideSupplier (outside library).
package loader;

public interface InstanceProvider {
    Object get();
}
