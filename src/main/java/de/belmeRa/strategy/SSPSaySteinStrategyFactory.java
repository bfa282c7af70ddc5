/*
 * Creates Stein strategies, passing on the given move factory.
 */
package de.belmeRa.strategy;

import de.belmeRa.domain.SSPStrategy;
import de.belmeRa.domain.factory.SSPStrategyFactory;
import de.belmeRa.moves.factory.SSPMoveFactory;

public class SSPSaySteinStrategyFactory implements SSPStrategyFactory {

  @Override
  public SSPStrategy create(SSPMoveFactory moveFactory) {
    // This factory can reach the package-private constructor because both classes share a package.
    return new SSPSaySteinStrategy(moveFactory);
  }
}
