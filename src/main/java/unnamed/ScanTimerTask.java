/*
 * Timer task that, on each run, starts a signal scan through the PhoneSignalMonitor for the
 * controller's context, but only when ScanSettings.enabled is set and a monitor exists. Exceptions
 * are caught, so they do not escape into the Timer.
 */
package unnamed;

import java.util.TimerTask;

public final class ScanTimerTask extends TimerTask
{
  public ScanController scanController;

  public ScanTimerTask(ScanController scancontroller)
  {
    scanController = scancontroller;
  }

  @Override
  public final void run()
  {
    try
    {
      if (ScanSettings.enabled && PhoneSignalMonitor.getMonitor(scanController.context) != null)
        PhoneSignalMonitor.getMonitor(scanController.context).startScan();
    }
    catch (Exception exception) { }
  }
}
