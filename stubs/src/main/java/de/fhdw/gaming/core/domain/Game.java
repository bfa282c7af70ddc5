// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

/**
 * A game that can be played to its end.
 */
public interface Game<P extends Player<P>, S extends State<P, S>, M extends Move<P, S>,
    ST extends Strategy<P, S, M>> {

  int getId();

  /**
   * Plays the game until no player is left to move.
   */
  void play() throws GameException, InterruptedException;
}
