// Stand-in for the stream-extractor library's TimeAgoParser (outside library); only passed through here.
package org.schabi.newpipe.extractor.localization;

public class TimeAgoParser {
}
