/*
 * Container that keeps child components in va and forwards calls to them. a(Q) and b(int,int) pass
 * on to each child. I() updates each child through b(h(), i()) and, for children that are not ga,
 * through their own I(). L() repeats I() down through nested containers.
 */
package unnamed;

import java.util.ArrayList;

public class WidgetContainer extends fa {
    public ArrayList<fa> va = new ArrayList<>();

    @Override
    public void E() {
        va.clear();
        super.E();
    }

    @Override
    public void I() {
        super.I();
        if (va == null) {
            return;
        }
        int ccount = va.size();
        for (int i = 0; i < ccount; i++) {
            fa component = va.get(i);
            component.b(h(), i());
            if (component instanceof ga == false) {
                component.I();
            }
        }
    }

    /**
     * Follows the l() chain to its end and returns the last ga it meets, so the outermost one
     * wins; this object counts if it is a ga and none is found above.
     */
    public ga K() {
        fa component = l();
        ga group = null;
        if (this instanceof ga) {
            group = (ga) this;
        }
        while (component != null) {
            fa nextParent = component.l();
            if (component instanceof ga) {
                group = (ga) component;
            }
            component = nextParent;
        }
        return group;
    }

    public void L() {
        I();
        if (va == null) {
            return;
        }
        int ccount = va.size();
        for (int i = 0; i < ccount; i++) {
            fa component = va.get(i);
            if (component instanceof WidgetContainer) {
                WidgetContainer container = (WidgetContainer) component;
                container.L();
            }
        }
    }

    public void M() {
        va.clear();
    }

    @Override
    public void a(Q system) {
        super.a(system);
        int count = va.size();
        for(int i = 0; i < count; i++) {
            fa widget = va.get(i);
            widget.a(system);
        }
    }

    public void b(fa component) {
        va.add(component);
        // The component is detached from its current l() container through c before a(this) is
        // called on it.
        if(component.l() != null) {
            // This cast assumes every parent is a WidgetContainer.
            WidgetContainer container = (WidgetContainer) component.l();
            container.c(component);
        }
        component.a(this);
    }

    public void c(fa component) {
        va.remove(component);
        component.a((fa) null);
    }

    @Override
    public void b(int offsetX, int offsetY) {
        super.b(offsetX, offsetY);
        int count = va.size();
        for(int i = 0; i < count; i++) {
            fa widget = va.get(i);
            // Children receive p() and q(), not the offsets passed in.
            widget.b(p(), q());
        }
    }
}
