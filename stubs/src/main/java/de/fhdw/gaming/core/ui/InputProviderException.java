// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.ui;

/**
 * Input could not be had, for example because it ended.
 */
public class InputProviderException extends Exception {

  private static final long serialVersionUID = 1L;

  public InputProviderException(String message) {
    super(message);
  }
}
