/*
 * Common base for the answer moves; it adds no state or behaviour.
 */
package de.belmeRa.moves.impl;

import de.belmeRa.moves.SSPMove;

public abstract class AbstractSSPMove implements SSPMove {

  protected AbstractSSPMove() { }

}
