package unnamed;

/**
 * Texts a PullToNextView shows while pulling: pulling down / release for the previous work,
 * pulling up / release for the next one. Both setter spellings used by the screens are accepted.
 */
public class PullPromptEntity {
    public String pullDownText = "下拉，看上一个";
    public String releasePreviousText = "释放，看上一个";
    public String pullUpText = "上拉，看下一个";
    public String releaseNextText = "释放，看下一个";

    public void setPullDownPrompt(String text) {
        pullDownText = text;
    }

    public void setReleasePreviousPrompt(String text) {
        releasePreviousText = text;
    }

    public void setPullUpPrompt(String text) {
        pullUpText = text;
    }

    public void setReleaseNextPrompt(String text) {
        releaseNextText = text;
    }

    public void setPullDownText(String text) {
        pullDownText = text;
    }

    public void setReleasePreviousText(String text) {
        releasePreviousText = text;
    }

    public void setPullUpText(String text) {
        pullUpText = text;
    }

    public void setReleaseNextText(String text) {
        releaseNextText = text;
    }
}
