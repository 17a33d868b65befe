package unnamed;

import com.torvara.android.model.wedding.WeddingBizDetailAlbumModel;

/**
 * Cache bean of the album detail screens (registry code "85"): the album the detail parser read
 * last.
 */
public class PhotoHolder implements ActionListener {
    private WeddingBizDetailAlbumModel album;

    public void setAlbum(WeddingBizDetailAlbumModel album) {
        this.album = album;
    }

    public WeddingBizDetailAlbumModel getAlbumModel() {
        return album;
    }

    public WeddingBizDetailAlbumModel getData() {
        return album;
    }

    public WeddingBizDetailAlbumModel getAlbumData() {
        return album;
    }

    /** The album carries its business's fields (name, logo, wap url). */
    public WeddingBizDetailAlbumModel getBizInfo() {
        return album;
    }

    @Override
    public void reset(String key) {
        album = null;
    }
}
