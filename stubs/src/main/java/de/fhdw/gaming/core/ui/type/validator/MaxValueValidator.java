// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.ui.type.validator;

/**
 * Accepts integers not above a bound.
 */
public final class MaxValueValidator implements Validator<Integer> {

  private final int maxValue;

  public MaxValueValidator(int maxValue) {
    this.maxValue = maxValue;
  }

  @Override
  public boolean isValid(Integer value) {
    return value <= this.maxValue;
  }
}
