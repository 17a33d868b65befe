package unnamed;

import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;

import java.util.HashMap;

public final class ProcessTraceListener
  implements TraceFileHelper.b
{
  public TraceFileHelper.a state;
  public String processName;
  public boolean stopAfterMatch;

  public ProcessTraceListener(TraceFileHelper.a parama, String paramString, boolean paramBoolean)
  {
    this.state = parama;
    this.processName = paramString;
    this.stopAfterMatch = paramBoolean;
  }

  @Override
  public final boolean a(String paramString1, int paramInt, String paramString2, String paramString3)
  {
    com.tencent.bugly.proguard.x.c("new thread %s", new Object[] { paramString1 });
    TraceFileHelper.a locala = this.state;
    // Threads are recorded only after a matching process has set a, b and c.
    if ((locala.a <= 0L) || (locala.c <= 0L) || (locala.b == null))
      return true;
    if (locala.d == null)
      locala.d = new HashMap<>();
    // Stored as name to {paramString2, paramString3, paramInt as text}. A repeated name overwrites
    // the entry.
    locala.d.put(paramString1, new String[] { paramString2, paramString3, "" + paramInt });
    return true;
  }

  @Override
  public final boolean a(long paramLong1, long paramLong2, String paramString)
  {
    com.tencent.bugly.proguard.x.c("new process %s", new Object[] { paramString });
    // Other processes change nothing. A match stores its values and returns stopAfterMatch.
    if (!paramString.equals(this.processName))
      return true;
    this.state.a = paramLong1;
    this.state.b = paramString;
    this.state.c = paramLong2;
    return this.stopAfterMatch;
  }

  @Override
  public final boolean a(long paramLong)
  {
    com.tencent.bugly.proguard.x.c("process end %d", new Object[] { Long.valueOf(paramLong) });
    TraceFileHelper.a locala = this.state;
    if ((locala.a <= 0L) || (locala.c <= 0L) || (locala.b == null))
      return true;
    // Returns false only once the matching process was recorded.
    return false;
  }
}
