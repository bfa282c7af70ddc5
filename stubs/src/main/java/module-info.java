/**
 * Stand-in for the host framework de.fhdw.gaming.core: the types the game uses, and a console runner
 * that finds the games through ServiceLoader.
 */
module de.fhdw.gaming.core {
  exports de.fhdw.gaming.core.domain;
  exports de.fhdw.gaming.core.ui;
  exports de.fhdw.gaming.core.ui.type.validator;

  uses de.fhdw.gaming.core.domain.GameBuilderFactory;
}
