package unnamed;

import com.torvara.android.model.invitations.InvitationInfo;
import com.torvara.android.model.invitations.MusicInfo;
import com.torvara.android.model.invitations.SingleTempleInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Invitation data shared by the invitation screens (ClassRegistry code "52"): the couple's
 * invitation, the chosen template and its page, the music list and playback position, the hotel
 * search results and the camera file used when a cover photo is taken.
 */
public class InvitationDataStore implements ActionListener {
    public InvitationInfo invitationInfo = new InvitationInfo();
    public SingleTempleInfo singleTempleInfo;
    public List<MusicInfo> musicList = new ArrayList<MusicInfo>();
    public ArrayList<InvitationInfo> hotelList = new ArrayList<InvitationInfo>();
    public int musicPosition;
    public int templateId;
    public int page = 1;

    public InvitationInfo getInvitationInfo() {
        return invitationInfo;
    }

    public void setInvitationInfo(InvitationInfo invitationInfo) {
        this.invitationInfo = invitationInfo;
    }

    /** The template picked last, as loaded by InvitationTempleLoader. */
    public SingleTempleInfo getTemplateInfo() {
        return singleTempleInfo;
    }

    public void setSingleTempleInfo(SingleTempleInfo singleTempleInfo) {
        this.singleTempleInfo = singleTempleInfo;
    }

    public List<MusicInfo> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<MusicInfo> musicList) {
        this.musicList = musicList;
    }

    public ArrayList<InvitationInfo> getHotelList() {
        return hotelList;
    }

    public void setHotelList(ArrayList<InvitationInfo> hotelList) {
        this.hotelList = hotelList;
    }

    /** Playback position in ms, kept across pauses of the music service. */
    public int getMusicPosition() {
        return musicPosition;
    }

    public void saveMusicPosition(int position) {
        this.musicPosition = position;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    /** 1-based page of the card being shown. */
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /** Where the camera writes a cover photo; TemplatesActivity reads it back after the shot. */
    public File getPhotoFile() {
        File dir = new File(AppConfig.getTorvaraDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "invitation_photo.jpg");
    }

    /**
     * "music" forgets the music list and position, "hotel" the hotel results, "template" the picked
     * template; any other key (or null) clears everything.
     */
    @Override
    public void reset(String key) {
        if ("music".equals(key)) {
            musicList = new ArrayList<MusicInfo>();
            musicPosition = 0;
        } else if ("hotel".equals(key)) {
            hotelList.clear();
        } else if ("template".equals(key)) {
            singleTempleInfo = null;
            templateId = 0;
        } else {
            invitationInfo = new InvitationInfo();
            singleTempleInfo = null;
            musicList = new ArrayList<MusicInfo>();
            hotelList.clear();
            musicPosition = 0;
            templateId = 0;
            page = 1;
        }
    }
}
