// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.ui.type.validator;

import java.util.regex.Pattern;

/**
 * Accepts strings that the pattern matches whole.
 */
public final class PatternValidator implements Validator<String> {

  private final Pattern pattern;

  public PatternValidator(Pattern pattern) {
    this.pattern = pattern;
  }

  @Override
  public boolean isValid(String value) {
    return this.pattern.matcher(value).matches();
  }
}
