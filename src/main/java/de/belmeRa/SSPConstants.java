package de.belmeRa;

/**
 * Constants for the SSP game.
 *
 */
public final class SSPConstants {

  /**
   * Constants for the Schere, Stein and Papier choices.
   *
   */
  public static final class AuswahlConstants {

    /**
     * SSP Auswahl {@code Schere}.
     */
    public static final String SCHERE = "Schere";

    /**
     * SSP Auswahl {@code Stein}.
     */
    public static final String STEIN = "Stein";

    /**
     * SSP Auswahl {@code Papier}.
     */
    public static final String PAPIER = "Papier";

  }

}
