// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.domain;

/**
 * Where a player stands in the game.
 */
public enum PlayerState {
  PLAYING,
  WON,
  LOST,
  DRAW
}
