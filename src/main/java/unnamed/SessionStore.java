/*
 * A lazily created singleton that keeps CacheEntry objects in memory under numeric string ids from
 * a static counter. It also has helpers for random keys and for XOR decoding of hex text.
 */
package unnamed;

import java.util.HashMap;

/**
 * 按编号保存缓存条目的单例
 */
public class SessionStore {
    /**
     * Shared by every instance. Ids start at "1" because the counter is incremented before use.
     */
    public static int counter = 0;

    public HashMap<String, CacheEntry> entries;

    public static SessionStore instance;

    public final String alphabet;

    public static SessionStore getInstance() {
        if (SessionStore.instance == null) {
            SessionStore.instance = new SessionStore();
        }
        return SessionStore.instance;
    }

    public SessionStore() {
        this.entries = new HashMap<String, CacheEntry>();
        this.alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    }

    /**
     * 对十六进制的异或数据解码
     */
    public String decode(String xored, String key) {
        return xorDecode(xored, key);
    }

    /**
     * 按编号获取缓存条目
     */
    public CacheEntry get(String key) {
        return this.entries.get(key);
    }

    /**
     * 存入内存，返回编号
     */
    public String put(CacheEntry cacheEntry) {
        int nextId = nextId();
        try {
            this.entries.put(nextId + "", cacheEntry);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return nextId + "";
    }

    /**
     * 获取唯一id
     */
    public static int nextId() {
        counter++;
        return counter;
    }


    public void remove(String key) {
        this.entries.remove(key);
    }


    /**
     * 获取一串随机字符串
     */
    public String randomKey() {
        final int minLength = 3;
        final int extraMaxLength = 20;

        // The length ranges from 3 to 23. For example, a Math.random() of 0.51 gives ceil(13.2) =
        // 14 characters.
        int length = (int) Math.ceil(minLength + Math.random() * extraMaxLength);

        char[] code = this.alphabet.toCharArray();
        int modulus = code.length;

        StringBuffer key = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Math.random() is below 1, so the index stays within 0 to 61 for the 62-character
            // alphabet.
            int index = (int) (Math.random() * modulus);
            key.append(code[index]);
        }

        return key.toString();
    }

    public final String xorDecode(final String hexInput, final String key) {
        // The input must be pairs of hex digits. With assertions off, a trailing odd digit is
        // dropped by the halved loop bound.
        assert(hexInput.length() % 2 == 0);

        StringBuilder encodeBuilder = new StringBuilder();
        int keyIndex = 0;
        int keyLength = key.length();

        for (int i = 0; i < hexInput.length() / 2; i++) {
            // Each pair is one byte value, so "4f" gives 79, which is then XORed with the current
            // key character.
            int charCode = Integer.parseInt(hexInput.substring(i * 2, i * 2 + 2), 16);
            // The key repeats. After its last character the index wraps to 0, so with a 3-letter
            // key the 4th pair uses the first letter again.
            char keyChar = key.charAt(keyIndex++);
            keyIndex %= keyLength;
            encodeBuilder.append((char) (charCode ^ keyChar));
        }

        return encodeBuilder.toString();
    }

    public static class CacheEntry {
        public ResponseMeta meta;
        public ResultCallback4 body;
        public String key;
    }
}
