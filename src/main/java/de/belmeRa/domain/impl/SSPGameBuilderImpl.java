/*
 * Collects up to two players with their strategies, a time limit per move and an observer factory
 * provider, then assembles an SSPGameImpl from them. Players fill the slots in the order they are
 * added, and build needs both slots filled.
 */
package de.belmeRa.domain.impl;

import de.fhdw.gaming.core.domain.DefaultObserverFactoryProvider;
import de.fhdw.gaming.core.domain.GameException;
import de.fhdw.gaming.core.domain.ObserverFactoryProvider;
import de.belmeRa.domain.SSPGame;
import de.belmeRa.domain.SSPGameBuilder;
import de.belmeRa.domain.SSPPlayer;
import de.belmeRa.domain.SSPPlayerBuilder;
import de.belmeRa.domain.SSPStrategy;
import de.belmeRa.moves.impl.AbstractSSPMove;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

final class SSPGameBuilderImpl implements SSPGameBuilder {

  private ObserverFactoryProvider observerFactoryProvider = new DefaultObserverFactoryProvider();
  /**
   * The slot a player lands in through addPlayer decides whether that player is first or second in
   * the initial state.
   */
  private Optional<SSPPlayer> firstPlayer = Optional.empty();
  private Optional<SSPStrategy> firstPlayerStrategy = Optional.empty();
  private Optional<SSPPlayer> secondPlayer = Optional.empty();
  private Optional<SSPStrategy> secondPlayerStrategy = Optional.empty();
  /**
   * Defaults to 5 seconds, the same as the factory's prompt default, and is used if
   * changeMaximumComputationTimePerMove is never called.
   */
  private int maxComputationTimePerMove = 5;

  @Override
  public SSPPlayerBuilder createPlayerBuilder() {
    return new SSPPlayerBuilderImpl();
  }

  @Override
  public SSPGameBuilder addPlayer(SSPPlayer player, SSPStrategy strategy) throws GameException {
    // A null player throws a NullPointerException before any slot changes.
    Objects.requireNonNull(player);

    if (firstPlayer.isEmpty()) {

      firstPlayer = Optional.of(player);
      firstPlayerStrategy = Optional.of(Objects.requireNonNull(strategy, "firstPlayerStrategy"));

    } else if (secondPlayer.isEmpty()) {

      secondPlayer = Optional.of(player);
      secondPlayerStrategy = Optional.of(Objects.requireNonNull(strategy, "secondPlayerStrategy"));

    } else {
      // A third call fails and leaves the first two players unchanged.
      throw new GameException("More than two players are not allowed.");
    }

    return this;
  }

  @Override
  public SSPGameBuilder changeMaximumComputationTimePerMove(int newMaxComputationTimePerMove) {
    this.maxComputationTimePerMove = newMaxComputationTimePerMove;
    return this;
  }

  @Override
  public SSPGameBuilder changeObserverFactoryProvider(ObserverFactoryProvider newObserverFactoryProvider) {
    this.observerFactoryProvider = newObserverFactoryProvider;
    return this;
  }

  @Override
  public SSPGame build(int id) throws GameException, InterruptedException {
    if (firstPlayer.isPresent() && secondPlayer.isPresent()) {

      SSPStateImpl initialState = new SSPStateImpl(firstPlayer.get(), secondPlayer.get());

      // Strategies are keyed by player name, so two players with the same name share one entry and
      // the second strategy overwrites the first.
      Map<String, SSPStrategy> strategies = new LinkedHashMap<>();
      strategies.put(initialState.getFirstPlayer().getName(), firstPlayerStrategy.orElseThrow());
      strategies.put(initialState.getSecondPlayer().getName(), secondPlayerStrategy.orElseThrow());

      // The move checker accepts any move that is an AbstractSSPMove instance.
      return new SSPGameImpl(id, initialState, strategies, maxComputationTimePerMove, AbstractSSPMove.class::isInstance,
          observerFactoryProvider);

    }
    // Reached when fewer than two players were added, for example after a single addPlayer call.
    throw new GameException("A SSP game needs two players.");
  }

  public ObserverFactoryProvider getObserverFactoryProvider() {
    return observerFactoryProvider;
  }

  public int getMaxComputationTimePerMove() {
    return maxComputationTimePerMove;
  }
}
