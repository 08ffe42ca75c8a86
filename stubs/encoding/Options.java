// Stand-in for the image library's load options (outside library).
package encoding;

// No encoder here reads an option; only the type is passed.
public final class Options {
}
