// Stand-in for the animation library's content type (something with a name).
package com.airbnb.lottie.a.a;

/**
 * Named content of an animation.
 */
public interface k {

    String getName();
}
