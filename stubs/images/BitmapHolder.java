// Stand-in for the image library's target that a loaded bitmap belongs to (outside library).
package images;

// No line reads a holder's content; it only names which load a bitmap belongs to.
public class BitmapHolder {
}
