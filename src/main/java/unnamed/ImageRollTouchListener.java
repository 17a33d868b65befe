/*
 * Feeds touch positions to a DxlImageRollView: a press records the x coordinate and a move stamps
 * the current time, leaving the rest of the handling to the view itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.widget.DxlImageRollView;

public class ImageRollTouchListener implements View.OnTouchListener
{
  public final DxlImageRollView view;
  
  public ImageRollTouchListener(DxlImageRollView view)
  {
    this.view = view;
  }
  
  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    // Every branch returns false, so the event still reaches the view.
    switch (event.getAction())
    {
    default: 
      return false;
    case MotionEvent.ACTION_DOWN: 
      this.view.lastX = (int)event.getX();
      return false;
    case MotionEvent.ACTION_MOVE: 
      this.view.lastMoveTime = System.currentTimeMillis();
      // A positive difference means the finger has moved left of where it went down.
      if (this.view.lastX - event.getX() > 0.0F)
      {
        this.view.mImageUrls.size();
      }
      return false;
    }
  }
}
