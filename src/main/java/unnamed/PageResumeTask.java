/*
 * Closes the timing of a page visit. It takes the page's start time out of the shared map and
 * turns the elapsed time into whole seconds. It then sends a page view event with the referrer and
 * session id through ActionOwner, and the page becomes the referrer for the next visit. Errors are
 * logged and reported instead of escaping run.
 */
package unnamed;

import android.content.Context;

public final class PageResumeTask implements Runnable {
    public final Context context;
    public final String pageId;
    public final EventParams params;

    public PageResumeTask(Context context, String pageId, EventParams params) {
        this.context = context;
        this.pageId = pageId;
        this.params = params;
    }

    @Override
    public final void run() {
        try {
            ActionUtils.ensureInit(context);

            Long startTime;
            // Removing under the map's lock consumes each start time once. A repeated call for the
            // same page finds nothing and only logs an error.
            synchronized (ActionUtils.getPageStartTimes()) {
                startTime = (Long) ActionUtils.getPageStartTimes().remove(pageId);
            }
            Long duration;

            if (startTime != null) {
                // Integer division truncates, so 1999 ms gives 1 s. 400 ms gives 0, which is then
                // raised to 1.
                duration = (System.currentTimeMillis() - startTime) / 1000;
                Long duration2;
                if (duration.longValue() <= 0L) {
                    duration2 = 1L;
                } else {
                    duration2 = duration;
                }

                String referrer = ActionUtils.getLastPageId();
                // A page that follows itself gets "-" as its referrer.
                if (referrer != null && referrer.equals(pageId)) {
                    referrer = "-";
                }

                PageViewEvent pageViewEvent = new PageViewEvent(context, referrer, pageId, ActionUtils.getSessionId(context, false, params), duration2, params);

                if (!pageId.equals(ActionUtils.getCurrentPageId())) {
                    ActionUtils.getLogger().warn("Invalid invocation since previous onResume on diff page.");
                }
                new ActionOwner(pageViewEvent).execute();
                ActionUtils.setLastPageId(pageId);
            } else {
                ActionUtils.getLogger().error("Starttime for PageID:" + pageId + " not found, lost onResume()?");
            }
        } catch (Throwable e) {
            ActionUtils.getLogger().logThrowable(e);
            ActionUtils.reportError(context, e);
        }
    }
}
