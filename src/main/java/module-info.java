/**
 * Exports the game's interfaces and factories, registers four strategy factories and the game
 * builder factory as services, and opens the implementation packages for reflective access.
 */
module de.fhdw.gaming.ipspiel22.schere.stein.papier {

  requires transitive de.fhdw.gaming.core;
  // zum loggen
  requires java.logging;

  exports de.belmeRa.domain;
  exports de.belmeRa.moves;
  exports de.belmeRa.domain.factory;
  exports de.belmeRa.moves.factory;

  uses  de.belmeRa.domain.factory.SSPStrategyFactory;

  // These are the implementations that ServiceLoader finds for SSPStrategyFactory, since this
  // module both uses and provides that service.
  provides  de.belmeRa.domain.factory.SSPStrategyFactory with
      de.belmeRa.strategy.SSPSayPapierStrategyFactory,
      de.belmeRa.strategy.SSPSaySteinStrategyFactory,
      de.belmeRa.strategy.SSPSaySchereStrategyFactory,
      de.belmeRa.strategy.SSPSayEquilibriumStrategyFactory;


  provides  de.fhdw.gaming.core.domain.GameBuilderFactory with
      de.belmeRa.domain.impl.SSPGameBuilderFactoryImpl;

  opens  de.belmeRa.domain.impl;
  opens  de.belmeRa.moves;
  opens  de.belmeRa.strategy;
}
