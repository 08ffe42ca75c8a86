// Stand-in for the image library's cache key (outside library).
package keys;

// Implementations are map keys, so they define equals and hashCode; nothing here writes a disk-cache digest.
public interface Key {
}
