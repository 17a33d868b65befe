/*
 * Integer resource identifiers for the slide-in-bottom and slide-out-bottom animations.
 */
package unnamed;

public final class AnimationResIds
{

    public static final int slide_in_bottom = 0x7f01002e;
    public static final int slide_out_bottom = 0x7f010031;
}
