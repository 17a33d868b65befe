/*
 * Runs queued tasks one after another on the calling thread. It stops after maxCount tasks or as
 * soon as the queue is empty.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public final class QueueDrainTask implements Runnable {
    public int maxCount;
    public LinkedBlockingQueue queue;

    public QueueDrainTask(com.tencent.bugly.proguard.u owner, int maxCount, LinkedBlockingQueue queue) {
        this.maxCount = maxCount;
        this.queue = queue;
    }

    @Override
    public final void run() {
        int count = 0;

        while(true) {
            // A maxCount of zero or less returns at once. With maxCount 3 and five queued tasks,
            // three run and two stay queued.
            if(count >= this.maxCount) {
                return;
            }

            Runnable task = (Runnable)this.queue.poll();
            if(task == null) {
                return;
            }

            task.run();
            ++count;
        }
    }
}
