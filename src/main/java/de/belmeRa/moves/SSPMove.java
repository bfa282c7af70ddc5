package de.belmeRa.moves;

import de.fhdw.gaming.core.domain.Move;
import de.belmeRa.domain.SSPPlayer;
import de.belmeRa.domain.SSPState;

/**
 * Interface for possible moves in a game of Schere-Stein-Papier.
 */
public interface SSPMove extends Move<SSPPlayer, SSPState> {
  // no additional methods necessary
}
