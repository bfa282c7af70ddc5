// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

import de.fhdw.gaming.core.ui.InputProvider;

import java.util.List;

/**
 * A game offered to the host, found through ServiceLoader.
 */
public interface GameBuilderFactory {

  String getName();

  int getMinimumNumberOfPlayers();

  int getMaximumNumberOfPlayers();

  List<? extends Strategy<?, ?, ?>> getStrategies();

  GameBuilder createGameBuilder(InputProvider inputProvider) throws GameException;
}
