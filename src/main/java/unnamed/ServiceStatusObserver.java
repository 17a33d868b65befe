/*
 * Watches a content URI for a sync service. On each change it stores a freshly read status integer
 * on the service. Once that status is non-zero, it stops observing and starts a sync, but only if
 * the network is connected at that moment.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public class ServiceStatusObserver extends ContentObserver {
    public final SyncService settingsHolder;

    public ServiceStatusObserver(SyncService settings, Handler handler) {
        super(handler);
        this.settingsHolder = settings;
    }

    @Override
    public void onChange(boolean selfChange) {
        SyncService.setStatus(this.settingsHolder, Integer.valueOf(com.xiaomi.push.service.ao.a(SyncService.getContext(this.settingsHolder)).b()));
        if (SyncService.getStatus(this.settingsHolder).intValue() != 0) {
            // The observer is removed before the network check, so when the network is down no
            // sync starts and this observer gets no later changes; a zero status keeps it
            // registered.
            SyncService.getContext(this.settingsHolder).getContentResolver().unregisterContentObserver(this);
            if (NetworkUtil.isConnected(SyncService.getContext(this.settingsHolder))) {
                this.settingsHolder.startSync();
            }
        }
    }
}
