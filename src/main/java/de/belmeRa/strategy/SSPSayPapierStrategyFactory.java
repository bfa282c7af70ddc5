/*
 * Hands out a new Papier strategy built on the given move factory for each call.
 */
package de.belmeRa.strategy;

import de.belmeRa.domain.SSPStrategy;
import de.belmeRa.domain.factory.SSPStrategyFactory;
import de.belmeRa.moves.factory.SSPMoveFactory;

/**
 * Factory for {@link SSPSayPapierStrategy}s.
 */
public final class SSPSayPapierStrategyFactory implements SSPStrategyFactory {

  @Override
  public SSPStrategy create(SSPMoveFactory moveFactory) {
    // The factory is passed through unchecked; the strategy only uses it once it computes a move.
    return new SSPSayPapierStrategy(moveFactory);
  }
}
