/*
 * Strategy contract typed to this game's player, state and move types.
 */
package de.belmeRa.domain;

import de.fhdw.gaming.core.domain.Strategy;
import de.belmeRa.moves.SSPMove;

public interface SSPStrategy extends Strategy<SSPPlayer, SSPState, SSPMove> {
}
