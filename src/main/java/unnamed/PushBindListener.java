package unnamed;

import com.xiaomi.push.service.XMPushService;

/**
 * 账号绑定监听器，用以监听账号绑定时长时间连接通道操作。
 */
public class PushBindListener implements com.xiaomi.push.service.ak.b.a{

    /**
     * Listens for state changes on one push connection and records the first outcome of a bind
     * attempt, then reports it as a stats packet.
     */
    XMPushService service;
    com.xiaomi.push.service.ak.b connection;
    TransferTask sessionInfo;
    com.xiaomi.push.service.ak.c bindState;
    int bindReason;
    /**
     * Set once the first transition out of binding is seen; later transitions never overwrite
     * bindState or bindReason.
     */
    boolean hasBindResult = false;
    /**
     * Creates an instance of PushBindListener.
     *
     * @param xmPushService PushService
     * @param conn          与之对应的连接。
     */
    public PushBindListener(XMPushService xmPushService, com.xiaomi.push.service.ak.b conn){
        this.service = xmPushService;
        this.bindState = com.xiaomi.push.service.ak.c.binding;
        this.connection = conn;
    }

    public void register(){
        // Must run before the bind starts so the transition out of binding is not missed.
        connection.a( this );
        sessionInfo = this.service.h();
    }

    private void unregister(){
        connection.b( this );
    }

    @Override
    public void a( com.xiaomi.push.service.ak.c fromState, com.xiaomi.push.service.ak.c toState, int reason ){

        // Monitor this binded state change from Binding to Binded. And Monitor the following binded states.
        if(!hasBindResult && fromState == com.xiaomi.push.service.ak.c.binding){
            bindState = toState;
            bindReason = reason;
            hasBindResult = true;
        }
        // Every state change schedules a stats task, even after the result has been recorded.
        service.a( new BindStatsTask( this, 4 ));
    }

    private void reportBindResult()
    {
        // Unregisters first so no further transitions reach this listener, even when nothing is
        // reported.
        unregister();

        if(!hasBindResult){
            return;
        }

        // Reason 11 produces no stats packet.
        if( 11 == bindReason ){
            return;
        }

        com.xiaomi.push.thrift.b stats = StatsCollector.getInstance().newStatsPacket();

        switch (bindState){
            case binded:
                stats.b_3 = com.xiaomi.push.thrift.a.BIND_SUCCESS.a();
                break;
            case unbind:
                // if the error caused by socket timeout, then specially handle these codes
                // otherwise, decide the bind failure code by the connection error.
                if(bindReason == 17){
                    stats.b_3 = com.xiaomi.push.thrift.a.BIND_TCP_READ_TIMEOUT.a();
                }else {
                    if(bindReason == 21){
                        stats.b_3 = com.xiaomi.push.thrift.a.BIND_TIMEOUT.a();
                    }else {
                        try{
                            StatsErrorMapper.ErrorInfo bindCodes = StatsErrorMapper.map(StatsCollector.getConnection().getLastError());
                            stats.b_3 = bindCodes.type.a();
                            stats.c(bindCodes.detail);
                        }catch (NullPointerException e){
                            stats = null;
                        }
                    }
                }
                break;
        }

        // bind stats might be failed, if it happened, then do not report this packet.
        if(null == stats){
            return;
        }

        stats.b(sessionInfo.getAddress());
        stats.d(connection.b);

        // store useful information.
        stats.c = 1;
        // try to store the connection network string.
        try{
            // The network string is stored only when it parses as an integer; values outside byte
            // range are truncated by the cast.
            stats.a((byte) Integer.parseInt(connection.h));
        }catch (NumberFormatException e){
        }
        StatsCollector.getInstance().addPacket(stats);
    }
}
