/*
 * Lists the three choices a player can make: Schere, Stein and Papier.
 */
package de.belmeRa.domain;

public enum SSPAuswahl {
  SCHERE,
  STEIN,
  PAPIER
}
