/*
 * Game built on the framework's DefaultGame, which receives the state, the name-keyed strategies,
 * the time limit, the move checker and the observer provider unchanged. This class adds only the
 * fallback move choice and the text form.
 */
package de.belmeRa.domain.impl;

import de.fhdw.gaming.core.domain.DefaultGame;
import de.fhdw.gaming.core.domain.ObserverFactoryProvider;
import de.belmeRa.domain.SSPGame;
import de.belmeRa.domain.SSPMoveChecker;
import de.belmeRa.domain.SSPPlayer;
import de.belmeRa.domain.SSPState;
import de.belmeRa.domain.SSPStrategy;
import de.belmeRa.moves.SSPMove;
import de.belmeRa.moves.factory.SSPMoveFactory;
import de.belmeRa.moves.impl.SSPDefaultMoveFactory;

import java.util.Map;
import java.util.Optional;

final class SSPGameImpl extends DefaultGame<SSPPlayer, SSPState, SSPMove, SSPStrategy> implements SSPGame {

  /**
   * This move factory is used only to create the fallback move.
   */
  private final SSPMoveFactory moveFactory = new SSPDefaultMoveFactory();

  SSPGameImpl(int id, SSPState initialState, Map<String, SSPStrategy> strategies, long maxComputationTimePerMove,
              SSPMoveChecker moveChecker, ObserverFactoryProvider observerFactoryProvider) throws IllegalArgumentException, InterruptedException {
    super(id, initialState, strategies, maxComputationTimePerMove, moveChecker, observerFactoryProvider);
  }

  /**
   * Ignores the player and the state and returns a Papier move on every call, so the result is
   * never empty.
   */
  @Override
  public Optional<SSPMove> chooseRandomMove(SSPPlayer player, SSPState state) {

    // The "random" move is always Papier.

      return Optional.of(moveFactory.createPapierMove());
  }

  @Override
  public String toString() {
    return String.format("SSPGame[id=%d, %s]", getId(), gameToString());
  }
}
