package unnamed;

/**
 * Method the forum thread page calls on DxlWebViewForum through the "android" JavaScript object.
 */
public interface ForumJsInterface {
    /**
     * @param action postInfo, reply, bigImg, pagination, recommend or postreview
     * @param tid thread id
     * @param jsonObjStr the action's data as a JSON object string
     */
    void forumCallBack(String action, String tid, String jsonObjStr);
}
