/*
 * Reads the game settings and each player's name, payoff table and strategy from an InputProvider,
 * and turns them into an SSPGameBuilderImpl. The constructor builds the strategy set once from a
 * factory provider, and every strategy shares one move factory. That set supplies the options for
 * each player's strategy prompt. createGameBuilder runs the dialogs in a fixed order: game
 * properties, then player 1, then player 2, with each provider obtained from the previous one's
 * data. createPlayer converts a player's answers into a nested outcome table, and getStrategy
 * extracts the chosen strategy.
 */
package de.belmeRa.domain.impl;

import de.fhdw.gaming.core.domain.GameException;
import de.fhdw.gaming.core.domain.Strategy;
import de.fhdw.gaming.core.ui.InputProvider;
import de.fhdw.gaming.core.ui.InputProviderException;
import de.fhdw.gaming.core.ui.type.validator.MaxValueValidator;
import de.fhdw.gaming.core.ui.type.validator.MinValueValidator;
import de.fhdw.gaming.core.ui.type.validator.PatternValidator;
import de.belmeRa.SSPConstants.AuswahlConstants;
import de.belmeRa.domain.SSPGameBuilder;
import de.belmeRa.domain.SSPGameBuilderFactory;
import de.belmeRa.domain.SSPPlayer;
import de.belmeRa.domain.SSPPlayerBuilder;
import de.belmeRa.domain.SSPStrategy;
import de.belmeRa.domain.factory.SSPDefaultStrategyFactoryProvider;
import de.belmeRa.domain.factory.SSPStrategyFactory;
import de.belmeRa.domain.factory.SSPStrategyFactoryProvider;
import de.belmeRa.moves.factory.SSPMoveFactory;
import de.belmeRa.moves.impl.SSPDefaultMoveFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;

public final class SSPGameBuilderFactoryImpl implements SSPGameBuilderFactory {

  /**
   * The minimum and maximum player counts both return this value, so a game has exactly two
   * players.
   */
  private static final int NUMBER_OF_PLAYERS = 2;
  /**
   * Bounds in seconds for the computation-time prompt, enforced by the min and max validators.
   */
  private static final int MIN_MAX_COMPUTATION_TIME_PER_MOVE = 1;
  private static final int MAX_MAX_COMPUTATION_TIME_PER_MOVE = 3600;

  /**
   * A LinkedHashSet keeps the provider's order and drops duplicate strategy objects; these same
   * instances are the selectable options in each player's strategy prompt.
   */
  private final Set<SSPStrategy> strategies;

  /**
   * A public no-argument constructor lets the module system instantiate this class as the
   * GameBuilderFactory service; it uses the default strategy factory provider.
   */
  public SSPGameBuilderFactoryImpl() {
    this(new SSPDefaultStrategyFactoryProvider());
  }

  /**
   * Package-private, so code in this package can supply a different set of strategy factories.
   */
  SSPGameBuilderFactoryImpl(SSPStrategyFactoryProvider strategyFactoryProvider) {
    // The strategies created below all share this one move factory.
    SSPMoveFactory moveFactory = new SSPDefaultMoveFactory();

    strategies = new LinkedHashSet<>();
    for (SSPStrategyFactory factory : strategyFactoryProvider.getStrategyFactories()) {
      strategies.add(factory.create(moveFactory));
    }
  }

  @Override
  public String getName() {
    return "SSP";
  }

  @Override
  public int getMinimumNumberOfPlayers() {
    return NUMBER_OF_PLAYERS;
  }

  @Override
  public int getMaximumNumberOfPlayers() {
    return NUMBER_OF_PLAYERS;
  }

  @Override
  public List<? extends Strategy<?, ?, ?>> getStrategies() {
    // Returns a new list each call, so callers cannot change the internal set through it.
    return new ArrayList<>(strategies);
  }

  /**
   * Order matters here: each InputProvider comes from the previous one together with the data just
   * entered, so the game dialog runs before player 1, and player 1's dialog runs before player
   * 2's.
   */
  @Override
  public SSPGameBuilder createGameBuilder(InputProvider inputProvider) throws GameException {
    try {
      SSPGameBuilderImpl gameBuilder = new SSPGameBuilderImpl();

      /*
       * Read game configuration
       */
      Map<String, Object> gameData = inputProvider.needInteger(
          "maxComputationTimePerMove",
          "Maximum computation time per move in seconds",
          Optional.of(5),
          new MinValueValidator(MIN_MAX_COMPUTATION_TIME_PER_MOVE),
          new MaxValueValidator(MAX_MAX_COMPUTATION_TIME_PER_MOVE))
          .requestData("Game properties");

      // The value comes from needInteger, so it is an Integer in 1..3600, defaulting to 5; for
      // example, 0 is rejected by the MinValueValidator.
      gameBuilder.changeMaximumComputationTimePerMove((Integer) gameData.get("maxComputationTimePerMove"));

      /*
       * Need data for first player
       */
      InputProvider firstPlayerInputProvider = inputProvider.getNext(gameData);

      // The title also selects the default payoffs in requestPlayerData, so it must be exactly
      // "Player 1" for the first player.
      Map<String, Object> firstPlayerData = requestPlayerData(firstPlayerInputProvider, "Player 1");
      // Each player gets a fresh player builder, so no name or table carries over from the first
      // player.
      SSPPlayer firstPlayer = createPlayer(gameBuilder.createPlayerBuilder(), firstPlayerData);
      SSPStrategy firstPlayerStrategy = getStrategy(firstPlayerData);

      // The first addPlayer call fills the builder's first slot, so adding in this order makes
      // this player the first player of the state.
      gameBuilder.addPlayer(firstPlayer, firstPlayerStrategy);

      /*
       * Need data for second player
       */
      InputProvider secondPlayerInputProvider = firstPlayerInputProvider.getNext(firstPlayerData);

      // Any title other than "Player 1" gets the mirrored defaults.
      Map<String, Object> secondPlayerData = requestPlayerData(secondPlayerInputProvider, "Player 2");
      SSPPlayer secondPlayer = createPlayer(gameBuilder.createPlayerBuilder(), secondPlayerData);
      SSPStrategy secondPlayerStrategy = getStrategy(secondPlayerData);

      gameBuilder.addPlayer(secondPlayer, secondPlayerStrategy);

      // The builder is returned without being built; the caller supplies the game id later through
      // build.
      return gameBuilder;
    } catch (InputProviderException e) {
      // Aborted or failed input ends the whole setup, and the GameException keeps the original
      // exception as its cause.
      throw new GameException(String.format("Creating Demo game was aborted: %s", e.getMessage()), e);
    }
  }

  /**
   * Registers the same ten prompts for either player; only the nine default payoffs differ.
   * requestData then shows the prompts under the given title and returns the answers by key.
   */
  private Map<String, Object> requestPlayerData(InputProvider inputProvider, String title) throws GameException, InputProviderException {

    // Player 1's defaults are 0 on equal pairs, 1 on Schere/Papier, Stein/Schere and Papier/Stein,
    // and -1 on the three reversed pairs.
    if(title.equals("Player 1")){

      // The strategy prompt offers exactly the instances in strategies, so getStrategy later
      // receives one of them.
      inputProvider
          .needString("playerName", "Name", Optional.empty(), new PatternValidator(Pattern.compile("\\S+(\\s+\\S+)*")))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_SCHERE_SCHERE, "Player's outcome on Schere/Schere", Optional.of(0))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_SCHERE_STEIN, "Player's outcome on Schere/Stein", Optional.of(-1))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_SCHERE_PAPIER, "Player's outcome on Schere/Papier", Optional.of(1))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_STEIN_SCHERE, "Player's outcome on Stein/Schere", Optional.of(1))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_STEIN_STEIN, "Player's outcome on Stein/Stein", Optional.of(0))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_STEIN_PAPIER, "Player's outcome on Stein/Papier", Optional.of(-1))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_PAPIER_SCHERE, "Player's outcome on Papier/Schere", Optional.of(-1))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_PAPIER_STEIN, "Player's outcome on Papier/Stein", Optional.of(1))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_PAPIER_PAPIER, "Player's outcome on Papier/Papier", Optional.of(0))
          .needObject("playerStrategy", "Strategy", Optional.empty(), strategies);
    }
    else{
      // Player 2's default for each key is the negation of player 1's. For example, Schere/Stein
      // is 1 here and -1 above, so the two default payoffs always add up to 0.
      inputProvider
          .needString("playerName", "Name", Optional.empty(), new PatternValidator(Pattern.compile("\\S+(\\s+\\S+)*")))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_SCHERE_SCHERE, "Player's outcome on Schere/Schere", Optional.of(0))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_SCHERE_STEIN, "Player's outcome on Schere/Stein", Optional.of(1))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_SCHERE_PAPIER, "Player's outcome on Schere/Papier", Optional.of(-1))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_STEIN_SCHERE, "Player's outcome on Stein/Schere", Optional.of(-1))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_STEIN_STEIN, "Player's outcome on Stein/Stein", Optional.of(0))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_STEIN_PAPIER, "Player's outcome on Stein/Papier", Optional.of(1))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_PAPIER_SCHERE, "Player's outcome on Papier/Schere", Optional.of(1))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_PAPIER_STEIN, "Player's outcome on Papier/Stein", Optional.of(-1))
          .needInteger(PARAM_PLAYER_OUTCOME_ON_PAPIER_PAPIER, "Player's outcome on Papier/Papier", Optional.of(0))
          .needObject("playerStrategy", "Strategy", Optional.empty(), strategies);
    }
    // The returned map is keyed by the nine outcome parameter names plus playerName and
    // playerStrategy.
    return inputProvider.requestData(title);
  }

  /**
   * Builds a three-by-three table, keyed first by the first choice and then by the second,
   * matching the parameter names; each Integer answer is widened to a Double.
   */
  private SSPPlayer createPlayer(SSPPlayerBuilder playerBuilder, Map<String, Object> playerData) throws GameException, InputProviderException {


    /*
     * PossibleOutcomes für Player festlegen anhand der zuvor festgelegten Möglichkeiten (PARAM_PLAYER_OUTCOME)
     */
    Map<String,Map<String,Double>> possibleOutcomes = new LinkedHashMap<>();

    // LinkedHashMap keeps the insertion order Schere, Stein, Papier on both levels, so any
    // iteration over the table sees that order.
    Map<String,Double> possibleOutcomesSchere = new LinkedHashMap<>();
    possibleOutcomesSchere.put(AuswahlConstants.SCHERE, ((Integer) playerData.get(PARAM_PLAYER_OUTCOME_ON_SCHERE_SCHERE)).doubleValue());
    possibleOutcomesSchere.put(AuswahlConstants.STEIN, ((Integer) playerData.get(PARAM_PLAYER_OUTCOME_ON_SCHERE_STEIN)).doubleValue());
    possibleOutcomesSchere.put(AuswahlConstants.PAPIER, ((Integer) playerData.get(PARAM_PLAYER_OUTCOME_ON_SCHERE_PAPIER)).doubleValue());
    // With player 1's defaults, possibleOutcomes.get(Schere).get(Papier) is 1.0 and
    // get(Schere).get(Stein) is -1.0.
    possibleOutcomes.put(AuswahlConstants.SCHERE,possibleOutcomesSchere);

    Map<String,Double> possibleOutcomesStein = new LinkedHashMap<>();
    possibleOutcomesStein.put(AuswahlConstants.SCHERE, ((Integer) playerData.get(PARAM_PLAYER_OUTCOME_ON_STEIN_SCHERE)).doubleValue());
    possibleOutcomesStein.put(AuswahlConstants.STEIN, ((Integer) playerData.get(PARAM_PLAYER_OUTCOME_ON_STEIN_STEIN)).doubleValue());
    possibleOutcomesStein.put(AuswahlConstants.PAPIER, ((Integer) playerData.get(PARAM_PLAYER_OUTCOME_ON_STEIN_PAPIER)).doubleValue());
    possibleOutcomes.put(AuswahlConstants.STEIN,possibleOutcomesStein);

    Map<String,Double> possibleOutcomesPapier = new LinkedHashMap<>();
    possibleOutcomesPapier.put(AuswahlConstants.SCHERE, ((Integer) playerData.get(PARAM_PLAYER_OUTCOME_ON_PAPIER_SCHERE)).doubleValue());
    possibleOutcomesPapier.put(AuswahlConstants.STEIN, ((Integer) playerData.get(PARAM_PLAYER_OUTCOME_ON_PAPIER_STEIN)).doubleValue());
    possibleOutcomesPapier.put(AuswahlConstants.PAPIER, ((Integer) playerData.get(PARAM_PLAYER_OUTCOME_ON_PAPIER_PAPIER)).doubleValue());
    possibleOutcomes.put(AuswahlConstants.PAPIER,possibleOutcomesPapier);


    // build throws if the name or the table is missing, and it checks that all nine combinations
    // exist; the table built above fills every one of them.
    return playerBuilder
        .changeName((String) playerData.get("playerName"))
        .changePossibleOutcomes(possibleOutcomes)
        .build();
  }

  /**
   * The cast relies on the prompt offering only entries of strategies, all of which are
   * SSPStrategy instances.
   */
  private SSPStrategy getStrategy(Map<String, Object> playerData) {
    return (SSPStrategy) playerData.get("playerStrategy");
  }

}
