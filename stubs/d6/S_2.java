// Stand-in for the stream-extractor library's TimeAgoParser (outside library); only passed through here.
package d6;

public class S_2 {
}
