package app.core;

/** The span of a staggered grid that a laid-out item belongs to. */
public class AnchorInfo {
}
