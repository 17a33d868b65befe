/*
 * Serializable contract for order kinds that present themselves in the gift dialog from a Bundle,
 * with a Category enum listing six order categories.
 */
package unnamed;

import android.os.Bundle;

import com.torvara.android.view.card.GiftDialogActivity;

import java.io.Serializable;

public interface OrderType extends Serializable {
    enum Category implements Serializable {
        HOTEL, WEDDING, CELEBRATION, LVPAI, CAR, HONEYMOON;

        private Category() {
        }

    }

    void show(GiftDialogActivity context, Bundle bundle);
}
