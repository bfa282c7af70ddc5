// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

/**
 * A game could not be set up or played.
 */
public class GameException extends Exception {

  private static final long serialVersionUID = 1L;

  public GameException(String message) {
    super(message);
  }

  public GameException(String message, Throwable cause) {
    super(message, cause);
  }
}
