/*
 * A move that records PAPIER as the acting player's answer.
 */
package de.belmeRa.moves.impl;

import de.fhdw.gaming.core.domain.GameException;
import de.belmeRa.SSPConstants.AuswahlConstants;
import de.belmeRa.domain.SSPPlayer;
import de.belmeRa.domain.SSPState;

public class SSPPapierMove extends AbstractSSPMove {

  @Override
  public void applyTo(SSPState state, SSPPlayer player) throws GameException {
    // The state argument is not read; a player who has already answered gets IllegalStateException
    // from setAnswer.
    player.setAnswer(AuswahlConstants.PAPIER);
  }

  @Override
  public String toString() {
    return "Saying Papier";
  }
}
