package de.belmeRa.domain.impl;

import de.fhdw.gaming.core.domain.GameException;
import de.belmeRa.SSPConstants.AuswahlConstants;
import de.belmeRa.domain.SSPPlayer;
import de.belmeRa.domain.SSPPlayerBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;

public final class SSPPlayerBuilderImpl implements SSPPlayerBuilder {

  private Optional<String> name = Optional.empty();
  private Optional<Map<String, Map<String, Double>>> possibleOutcomes = Optional.empty();

  /**
   * Package-private: instances are created only inside this package, for example by
   * createPlayerBuilder.
   */
  SSPPlayerBuilderImpl() {
  }

  /**
   * Changes the name of the player to be built.
   *
   * @param newName
   *          i.e. a name for the player
   * @return instance of itself with the given attribute set.
   */
  @Override
  public SSPPlayerBuilderImpl changeName(String newName) {
    this.name = Optional.of(newName);
    return this;
  }

  /**
   * Changes the possible outcomes of the player to be built.
   *
   * @param newPossibleOutcomes
   *          i.e. map with the player's possible outcomes for all choices
   * @return instance of itself with the given attribute set.
   */
  @Override
  public SSPPlayerBuilder changePossibleOutcomes(Map<String, Map<String, Double>> newPossibleOutcomes) {
    this.possibleOutcomes = Optional.of(newPossibleOutcomes);
    return this;
  }


  @Override
  public SSPPlayer build() throws GameException {

    // An unset name or unset outcomes throws NoSuchElementException. The outcomes are checked
    // before the player is created.
    return new SSPPlayerImpl(this.name.orElseThrow(), checkPossibleOutcomes(this.possibleOutcomes.orElseThrow()));
  }

  /**
   * All nine choice pairs must be present. Extra keys are not rejected, and the same map instance
   * is returned.
   */
  private Map<String, Map<String, Double>> checkPossibleOutcomes(Map<String, Map<String, Double>> outcomes) {
    checkPossibleOutcome(outcomes, AuswahlConstants.SCHERE, AuswahlConstants.SCHERE);
    checkPossibleOutcome(outcomes, AuswahlConstants.SCHERE, AuswahlConstants.STEIN);
    checkPossibleOutcome(outcomes, AuswahlConstants.SCHERE, AuswahlConstants.PAPIER);
    checkPossibleOutcome(outcomes, AuswahlConstants.STEIN, AuswahlConstants.STEIN);
    checkPossibleOutcome(outcomes, AuswahlConstants.STEIN, AuswahlConstants.SCHERE);
    checkPossibleOutcome(outcomes, AuswahlConstants.STEIN, AuswahlConstants.PAPIER);
    checkPossibleOutcome(outcomes, AuswahlConstants.PAPIER, AuswahlConstants.PAPIER);
    checkPossibleOutcome(outcomes, AuswahlConstants.PAPIER, AuswahlConstants.STEIN);
    checkPossibleOutcome(outcomes, AuswahlConstants.PAPIER, AuswahlConstants.SCHERE);

    return outcomes;
  }


  private void checkPossibleOutcome(Map<String, Map<String, Double>> outcomes, String firstChoice, String secondChoice) {
    // A missing outer key is treated like a missing inner key, and a null value also counts as
    // missing.
    if (outcomes.getOrDefault(firstChoice, Collections.emptyMap()).get(secondChoice) == null) {
      throw new IllegalArgumentException(String.format("No outcome defined for player '%s' and combination %s/%s.", name, firstChoice, secondChoice));
    }
  }
}
