/*
 * Collects thread stacks for one named process as trace parse callbacks arrive, and keeps them in
 * the shared state object. The process callback records pid, name and dump time when the name
 * matches. After that, each thread callback stores its details in the state's map, and the
 * process-end callback returns false instead of true.
 */
package unnamed;

import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;

import java.util.HashMap;

public final class ProcessTraceListener
  implements TraceFileHelper.b
{
  public TraceFileHelper.a state;
  public String processName;
  public boolean stopAfterMatch;

  public ProcessTraceListener(TraceFileHelper.a state, String processName, boolean stopAfterMatch)
  {
    this.state = state;
    this.processName = processName;
    this.stopAfterMatch = stopAfterMatch;
  }

  @Override
  public final boolean a(String threadName, int tid, String threadInfo, String stack)
  {
    com.tencent.bugly.proguard.x.c("new thread %s", new Object[] { threadName });
    TraceFileHelper.a dump = this.state;
    // Threads are skipped until a matching process has set a positive pid, a positive dump time
    // and a name.
    if ((dump.a <= 0L) || (dump.c <= 0L) || (dump.b == null))
      return true;
    if (dump.d == null)
      dump.d = new HashMap<>();
    // Stored as name to {threadInfo, stack, tid as text}. A repeated name overwrites the entry.
    dump.d.put(threadName, new String[] { threadInfo, stack, "" + tid });
    return true;
  }

  @Override
  public final boolean a(long pid, long dumpTime, String name)
  {
    com.tencent.bugly.proguard.x.c("new process %s", new Object[] { name });
    if (!name.equals(this.processName))
      return true;
    this.state.a = pid;
    this.state.b = name;
    this.state.c = dumpTime;
    // A match returns stopAfterMatch; every non-matching process returns true.
    return this.stopAfterMatch;
  }

  @Override
  public final boolean a(long pid)
  {
    com.tencent.bugly.proguard.x.c("process end %d", new Object[] { Long.valueOf(pid) });
    TraceFileHelper.a dump = this.state;
    if ((dump.a <= 0L) || (dump.c <= 0L) || (dump.b == null))
      return true;
    return false;
  }
}
