package de.belmeRa.domain.factory;

import java.util.List;
import java.util.ServiceLoader;
import java.util.stream.Collectors;

/**
 * Provides the {@link SSPStrategyFactory} services that module-info registers, in the order it
 * lists them.
 */
public final class SSPDefaultStrategyFactoryProvider implements SSPStrategyFactoryProvider {

  @Override
  public List<SSPStrategyFactory> getStrategyFactories() {
    return ServiceLoader.load(SSPStrategyFactory.class).stream()
        .map(ServiceLoader.Provider::get)
        .collect(Collectors.toList());
  }
}
