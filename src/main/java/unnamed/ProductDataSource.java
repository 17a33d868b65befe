package unnamed;

import com.torvara.android.model.discovery.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache bean of the discovery product list (registry code "d3"): the products loaded so far and
 * the server's total, which tells when the last page is in.
 */
public class ProductDataSource implements ActionListener {
    private List<Product> products = new ArrayList<Product>();
    private int total;

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public int getTotalCount() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void reset(String key) {
        products = new ArrayList<Product>();
        total = 0;
    }
}
