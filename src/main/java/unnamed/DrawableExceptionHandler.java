/*
 * Sits in front of another uncaught-exception handler. When a crash is a missing drawable
 * resource, it rewrites the message with a hint about vector resources before passing it on. Every
 * other crash goes to the delegate unchanged.
 */
package unnamed;

import android.content.res.Resources;

public final class DrawableExceptionHandler implements Thread.UncaughtExceptionHandler {
	public final Thread.UncaughtExceptionHandler delegate;

	public DrawableExceptionHandler(Thread.UncaughtExceptionHandler delegate) {
		this.delegate = delegate;
	}

	/**
	 * True only for a Resources.NotFoundException whose message mentions "drawable" or "Drawable".
	 * A null message gives false.
	 */
	public final boolean isDrawableNotFound(Throwable ex) {
		if (ex instanceof Resources.NotFoundException) {
			String message = ex.getMessage();
			return message != null && (message.contains("drawable") || message.contains("Drawable"));
		}
		return false;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (isDrawableNotFound(ex)) {
			Resources.NotFoundException wrapped = new Resources.NotFoundException(
					ex.getMessage() + ". If the resource you are trying to use is a vector resource, " +
					"you may be referencing it in an unsupported way. " +
					"See AppCompatDelegate.setCompatVectorFromResourcesEnabled() for more info.");
			// The new exception takes the original's cause and stack trace, so the crash report
			// still points at the failing call.
			wrapped.initCause(ex.getCause());
			wrapped.setStackTrace(ex.getStackTrace());
			delegate.uncaughtException(thread, wrapped);
		} else {
			delegate.uncaughtException(thread, ex);
		}
	}
}
