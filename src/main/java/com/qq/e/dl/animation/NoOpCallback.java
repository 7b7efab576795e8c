/*
 * Callback with no members of its own, relying entirely on AnimationCallback.
 */
package com.qq.e.dl.animation;

public class NoOpCallback implements AnimationCallback {
}
