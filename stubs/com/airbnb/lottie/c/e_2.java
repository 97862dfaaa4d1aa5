// Stand-in for the animation library's key path.
package com.airbnb.lottie.c;

import com.airbnb.lottie.a.a.k;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of content names; "*" and "**" match any name. A resolved path also records the content
 * it resolved to.
 */
public class e_2 {
    private final List<String> keys;
    private final k content;

    public e_2(String... keys) {
        this(Arrays.asList(keys), null);
    }

    private e_2(List<String> keys, k content) {
        this.keys = keys;
        this.content = content;
    }

    /** Whether the key at depth is the given key or a wildcard. */
    public boolean a(String key, int depth) {
        if (depth >= keys.size()) {
            return false;
        }
        String keyAtDepth = keys.get(depth);
        return keyAtDepth.equals(key) || keyAtDepth.equals("*") || keyAtDepth.equals("**");
    }

    /** A new path with the key appended. */
    public e_2 a(String key) {
        List<String> longerKeys = new ArrayList<>(keys);
        longerKeys.add(key);
        return new e_2(longerKeys, content);
    }

    /** A copy that records the content it resolved to. */
    public e_2 a(k content) {
        return new e_2(keys, content);
    }
}
