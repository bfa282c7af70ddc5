/*
 * Supplies the strategy factories whose strategies players can choose from.
 */
package de.belmeRa.domain.factory;

import java.util.List;

public interface SSPStrategyFactoryProvider {

  List<SSPStrategyFactory> getStrategyFactories();

}
