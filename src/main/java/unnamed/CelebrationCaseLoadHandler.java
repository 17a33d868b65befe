/*
 * Stores a loaded case detail model on the activity's presenter and then rebinds the activity's
 * views; a failed load leaves the activity unchanged.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationCaseDetailInfoActivity;
import com.torvara.library.controller.BusinessHandler;

public class CelebrationCaseLoadHandler extends BusinessHandler {
   public final WeddingCelebrationCaseDetailInfoActivity activity;

   public CelebrationCaseLoadHandler(WeddingCelebrationCaseDetailInfoActivity activity, RequestCallback3 callback) {
      super(callback);
      this.activity = activity;
   }

   @Override
   public void onSuccess(Object resultData) {
     // The detail is stored before bindModel is called. A result of another type throws
     // ClassCastException here.
     this.activity.presenter.caseDetail = (com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseDetailModel) resultData;
     this.activity.bindModel();
   }

   @Override
   public void onFailure(ResultCode resultInfo) {
   }
}
