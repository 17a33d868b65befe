/*
 * Card view behaviour built on a Platform drawable kept as the card's background. createDelegate
 * builds that drawable and attaches it, and every later call gets it back with getDelegate.
 * Radius, colour, shadow size and maximum shadow size are read from and written to that drawable.
 * setRadius, setMaxElevation, corner-overlap changes and createDelegate each end with
 * updatePadding, which copies the drawable's minimum size and shadow padding onto the card.
 * initStatic puts a RoundRectCallback for this instance into a static field of Platform, shared by
 * all cards.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

public class RoundRectCardDelegate implements CardViewDelegate
{
    /**
     * Shared rectangle, handed out through getRect.
     */
    public final RectF rect = new RectF();

    public static RectF getRect(RoundRectCardDelegate cardView)
    {
        return cardView.rect;
    }

    @Override
    public void onPreventCornerOverlapChanged(CardViewHost cardView)
    {
        // The drawable's padding for corners follows the card's prevent-corner-overlap setting.
        getDelegate(cardView).setAddPaddingForCorners(cardView.getPreventCornerOverlap());
        updatePadding(cardView);
    }

    @Override
    public void setRadius(CardViewHost cardView, float radius)
    {
        getDelegate(cardView).setCornerRadius(radius);
        updatePadding(cardView);
    }

    @Override
    public float getRadius(CardViewHost cardView)
    {
        return getDelegate(cardView).getCornerRadius();
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewHost cardView)
    {
        return getDelegate(cardView).getColor();
    }

    @Override
    public float getElevation(CardViewHost cardView)
    {
        return getDelegate(cardView).getShadowSize();
    }

    @Override
    public void updatePadding(CardViewHost cardView)
    {
        Rect shadowPadding = new Rect();
        getDelegate(cardView).getShadowPadding(shadowPadding);
        // The minimum size is rounded up to whole pixels, so a minimum width of 10.2 becomes 11.
        cardView.setMinWidthHeight((int) Math.ceil(getMinWidth(cardView)), (int) Math.ceil(getMinHeight(cardView)));
        // The card's padding is set to the drawable's shadow padding from all four sides.
        cardView.setShadowPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public void onCompatPaddingChanged(CardViewHost cardView)
    {}

    @Override
    public float getMinWidth(CardViewHost cardView)
    {
        return getDelegate(cardView).getMinWidth();
    }

    public final Platform getDelegate(CardViewHost cardView)
    {
        // Works only after createDelegate has set a Platform as the card's background; any other
        // background throws ClassCastException.
        return (Platform) cardView.getCardBackground();
    }

    @Override
    public void initStatic()
    {
        Platform.roundRectCallback = new RoundRectCallback(this);
    }

    @Override
    public void createDelegate(CardViewHost cardView, Context context, ColorStateList backgroundColor,
            float radius, float elevation, float maxElevation)
    {
        Platform cardBackground = createPlatform(context, backgroundColor, radius, elevation, maxElevation);
        // This is set before the background is attached, so the first updatePadding already sees
        // it.
        cardBackground.setAddPaddingForCorners(cardView.getPreventCornerOverlap());
        cardView.setCardBackground(cardBackground);
        updatePadding(cardView);
    }

    @Override
    public void setMaxElevation(CardViewHost cardView, float maxElevation)
    {
        getDelegate(cardView).setMaxShadowSize(maxElevation);
        updatePadding(cardView);
    }

    @Override
    public float getMaxElevation(CardViewHost cardView)
    {
        return getDelegate(cardView).getMaxShadowSize();
    }

    public final Platform createPlatform(Context context, ColorStateList backgroundColor, float radius,
            float elevation, float maxElevation)
    {
        return new Platform(context.getResources(), backgroundColor, radius, elevation, maxElevation);
    }

    @Override
    public void setBackgroundColor(CardViewHost cardView, ColorStateList backgroundColor)
    {
        // Colour changes leave size and padding as they are, so there is no updatePadding call.
        getDelegate(cardView).setColor(backgroundColor);
    }

    @Override
    public void setElevation(CardViewHost cardView, float elevation)
    {
        // Unlike setMaxElevation, this changes only the drawable's shadow size and does not call
        // updatePadding.
        getDelegate(cardView).setShadowSize(elevation);
    }

    @Override
    public float getMinHeight(CardViewHost cardView)
    {
        return getDelegate(cardView).getMinHeight();
    }
}
