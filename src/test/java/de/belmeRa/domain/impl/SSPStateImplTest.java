/*
 * Tests SSPStateImpl directly with players whose tables come from SSPGameTest.outcomes, so each
 * expected score can be read off a table.
 */
package de.belmeRa.domain.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belmeRa.domain.SSPState;
import de.fhdw.gaming.core.domain.PlayerState;

import java.util.Optional;
import org.junit.jupiter.api.Test;

/**
 * The rules of a round: answers and scoring.
 */
class SSPStateImplTest {

  private static SSPStateImpl state(int firstBase, int secondBase) throws Exception {
    return new SSPStateImpl(new SSPPlayerImpl("Anna", SSPGameTest.outcomes(firstBase)),
        new SSPPlayerImpl("Ben", SSPGameTest.outcomes(secondBase)));
  }

  @Test
  void nextTurnScoresEachPlayerFromItsOwnTableAtFirstThenSecondAnswer() throws Exception {
    SSPStateImpl state = state(-5, -4);
    state.getFirstPlayer().setAnswer("Stein");
    // With only Anna's answer given, nextTurn scores no one.
    state.nextTurn();
    assertEquals(PlayerState.PLAYING, state.getFirstPlayer().getState());
    assertEquals(Optional.empty(), state.getFirstPlayer().getOutcome());

    state.getSecondPlayer().setAnswer("Papier");
    // Anna's table from -5 has the Stein row -2, -1, 0, so Stein against Papier gives her 0, a
    // draw; Ben's table from -4 has the Stein row -1, 0, 1, giving him 1 and the win.
    state.nextTurn();
    assertEquals(PlayerState.DRAW, state.getFirstPlayer().getState());
    assertEquals(Optional.of(0.0), state.getFirstPlayer().getOutcome());
    assertEquals(PlayerState.WON, state.getSecondPlayer().getState());
    assertEquals(Optional.of(1.0), state.getSecondPlayer().getOutcome());

    SSPStateImpl lost = state(-9, 0);
    lost.getFirstPlayer().setAnswer("Schere");
    lost.getSecondPlayer().setAnswer("Papier");
    lost.nextTurn();
    assertEquals(PlayerState.LOST, lost.getFirstPlayer().getState());
    // Anna's table from -9 has the Schere row -9, -8, -7; Schere against Papier gives -7, and a
    // negative score loses.
    assertEquals(Optional.of(-7.0), lost.getFirstPlayer().getOutcome());
  }

  @Test
  void answerIsSetOnceAndACopyLeavesTheSourceUntouched() throws Exception {
    SSPStateImpl state = state(0, 0);
    SSPState copy = state.deepCopy();
    copy.getFirstPlayer().setAnswer("Schere");
    // The copy's answer leaves the source without one, a second answer on the copy throws, and
    // Anna in the source is still to move.
    assertEquals(Optional.empty(), state.getFirstPlayer().getAnswer());
    assertThrows(IllegalStateException.class, () -> copy.getFirstPlayer().setAnswer("Schere"));
    assertTrue(state.computeNextPlayers().contains(state.getFirstPlayer()));
  }
}
