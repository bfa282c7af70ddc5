// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

/**
 * Builds a game.
 */
public interface GameBuilder {

  GameBuilder changeMaximumComputationTimePerMove(int newMaxComputationTimePerMove);

  Game<?, ?, ?, ?> build(int id) throws GameException, InterruptedException;
}
