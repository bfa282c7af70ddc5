// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

import java.util.Optional;

/**
 * Computes the moves of a player.
 */
public interface Strategy<P extends Player<P>, S extends State<P, S>, M extends Move<P, S>> {

  Optional<M> computeNextMove(int gameId, P player, S state);
}
