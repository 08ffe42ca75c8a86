// Stand-in for an image-library message (outside library).
package messages;

// No line reads a message's content; only its type is passed.
public class Message {
}
