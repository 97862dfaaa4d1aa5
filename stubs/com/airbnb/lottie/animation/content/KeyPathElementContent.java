// Stand-in for the animation library's key path element content (something with a name).
package com.airbnb.lottie.animation.content;

/**
 * Named content of an animation.
 */
public interface KeyPathElementContent {

    /**
     * Only a name is declared here. Lottie's interface also resolves key paths and takes value
     * callbacks.
     */
    String getName();
}
