/*
 * Contract for the factory that asks for the game settings and returns a builder already filled
 * with both players.
 */
package de.belmeRa.domain;

import de.fhdw.gaming.core.domain.GameBuilderFactory;
import de.fhdw.gaming.core.domain.GameException;
import de.fhdw.gaming.core.ui.InputProvider;

public interface SSPGameBuilderFactory extends GameBuilderFactory {

  /**
   * Input keys for a player's payoff in each of the nine combinations, named by the first player's
   * choice and then the second player's choice.
   */
  String PARAM_PLAYER_OUTCOME_ON_SCHERE_SCHERE = "playerOutcomeOnSchereSchere";
  String PARAM_PLAYER_OUTCOME_ON_SCHERE_STEIN = "playerOutcomeOnSchereStein";
  String PARAM_PLAYER_OUTCOME_ON_SCHERE_PAPIER = "playerOutcomeOnScherePapier";
  String PARAM_PLAYER_OUTCOME_ON_STEIN_SCHERE = "playerOutcomeOnSteinSchere";
  String PARAM_PLAYER_OUTCOME_ON_STEIN_STEIN = "playerOutcomeOnSteinStein";
  String PARAM_PLAYER_OUTCOME_ON_STEIN_PAPIER = "playerOutcomeOnSteinPapier";
  String PARAM_PLAYER_OUTCOME_ON_PAPIER_SCHERE = "playerOutcomeOnPapierSchere";
  String PARAM_PLAYER_OUTCOME_ON_PAPIER_STEIN = "playerOutcomeOnPapierStein";
  String PARAM_PLAYER_OUTCOME_ON_PAPIER_PAPIER = "playerOutcomeOnPapierPapier";

  @Override
  SSPGameBuilder createGameBuilder(InputProvider inputProvider) throws GameException;

}
