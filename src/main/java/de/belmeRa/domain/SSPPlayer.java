/*
 * Player holding a nested payoff table keyed by two choice names, and an optional answer that can
 * be replaced.
 */
package de.belmeRa.domain;

import de.fhdw.gaming.core.domain.Player;

import java.util.Map;
import java.util.Optional;

public interface SSPPlayer extends Player<SSPPlayer> {

  Map<String, Map<String, Double>> getPossibleOutcomes();

  Optional<String> getAnswer();

  void setAnswer(String newAnswer);
}
