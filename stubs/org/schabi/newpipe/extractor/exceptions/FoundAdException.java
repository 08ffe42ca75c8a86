// Stand-in for the stream-extractor library's FoundAdException (outside library).
package org.schabi.newpipe.extractor.exceptions;

public class FoundAdException extends ParsingException {
    public FoundAdException(String message) { super(message); }
}
