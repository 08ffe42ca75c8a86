// Stand-in for the stream-extractor library's MediaFormat (outside library).
package org.schabi.newpipe.extractor;

public enum MediaFormat { MPEG_4, WEBM, M4A, WEBMA, OPUS }
