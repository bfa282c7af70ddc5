/*
 * Represents one Schere-Stein-Papier player as a read-only table of outcome values fixed at
 * construction, plus an answer that starts empty and can be set once. Moves call setAnswer, and
 * the state later reads the answer and the table to score the round. deepCopy goes through the
 * copy constructor, so a copy starts with the same table and answer, but setting an answer on one
 * object leaves the other unchanged.
 */
package de.belmeRa.domain.impl;

import de.fhdw.gaming.core.domain.AbstractPlayer;
import de.belmeRa.domain.SSPPlayer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * Implementation of a {@link SSPPlayer}.
 */
public final class SSPPlayerImpl extends AbstractPlayer<SSPPlayer>
    implements SSPPlayer {

  private final Map<String, Map<String, Double>> possibleOutcomes;

  private Optional<String> answer;

  SSPPlayerImpl(String name,
      Map<String, Map<String, Double>> possibleOutcomes) {
    super(name);
    // Copying into a LinkedHashMap keeps the caller's key order and shields this player from later
    // changes to the outer map, though the inner maps stay shared; a null map throws
    // NullPointerException.
    this.possibleOutcomes = Collections.unmodifiableMap(
        new LinkedHashMap<>(Objects.requireNonNull(possibleOutcomes,
            "possibleOutcomes")));
    this.answer = Optional.empty();
  }

  SSPPlayerImpl(SSPPlayer source) {
    super(source);
    // The copy takes the source's table as returned, without building a new map.
    this.possibleOutcomes = source.getPossibleOutcomes();
    this.answer = source.getAnswer();
  }

  @Override
  public String toString() {
    return String.format("SSP_Player[name=%s, state=%s, outcome=%s, answer=%s]",
        this.getName(),
        this.getState(),
        this.getOutcome(),
        this.answer);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof SSPPlayerImpl other) {
      // Equality and hash combine the superclass comparison with the answer; the outcome table
      // plays no part.
      return super.equals(obj) && this.answer.equals(other.answer);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return super.hashCode() ^ this.answer.hashCode();
  }

  @Override
  public Map<String, Map<String, Double>> getPossibleOutcomes() {
    return this.possibleOutcomes;
  }

  @Override
  public Optional<String> getAnswer() {
    return this.answer;
  }

  @Override
  public void setAnswer(String newAnswer) {
    // Only one answer per player is allowed; a second call, even with the same value, throws, and
    // a null answer makes Optional.of throw NullPointerException.
    if (this.answer.isPresent()) {
      throw new IllegalStateException(
          String.format("Player %s tried to change her answer.", this.getName()));
    }
    this.answer = Optional.of(newAnswer);
  }

  @Override
  public SSPPlayerImpl deepCopy() {
    return new SSPPlayerImpl(this);
  }

}
