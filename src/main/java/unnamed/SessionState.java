/*
 * Mutable holder for session data: credentials, profile text, a User, ad lists keyed by string,
 * several TitleDescription results, and assorted flags, all read and written through plain
 * accessors. As an ItemView, setItem stores the received item as result. reset(...) restores the
 * login and content fields to their defaults, but leaves others as they were, among them token,
 * balance, phone, email, result and the counts.
 */
package unnamed;

import com.torvara.android.model.more.AdModel;
import com.torvara.android.model.profile.User;

import java.util.ArrayList;
import java.util.HashMap;

public class SessionState implements ItemView {
    /**
     * token starts null, unlike the string fields below that start empty, and reset does not touch
     * it.
     */
    public String token;
    public User user = new User();
    /**
     * reset swaps in a new empty map rather than clearing this one, so a map obtained earlier
     * through getAdMap keeps its entries.
     */
    public HashMap<String, ArrayList<AdModel>> adMap = new HashMap<>();
    public boolean ready = true;
    public String account = "";
    /**
     * account and password start empty, and reset blanks them again.
     */
    public String password = "";
    public boolean locked = false;
    public String balance = "";
    public String phone = "";
    public String email = "";
    public String gender = "";
    public String sessionKey = "";
    public String mobile = "";
    public String realName = "";
    public String address = "";
    public TitleDescription lastResult = new TitleDescription();
    public TitleDescription pendingResult = new TitleDescription();
    public TitleDescription result = new TitleDescription();
    /**
     * Ends true after any reset, so it tells whether reset has run at least once, not whether a
     * user is loaded.
     */
    public boolean initialized = false;
    public String sourceUrl = "";
    public String lastSource = "";
    public String title = "";
    public String content = "";
    public String subtitle = "";
    public String message = "";
    public boolean vip = false;
    public boolean expired = false;
    public boolean debug = false;
    /**
     * Starts true and, like vip, expired and debug, keeps its value through reset.
     */
    public boolean notify = true;
    public boolean loggedIn = false;
    /** Set once a password reset went through, so the user is sent back to log in. */
    public boolean loading = false;

    @Override
    public void setItem(TitleDescription item) {
        // Delegates to setResult, so an item pushed through the ItemView interface lands in
        // result, which reset does not clear.
        setResult(item);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getMessage() {
        return message;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getContent() {
        return content;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public TitleDescription getPendingResult() {
        return pendingResult;
    }

    public String getPassword() {
        return password;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public TitleDescription getResult() {
        return result;
    }

    public User getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public void reset(String currentCity) {
        // User and ad map are replaced with new instances, so objects handed out earlier keep
        // their old contents.
        user = new User();
        ready = true;
        account = "";
        password = "";
        title = "";
        content = "";
        message = "";
        lastResult = new TitleDescription();
        pendingResult = new TitleDescription();
        adMap = new HashMap<>();
        initialized = true;
        sourceUrl = "";
        lastSource = "";
        loggedIn = false;
    }

    public void setResult(TitleDescription result) {
        this.result = result;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhone() {
        return phone;
    }

    // Falls back to "0" when the balance is empty or signOf reports a negative value.
    public String getBalance() {
        // A null balance, as after setBalance(null), is not equal to "" and so is passed on to
        // signOf.
        if (!"".equals(balance) && NumberUtils.signOf(balance) >= 0) {
            return balance;
        }

        return "0";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getRealName() {
        return realName;
    }

    public String getAddress() {
        return address;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getMobile() {
        return mobile;
    }

    public void setUser(User userInfo) {
        this.user = userInfo;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public HashMap<String, ArrayList<AdModel>> getAdMap() {
        return adMap;
    }

    /** The user's favourite and followed-business counts, kept as text ("12"); bumped on favourite. */
    public String favoriteCount = "";
    /**
     * Starts empty and, like favoriteCount, is left as is by reset.
     */
    public String focusCount = "";

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(String focusCount) {
        this.focusCount = focusCount;
    }

    /**
     * The total favourite count ("all_count", which UserProfileParser stores through setMobile).
     * Favourite handlers read and write it as text under these names too.
     */
    public String getCountText() {
        // Reads the mobile field itself, so getMobile, getCountText and getCollectCount all return
        // the same string.
        return mobile;
    }

    public void setCountText(String countText) {
        // Overwrites mobile, replacing any value set through setMobile.
        this.mobile = countText;
    }

    /** Same total favourite count as getCountText(); the collect handlers lower it on removal. */
    public String getCollectCount() {
        return mobile;
    }

    public void setCollectCount(String collectCount) {
        // Also writes mobile; setMobile, setCountText and setCollectCount all write one field.
        this.mobile = collectCount;
    }
}
