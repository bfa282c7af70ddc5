// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

import java.util.Objects;
import java.util.Optional;

/**
 * Holds a player's name, state and outcome.
 */
public abstract class AbstractPlayer<P extends Player<P>> implements Player<P> {

  private final String name;

  private PlayerState state;

  private Optional<Double> outcome;

  protected AbstractPlayer(String name) {
    this.name = name;
    this.state = PlayerState.PLAYING;
    this.outcome = Optional.empty();
  }

  protected AbstractPlayer(P source) {
    this.name = source.getName();
    this.state = source.getState();
    this.outcome = source.getOutcome();
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public PlayerState getState() {
    return this.state;
  }

  @Override
  public void setState(PlayerState newState) {
    this.state = newState;
  }

  @Override
  public Optional<Double> getOutcome() {
    return this.outcome;
  }

  @Override
  public void setOutcome(double newOutcome) {
    this.outcome = Optional.of(newOutcome);
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof AbstractPlayer<?> other && this.name.equals(other.name)
        && this.state == other.state && this.outcome.equals(other.outcome);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.name, this.state, this.outcome);
  }
}
