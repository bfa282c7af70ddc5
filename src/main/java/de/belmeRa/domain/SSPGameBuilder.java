/*
 * Builder contract for a two-player game: callers get player builders, add each player with a
 * strategy, may swap the observer provider, then call build with a game id.
 */
package de.belmeRa.domain;

import de.fhdw.gaming.core.domain.GameBuilder;
import de.fhdw.gaming.core.domain.GameException;
import de.fhdw.gaming.core.domain.ObserverFactoryProvider;

public interface SSPGameBuilder extends GameBuilder {

  SSPPlayerBuilder createPlayerBuilder();

  SSPGameBuilder addPlayer(SSPPlayer player, SSPStrategy strategy) throws GameException;

  SSPGameBuilder changeObserverFactoryProvider(ObserverFactoryProvider observerFactoryProvider);

  @Override
  SSPGame build(int id) throws GameException, InterruptedException;

}
