// Stand-in for an image-library message callback (outside library).
package handlers;

import messages.Message;

public interface MessageHandler {
    void onMessage(Message message);
}
