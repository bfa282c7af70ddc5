/*
 * Holds the two players of a game and decides the round from their answers. computeNextPlayers
 * lists who still has no answer, and nextTurn, once both have answered, looks up each player's
 * outcome value and sets that player's result state and outcome. Moves write answers onto the
 * player objects held here, so nextTurn sees them directly. deepCopy copies both players, so the
 * copy can change without affecting the original.
 */
package de.belmeRa.domain.impl;

import de.fhdw.gaming.core.domain.GameException;
import de.fhdw.gaming.core.domain.PlayerState;
import de.belmeRa.domain.SSPPlayer;
import de.belmeRa.domain.SSPState;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Implementation of a {@link SSPState}.
 */
public final class SSPStateImpl
    implements SSPState {

  private final SSPPlayer firstPlayer;

  private final SSPPlayer secondPlayer;

  SSPStateImpl(
      SSPPlayer firstPlayer,
      SSPPlayer secondPlayer) throws GameException {
    this.firstPlayer = Objects.requireNonNull(firstPlayer, "firstPlayer");
    this.secondPlayer = Objects.requireNonNull(secondPlayer, "secondPlayer");
    // Names must differ because getPlayers keys by name, and equal names would collapse the two
    // players into one entry; the copy constructor skips this check because its source already
    // passed it.
    if (this.firstPlayer.getName().equals(this.secondPlayer.getName())) {
      throw new IllegalArgumentException(
          String.format("Both players have the same name '%s'.", this.firstPlayer.getName()));
    }
  }

  SSPStateImpl(SSPStateImpl source) {
    this.firstPlayer = source.firstPlayer.deepCopy();
    this.secondPlayer = source.secondPlayer.deepCopy();
  }

  @Override
  public SSPPlayer getFirstPlayer() {
    return this.firstPlayer;
  }

  @Override
  public SSPPlayer getSecondPlayer() {
    return this.secondPlayer;
  }

  @Override
  public String toString() {
    return String.format("SSPState[firstPlayer=%s, secondPlayer=%s]",
        this.firstPlayer,
        this.secondPlayer);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof SSPStateImpl other) {
      return this.firstPlayer.equals(other.firstPlayer)
          && this.secondPlayer.equals(other.secondPlayer);
    } else {
      return false;
    }
  }

  @Override
  public SSPState deepCopy() {
    return new SSPStateImpl(this);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.firstPlayer, this.secondPlayer);
  }

  /**
   * Builds a new map on every call, with the first player before the second.
   */
  public Map<String, SSPPlayer> getPlayers() {
    Map<String, SSPPlayer> result = new LinkedHashMap<>();
    result.put(this.firstPlayer.getName(), this.firstPlayer);
    result.put(this.secondPlayer.getName(), this.secondPlayer);
    return result;
  }

  public Set<SSPPlayer> computeNextPlayers() {
    Set<SSPPlayer> playersWithoutMove = new LinkedHashSet<>();
    if (this.firstPlayer.getAnswer().isEmpty()) {
      playersWithoutMove.add(this.firstPlayer);
    }
    if (this.secondPlayer.getAnswer().isEmpty()) {
      playersWithoutMove.add(this.secondPlayer);
    }
    return playersWithoutMove;
  }

  /**
   * Does nothing while either answer is missing, so an early call is harmless; after that check,
   * orElseThrow cannot fail.
   */
  public void nextTurn() {
    if (this.computeNextPlayers().isEmpty()) {
      String answerOfFirstPlayer = firstPlayer.getAnswer().orElseThrow();
      String answerOfSecondPlayer = secondPlayer.getAnswer().orElseThrow();

      // Both players' tables are indexed first by the first player's answer, then by the second's:
      // if the first says Stein and the second says Schere, each table's [Stein][Schere] value is
      // used. A missing key gives null, and the chained get or the unboxing in outcomeToState then
      // throws NullPointerException.
      Double outcomeOfFirstPlayer =
          firstPlayer.getPossibleOutcomes().get(answerOfFirstPlayer).get(answerOfSecondPlayer);

      firstPlayer.setState(outcomeToState(outcomeOfFirstPlayer));
      firstPlayer.setOutcome(outcomeOfFirstPlayer);

      Double outcomeOfSecondPlayer =
          secondPlayer.getPossibleOutcomes().get(answerOfFirstPlayer).get(answerOfSecondPlayer);
      secondPlayer.setState(outcomeToState(outcomeOfSecondPlayer));
      secondPlayer.setOutcome(outcomeOfSecondPlayer);

    }
  }

  /**
   * Only the sign counts: 1.0 gives WON, -1.0 gives LOST, and 0.0, -0.0 or NaN give DRAW, since
   * neither comparison holds for them.
   */
  private static PlayerState outcomeToState(Double outcome) {
    return outcome > 0.0 ? PlayerState.WON : (outcome < 0.0 ? PlayerState.LOST : PlayerState.DRAW);
  }
}
