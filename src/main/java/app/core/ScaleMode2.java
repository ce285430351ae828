package app.core;

/**
 * Declaration order fixes each constant's ordinal.
 */
public enum ScaleMode2 {
  CenterCrop,
  CenterInside;
}
