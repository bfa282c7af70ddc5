// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

/**
 * A move of a player.
 */
public interface Move<P extends Player<P>, S extends State<P, S>> {

  void applyTo(S state, P player) throws GameException;
}
