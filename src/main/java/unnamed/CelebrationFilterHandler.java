/*
 * Finishes a filter load for the shared filter cache. A successful model is stored in the cache
 * and passed to each non-null registered callback, and a failure is passed to the same callbacks.
 */
package unnamed;

import com.torvara.android.model.travel.WeddingCelebrationFilterModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.Iterator;

public class CelebrationFilterHandler extends BusinessHandler {
   public final WeddingCelebrationFilterCache loader;

   public CelebrationFilterHandler(WeddingCelebrationFilterCache loader, RequestCallback3 callback) {
      super(callback);
      this.loader = loader;
   }

   @Override
   public void onSuccess(Object resultData) {
      // Results of any other type are dropped without notifying callbacks or touching the load
      // time.
      if(resultData instanceof WeddingCelebrationFilterModel) {
         WeddingCelebrationFilterCache.setFilterModel(this.loader, (WeddingCelebrationFilterModel)resultData);
         // Iterating over a copy lets a callback register or unregister during the loop without a
         // ConcurrentModificationException on the cache's own list.
         Iterator iterator = new java.util.ArrayList(WeddingCelebrationFilterCache.getListeners(this.loader)).iterator();

         while(iterator.hasNext()) {
            WeddingCelebrationFilterCache.LoadCallback listener = (WeddingCelebrationFilterCache.LoadCallback)iterator.next();
            if(listener != null) {
               listener.onSuccess(WeddingCelebrationFilterCache.getFilterModel(this.loader));
            }
         }

         // The load time is stamped only on success, and only after the callbacks have run.
         WeddingCelebrationFilterCache.setLastLoadTime(this.loader, System.currentTimeMillis());
      }

   }

   @Override
   public void onFailure(ResultCode resultInfo) {
      Iterator iterator = new java.util.ArrayList(WeddingCelebrationFilterCache.getListeners(this.loader)).iterator();

      while(iterator.hasNext()) {
         WeddingCelebrationFilterCache.LoadCallback listener = (WeddingCelebrationFilterCache.LoadCallback)iterator.next();
         if(listener != null) {
            listener.onFailure(resultInfo);
         }
      }

   }
}
