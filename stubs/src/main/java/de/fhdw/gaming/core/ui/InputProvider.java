// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.ui;

import de.fhdw.gaming.core.ui.type.validator.Validator;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Collects the values asked for with the need methods, one page at a time.
 */
public interface InputProvider {

  @SuppressWarnings("unchecked")
  InputProvider needString(String id, String message, Optional<String> defaultValue,
      Validator<String>... validators);

  @SuppressWarnings("unchecked")
  InputProvider needInteger(String id, String message, Optional<Integer> defaultValue,
      Validator<Integer>... validators);

  InputProvider needObject(String id, String message, Optional<Object> defaultValue, Set<?> objects);

  /**
   * Asks for all values needed so far and returns them keyed by their ids.
   */
  Map<String, Object> requestData(String title) throws InputProviderException;

  /**
   * The provider for the next page.
   */
  InputProvider getNext(Map<String, Object> lastData);
}
