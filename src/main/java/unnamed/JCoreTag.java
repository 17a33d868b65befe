/*
 * Supplies the fixed tag string "JCore" through the CommonTag getCommonTag hook.
 */
package unnamed;

public final class JCoreTag extends CommonTag {

	@Override
	public final String getCommonTag() {
		return "JCore";
	}

}
