// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

import java.util.Map;
import java.util.Set;

/**
 * The state of a game.
 */
public interface State<P extends Player<P>, S extends State<P, S>> {

  S deepCopy();

  /**
   * The players keyed by name.
   */
  Map<String, P> getPlayers();

  /**
   * The players still to move; empty when the game is over.
   */
  Set<P> computeNextPlayers();

  void nextTurn();
}
