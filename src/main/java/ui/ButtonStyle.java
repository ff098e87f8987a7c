package ui;

/**
 * Plain base type of the button styles in package buttons.
 */
public class ButtonStyle {
}
