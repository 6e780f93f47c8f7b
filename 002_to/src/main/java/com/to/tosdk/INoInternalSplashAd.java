package com.to.tosdk;

/**
 * Marker for a game activity that must not get the internal splash when the game comes back to it.
 */
public interface INoInternalSplashAd {
}
