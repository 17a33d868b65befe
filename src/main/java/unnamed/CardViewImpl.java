/*
 * Implements CardViewDelegate on top of a CardView, forwarding settings to the view and recording
 * shadow insets in its mShadowBounds. The background drawable is also kept here so getBackground
 * hands back exactly what was last set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;

public class CardViewImpl implements CardViewDelegate {
    public Drawable background;
    public final CardView cardView;

    public CardViewImpl(CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void setBackground(Drawable drawable) {
        background = drawable;
        cardView.setBackgroundDrawable(drawable);
    }

    @Override
    public boolean useCompatPadding() {
        return cardView.getUseCompatPadding();
    }

    @Override
    public Drawable getBackground() {
        return background;
    }

    @Override
    public View getCardView() {
        return cardView;
    }

    @Override
    public void setShadowPadding(int left, int top, int right, int bottom) {
        cardView.mShadowBounds.set(left, top, right, bottom);
        // The padding passed on is the content padding plus the shadow inset on each side; for
        // example, content left 8 and shadow left 4 gives 12.
        CardView.access$001(cardView, cardView.mContentPadding.left + left, cardView.mContentPadding.top + top,
                cardView.mContentPadding.right + right, cardView.mContentPadding.bottom + bottom);
    }

    @Override
    public void setMinWidthHeight(int minWidth, int minHeight) {
        // A minimum is applied only when it is larger than the one the user set; for example, a
        // user minimum of 100 and minWidth 80 leaves the width untouched.
        if (minWidth > cardView.mUserSetMinWidth) {
            CardView.access$101(cardView, minWidth);
        }
        if (minHeight > cardView.mUserSetMinHeight) {
            CardView.access$201(cardView, minHeight);
        }
    }

    @Override
    public boolean preventCornerOverlap() {
        return cardView.getPreventCornerOverlap();
    }
}
