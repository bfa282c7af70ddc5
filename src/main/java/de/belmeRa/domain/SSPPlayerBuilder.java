/*
 * Fluent builder that collects a player's name and payoff table before build creates the player.
 */
package de.belmeRa.domain;

import de.fhdw.gaming.core.domain.GameException;

import java.util.Map;

public interface SSPPlayerBuilder {

  SSPPlayerBuilder changeName(String newName);

  SSPPlayerBuilder changePossibleOutcomes(Map<String, Map<String, Double>> newPossibleOutcomes );

  SSPPlayer build() throws GameException;
}
