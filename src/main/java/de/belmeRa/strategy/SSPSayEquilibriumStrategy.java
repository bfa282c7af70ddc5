package de.belmeRa.strategy;

import de.belmeRa.domain.SSPPlayer;
import de.belmeRa.domain.SSPState;
import de.belmeRa.domain.SSPStrategy;
import de.belmeRa.moves.SSPMove;
import de.belmeRa.moves.factory.SSPMoveFactory;

import java.util.Optional;
import java.util.Random;

/**
 * Strategy for players of Schere-Stein-Papier that play the equilibrium
 * strategy.
 */
public class SSPSayEquilibriumStrategy implements SSPStrategy {

  /**
   * One unseeded generator is shared by all instances, so answer sequences differ between runs.
   */
  private static final Random RANDOM = new Random();

  private final SSPMoveFactory moveFactory;

  SSPSayEquilibriumStrategy(SSPMoveFactory moveFactory) {
    this.moveFactory = moveFactory;
  }

  /**
   * Gives the next answer with a weighted probability distribution using the
   * equilibrium strategy.
   *
   * @return an answer from the set of answers.
   */
  public Optional<SSPMove> weightedRandomAnswer() {
    // nextInt(3) yields 0, 1 or 2 with equal chance, mapped to Schere, Stein and Papier, so each
    // has probability 1/3.
    int weight = RANDOM.nextInt(3);
    if (weight < 1) {
      return Optional.of(this.moveFactory.createSchereMove());
    } else if (weight < 2) {
      return Optional.of(this.moveFactory.createSteinMove());
    } else {
      return Optional.of(this.moveFactory.createPapierMove());
    }
  }

  @Override
  public Optional<SSPMove> computeNextMove(int gameId, SSPPlayer player, SSPState state) {
    // Game id, player and state are ignored. The result is never empty.
    return this.weightedRandomAnswer();
  }

  @Override
  public String toString() {
    return SSPSayEquilibriumStrategy.class.getSimpleName();
  }

}
