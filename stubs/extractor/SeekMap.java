// Stand-in for Media3's SeekMap (outside library): the only kind here is unseekable, of unknown duration.
package extractor;

public final class SeekMap {
}
