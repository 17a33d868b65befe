/*
 * Holds a title string and a list of album models; reset ignores its tag and leaves the title
 * untouched.
 */
package unnamed;

import com.torvara.android.model.happytime.AlbumModel;

import java.util.ArrayList;

public class AlbumHolder implements ActionListener{
    public String title = "";

    public ArrayList<AlbumModel> albums = new ArrayList<AlbumModel>();

    @Override
    public void reset(String tag){
        // A new list replaces the old one instead of clearing it, so a list taken earlier from
        // getAlbums keeps its old items.
        albums=new ArrayList<AlbumModel>();
    }

    /** The album id (h_id): AlbumHomeParser keeps it in title. */
    public String getAlbumId() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<AlbumModel> getAlbums() {
        return albums;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
