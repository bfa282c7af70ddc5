// Stand-in for the host framework de.fhdw.gaming.core, written from what the game calls.
package de.fhdw.gaming.core.ui;

import de.fhdw.gaming.core.ui.type.validator.Validator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

/**
 * Asks for each value on a console: an empty line takes the default, a value that does not parse or
 * is refused is asked again, and the end of input throws {@link InputProviderException}.
 */
public final class ConsoleInputProvider implements InputProvider {

  private final BufferedReader in;

  private final PrintStream out;

  private final List<Question> questions = new ArrayList<>();

  /**
   * One value to ask for: the parser gives nothing for a line it refuses.
   */
  private record Question(String id, String message, Optional<?> defaultValue,
      Function<String, Optional<?>> parser) {
  }

  public ConsoleInputProvider(BufferedReader in, PrintStream out) {
    this.in = in;
    this.out = out;
  }

  @SafeVarargs
  @Override
  public final InputProvider needString(String id, String message, Optional<String> defaultValue,
      Validator<String>... validators) {
    this.questions.add(new Question(id, message, defaultValue, line -> accepted(line, validators)));
    return this;
  }

  @SafeVarargs
  @Override
  public final InputProvider needInteger(String id, String message, Optional<Integer> defaultValue,
      Validator<Integer>... validators) {
    this.questions.add(new Question(id, message, defaultValue,
        line -> parseInteger(line).flatMap(value -> accepted(value, validators))));
    return this;
  }

  @Override
  public InputProvider needObject(String id, String message, Optional<Object> defaultValue, Set<?> objects) {
    List<?> choices = new ArrayList<>(objects);
    StringBuilder menu = new StringBuilder(message);
    for (int i = 0; i < choices.size(); i++) {
      menu.append(String.format("%n  %d) %s", i + 1, choices.get(i)));
    }
    this.questions.add(new Question(id, menu.toString(), defaultValue, line -> parseInteger(line)
        .filter(choice -> choice >= 1 && choice <= choices.size()).map(choice -> choices.get(choice - 1))));
    return this;
  }

  @Override
  public Map<String, Object> requestData(String title) throws InputProviderException {
    this.out.printf("--- %s ---%n", title);
    Map<String, Object> data = new LinkedHashMap<>();
    for (Question question : this.questions) {
      Optional<?> value = Optional.empty();
      while (value.isEmpty()) {
        this.out.printf("%s%s: ", question.message(), question.defaultValue().map(v -> " [" + v + "]").orElse(""));
        this.out.flush();
        String line = this.readLine(question.message());
        value = line.isEmpty() && question.defaultValue().isPresent()
            ? question.defaultValue() : question.parser().apply(line);
        if (value.isEmpty()) {
          this.out.printf("'%s' is not accepted, please try again.%n", line);
        }
      }
      data.put(question.id(), value.get());
    }
    return data;
  }

  @Override
  public InputProvider getNext(Map<String, Object> lastData) {
    return new ConsoleInputProvider(this.in, this.out);
  }

  private String readLine(String message) throws InputProviderException {
    try {
      String line = this.in.readLine();
      if (line == null) {
        throw new InputProviderException(String.format("Input ended before '%s' was given.", message));
      }
      return line;
    } catch (IOException e) {
      throw new InputProviderException(e.getMessage());
    }
  }

  private static Optional<Integer> parseInteger(String line) {
    try {
      return Optional.of(Integer.valueOf(line.trim()));
    } catch (NumberFormatException e) {
      return Optional.empty();
    }
  }

  @SafeVarargs
  private static <T> Optional<T> accepted(T value, Validator<T>... validators) {
    return Arrays.stream(validators).allMatch(validator -> validator.isValid(value)) ? Optional.of(value) : Optional.empty();
  }
}
