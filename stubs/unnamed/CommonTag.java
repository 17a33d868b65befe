// Stand-in for JCore's tag base (not served): each component names its tag (unnamed.JCoreTag).
package unnamed;

public abstract class CommonTag {
    public abstract String getCommonTag();
}
