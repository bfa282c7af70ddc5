// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.ui.type.validator;

/**
 * Accepts integers not below a bound.
 */
public final class MinValueValidator implements Validator<Integer> {

  private final int minValue;

  public MinValueValidator(int minValue) {
    this.minValue = minValue;
  }

  @Override
  public boolean isValid(Integer value) {
    return value >= this.minValue;
  }
}
