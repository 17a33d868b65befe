/*
 * A push-service task whose a() override calls PushBindListener.invokeFinish with the listener
 * given at construction, while b() supplies a fixed description text.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

/**
 * 处理 bind 统计的任务。
 */
public class BindStatsTask extends XMPushService.h {
    public final PushBindListener owner;

    public BindStatsTask(PushBindListener owner, int max) {
        super(max);
        this.owner = owner;
    }

    @Override
    public void a() {
        PushBindListener.invokeFinish(owner);
    }

    @Override
    public String b() {
        return "Handling bind stats";
    }
}
