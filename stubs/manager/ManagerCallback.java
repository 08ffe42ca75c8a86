// Stand-in for an image-library manager callback type (outside library).
package manager;

// Only implemented, never called through: the type marks its implementers.
public interface ManagerCallback {
}
