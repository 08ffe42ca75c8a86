// Stand-in for Media3's SubtitleParser.OutputOptions (outside library): which cues to emit; the parsers here emit all.
package text;

public final class OutputOptions {
}
