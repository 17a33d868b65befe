/*
 * Calls finishActivity on the activity held by the given holder whenever this runnable is run.
 */
package unnamed;

public class FinishActivityRunnable3 implements Runnable {
   public final ActivityHolder3 holder;

   public FinishActivityRunnable3(ActivityHolder3 holder) {
      this.holder = holder;
   }

   @Override
   public void run() {
      this.holder.activity.finishActivity();
   }
}
