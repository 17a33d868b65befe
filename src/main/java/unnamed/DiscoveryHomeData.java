/*
 * Holds the discovery home sections as six lists that start empty and are replaced wholesale by
 * the setters. Getters hand out the held list itself, so a caller sees the list as last set.
 * Magazines and products can be set but have no getters here.
 */
package unnamed;

import com.torvara.android.model.TagModel;
import com.torvara.android.model.discovery.Magzine;
import com.torvara.android.model.discovery.Product;
import com.torvara.android.model.discovery.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache bean of the discovery home page (registry code "d1"). The server's theme tags (group
 * "10") make the banner, the wedding-dress tags the grid and the style tags the subject row.
 */
public class DiscoveryHomeData implements ActionListener {
    private List<Tag> categoryTags = new ArrayList<Tag>();
    private List<TagModel> banners = new ArrayList<TagModel>();
    private List<TagModel> gridTags = new ArrayList<TagModel>();
    private List<TagModel> subjectTags = new ArrayList<TagModel>();
    private List<Magzine> magazines = new ArrayList<Magzine>();
    private List<Product> products = new ArrayList<Product>();

    public List<Tag> getCategoryTags() {
        return categoryTags;
    }

    public void setCategories(List<Tag> categoryTags) {
        this.categoryTags = categoryTags;
    }

    public List<TagModel> getBanners() {
        return banners;
    }

    /**
     * The themes stored here are what getBanners returns.
     */
    public void setThemes(List<TagModel> banners) {
        this.banners = banners;
    }

    public List<TagModel> getGridTags() {
        return gridTags;
    }

    /**
     * setHunshes fills the list that getGridTags returns.
     */
    public void setHunshes(List<TagModel> gridTags) {
        this.gridTags = gridTags;
    }

    public List<TagModel> getSubjectTags() {
        return subjectTags;
    }

    /**
     * setStyles fills the list that getSubjectTags returns.
     */
    public void setStyles(List<TagModel> subjectTags) {
        this.subjectTags = subjectTags;
    }

    public void setMagazines(List<Magzine> magazines) {
        this.magazines = magazines;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    @Override
    public void reset(String key) {
        // The key is ignored and every list is swapped for a new one rather than cleared. A list
        // already handed out by a getter therefore keeps its old items.
        categoryTags = new ArrayList<Tag>();
        banners = new ArrayList<TagModel>();
        gridTags = new ArrayList<TagModel>();
        subjectTags = new ArrayList<TagModel>();
        magazines = new ArrayList<Magzine>();
        products = new ArrayList<Product>();
    }
}
