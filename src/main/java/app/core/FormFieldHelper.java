package app.core;

/**
 * ButtonUtils under another name: every member is ButtonUtils' own.
 */
public abstract class FormFieldHelper extends ButtonUtils {
}
