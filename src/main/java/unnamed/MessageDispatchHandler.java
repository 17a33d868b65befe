/*
 * Routes messages whose what is 101, 102 or 103 to the matching static MessagePresenter handler,
 * passing the bound presenter and the message's Bundle. Other codes are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class MessageDispatchHandler extends Handler
{

    public final MessagePresenter presenter;

    public MessageDispatchHandler(MessagePresenter messagepresenter)
    {
        presenter = messagepresenter;
    }

    @Override
    public void handleMessage(Message message)
    {
        // The cast runs before the code check, so obj must be a Bundle or null even for ignored
        // codes.
        Bundle bundle = (Bundle)message.obj;
        switch(message.what)
        {
        default:
            break;

        case 101:
            MessagePresenter.onMessage101(presenter, bundle);
            break;

        case 102:
            MessagePresenter.onMessage102(presenter, bundle);
            break;

        case 103:
            MessagePresenter.onMessage103(presenter, bundle);
            break;
        }
    }
}
