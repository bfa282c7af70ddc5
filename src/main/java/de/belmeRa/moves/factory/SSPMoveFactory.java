package de.belmeRa.moves.factory;

import de.belmeRa.moves.SSPMove;

/**
 * Factory for the creation of move objects for Schere-Stein-Papier.
 */
public interface SSPMoveFactory {

  /**
   * Each method creates the move for one of the three answers.
   */
  SSPMove createSchereMove();

  SSPMove createSteinMove();

  SSPMove createPapierMove();

}
