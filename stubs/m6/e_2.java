// Stand-in for the stream-extractor library's MediaFormat (outside library).
package m6;

public enum e_2 { MPEG_4, WEBM, M4A, WEBMA, OPUS }
