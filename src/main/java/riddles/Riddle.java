package riddles;

/**
 * Immutable riddle: identifier, question text and expected answer.
 */
public final class Riddle {
    /** Example: "3 - 7". */
    public final String id;
    /** Riddle text shown to the player. */
    public final String question;
    /** Expected answer word. */
    public final String answer;

    /**
     * Stores the arguments as given; nothing is checked, so any field may be null.
     */
    public Riddle(String id, String question, String answer) {
        this.id = id;
        this.question = question;
        this.answer = answer;
    }
}
