// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

/**
 * Provides the observers of a game; the stand-in only hands it on.
 */
public interface ObserverFactoryProvider {
}
