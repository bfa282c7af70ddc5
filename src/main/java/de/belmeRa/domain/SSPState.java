/*
 * Game state that gives access to its first and second player.
 */
package de.belmeRa.domain;

import de.fhdw.gaming.core.domain.State;

public interface SSPState extends State<SSPPlayer, SSPState> {

  SSPPlayer getFirstPlayer();

  SSPPlayer getSecondPlayer();

}
