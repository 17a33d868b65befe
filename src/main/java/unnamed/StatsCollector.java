/*
 * Process-wide collector for push channel statistics, reached through getInstance. attach binds it
 * to an XMPushService and must run first, because building packets and collecting stats read the
 * connection it sets. Reporting is on only for the time window set by enableDotDuration;
 * collectStats returns null outside that window or when the buffer is empty, and otherwise moves
 * buffered entries into one container kept under a size limit.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

public class StatsCollector {
    public boolean enabled = false;
    public long startTime;
    public int durationMs;
    public StatsConnection connection;
    public String reportId;
    public StatsBuffer statsBuffer;

    public StatsCollector() {
        this.statsBuffer = StatsBuffer.getInstance();
    }

    static class SingletonHolder {
        public static final StatsCollector instance = new StatsCollector();
    }

    public static StatsCollector getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Kind 0 means the entry's payload is already a packet, used as is if it has that type and
     * null otherwise; any other kind builds a CHANNEL_STATS_COUNTER packet carrying the kind and
     * count.
     */
    public final com.xiaomi.push.thrift.b buildPacket(StatsBuffer.StatsEntry statsEntry) {
        com.xiaomi.push.thrift.b packet;
        if (statsEntry.kind == 0) {
            Object a2 = statsEntry.payload;
            if (a2 instanceof com.xiaomi.push.thrift.b) {
                packet = (com.xiaomi.push.thrift.b) a2;
            } else {
                packet = null;
            }
        } else {
            packet = newStatsPacket();
            packet.a(com.xiaomi.push.thrift.a.CHANNEL_STATS_COUNTER.a());
            packet.c(statsEntry.kind);
            packet.c(statsEntry.count);
        }
        return packet;
    }

    public static StatsConnection getConnection() {
        StatsConnection connection;
        // Reads under the singleton's lock, the same lock the synchronized attach holds while
        // replacing the connection.
        synchronized (SingletonHolder.instance) {
            connection = SingletonHolder.instance.connection;
        }
        return connection;
    }

    public void enableDotDuration(int param) {
        if (param > 0) {
            // Seconds become milliseconds, capped at 604,800,000 ms, seven days: 3600 gives
            // 3,600,000, and 1,000,000 gives the cap. The start time resets only when the duration
            // changes or reporting was off, so repeating the same value keeps the window running.
            int min = Math.min(param * 1000, 604800000);
            if (this.durationMs != min || !this.enabled) {
                this.enabled = true;
                this.startTime = System.currentTimeMillis();
                this.durationMs = min;
                Logger4.logDebug("enable dot duration = " + min + " start = " + this.startTime);
            }
        }
    }

    public synchronized void attach(XMPushService service) {
        this.connection = new StatsConnection(service);
        this.reportId = "";
        com.xiaomi.push.service.at.a().a(new StatsConnectionListener(this));
    }

    public synchronized void addPacket(com.xiaomi.push.thrift.b packet) {
        this.statsBuffer.add(packet);
    }

    public final com.xiaomi.push.thrift.c buildStatsContainer(int max) {
        List<com.xiaomi.push.thrift.b> arrayList = new ArrayList<>();
        com.xiaomi.push.thrift.c statsContainer = new com.xiaomi.push.thrift.c(this.reportId, arrayList);

        if (!StringUtils2.isEmpty(this.connection.identifier)) {
            statsContainer.a(StringCodec.encode(this.connection.identifier));
        }

        // The container is written to compactProtocol first, so the size checked in the loop
        // includes it.
        org.apache.thrift.transport.b transport = new org.apache.thrift.transport.b(max);
        org.apache.thrift.protocol.e compactProtocol = new org.apache.thrift.protocol.k.a().a(transport);
        try {
            statsContainer.b(compactProtocol);
        } catch (org.apache.thrift.f e) {
        }
        LinkedList<StatsBuffer.StatsEntry> linkedList = this.statsBuffer.getEntries();
        try {
            // Entries are taken from the end of the list. Each built packet is written, and if
            // transport.a_() then exceeds max the loop stops, leaving that entry in the buffer for
            // a later call. Otherwise the packet is kept and the entry removed; entries that build
            // to null are removed without adding anything. Either caught exception ends the loop
            // and returns what was gathered.
            while (linkedList.size() > 0) {
                com.xiaomi.push.thrift.b buildPacket = buildPacket(linkedList.getLast());
                if (buildPacket != null) {
                    buildPacket.b(compactProtocol);
                }
                if (transport.a_() > max) {
                    break;
                }
                if (buildPacket != null) {
                    arrayList.add(buildPacket);
                }
                linkedList.removeLast();
            }
        } catch (NoSuchElementException e2) {
        } catch (org.apache.thrift.f e3) {
        }
        return statsContainer;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public final void expireIfNeeded() {
        // Turns reporting off once more than durationMs has passed since startTime.
        if (this.enabled && System.currentTimeMillis() - this.startTime > ((long) this.durationMs)) {
            this.enabled = false;
            this.startTime = 0;
        }
    }

    public boolean shouldReport() {
        expireIfNeeded();
        return this.enabled && this.statsBuffer.size() > 0;
    }

    public synchronized com.xiaomi.push.thrift.c collectStats() {
        // The size limit is 750, or 375 when the connection has a non-empty identifier.
        int i = 750;
        if (!shouldReport()) {
            return null;
        }
        if (!StringUtils2.isEmpty(this.connection.identifier)) {
            i = 375;
        }
        return buildStatsContainer(i);
    }

    public synchronized com.xiaomi.push.thrift.b newStatsPacket() {
        com.xiaomi.push.thrift.b packet;
        packet = new com.xiaomi.push.thrift.b();
        packet.a(StringUtils2.toSafeString(this.connection.identifier));
        packet.a_4 = 0;
        packet.c = 1;
        packet.d((int) (System.currentTimeMillis() / 1000));
        if (this.connection.channel != null) {
            packet.e(this.connection.channel.e());
        }
        return packet;
    }
}
