package unnamed;

/**
 * Keys of the forum plate answer (module dxl_app_forumdisplay) as the plate's parser hands it
 * over: a map holding the plate's topic total under THREAD_TOPIC_TOTAL (an Integer).
 */
public final class BbsAPI {
    public static final String THREAD_TOPIC_TOTAL = "thread_topic_total";

    private BbsAPI() {
    }
}
