// Stand-in for the animation library's key path.
package com.airbnb.lottie.model;

import com.airbnb.lottie.animation.content.KeyPathElementContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of content names; "*" and "**" match any name. A resolved path also records the content
 * it resolved to.
 */
public class KeyPath {
    private final List<String> keys;
    private final KeyPathElementContent content;

    public KeyPath(String... keys) {
        this(Arrays.asList(keys), null);
    }

    private KeyPath(List<String> keys, KeyPathElementContent content) {
        this.keys = keys;
        this.content = content;
    }

    /** Whether the key at depth is the given key or a wildcard. */
    public boolean matches(String key, int depth) {
        // Lottie's matches also accepts its container key at any depth, and this stub does not.
        if (depth >= keys.size()) {
            return false;
        }
        String keyAtDepth = keys.get(depth);
        return keyAtDepth.equals(key) || keyAtDepth.equals("*") || keyAtDepth.equals("**");
    }

    /** A new path with the key appended. */
    public KeyPath addKey(String key) {
        List<String> longerKeys = new ArrayList<>(keys);
        longerKeys.add(key);
        return new KeyPath(longerKeys, content);
    }

    /** A copy that records the content it resolved to. */
    public KeyPath resolve(KeyPathElementContent content) {
        return new KeyPath(keys, content);
    }
}
