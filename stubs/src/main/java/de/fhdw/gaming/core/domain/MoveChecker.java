// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

/**
 * Decides whether a move may be applied.
 */
public interface MoveChecker<P extends Player<P>, S extends State<P, S>, M extends Move<P, S>> {

  boolean check(M move);
}
