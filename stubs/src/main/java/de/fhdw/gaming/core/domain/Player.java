// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

import java.util.Optional;

/**
 * A player with a name, a state and, once the game is decided, an outcome.
 */
public interface Player<P extends Player<P>> {

  String getName();

  PlayerState getState();

  void setState(PlayerState newState);

  Optional<Double> getOutcome();

  void setOutcome(double newOutcome);

  P deepCopy();
}
