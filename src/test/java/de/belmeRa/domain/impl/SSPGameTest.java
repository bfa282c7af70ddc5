/*
 * Drives the game as the host does: the factory is found through ServiceLoader, given typed
 * answers read from a string, built with id 1 and played. The helpers turn a player into its input
 * lines and build games in which both players follow one given strategy, so tests can see what the
 * game hands strategies and how it replaces bad moves.
 */
package de.belmeRa.domain.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belmeRa.domain.SSPGame;
import de.belmeRa.domain.SSPGameBuilder;
import de.belmeRa.domain.SSPPlayer;
import de.belmeRa.domain.SSPStrategy;
import de.belmeRa.moves.SSPMove;
import de.belmeRa.moves.impl.SSPDefaultMoveFactory;
import de.belmeRa.strategy.SSPSayEquilibriumStrategyFactory;
import de.belmeRa.strategy.SSPSayPapierStrategyFactory;
import de.belmeRa.strategy.SSPSaySchereStrategyFactory;
import de.belmeRa.strategy.SSPSaySteinStrategyFactory;
import de.fhdw.gaming.core.domain.DefaultGame;
import de.fhdw.gaming.core.domain.DefaultObserverFactoryProvider;
import de.fhdw.gaming.core.domain.GameBuilderFactory;
import de.fhdw.gaming.core.domain.GameException;
import de.fhdw.gaming.core.domain.ObserverFactoryProvider;
import de.fhdw.gaming.core.ui.ConsoleInputProvider;

import java.io.BufferedReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the game, run as the host runs them: found by ServiceLoader, set up from typed input,
 * built and played.
 */
class SSPGameTest {

  /**
   * The leading empty line takes the default time per move; menu choice 3 gives Anna Schere and 2
   * gives Ben Stein, as playsARound shows.
   */
  private static final String ANNA_SCHERE_BEN_STEIN = "\n" + player("Anna", 3) + player("Ben", 2);

  private static String player(String name, int strategy) {
    // The name, ten empty lines that each take a question's default, then the strategy's number in
    // the menu.
    return name + "\n".repeat(10) + strategy + "\n";
  }

  private static GameBuilderFactory loadFactory() {
    // The host's runner declares this use; the test, patched into the game's module, adds it.
    SSPGameTest.class.getModule().addUses(GameBuilderFactory.class);
    return ServiceLoader.load(GameBuilderFactory.class).findFirst().orElseThrow();
  }

  private static SSPGameBuilder createGameBuilder(GameBuilderFactory factory, String input) throws GameException {
    // Prompts are discarded; input that ends too early makes setup fail, and the caller sees that
    // as a GameException.
    return (SSPGameBuilder) factory.createGameBuilder(new ConsoleInputProvider(
        new BufferedReader(new StringReader(input)), new PrintStream(OutputStream.nullOutputStream())));
  }

  /**
   * Plays Anna against Ben, both with the given strategy, and gives the finished game.
   */
  private static SSPGame play(String seconds, SSPStrategy strategy) throws Exception {
    // The only strategy factory ignores the move factory and returns the given strategy, so menu
    // choice 1 gives that strategy to both players.
    SSPGame game = createGameBuilder(new SSPGameBuilderFactoryImpl(() -> List.of(moveFactory -> strategy)),
        seconds + "\n" + player("Anna", 1) + player("Ben", 1)).build(1);
    game.play();
    return game;
  }

  @Test
  void offersTheGame() {
    GameBuilderFactory factory = loadFactory();
    assertEquals("SSP", factory.getName());
    assertEquals(2, factory.getMinimumNumberOfPlayers());
    assertEquals(2, factory.getMaximumNumberOfPlayers());
    assertEquals("[SSPSayPapierStrategy, SSPSaySteinStrategy, SSPSaySchereStrategy, SSPSayEquilibriumStrategy]",
        factory.getStrategies().toString());
  }

  @Test
  void setsUpAGameFromTypedInputAskingRefusedValuesAgain() throws Exception {
    // 0 and 3601 are refused and asked again before 7 is taken; the empty line must be refused as
    // a name as well, or Anna would not end up as the first player.
    SSPGameBuilderImpl builder = (SSPGameBuilderImpl) createGameBuilder(loadFactory(),
        "0\n3601\n7\n\n" + player("Anna", 3) + player("Ben", 2));
    assertEquals(7, builder.getMaxComputationTimePerMove());
    String game = builder.build(1).toString();
    assertTrue(game.contains("firstPlayer=SSP_Player[name=Anna,") && game.contains("secondPlayer=SSP_Player[name=Ben,"), game);

    // The input ends after Anna's name, so her remaining questions cannot be answered and setup
    // aborts.
    GameException aborted = assertThrows(GameException.class, () -> createGameBuilder(loadFactory(), "5\nAnna\n"));
    assertTrue(aborted.getMessage().startsWith("Creating Demo game was aborted: "));
  }

  @Test
  void secondPlayersDefaultsArePlayerOnesNegated() throws Exception {
    Map<String, Map<String, Map<String, Double>>> tables = new HashMap<>();
    // The strategy records the outcome table of each player it is asked about and gives no move,
    // so the game falls back to its own move.
    play("5", (gameId, player, state) -> {
      tables.put(player.getName(), player.getPossibleOutcomes());
      return Optional.empty();
    });
    // For every pair of answers, Ben's default outcome is Anna's negated; Anna's Schere against
    // Stein scores -1.
    tables.get("Anna").forEach((first, row) -> row.forEach((second, outcome) ->
        assertEquals(0.0, outcome + tables.get("Ben").get(first).get(second), first + "/" + second)));
    assertEquals(-1.0, tables.get("Anna").get("Schere").get("Stein"));
  }

  @Test
  void buildsTheGameOnlyFromTwoPlayersWithOwnNamesAndFullTables() throws Exception {
    SSPGameBuilder builder = createGameBuilder(loadFactory(), ANNA_SCHERE_BEN_STEIN);
    assertInstanceOf(SSPGame.class, builder.build(1));
    SSPStrategy strategy = new SSPSayPapierStrategyFactory().create(new SSPDefaultMoveFactory());
    SSPPlayer carl = builder.createPlayerBuilder().changeName("Carl").changePossibleOutcomes(outcomes(0)).build();
    // The typed input already gave Anna and Ben, so a third player is refused at once.
    assertEquals("More than two players are not allowed.",
        assertThrows(GameException.class, () -> builder.addPlayer(carl, strategy)).getMessage());

    SSPGameBuilder onePlayer = new SSPGameBuilderImpl().addPlayer(carl, strategy);
    assertEquals("A SSP game needs two players.",
        assertThrows(GameException.class, () -> onePlayer.build(1)).getMessage());
    // addPlayer accepts a second Carl; only build refuses two players of one name, with
    // IllegalArgumentException instead of GameException.
    assertThrows(IllegalArgumentException.class, () -> onePlayer.addPlayer(carl, strategy).build(1));

    Map<String, Map<String, Double>> lacking = outcomes(0);
    // Eight of the nine cells are left, so the player builder refuses the table.
    lacking.get("Papier").remove("Stein");
    assertThrows(IllegalArgumentException.class,
        () -> new SSPPlayerBuilderImpl().changeName("Dora").changePossibleOutcomes(lacking).build());
  }

  /**
   * A full table whose outcomes are distinct numbers from base on.
   */
  static Map<String, Map<String, Double>> outcomes(int base) {
    Map<String, Map<String, Double>> table = new HashMap<>();
    int next = base;
    // Rows and cells both run Schere, Stein, Papier, so outcomes(0) gives rows 0 to 2, 3 to 5 and
    // 6 to 8; distinct values make a wrong lookup show as a wrong number.
    for (String first : List.of("Schere", "Stein", "Papier")) {
      table.put(first, new HashMap<>());
      for (String second : List.of("Schere", "Stein", "Papier")) {
        table.get(first).put(second, (double) next++);
      }
    }
    return table;
  }

  @Test
  void playsARound() throws Exception {
    SSPGame game = createGameBuilder(loadFactory(), ANNA_SCHERE_BEN_STEIN).build(1);
    game.play();
    // Anna's Schere against Ben's Stein scores -1 from her default table and 1 from his negated
    // one.
    assertEquals("SSPGame[id=1, SSPState["
        + "firstPlayer=SSP_Player[name=Anna, state=LOST, outcome=Optional[-1.0], answer=Optional[Schere]], "
        + "secondPlayer=SSP_Player[name=Ben, state=WON, outcome=Optional[1.0], answer=Optional[Stein]]]]",
        game.toString());
  }

  @Test
  void strategiesGiveTheirMoves() {
    SSPDefaultMoveFactory moveFactory = new SSPDefaultMoveFactory();
    assertEquals("Saying Schere", move(new SSPSaySchereStrategyFactory().create(moveFactory)));
    assertEquals("Saying Stein", move(new SSPSaySteinStrategyFactory().create(moveFactory)));
    assertEquals("Saying Papier", move(new SSPSayPapierStrategyFactory().create(moveFactory)));

    SSPStrategy equilibrium = new SSPSayEquilibriumStrategyFactory().create(moveFactory);
    Map<String, Integer> counts = new HashMap<>();
    // Each of the three moves should come about 1000 times in 3000; every move must appear, and
    // each count must lie strictly between 850 and 1150.
    for (int i = 0; i < 3000; i++) {
      counts.merge(move(equilibrium), 1, Integer::sum);
    }
    assertEquals(3, counts.size());
    counts.values().forEach(count -> assertTrue(count > 850 && count < 1150, counts.toString()));
  }

  private static String move(SSPStrategy strategy) {
    // Player and state are null, so this suits only strategies that read neither.
    return strategy.computeNextMove(1, null, null).orElseThrow().toString();
  }

  @Test
  void fallbackMoveReplacesAMissingLateOrRefusedMove() throws Exception {
    // Moves the game must replace: none at all, one that comes after the one-second limit, and one
    // of the strategy's own making that the move checker refuses.
    List<SSPStrategy> strategies = new ArrayList<>();
    strategies.add((gameId, player, state) -> Optional.empty());
    strategies.add((gameId, player, state) -> {
      try {
        Thread.sleep(5000);
      } catch (InterruptedException e) {
        // Keeps the interrupt flag after an interrupted sleep; the Stein move returned after that
        // is not used.
        Thread.currentThread().interrupt();
      }
      return Optional.of(new SSPDefaultMoveFactory().createSteinMove());
    });
    // It sets the answer itself; Anna ending with Papier shows it was never applied.
    SSPMove refused = (state, player) -> player.setAnswer("Stein");
    strategies.add((gameId, player, state) -> Optional.of(refused));
    for (SSPStrategy strategy : strategies) {
      String game = play("1", strategy).toString();
      // Every time, the game's fallback answers Papier for Anna and she scores 0.0, a draw.
      assertTrue(game.contains("name=Anna, state=DRAW, outcome=Optional[0.0], answer=Optional[Papier]"), game);
    }
  }

  @Test
  void handsTheObserverFactoryProviderToTheGame() throws Exception {
    ObserverFactoryProvider provider = new DefaultObserverFactoryProvider();
    SSPGame game = createGameBuilder(loadFactory(), ANNA_SCHERE_BEN_STEIN)
        .changeObserverFactoryProvider(provider).build(1);
    // The cast is needed because getObserverFactoryProvider belongs to DefaultGame; the game must
    // hold the very instance given to the builder.
    assertSame(provider, ((DefaultGame<?, ?, ?, ?>) game).getObserverFactoryProvider());
  }
}
