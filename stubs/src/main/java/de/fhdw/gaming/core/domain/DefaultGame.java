// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Plays a game: each player to move is asked its strategy's move on a copy of the state, within
 * the time per move; a missing or refused move is replaced by {@link #chooseRandomMove}.
 */
public abstract class DefaultGame<P extends Player<P>, S extends State<P, S>, M extends Move<P, S>,
    ST extends Strategy<P, S, M>> implements Game<P, S, M, ST> {

  private final int id;

  private final S state;

  private final Map<String, ST> strategies;

  private final long maxComputationTimePerMove;

  private final MoveChecker<P, S, M> moveChecker;

  private final ObserverFactoryProvider observerFactoryProvider;

  protected DefaultGame(int id, S initialState, Map<String, ST> strategies, long maxComputationTimePerMove,
      MoveChecker<P, S, M> moveChecker, ObserverFactoryProvider observerFactoryProvider)
      throws IllegalArgumentException, InterruptedException {
    this.id = id;
    this.state = initialState;
    this.strategies = strategies;
    this.maxComputationTimePerMove = maxComputationTimePerMove;
    this.moveChecker = moveChecker;
    this.observerFactoryProvider = observerFactoryProvider;
  }

  /**
   * The move made for a player whose strategy gave none.
   */
  public abstract Optional<M> chooseRandomMove(P player, S state);

  @Override
  public int getId() {
    return this.id;
  }

  public ObserverFactoryProvider getObserverFactoryProvider() {
    return this.observerFactoryProvider;
  }

  public String gameToString() {
    return this.state.toString();
  }

  @Override
  public void play() throws GameException, InterruptedException {
    ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
      Thread thread = new Thread(runnable);
      thread.setDaemon(true);
      return thread;
    });
    try {
      while (!this.state.computeNextPlayers().isEmpty()) {
        for (P player : this.state.computeNextPlayers()) {
          S copy = this.state.deepCopy();
          ST strategy = this.strategies.get(player.getName());
          Future<Optional<M>> future =
              executor.submit(() -> strategy.computeNextMove(this.id, copy.getPlayers().get(player.getName()), copy));
          Optional<M> move = this.await(future).filter(this.moveChecker::check);
          if (move.isEmpty()) {
            move = this.chooseRandomMove(player, this.state).filter(this.moveChecker::check);
          }
          move.orElseThrow(() -> new GameException(String.format("No move for player %s.", player.getName())))
              .applyTo(this.state, this.state.getPlayers().get(player.getName()));
        }
        this.state.nextTurn();
      }
    } finally {
      executor.shutdownNow();
    }
  }

  private Optional<M> await(Future<Optional<M>> future) throws InterruptedException {
    try {
      return future.get(this.maxComputationTimePerMove, TimeUnit.SECONDS);
    } catch (ExecutionException | TimeoutException e) {
      future.cancel(true);
      return Optional.empty();
    }
  }
}
