/*
 * Abstract base fragment that forwards order submissions to its host activity, which must
 * implement OrderSubmitter. onCreate stores the activity as the callback, and submitFull passes
 * every argument on unchanged. submitSimple and submitWithDefaults are shorter entry points that
 * fill in defaults and end in submitFull.
 */
package unnamed;

import android.os.Bundle;

public abstract class SubmitForwardFragment extends BaseFragment
        implements OrderSubmitter
{

    /**
     * Null until onCreate runs; submissions made before then are dropped silently by the null
     * check in submitFull.
     */
    private OrderSubmitter callback;


    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        // The activity is cast right after super.onCreate; a host that does not implement
        // OrderSubmitter throws ClassCastException here.
        super.onCreate( savedInstanceState );

        // 1. 初始化回调接口。
        callback = (OrderSubmitter) getActivity();
    }

    @Override
    public void submitFull( String orderFrom,
                            String tcID,
                            String packageId,
                            String packageName,
                            String userName,
                            String mobile,
                            String usePeople,
                            String useDate,
                            String specialRequest,
                            String message,
                            int paymentMode,
                            OrderParams params,
                            BaseFragment task
                            )
    {
        // 1. 直接回调。
        if( null != callback )
        {
            // All thirteen arguments are passed through in the same order, with no checks or
            // changes.
            callback.submitFull( orderFrom,
                                 tcID,
                                 packageId,
                                 packageName,
                                 userName,
                                 mobile,
                                 usePeople,
                                 useDate,
                                 specialRequest,
                                 message,
                                 paymentMode,
                                 params,
                                 task
                                 );
        }
    }

    /**
     * Sends "" for packageName, userName, mobile and useDate whatever values are passed, and
     * supplies "正在提交，请稍后..." as the message.
     */
    public void submitWithDefaults( String orderFrom,
                                    String tcID,
                                    String packageId,
                                    String packageName,
                                    String userName,
                                    String mobile,
                                    String usePeople,
                                    String useDate,
                                    String specialRequest,
                                    int paymentMode,
                                    OrderParams params,
                                    BaseFragment task
    )
    {
        submitFull( orderFrom, tcID, packageId, "", "", "", usePeople, "", specialRequest, "正在提交，请稍后...", paymentMode, params, task );
    }

    /**
     * Chains to submitWithDefaults and then submitFull: submitSimple("a", "t", "p", "2", "none",
     * 1, params, task) ends as callback.submitFull("a", "t", "p", "", "", "", "2", "", "none",
     * "正在提交，请稍后...", 1, params, task).
     */
    public void submitSimple( String orderFrom,
                              String tcId,
                              String packageId,
                              String usePeople,
                              String specialRequest,
                              int paymentMode,
                              OrderParams params,
                              BaseFragment task
                              )
    {
        submitWithDefaults( orderFrom, tcId, packageId, "", "", "", usePeople, "", specialRequest, paymentMode, params, task );
    }

}
