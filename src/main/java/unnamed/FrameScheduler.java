/*
 * Builds a frame scheduler suited to the running platform: from API 16 it posts a Choreographer
 * frame callback, and on earlier versions it posts a Runnable to a Handler. Both implementations
 * keep a posted flag and the uptime of the last request. schedule posts only when no request is
 * outstanding, and cancel clears the flag and withdraws the pending callback. The static accessors
 * read or set those fields on a given scheduler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Choreographer;

// Schedule post frame callback, different API has different method,  
// Choreographer just works for Android 4.1 and after  
public abstract class FrameScheduler {
	/**
	 * JELLY_BEAN is API 16, where Choreographer became available; on older devices the Handler
	 * variant is used.
	 */
	public static FrameLooper create() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			return ChoreographerFrameScheduler.create();
		else
			return HandlerFrameScheduler.create();
	}

	// ChoreographerFrameScheduler  
	// Use Android Choreographer and FrameCallback to schedule frame  
	@TargetApi(16)
	static class ChoreographerFrameScheduler extends FrameLooper {

		public boolean posted;
		public final Choreographer choreographer;
		public final Choreographer.FrameCallback frameCallback;
		public long lastFrameTime;

		public ChoreographerFrameScheduler(Choreographer choreographer) {
			this.choreographer = choreographer;
			frameCallback = new FrameUpdateCallback(this);
		}

		public static boolean isPosted(ChoreographerFrameScheduler scheduler) {
			return scheduler.posted;
		}

		public static long getLastFrameTime(ChoreographerFrameScheduler scheduler) {
			return scheduler.lastFrameTime;
		}

		public static Choreographer.FrameCallback getFrameCallback(ChoreographerFrameScheduler scheduler) {
			return scheduler.frameCallback;
		}

		public static Choreographer getChoreographer(ChoreographerFrameScheduler scheduler) {
			return scheduler.choreographer;
		}

		public static long setLastFrameTime(ChoreographerFrameScheduler scheduler, long time) {
			scheduler.lastFrameTime = time;
			return time;
		}

		/**
		 * Choreographer.getInstance returns the calling thread's instance and fails on a thread
		 * without a Looper, so create must run on a Looper thread such as the main thread.
		 */
		public static ChoreographerFrameScheduler create() {
			return new ChoreographerFrameScheduler(Choreographer.getInstance());
		}

		/**
		 * Calls made while a request is outstanding are ignored, so lastFrameTime keeps the time
		 * of the first request; removing before posting leaves at most one pending callback.
		 */
		public void schedule() {
			if (!posted) {
				posted = true;
				lastFrameTime = SystemClock.uptimeMillis();
				choreographer.removeFrameCallback(frameCallback);
				choreographer.postFrameCallback(frameCallback);
			}
		}

		public void cancel() {
			posted = false;
			choreographer.removeFrameCallback(frameCallback);
		}
	}

	// Use handler to schedule frame when not available ablility to schedule  
	// use Android Choreographer
	static class HandlerFrameScheduler extends FrameLooper {

		public final Handler handler;
		public final Runnable frameRunnable;
		public boolean posted;
		public long lastFrameTime;

		public HandlerFrameScheduler(Handler handler) {
			this.handler = handler;
			frameRunnable = new FrameUpdateRunnable(this);
		}

		public static boolean isPosted(HandlerFrameScheduler scheduler) {
			return scheduler.posted;
		}

		public static long getLastFrameTime(HandlerFrameScheduler scheduler) {
			return scheduler.lastFrameTime;
		}

		public static Runnable getFrameRunnable(HandlerFrameScheduler scheduler) {
			return scheduler.frameRunnable;
		}

		public static Handler getHandler(HandlerFrameScheduler scheduler) {
			return scheduler.handler;
		}

		public static FrameLooper create() {
			// new Handler() binds to the calling thread's Looper, so the runnable later runs on
			// the thread that called create.
			return new HandlerFrameScheduler(new Handler());
		}

		public void schedule() {
			if (!posted) {
				posted = true;
				lastFrameTime = SystemClock.uptimeMillis();
				handler.removeCallbacks(frameRunnable);
				handler.post(frameRunnable);
			}
		}

		public void cancel() {
			posted = false;
			handler.removeCallbacks(frameRunnable);
		}
	}
}
