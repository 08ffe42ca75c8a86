// Stand-in for the stream-extractor library's ParsingException (outside library).
package org.schabi.newpipe.extractor.exceptions;

public class ParsingException extends Exception {
    public ParsingException(String message) { super(message); }
}
