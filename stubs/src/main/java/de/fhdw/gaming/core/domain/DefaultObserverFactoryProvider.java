// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

/**
 * The observer factory provider a game gets when none is given.
 */
public class DefaultObserverFactoryProvider implements ObserverFactoryProvider {
}
