/*
 * Move checker contract typed to this game's player, state and move types.
 */
package de.belmeRa.domain;

import de.fhdw.gaming.core.domain.MoveChecker;
import de.belmeRa.moves.SSPMove;

public interface SSPMoveChecker extends MoveChecker<SSPPlayer, SSPState, SSPMove> {
}
