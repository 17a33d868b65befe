/*
 * Business handler tied to a HotelScheduleClickListener that passes its callback to the base class
 * and does nothing on either success or failure.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class CallbackBusinessHandler extends BusinessHandler
{

    private final HotelScheduleClickListener host;

    public CallbackBusinessHandler( HotelScheduleClickListener host,
                                    RequestCallback3 b
                                    )
    {
        super( b );
        this.host = host;
    }

    @Override
    public void onSuccess( Object obj )
    {
    }

    @Override
    public void onFailure( ResultCode resultCode )
    {
    }
}
