// Stand-in for the Tencent open SDK's image loader (AsynLoadImg): the listener that
// unnamed.AsyncImageHandler tells the result code and the saved image path.
package unnamed;

public class AsyncImageLoader {
    public Listener listener;

    public interface Listener {
        void onLoaded(int code, String path);
    }

    public static Listener getListener(AsyncImageLoader loader) {
        return loader.listener;
    }
}
