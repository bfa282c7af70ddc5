/*
 * Creates a strategy that builds its moves through the given move factory.
 */
package de.belmeRa.domain.factory;

import de.belmeRa.domain.SSPStrategy;
import de.belmeRa.moves.factory.SSPMoveFactory;

public interface SSPStrategyFactory {

  SSPStrategy create(SSPMoveFactory moveFactory);

}
