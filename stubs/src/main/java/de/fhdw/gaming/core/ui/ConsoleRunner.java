// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.ui;

import de.fhdw.gaming.core.domain.Game;
import de.fhdw.gaming.core.domain.GameBuilderFactory;
import de.fhdw.gaming.core.domain.GameException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;

/**
 * Does the host's part on the console: finds the games, asks which one to play and its settings,
 * plays game 1 to its end and prints it.
 */
public final class ConsoleRunner {

  private ConsoleRunner() {
  }

  public static void main(String[] args) throws InterruptedException {
    Map<String, GameBuilderFactory> games = new LinkedHashMap<>();
    ServiceLoader.load(GameBuilderFactory.class).forEach(factory -> games.put(factory.getName(), factory));
    InputProvider inputProvider = new ConsoleInputProvider(new BufferedReader(new InputStreamReader(System.in)), System.out);
    try {
      Map<String, Object> choice = inputProvider.needObject("game", "Game", Optional.empty(), games.keySet())
          .requestData("Game");
      Game<?, ?, ?, ?> game = games.get(choice.get("game")).createGameBuilder(inputProvider.getNext(choice)).build(1);
      game.play();
      System.out.println(game);
    } catch (GameException | InputProviderException | IllegalArgumentException e) {
      System.out.println();
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }
}
