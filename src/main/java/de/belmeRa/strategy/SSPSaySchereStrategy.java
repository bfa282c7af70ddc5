/*
 * A strategy that always answers Schere, whatever the game, player or state.
 */
package de.belmeRa.strategy;

import de.belmeRa.domain.SSPPlayer;
import de.belmeRa.domain.SSPState;
import de.belmeRa.domain.SSPStrategy;
import de.belmeRa.moves.SSPMove;
import de.belmeRa.moves.factory.SSPMoveFactory;

import java.util.Optional;

public class SSPSaySchereStrategy implements SSPStrategy {

  private final SSPMoveFactory moveFactory;

  public SSPSaySchereStrategy(SSPMoveFactory moveFactory) {
    this.moveFactory = moveFactory;
  }

  @Override
  public Optional<SSPMove> computeNextMove(int gameId, SSPPlayer player, SSPState state) {
    // Each call asks the move factory for a new Schere move and never returns an empty Optional; a
    // null factory throws NullPointerException here, not at construction, because the constructor
    // stores it unchecked.
    return Optional.of(this.moveFactory.createSchereMove());
  }

  @Override
  public String toString() {
    return SSPSaySchereStrategy.class.getSimpleName();
  }
}
