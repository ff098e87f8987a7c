/*
 * Final subclass of ButtonStyle that adds no members or behaviour of its own.
 */
package buttons;

import ui.ButtonStyle;

public final class ButtonTint extends ButtonStyle
{
}
