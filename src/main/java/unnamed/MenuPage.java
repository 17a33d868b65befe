package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Search page of one service (1 hotels, 5 wedding photo, 7 wedding planning, 11 cars, 555
 * travel photo), opened from the list screens' title bars; its history is kept per service.
 */
public class MenuPage extends ActionController {

    public View view;

    public static MenuPage createPage(int type) {
        MenuPage page = new MenuPage();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        page.setArguments(bundle);
        return page;
    }

    public static MenuPage newInstance(int type) {
        return createPage(type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        module = String.valueOf(type);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.createView(inflater, container, savedInstanceState);
        return view;
    }
}
