/*
 * Ties the framework game type to this game's player, state, move and strategy types.
 */
package de.belmeRa.domain;

import de.fhdw.gaming.core.domain.Game;
import de.belmeRa.moves.SSPMove;

public interface SSPGame extends Game<SSPPlayer, SSPState, SSPMove, SSPStrategy> {
}
