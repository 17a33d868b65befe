package unnamed;

import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

/**
 * Loads the business detail of the works album screen; WeddingWorksAlbumHandler shows the screen
 * and its favourite icon once it answers.
 */
public class AlbumDetailLoader {
    public final WeddingWorksDetailAlbumActivityNew activity;

    public AlbumDetailLoader(WeddingWorksDetailAlbumActivityNew activity) {
        this.activity = activity;
    }
}
