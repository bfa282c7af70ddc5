// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.ui.type.validator;

/**
 * Accepts or refuses a value that was typed in.
 */
public interface Validator<T> {

  boolean isValid(T value);
}
