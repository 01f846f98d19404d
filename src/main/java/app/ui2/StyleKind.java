/*
 * Four fixed style categories, with no fields or behavior of their own.
 */
package app.ui2;

public enum StyleKind {
    BUTTON,
    CARD,
    PANEL,
    TOAST;

    StyleKind() {}
}
