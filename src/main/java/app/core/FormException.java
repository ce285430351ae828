package app.core;

/** A malformed card record met while a card row's action is prepared (the card list's click handlers). */
public class FormException extends RuntimeException {

}
