/*
 * Each call returns a new move of the kind named, so strategies get SSPSchereMove, SSPSteinMove or
 * SSPPapierMove without building them.
 */
package de.belmeRa.moves.impl;

import de.belmeRa.moves.SSPMove;
import de.belmeRa.moves.factory.SSPMoveFactory;

/**
 * Creates the three answer moves.
 */
public final class SSPDefaultMoveFactory implements SSPMoveFactory {

  @Override
  public SSPMove createSchereMove() {
    return new SSPSchereMove();
  }

  @Override
  public SSPMove createSteinMove() {
    return new SSPSteinMove();
  }

  @Override
  public SSPMove createPapierMove() {
    return new SSPPapierMove();
  }
}
